/*
 * Binds one InstructorProgram to a program card: title, price, expertise level, thumbnail, a
 * free-access switch between two views and an offer-count line. Card taps are routed to an
 * ItemClickListener. Changes arrive through setVariable or through field notifications of the
 * registered program, and each one sets a bit in dirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views they affect. The card's click
 * listener is a PositionClickListener that calls back into onItemClick, which reads the current
 * listener at tap time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.course.model.InstructorProgram;
import app.instructor.ItemClickListener;
import app.ui.click.PositionClickListener;

import com.almevik.trainnr.member.R;

public class ProgramCardBinding extends ProgramInfoBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Maps the three layout ids in the static block to slots 8, 9 and 10 of the 11-slot array that
     * mapBindings fills in the first constructor.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Bit 1 means the program changed, bit 2 the click listener and bit 4 a full rebind; every
     * access goes through synchronized(this). executeBindings also ORs extra bits into its local
     * copy to record which branch it chose.
     */
    public long dirtyFlags;
    public final ConstraintLayout cardLayout;
    public final ImageView offerIcon;
    public final View.OnClickListener clickCallback;

    public ProgramCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    private ProgramCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3],
                (TextView) bindings[7], (LinearLayout) bindings[4],
                (TextView) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (LinearLayout) bindings[2],
                (ImageView) bindings[9],
                (CardView) bindings[8]);
        // Marks everything dirty at once. invalidateAll just below narrows this to bit 4, which
        // still covers every view update in executeBindings.
        this.dirtyFlags = -1L;
        // Nulls the tag of each bound view. The root view's tag is then reused to point back to
        // this binding.
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.tagsLayout.setTag((Object) null);
        this.priceView.setTag((Object) null);
        this.ratingView.setTag((Object) null);
        this.cardLayout = (ConstraintLayout) bindings[0];
        this.cardLayout.setTag((Object) null);
        this.offerIcon = (ImageView) bindings[1];
        this.offerIcon.setTag((Object) null);
        this.footerLayout.setTag((Object) null);
        // Lets the binding be found from its root view through the dataBinding id tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 comes back in onItemClick, which does not check it because this card has a
        // single clickable view.
        this.clickCallback = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // requestRebind is called after the lock is released, so scheduling never happens while
        // holding the monitor.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeExpertiseDetail((InstructorProgram) object, fieldId);
                return changed;
            default:
                return false;
        }
    }

    private boolean onChangeExpertiseDetail(InstructorProgram expertiseDetail, int fieldId) {
        // Field id 0 signals a change of the whole object and marks bit 1. Notifications for
        // single properties return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated therefore sets fresh bits and triggers another pass instead of being
            // lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        InstructorProgram expertiseDetail = this.expertiseDetail;
        // Only bits 1 and 4 (mask 5) change the displayed program data. When bit 2 is set alone,
        // all of this is skipped.
        long detailDirty = flags & 5L;
        String rating;
        Integer offerCount;
        String price;
        String subtitle;
        String imageUrl;
        int ratingVisibility;
        int tagsVisibility;
        boolean hasOfferCount;
        boolean singleOffer;
        int offerCountValue;
        if (detailDirty != 0L) {
            boolean free;
            if (expertiseDetail != null) {
                rating = expertiseDetail.expertiseLevel;
                free = expertiseDetail.freeToAccess;
                offerCount = expertiseDetail.numberOfCurrentAvailableOffers;
                price = expertiseDetail.formattedProgramPrice;
                subtitle = expertiseDetail.title;
                imageUrl = expertiseDetail.thumbnailUrl;
            } else {
                imageUrl = null;
                offerCount = null;
                price = null;
                subtitle = null;
                rating = null;
                free = false;
            }
            if (detailDirty != 0L) {
                if (free) {
                    flags = flags | 16L | 4096L;
                } else {
                    flags = flags | 8L | 2048L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. A free program hides ratingView and shows
            // tagsLayout; a paid program does the opposite.
            ratingVisibility = free ? 8 : 0;
            tagsVisibility = free ? 0 : 8;
            offerCountValue = offerCount == null ? 0 : offerCount.intValue();
            hasOfferCount = offerCount != null;
            // Bit 1024 marks a known offer count, bits 64 and 32 pick the singular or plural text.
            if ((flags & 5L) != 0L) {
                flags |= hasOfferCount ? 1024L : 512L;
            }
            // Counts below 2 use the singular wording: 1 gives "1 Offer Available" and 3 gives "3
            // Offers Available". A null count becomes 0 and also takes the singular branch.
            singleOffer = offerCountValue < 2;
            if ((flags & 5L) != 0L) {
                flags |= singleOffer ? 64L : 32L;
            }
        } else {
            imageUrl = null;
            ratingVisibility = 0;
            singleOffer = false;
            offerCount = null;
            price = null;
            subtitle = null;
            rating = null;
            tagsVisibility = 0;
            hasOfferCount = false;
            offerCountValue = 0;
        }

        String offersText;
        String offerText;
        // Mask 96 is bits 32 and 64. Only the string for the chosen wording is built; the other
        // stays null.
        if ((flags & 96L) != 0L) {
            String countText;
            if (offerCount != null) {
                countText = offerCount.toString();
            } else {
                countText = null;
            }
            offersText = (flags & 32L) != 0L ? countText + " Offers Available" : null;
            offerText = (flags & 64L) != 0L ? countText + " Offer Available" : null;
        } else {
            offerText = null;
            offersText = null;
        }

        // The footer needs a known count above zero. A count of 3 gives showOffers true and
        // visibility 0, while a count of 0 or a null count gives visibility 8.
        boolean showOffers = (flags & 1024L) != 0L && offerCountValue > 0;
        long bindDirty = flags & 5L;
        int footerVisibility;
        if (bindDirty != 0L) {
            // Swaps in the plural text when the count is 2 or more, so titleView receives exactly
            // one of the two strings.
            if (!singleOffer) {
                offerText = offersText;
            }
            if (!hasOfferCount) {
                showOffers = false;
            }
            if (bindDirty != 0L) {
                flags |= showOffers ? 256L : 128L;
            }
            if (!showOffers) {
                footerVisibility = 8;
            } else {
                footerVisibility = 0;
            }
        } else {
            offerText = null;
            footerVisibility = 0;
        }

        // All program-derived views are written together whenever bit 1 or 4 is set. With a null
        // program they receive nulls, false and zero defaults, and the footer is hidden.
        if ((flags & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, offerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.tagsLayout.setVisibility(tagsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, rating);
            this.ratingView.setVisibility(ratingVisibility);
            app.util.ViewUtils.setImageUrl(this.offerIcon, imageUrl);
            this.footerLayout.setVisibility(footerVisibility);
        }

        // The listener object never changes, so it is attached only on a full rebind (bit 4). A
        // new adapter under bit 2 needs no view update, because onItemClick reads the field at tap
        // time.
        if ((flags & 4L) != 0L) {
            this.cardLayout.setOnClickListener(this.clickCallback);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        boolean handled = true;
        if (16 == variableId) {
            InstructorProgram expertiseDetail = (InstructorProgram) o;
            // Moves the local field 0 registration to the new program before storing it, so later
            // changes to that object reach onFieldChange.
            this.updateRegistration(0, expertiseDetail);
            this.expertiseDetail = expertiseDetail;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(16);
            super.requestRebind();
        } else if (23 == variableId) {
            this.programAdapter = (ItemClickListener) o;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(23);
            super.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        viewIndexMap.put(R.id.program_card_image, 8);
        viewIndexMap.put(R.id.offers_icon, 9);
        viewIndexMap.put(R.id.free_indicator_text, 10);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ItemClickListener programAdapter = this.programAdapter;
        if (programAdapter != null) {
            programAdapter.onItemClick(view);
        }
    }
}
