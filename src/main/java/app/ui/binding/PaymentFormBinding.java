/*
 * Abstract base for the payment screen binding. Its constructor receives every view and included
 * binding of the layout. It stores the container and the two included card bindings, and registers
 * those bindings as contained by this one so they are handled as its children. It also holds the
 * PaymentFormRequest summary and the PaymentViewModel that a subclass forwards to the included
 * layouts, and it declares the setters subclasses must implement.
 */
package app.ui.binding;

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
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PaymentViewModel;
import payment.request.PaymentFormRequest;

public abstract class PaymentFormBinding extends ViewDataBinding {
    public final CreditCardFormBindingBase paymentInfo;

    public final BaseCardBinding stripePaymentInfo;

    public PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RelativeLayout appliedOfferContainer, RelativeLayout appliedOfferLayout,
                                 TextView applyCode, EditText applyOfferEdt, RelativeLayout applyOfferLayout,
                                 TextView codeErrorTxt, TextView discountPaise, TextView discountRupee,
                                 LinearLayout discountRupeeLayout, Button makePayment, LinearLayout container,
                                 TextView offerAppliedTxt, ImageView offersClose, ImageView offersIcon,
                                 TextView paise, ImageView paymentBackBtn, CreditCardFormBindingBase paymentInfo,
                                 TextView pmtOfferCodeTxt, AppCompatImageView programImg,
                                 RelativeLayout programPriceContainer, CardView programThumbnailCard, TextView programTitle,
                                 RelativeLayout promoCodeDiv, RelativeLayout promoCodeLayout, TextView promoCodeTxt,
                                 AppCompatImageView promoPlayBtn, SwitchCompat recurringPaymentSwitch, TextView rupee,
                                 CheckBox saveCardCheckBox, View savedCardContainer, TextView showAllOffers,
                                 TextView showAvailableOffers, BaseCardBinding stripePaymentInfo) {
        // The parent is constructed first so that setContainedBinding below has a fully set up
        // binding to attach the children to.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.paymentInfo = paymentInfo;
        // Marks the included card form as a child of this binding; the stripe card binding is
        // registered the same way just below.
        setContainedBinding(this.paymentInfo);
        this.stripePaymentInfo = stripePaymentInfo;
        setContainedBinding(this.stripePaymentInfo);
    }
    /**
     * Final and assigned only in the constructor; in PaymentActivityBinding it is slot 2, the
     * parent of the three included layouts.
     */
    public final LinearLayout container;

    /**
     * Both start null; PaymentActivityBinding sets them through its setters and reads them in
     * executeBindings.
     */
    public PaymentFormRequest summary;
    public PaymentViewModel viewModel;

    public abstract void setSummary(PaymentFormRequest summary);

    public abstract void setViewModel(PaymentViewModel viewModel);
}
