/*
 * Receives the result of creating a card payment method. On failure it dismisses the loader and
 * shows a short toast. On success it fills the payment view model's form request from the
 * activity's program, order, recurrence and any applied discount, then submits that form.
 */
package app.payment;

import android.widget.Toast;

import app.course.model.CurrentDiscount;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.payments.PaymentsActivity;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.model.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

public final class AddCardResultCallback implements ApiResultCallback<PaymentMethod> {
    public final PaymentsActivity activity;

    public AddCardResultCallback(PaymentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.activity.dismissLoader();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, this.activity.getString(R.string.failed_to_create_payment_method), 0).show();
    }

    @Override
    public void onSuccess(PaymentMethod result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        this.activity.mPaymentViewModel.formRequest.programId = this.activity.programId;
        String id = result.id;
        // The form needs the payment method id, and checkNotNull throws if the result has none.
        Intrinsics.checkNotNull(id);
        this.activity.mPaymentViewModel.formRequest.paymentMethodId = id;
        // The activity's order id is written to both the existing-order field and the order-id
        // field.
        this.activity.mPaymentViewModel.formRequest.setExistingOrderID(this.activity.orderId);
        this.activity.mPaymentViewModel.formRequest.setOrderId(this.activity.orderId);
        this.activity.mPaymentViewModel.formRequest.isRecurring = this.activity.isRecurring;
        // Without an applied discount, setOfferCode is not called, so the offer code keeps
        // whatever value the form already had.
        if (this.activity.appliedDiscount != null) {
            CurrentDiscount appliedDiscount = this.activity.appliedDiscount;
            Intrinsics.checkNotNull(appliedDiscount);
            this.activity.mPaymentViewModel.formRequest.setOfferCode(appliedDiscount.offerCode);
        }
        // The form that was just filled is passed back to the same view model for submission.
        this.activity.mPaymentViewModel.submitPaymentForm(this.activity.mPaymentViewModel.formRequest);
    }
}
