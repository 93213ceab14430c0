/*
 * Turns a click on the payment dialog's submit button into a Stripe payment method request. It
 * shows the loader, reads the card from the widget and, when a card is present, asks a Stripe
 * client built from the publishable key in resources to create a payment method.
 * PaymentMethodCallback receives the activity and two local actions: on success the loader and
 * dialog close and the new payment method id goes to the caller's callback; on failure only the
 * loader closes, leaving the dialog open with the card still entered.
 */
package app.base.ui;

import android.view.View;

import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardMultilineWidget;

import androidx.appcompat.app.AlertDialog;

import com.almevik.trainnr.member.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentSubmitListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final CardMultilineWidget widget;
    public final AlertDialog dialog;
    public final Function1<? super String, Unit> callback;

    @Override
    public final void onClick(View view) {
        // The loader shows before the card check below.
        this.activity.showLoader(null);
            BaseActivity baseActivity = this.activity;
            CardMultilineWidget cardWidget = this.widget;

            class PaymentSuccessAction extends Lambda<Unit> implements Function1<String, Unit> {
                @Override
                public Unit invoke(String paymentMethodId) {
                    // The payment method id must be non-null; a null id throws here before
                    // anything is dismissed.
                    Intrinsics.checkNotNullParameter(paymentMethodId, "it");
                    activity.dismissLoader();
                    dialog.dismiss();
                    // The callback runs last, after the loader and dialog are closed.
                    callback.invoke(paymentMethodId);
                    return Unit.INSTANCE;
                }

                PaymentSuccessAction() {
                    super(1);
                }
            }

            PaymentSuccessAction successAction = new PaymentSuccessAction();

            class PaymentFailureAction extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    // The dialog is left open so the user can correct the card and press submit
                    // again.
                    activity.dismissLoader();
                    return Unit.INSTANCE;
                }

                PaymentFailureAction() {
                    super(0);
                }
            }

            PaymentFailureAction failureAction = new PaymentFailureAction();
        // Null when the widget's card details are incomplete or invalid; then no request is made.
        PaymentMethodCreateParams.Card card = cardWidget.getPaymentMethodCard();
        if (card != null) {
            String publishableKey = baseActivity.getString(R.string.stripe_publishable_key);
            Intrinsics.checkNotNullExpressionValue(publishableKey, "getString(R.string.stripe_publishable_key)");
            (new Stripe(baseActivity, publishableKey))
                    .createPaymentMethod(PaymentMethodCreateParams.Companion.create(card, null, null), null, null, new PaymentMethodCallback(baseActivity, failureAction, successAction));
        }
    }

    public PaymentSubmitListener(BaseActivity baseActivity, CardMultilineWidget cardMultilineWidget, AlertDialog alertDialog, Function1<? super String, Unit> function1) {
        this.activity = baseActivity;
        this.widget = cardMultilineWidget;
        this.dialog = alertDialog;
        this.callback = function1;
    }
}
