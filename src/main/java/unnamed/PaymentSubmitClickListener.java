/*
 * Submits or cancels the payment screen. Kind 1 cancels. Kind 0 shows a non-cancelable progress
 * dialog and then takes one of four paths, chosen by the stripe_payment boolean resource and by
 * which card is selected. With Stripe and a newly entered card, it creates a payment method and
 * hands the result to AddCardResultCallback. With Stripe and a stored method, it fills the view
 * model's form request and submits it. Otherwise it tokenizes a new card through the Authorize.Net
 * Accept SDK client, or charges a saved profile through the payments repository.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.payments.PaymentsActivity;
import com.stripe.android.Stripe;
import com.stripe.android.model.Address;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardMultilineWidget;

import app.course.model.CurrentDiscount;
import app.payment.AddCardResultCallback;
import app.member.repo.PaymentsRepository;
import app.viewmodel.PaymentHistoryForwarder;
import app.viewmodel.PaymentOptionsForwarder;
import app.viewmodel.PaymentViewModel;
import app.webservice.ApiLoader;
import billing.payment.PaymentProfile;
import billing.payment.PaymentResponse;
import billing.payment.StripePaymentMethod;
import payment.request.PaymentFormRequest;
import payment.request.PaymentProfileRequest;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import net.authorize.acceptsdk.AcceptSDKApiClient;
import net.authorize.acceptsdk.datamodel.transaction.EncryptTransactionObject;

public final class PaymentSubmitClickListener implements View.OnClickListener {

    // 0 submits the payment, 1 cancels the screen
    public final int kind;
    public final Object activity;


    @Override
    public final void onClick(View view) {

        int i = kind;
        // Kind 1 reports code 0, which is Activity.RESULT_CANCELED, to the calling activity and
        // then finishes. Any kind other than 0 or 1 throws NullPointerException.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }

            ((PaymentsActivity) activity).setResult(0);
            ((PaymentsActivity) activity).finish();
            return;

        } else {
            PaymentsActivity c = ((PaymentsActivity) activity);


            Dialog alertDialog = c.alertDialog;
            // a progress dialog is built unless an existing one is hidden
            if (alertDialog == null || alertDialog.isShowing()) {

                // No progress dialog is created once the activity is finishing. The keyboard is
                // hidden before the progress layout is shown.
                if (!(c.isFinishing())) {
                    c.hideKeyboard();
                    Context context = c.mContext;
                    if (context == null) {
                        j.l("mContext");
                        throw null;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    Context context2 = c.mContext;
                    if (context2 == null) {
                        j.l("mContext");
                        throw null;
                    }
                    builder.setView(LayoutInflater.from(context2).inflate(R.layout.payment_progress, null));


                    AlertDialog create = builder.create();
                    c.alertDialog = create;

                    if (create != null) {
                        create.show();
                    }
                    Dialog alertDialog2 = c.alertDialog;

                    // setCancelable(false) is applied after show(), and it stops the back key from
                    // closing the progress view while the request runs.
                    if (alertDialog2 != null) {

                        alertDialog2.setCancelable(false);
                    }
                }
            }

            // The stripe_payment boolean resource picks the provider. True takes the two Stripe
            // paths, and false takes the two Accept SDK paths further down.
            if (c.getResources().getBoolean(R.bool.stripe_payment)) {

                PaymentsActivity c2 = ((PaymentsActivity) activity);
                // A null selectedPaymentCard means the user typed a new card instead of choosing a
                // stored Stripe method.
                if (c2.selectedPaymentCard == null) {

                    PaymentViewModel viewModel = c2.mPaymentViewModel;
                    if (viewModel == null) {
                        j.l("mPaymentViewModel");
                        throw null;
                    }
                    // Billing details come from the view model's form request. The name is the
                    // first and last name joined by one space, so first name "A" and last name "B"
                    // give "A B".
                    Address address = new Address.Builder().setLine1(viewModel.formRequest.address).setCity(viewModel.formRequest.city).setState(viewModel.formRequest.state).setCountry(viewModel.formRequest.countryCode).setPostalCode(viewModel.formRequest.zip).build();

                    PaymentMethod.BillingDetails.Builder builder = new PaymentMethod.BillingDetails.Builder();

                    StringBuilder sb = new StringBuilder();
                    sb.append(viewModel.formRequest.firstName);
                    sb.append(" ");
                    sb.append(viewModel.formRequest.lastName);
                    PaymentMethod.BillingDetails build = builder.setAddress(address).setName(sb.toString()).build();


                    CardMultilineWidget cardMultilineWidget = c2.cardInputWidget;
                    if (cardMultilineWidget == null) {
                        j.l("cardInputWidget");
                        throw null;
                    }

                    // getPaymentMethodCard returns null when the card widget holds no valid card.
                    // In that case the click returns without sending any request.
                    PaymentMethodCreateParams.Card paymentMethodCard = cardMultilineWidget.getPaymentMethodCard();
                    if (paymentMethodCard != null) {

                        PaymentMethodCreateParams create2 = PaymentMethodCreateParams.create(paymentMethodCard, build, null);
                        Stripe stripe2 = c2.stripe;
                        if (stripe2 != null) {
                            // Stripe reports the created payment method or an error to
                            // AddCardResultCallback. No payment is submitted in this click on this
                            // path.
                            stripe2.createPaymentMethod(create2, null, null, new AddCardResultCallback(c2));
                            return;
                        }
                        j.l("stripe");
                        throw null;
                    }
                    return;
                }

                PaymentViewModel paymentViewModel = c2.mPaymentViewModel;
                if (paymentViewModel == null) {
                    j.l("mPaymentViewModel");
                    throw null;
                }
                // For a stored Stripe method, the form request gets the program id, the order id
                // as both the existing and the new order id, and the recurring flag. It also gets
                // the offer code when a discount is applied, and the method id is added last.
                paymentViewModel.formRequest.programId = c2.programId;
                paymentViewModel.formRequest.setExistingOrderID(c2.orderId);
                paymentViewModel.formRequest.setOrderId(c2.orderId);
                paymentViewModel.formRequest.isRecurring = c2.isRecurring;


                CurrentDiscount currentDiscount = c2.appliedDiscount;
                if (currentDiscount != null) {
                    PaymentFormRequest paymentFormRequest = paymentViewModel.formRequest;
                    j.c(currentDiscount);
                    paymentFormRequest.setOfferCode(currentDiscount.offerCode);
                }

                PaymentFormRequest paymentFormRequest2 = paymentViewModel.formRequest;
                StripePaymentMethod stripePaymentMethod = c2.selectedPaymentCard;
                j.c(stripePaymentMethod);
                String str = stripePaymentMethod.paymentMethodId;
                if (paymentFormRequest2 == null) {
                    throw null;
                }

                // j.e throws if the stored method's id is null, so the form is never submitted
                // without a payment method id.
                j.e(str, "<set-?>");
                paymentFormRequest2.paymentMethodId = str;

                paymentViewModel.submitPaymentForm(paymentViewModel.formRequest);
                return;
            }

            final PaymentsActivity c3 = ((PaymentsActivity) activity);
            // A null selectedSavedCard means a new card. buildTransactionObject gathers the card
            // data, and the Accept SDK client requests a token, with the activity receiving the
            // result.
            if (c3.selectedSavedCard == null) {
                try {
                    EncryptTransactionObject transactionObject = c3.buildTransactionObject();

                    AcceptSDKApiClient apiClient = c3.acceptSdkClient;
                    if (apiClient != null) {

                        apiClient.getTokenWithRequest(transactionObject, c3);
                        return;
                    } else {
                        j.l("apiClient");
                        throw null;
                    }
                } catch (NullPointerException e) {

                    // A NullPointerException from building the transaction or requesting the token
                    // is shown as a long toast with its message. The loader is then dismissed so
                    // the screen can be used again.
                    Toast.makeText(c3, e.getMessage(), Toast.LENGTH_LONG).show();

                    c3.dismissLoader();
                    e.printStackTrace();
                    return;
                }

            } else {
                // The profile request starts from the constructor's defaults. It then gets the
                // program id, the saved profile id, the order id as both orderId and
                // existingOrderID, and the offer code when a discount is applied.
                PaymentProfileRequest paymentProfileRequest = new PaymentProfileRequest(null, null, 0, 0, null, null, null, null, 255);
                paymentProfileRequest.programId = c3.programId;
                PaymentProfile paymentProfile = c3.selectedSavedCard;
                j.c(paymentProfile);
                String str2 = paymentProfile.paymentProfileId;
                j.e(str2, "<set-?>");
                paymentProfileRequest.customerPaymentProfileId = str2;

                // customerProfileId is filled from the activity's pendingPromo value, and j.e
                // throws if that value is null before any request is sent.
                String str3 = c3.pendingPromo;
                j.e(str3, "<set-?>");
                paymentProfileRequest.customerProfileId = str3;


                String str4 = c3.orderId;
                j.e(str4, "<set-?>");
                paymentProfileRequest.orderId = str4;


                String str5 = c3.orderId;
                j.e(str5, "<set-?>");

                paymentProfileRequest.existingOrderID = str5;
                CurrentDiscount currentDiscount2 = c3.appliedDiscount;

                if (currentDiscount2 != null) {
                    j.c(currentDiscount2);
                    String str6 = currentDiscount2.offerCode;
                    j.e(str6, "<set-?>");
                    paymentProfileRequest.offerCode = str6;

                }
                // isNewCard picks the recurring profile charge with PaymentHistoryForwarder;
                // otherwise the one-time profile charge with PaymentOptionsForwarder handles the response.
                if (c3.isNewCard) {
                    PaymentViewModel paymentViewModel2 = c3.mPaymentViewModel;
                    if (paymentViewModel2 == null) {
                        j.l("mPaymentViewModel");
                        throw null;
                    }
                    j.e(paymentProfileRequest, "paymentProfileRequest");
                    PaymentsRepository paymentsRepository = PaymentsRepository.INSTANCE;
                    if (paymentsRepository == null) throw null;
                    j.e(paymentProfileRequest, "paymentProfileRequest");
                    ApiLoader.request(paymentsRepository.getPaymentsRequest().initiateRecurringSubscriptionWithPaymentProfile(paymentProfileRequest), PaymentResponse.class, null, null).observeForever(new PaymentHistoryForwarder<>(paymentViewModel2));

                    return;
                }
                // Both charge branches send a request typed to PaymentResponse through
                // ApiLoader.request and pass the reply to the view model through a forwarder. The
                // click itself returns at once, with the progress dialog still shown.
                PaymentViewModel paymentViewModel3 = c3.mPaymentViewModel;
                if (paymentViewModel3 == null) {
                    j.l("mPaymentViewModel");
                    throw null;
                }

                j.e(paymentProfileRequest, "paymentProfileRequest");
                PaymentsRepository paymentsRepository2 = PaymentsRepository.INSTANCE;
                if (paymentsRepository2 == null) throw null;

                j.e(paymentProfileRequest, "paymentProfileRequest");
                ApiLoader.request(paymentsRepository2.getPaymentsRequest().initiateOneTimeSubscriptionWithPaymentProfile(paymentProfileRequest), PaymentResponse.class, null, null).observeForever(new PaymentOptionsForwarder<>(paymentViewModel3));

                return;
            }
        }
    }

    // j is kotlin.jvm.internal.Intrinsics: l = throwUninitializedPropertyAccessException,
    // c = checkNotNull, e = checkNotNullParameter
    private static final class j {
        static void l(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
        /**
         * c and e throw when the value is null, and e puts the given name into the error.
         */
        static void c(Object value) { Intrinsics.checkNotNull(value); }
        static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    }

    /**
     * obj must be a PaymentsActivity, because every click casts it.
     */
    public PaymentSubmitClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
