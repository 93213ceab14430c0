/*
 * Binds a Certification to a list row. The certificate's image path goes to the CircleImageView
 * avatar, its title goes to the name TextView, and a click on the row is forwarded to an
 * ItemClickListener. setVariable and changes to observed fields set bits in dirtyFlags.
 * executeBindings copies and clears those bits under a lock, then updates only the views whose
 * bits were set. The certificate image is observed in its own slot, so a change inside it
 * refreshes the picture without re-reading the title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.click.PositionClickListener;
import app.course.model.Certification;
import app.course.model.MediaImage;
import app.instructor.ItemClickListener;

public class CircuitItemBinding extends BaseAvatarBinding implements PositionClickListener.PositionClickCallback {

    /**
     * The bits mean: 0x1 contactModel replaced or changed, 0x2 its certificateImage changed, 0x4
     * avatarModel set, 0x8 full invalidation. The starting value of -1 has every bit set.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with this binding as its callback. It is attached to the row
     * only when bit 0x8 is present.
     */
    public final View.OnClickListener clickListener;

    public CircuitItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CircuitItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the count of observed slots, matching the updateRegistration calls: slot 0
        // for contactModel and slot 1 for its certificateImage.
        super(bindingComponent, root, 2, (CircleImageView) bindings[1], (TextView) bindings[2]);
        avatarView.setTag(null);
        nameView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        ItemClickListener avatarModel = this.avatarModel;
        boolean avatarModelNotNull = avatarModel != null;
        if (avatarModelNotNull) {
            avatarModel.onItemClick(view);
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. Bits set while the views are updating
        // start a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String uiCertificateTitle = null;
        MediaImage contactModelCertificateImage = null;
        String contactModelCertificateImageUiImagePath = null;
        Certification contactModel = this.contactModel;

        // Worked example: setting contactModel (0x1) matches both 0xb and 0x9, so the image and
        // the title refresh. A change inside certificateImage alone (0x2) matches 0xb but not 0x9,
        // so only the image updates.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                if (contactModel != null) {
                    // read contactModel.certificateTitle
                    uiCertificateTitle = contactModel.certificateTitle;
                }
            }
            if (contactModel != null) {
                // read contactModel.certificateImage
                contactModelCertificateImage = contactModel.certificateImage;
            }
            // Slot 1 is re-registered on every pass, so observation follows whichever
            // certificateImage the current contactModel holds. A null model or image registers
            // null, which drops the previous observer.
            updateRegistration(1, contactModelCertificateImage);
            boolean contactModelCertificateImageUiImagePathNotNull = contactModelCertificateImage != null;

            if (contactModelCertificateImageUiImagePathNotNull) {

                // read contactModel.certificateImage.imagePath
                contactModelCertificateImageUiImagePath = contactModelCertificateImage.imagePath;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null when either contactModel or its certificateImage is missing.
            app.util.ViewUtils.setImagePath(this.avatarView, contactModelCertificateImageUiImagePath);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, uiCertificateTitle);
        }
        // Only a full invalidation attaches the listener. That happens after construction and
        // after each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // Bit 0x4 is set, but no view update in executeBindings tests it. onItemClick reads
            // this field directly when a click happens.
            this.avatarModel = (ItemClickListener) variable;
            synchronized(this) {
                dirtyFlags |= (long) 4;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (5 == variableId) {
            Certification ContactModel = (Certification) variable;
            // Slot 0 is registered on the new Certification before it is stored, so that object's
            // change notifications reach onChangeContactModel.
            updateRegistration(0, ContactModel);
            this.contactModel = ContactModel;
            synchronized(this) {
                dirtyFlags |= (long) 1;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 is contactModel and 1 is its
        // certificateImage. Any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeContactModel((Certification) object, fieldId);
            case 1:
                return onChangeContactModelCertificateImage((MediaImage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactModel(Certification ContactModel, int fieldId) {
        // fieldId 0 is the data binding library's id for all properties. Only that id marks the
        // model dirty and returns true to request a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactModelCertificateImage(MediaImage ContactModelCertificateImage, int fieldId) {
        // Same rule as above, but it sets bit 0x2, which refreshes only the avatar image on the
        // next pass.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

}
