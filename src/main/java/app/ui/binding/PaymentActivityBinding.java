/*
 * Binds the payment screen, which embeds three included layouts: a card form, a second card
 * binding and a billing form. A PaymentViewModel and a PaymentFormRequest summary arrive through
 * setViewModel and setSummary, or through setVariable ids 25 and 24; each sets its own dirty bit
 * and requests a rebind. executeBindings forwards these values to the included billing and card
 * form bindings, then runs the pending bindings of all three included layouts. Invalidation,
 * pending-binding checks and the lifecycle owner are passed down to the three included bindings so
 * they stay in step with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.almevik.trainnr.member.R;

import app.viewmodel.PaymentViewModel;
import payment.request.PaymentFormRequest;

public class PaymentActivityBinding extends PaymentFormBinding  {

    /**
     * Records which included layouts sit under which parent slot, so mapBindings can create their
     * bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 36 slots, matching the array size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Slot 2 holds the included payment_info, stripe_payment_info and billing_info layouts,
        // and their bindings are placed in slots 4, 5 and 6.
        sIncludes.setIncludes(2, new String[]{"payment_info", "stripe_payment_info", "billing_info"},
                new int[]{4, 5, 6},
                new int[]{com.almevik.trainnr.member.R.layout.payment_info, com.almevik.trainnr.member.R.layout.stripe_payment_info,
                        com.almevik.trainnr.member.R.layout.billing_info});
        // Views reached only by ID use slots 3 and 7 to 35; slots 0, 1 and 2 come from layout
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saved_card_container, 3);
        sViewsWithIds.put(R.id.payment_back_btn, 7);
        sViewsWithIds.put(R.id.program_thumbnail_card, 8);
        sViewsWithIds.put(R.id.program_img, 9);
        sViewsWithIds.put(R.id.promo_play_btn, 10);
        sViewsWithIds.put(R.id.program_title, 11);
        sViewsWithIds.put(R.id.program_price_container, 12);
        sViewsWithIds.put(R.id.rupee, 13);
        sViewsWithIds.put(R.id.paise, 14);
        sViewsWithIds.put(R.id.discount_rupee_layout, 15);
        sViewsWithIds.put(R.id.discount_rupee, 16);
        sViewsWithIds.put(R.id.discount_paise, 17);
        sViewsWithIds.put(R.id.promo_code_layout, 18);
        sViewsWithIds.put(R.id.promo_code_txt, 19);
        sViewsWithIds.put(R.id.applied_offer_layout, 20);
        sViewsWithIds.put(R.id.applied_offer_container, 21);
        sViewsWithIds.put(R.id.offers_icon, 22);
        sViewsWithIds.put(R.id.pmt_offer_code_txt, 23);
        sViewsWithIds.put(R.id.offer_applied_txt, 24);
        sViewsWithIds.put(R.id.offers_close, 25);
        sViewsWithIds.put(R.id.show_available_offers, 26);
        sViewsWithIds.put(R.id.apply_offer_layout, 27);
        sViewsWithIds.put(R.id.apply_offer_edt, 28);
        sViewsWithIds.put(R.id.apply_code, 29);
        sViewsWithIds.put(R.id.code_error_txt, 30);
        sViewsWithIds.put(R.id.show_all_offers, 31);
        sViewsWithIds.put(R.id.promo_code_div, 32);
        sViewsWithIds.put(R.id.recurring_payment_switch, 33);
        sViewsWithIds.put(R.id.save_card_check_box, 34);
        sViewsWithIds.put(R.id.make_payment, 35);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    public final BaseSpinnerFormBinding billingInfo;
    public final RelativeLayout rootLayout;
    public final LinearLayout offerLayout;

    public PaymentActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private PaymentActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the stripe card binding and 1 for the card form binding, as
        // onFieldChange handles them. The argument order must match the parameter list of
        // PaymentFormBinding exactly, because each slot is cast to the type at that position.
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[20]
                , (TextView) bindings[29]
                , (EditText) bindings[28]
                , (RelativeLayout) bindings[27]
                , (TextView) bindings[30]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[15]
                , (Button) bindings[35]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[24]
                , (ImageView) bindings[25]
                , (ImageView) bindings[22]
                , (TextView) bindings[14]
                , (ImageView) bindings[7]
                , (CreditCardFormBindingBase) bindings[4]
                , (TextView) bindings[23]
                , (AppCompatImageView) bindings[9]
                , (RelativeLayout) bindings[12]
                , (CardView) bindings[8]
                , (TextView) bindings[11]
                , (RelativeLayout) bindings[32]
                , (RelativeLayout) bindings[18]
                , (TextView) bindings[19]
                , (AppCompatImageView) bindings[10]
                , (SwitchCompat) bindings[33]
                , (TextView) bindings[13]
                , (CheckBox) bindings[34]
                , (View) bindings[3]
                , (TextView) bindings[31]
                , (TextView) bindings[26]
                , (BaseCardBinding) bindings[5]
                                    );
        this.billingInfo = (BaseSpinnerFormBinding) bindings[6];
                                // Marks billingInfo as owned by this binding; the other two
                                // included bindings are registered the same way in the
                                // PaymentFormBinding constructor.
                                setContainedBinding(this.billingInfo);
                                    this.rootLayout = (RelativeLayout) bindings[0];
                                    this.rootLayout.setTag(null);
                                    this.offerLayout = (LinearLayout) bindings[1];
                                    this.offerLayout.setTag(null);
        this.container.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

@Override
    public void setViewModel(PaymentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // Property id 25 matches the variable id that setVariable accepts for the view model.
    notifyPropertyChanged(25);
    super.requestRebind();
}
    @Override
    public void setSummary(PaymentFormRequest Summary) {
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes both the 0x18 and the 0x14 tests, so the next pass forwards the
                // summary and the view model together.
                mDirtyFlags = 0x10L;
        }
        // Each included binding is invalidated too, so the whole screen redraws, not only this
        // layout's own views.
        paymentInfo.invalidateAll();
        stripePaymentInfo.invalidateAll();
        billingInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for the whole screen.
        if (paymentInfo.hasPendingBindings()) {
            return true;
        }
        if (stripePaymentInfo.hasPendingBindings()) {
            return true;
        }
        if (billingInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setViewModel((PaymentViewModel) variable);
        }
        else if (24 == variableId) {
            setSummary((PaymentFormRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStripePaymentInfo((BaseCardBinding) object, fieldId);
            case 1 :
                return onChangePaymentInfo((CreditCardFormBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStripePaymentInfo(BaseCardBinding StripePaymentInfo, int fieldId) {
        // Only field id 0 marks this binding dirty. It sets 0x1, and returning true makes the
        // library request another pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentInfo(CreditCardFormBindingBase PaymentInfo, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel viewModel = this.viewModel;
        PaymentFormRequest summary = this.summary;

        // Example: setSummary alone leaves 0x8, which passes 0x18 but not 0x14, so only the
        // summary is forwarded to billingInfo and paymentInfo.
        if ((dirtyFlags & 0x18L) != 0) {
                billingInfo.setFormData(summary);
                paymentInfo.setFormModel(summary);
        }
        // Bit 0x4 from setViewModel, or 0x10 from invalidateAll, hands the view model to the
        // billing form and to the card state.
        if ((dirtyFlags & 0x14L) != 0) {
                billingInfo.setViewModel(viewModel);
                paymentInfo.setCardState(viewModel);
        }
        // These calls run on every pass whatever bits were set, so values just forwarded to the
        // included bindings reach their views now rather than on a later frame.
        executeBindingsOn(paymentInfo);
        executeBindingsOn(stripePaymentInfo);
        executeBindingsOn(billingInfo);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so anything they observe follows the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        paymentInfo.setLifecycleOwner(lifecycleOwner);
        stripePaymentInfo.setLifecycleOwner(lifecycleOwner);
        billingInfo.setLifecycleOwner(lifecycleOwner);
    }
}
