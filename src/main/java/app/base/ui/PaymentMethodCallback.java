/*
 * Adapts Stripe's payment-method creation callback to two Kotlin functions supplied by the caller.
 * On error it runs the failure function and then shows a short toast built from a string resource.
 * On success it passes the new payment method's id to the created function, substituting an empty
 * string when the id is null.
 */
package app.base.ui;

import android.widget.Toast;

import com.almevik.trainnr.member.R;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.model.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentMethodCallback implements ApiResultCallback<PaymentMethod> {
    public final BaseActivity activity;

    public final Function0<Unit> onFailure;

    public final Function1<? super String, Unit> onPaymentMethodCreated;

    public PaymentMethodCallback(BaseActivity baseActivity, Function0<Unit> function0, Function1<? super String, Unit> function1) {
        this.activity = baseActivity;
        this.onFailure = function0;
        this.onPaymentMethodCreated = function1;
    }

    @Override
    public void onError(Exception exc) {
        this.onFailure.invoke();
        // The duration 0 is Toast.LENGTH_SHORT, and the toast is shown after onFailure has run.
        Toast.makeText(this.activity, this.activity.getString(R.string.failed_to_create_payment_method), 0).show();
    }

    @Override
    public void onSuccess(PaymentMethod paymentMethod) {
        Function1<? super String, Unit> function1 = this.onPaymentMethodCreated;
        String str = paymentMethod.id;
        // A null id does not count as failure: the success function still runs and receives an
        // empty string rather than null.
        if (str == null) {
            str = "";
        }
        function1.invoke(str);
    }
}
