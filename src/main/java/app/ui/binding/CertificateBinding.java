/*
 * Binds an Awards certificate into a card. The award image path goes to the icon, the organization
 * and issue date go to two text views, and the external site link goes to the subtitle; whether
 * that link is present also sets title and subtitle visibility. setVariable and the observable
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed: bit 1 is the award image, bit
 * 2 the certificate, bit 4 a full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.almevik.trainnr.member.R;

import app.course.model.Awards;
import app.course.model.MediaImage;

public class CertificateBinding extends CertificateBaseBinding {

    public final CardView certCard;
    public final TextView cerDescription;
    public final TextView footnote;
    public long dirtyFlags;
    /**
     * Maps layout ids to slots 6 to 10 of the array built by mapBindings; slots 0 to 5 are filled
     * from the views the layout tags for binding, 11 slots in all.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.close_icon, 6);
        viewIdToIndex.put(R.id.certificate_header, 7);
        viewIdToIndex.put(R.id.cert_detail_list, 8);
        viewIdToIndex.put(R.id.association_name, 9);
        viewIdToIndex.put(R.id.issued_date, 10);
    }

    public CertificateBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, viewIdToIndex));
    }

    private CertificateBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // A local field count of 2 gives two observable slots: 0 for the award image and 1 for the
        // certificate. The slots are passed in the base constructor's parameter order, so changing
        // either side swaps views.
        super(bindingComponent, view, 2, (TextView) objArr[9], (LinearLayout) objArr[8], (TextView) objArr[7], (ImageView) objArr[1], (ImageView) objArr[6], (TextView) objArr[10], (TextView) objArr[4], (TextView) objArr[5]);
        // -1 marks every bit dirty until invalidateAll below narrows it to the full-rebind bit.
        this.dirtyFlags = -1;

        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.certCard = (CardView)objArr[0];
        this.certCard.setTag(null);
        this.cerDescription = (TextView) objArr[2];
        this.cerDescription.setTag(null);
        this.footnote = (TextView) objArr[3];
        this.footnote.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone matches both masks 7 and 6 in executeBindings, so every view is rebound
            // on the next pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only variable id 2 is accepted; it is cast to Awards, so a value of another type throws
        // ClassCastException, and other ids return false.
        if (2 == variableId) {
            Awards certificate = (Awards) variable;
            // Registering slot 1 routes later change notifications from this Awards to
            // onFieldChange with localFieldId 1; a new certificate replaces the registration on
            // the old one.
            updateRegistration(1, certificate);
            this.mCertificate = certificate;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCertificateAwardImage((MediaImage) object, fieldId);
            case 1:
                return onChangeCertificate((Awards) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCertificateAwardImage(MediaImage certificateAwardImage, int fieldId) {
        // Only fieldId 0 marks the image dirty; any other field id is ignored and reports no
        // change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCertificate(Awards certificate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        // The flags are read and cleared under the lock, so bits set while binding runs stay for
        // the next pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Awards certificate = this.mCertificate;
        String externalSiteLink = null;
        boolean externalSiteLinkIsEmpty = true;
        String certificateAwardImagePath;
        String issuedDate;
        String organizationRecognized;
        boolean externalSiteLinkIsNull;
        // Mask 7 covers the image, certificate and full-invalidate bits; any of them re-reads the
        // image path.
        if ((dirtyFlags2 & 7) != 0) {
            MediaImage certificateAwardImage;
            if (certificate != null) {
                certificateAwardImage = certificate.awardImage;
            } else {
                certificateAwardImage = null;
            }
            // Registers slot 0 on the current award image, so a change to that image alone sets
            // bit 1 and reloads only the icon; a null image drops the old registration.
            updateRegistration(0, certificateAwardImage);
            certificateAwardImagePath = certificateAwardImage != null ? certificateAwardImage.imagePath : null;
            // Mask 6 means the certificate changed or everything was invalidated; only then are
            // the text fields and the link read.
            long certificateDirty = dirtyFlags2 & 6;
            if (certificateDirty != 0) {
                if (certificate != null) {
                    organizationRecognized = certificate.organizationRecognized;
                    issuedDate = certificate.issuedDate;
                    externalSiteLink = certificate.externalSiteLink;
                } else {
                    organizationRecognized = null;
                    issuedDate = null;
                }
                externalSiteLinkIsNull = externalSiteLink == null;
                if (certificateDirty != 0) {
                    if (externalSiteLinkIsNull) {
                        // Bits 16 and 8 go only into the local copy and record whether the link
                        // was null; bit 8 lets the empty check below run.
                        dirtyFlags2 |= 16;
                    } else {
                        dirtyFlags2 |= 8;
                    }
                }
            } else {
                organizationRecognized = null;
                issuedDate = null;
                externalSiteLinkIsNull = false;
            }
        } else {
            certificateAwardImagePath = null;
            organizationRecognized = null;
            issuedDate = null;
            externalSiteLinkIsNull = false;
        }
        boolean externalSiteLinkIsEmptyString = (8 & dirtyFlags2) != 0 && externalSiteLink != null ? externalSiteLink.isEmpty() : false;
        long certificateDirty = dirtyFlags2 & 6;
        int visibility;
        if (certificateDirty != 0) {
            // externalSiteLinkIsEmpty starts true, so a null link, including the one left by a
            // null certificate, counts as empty. A null or empty link gives visibility 4
            // (View.INVISIBLE), and any non-empty link gives 0 (View.VISIBLE).
            if (!externalSiteLinkIsNull) {
                externalSiteLinkIsEmpty = externalSiteLinkIsEmptyString;
            }
            if (certificateDirty != 0) {
                dirtyFlags2 |= externalSiteLinkIsEmpty ? 64 : 32;
            }
            if (externalSiteLinkIsEmpty) {
                visibility = 4;
            } else {
                visibility = 0;
            }
        } else {
            visibility = 0;
        }
        // The path is null when the certificate or its image is null, and is passed to
        // ViewUtils.setImageUrl as it is.
        if ((dirtyFlags2 & 7) != 0) {
            app.util.ViewUtils.setImageUrl(this.iconView, certificateAwardImagePath);
        }
        // Visibility and the three texts are written only under mask 6, so an image-only change
        // leaves them untouched.
        if ((dirtyFlags2 & 6) != 0) {
            this.titleView.setVisibility(visibility);
            this.subtitleView.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, externalSiteLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cerDescription, organizationRecognized);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footnote, issuedDate);
        }
    }
}
