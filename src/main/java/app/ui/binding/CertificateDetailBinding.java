/*
 * Binds one Certification to a card view. The title, academy name and issue date go into three
 * text views, and the certificate image path is loaded into the thumbnail with Glide. The
 * certification and its nested MediaImage are observed through two local field slots, and their
 * change callbacks set bits in mDirtyFlags. A requested rebind later runs executeBindings, which
 * takes and clears those bits and updates only the views they cover. Bit 0x1 marks the
 * certification, 0x2 its image and 0x4 a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevik.trainnr.member.R;

import app.course.model.Certification;
import app.course.model.MediaImage;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CertificateDetailBinding extends ListItemBaseBinding  {

    /**
     * Maps the layout IDs of views that carry no binding expression to their slot in the bindings
     * array; slots 0 to 4 are filled from the layout's binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_icon, 5);
        sViewsWithIds.put(R.id.certificate_header, 6);
        sViewsWithIds.put(R.id.cert_detail_list, 7);
        sViewsWithIds.put(R.id.certificate_name, 8);
        sViewsWithIds.put(R.id.association_name, 9);
        sViewsWithIds.put(R.id.issued_date, 10);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x4 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final CardView certificateCard;
    public final TextView detailView;
    public final TextView dateView;
    public final TextView titleView;

    public CertificateDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 11 slots, one for each index from 0 to 10 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CertificateDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the certification and slot 1 for
        // its image.
        super(bindingComponent, root, 2
            , (TextView) bindings[9], (LinearLayout) bindings[7], (TextView) bindings[6], (ImageView) bindings[1]
            , (TextView) bindings[8], (ImageView) bindings[5], (TextView) bindings[10]);
        // The tags were only needed for mapBindings to locate these views, so they are cleared
        // once the views are stored.
        super.thumbView.setTag(null);
        this.certificateCard = (CardView) bindings[0];
        this.certificateCard.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.detailView = (TextView) bindings[3];
        this.detailView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        // Storing the binding on the root view lets DataBindingUtil.getBinding find it again from
        // that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full bind, so the views show the current item once a frame runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone covers every view, because the 0x7 and 0x5
                // masks in executeBindings both include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (3 == variableId) {
            Certification itemData = (Certification) variable;
            // Moves the slot 0 listener to the new certification, so later change notifications on
            // it mark this binding dirty; a null item just drops the old listener.
            updateRegistration(0, itemData);
            this.itemData = itemData;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the certification, 1 is its image.
        switch (localFieldId) {
            case 0 :
                return onChangeItemData((Certification) object, fieldId);
            case 1 :
                return onChangeItemDataCertificateImage((MediaImage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemData(Certification ItemData, int fieldId) {
        // Field id 0 means the whole object changed. Changes to a single property id return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDataCertificateImage(MediaImage ItemDataCertificateImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Certification itemData = this.itemData;
        // Covers the item, image and full-refresh bits. For example, an image-only change gives
        // dirtyFlags 0x2, so imageDirty is 0x2 and the thumbnail reloads.
        long imageDirty = 0x7L & dirtyFlags;
        String itemDataCertificateImagePath = null;
        String itemDataIssuedDate;
        String itemDataCertificateTitle;
        String itemDataAcademyName;

        if (imageDirty != 0) {
            // Text values are read only when the item or full-refresh bit is set. With dirtyFlags
            // 0x2 they stay null here, but they are never applied because the 0x5 test below fails
            // as well.
            if ((dirtyFlags & 0x5L) != 0 && itemData != null) {
                itemDataIssuedDate = itemData.issuedDate;
                itemDataCertificateTitle = itemData.certificateTitle;
                itemDataAcademyName = itemData.academyName;
            } else {
                itemDataIssuedDate = null;
                itemDataCertificateTitle = null;
                itemDataAcademyName = null;
            }
            MediaImage itemDataCertificateImage;
            if (itemData != null) {
                itemDataCertificateImage = itemData.certificateImage;
            } else {
                itemDataCertificateImage = null;
            }

            // Re-registered on every pass so slot 1 always watches the image of the current item;
            // a replaced or null image drops the old listener.
            updateRegistration(1, itemDataCertificateImage);

            if (itemDataCertificateImage != null) {
                itemDataCertificateImagePath = itemDataCertificateImage.imagePath;
            }
        } else {
            itemDataIssuedDate = null;
            itemDataCertificateTitle = null;
            itemDataAcademyName = null;
        }

        if (imageDirty != 0) {
            ImageView thumbView = super.thumbView;
            // only load the certificate image when a path is present
            if (itemDataCertificateImagePath != null && itemDataCertificateImagePath.length() != 0) {
                // Lets the ImageView resize its bounds to keep the loaded image's aspect ratio.
                thumbView.setAdjustViewBounds(true);
                // Runs only when the path is set. With a null or empty path, thumbView is
                // cleared below.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(thumbView.getContext()).load(itemDataCertificateImagePath)
                        .fitCenter();
                request.into(thumbView);
            } else {
                // Cancels any Glide request still aimed at this view, so an earlier load cannot
                // finish into it after the path was cleared.
                com.bumptech.glide.Glide.with(thumbView.getContext()).clear(thumbView);
                thumbView.setImageDrawable(null);
            }
        }
        // Example: setVariable gives 0x1 and invalidateAll gives 0x4, and both pass this mask; an
        // image-only change of 0x2 does not, so the texts stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter leaves a view untouched when its text already equals the new value, and
            // a null value leaves the view empty.
            TextViewBindingAdapter.setText(this.titleView, itemDataCertificateTitle);
            TextViewBindingAdapter.setText(this.detailView, itemDataAcademyName);
            TextViewBindingAdapter.setText(this.dateView, itemDataIssuedDate);
        }
    }
}
