package app.viewmodel;

import payment.request.PaymentFormRequest;
import billing.payment.PaymentResponse;
import billing.payment.SavedCardListResponse;
import billing.payment.StripePaymentMethodListResponse;
import app.member.repo.PaymentsRepository;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import k0.r.d0;
import k0.r.e0;
import k0.r.n0_2;

/**
 * Sends the payment form and loads payment methods, exposing each outcome as a Resource.
 */
public final class PaymentViewModel extends n0_2 {

    public d0<Resource<SavedCardListResponse>> paymentFormResource = new d0<>();
    public d0<Resource<StripePaymentMethodListResponse>> paymentDetailsResource = new d0<>();
    public d0<Resource<PaymentResponse>> paymentResultResource = new d0<>();

    public PaymentFormRequest formRequest;
    public k0.l.j<String> messageEvent;

    public PaymentViewModel() {
        new d0<>();
        // This empty form is a starting value; submitPaymentForm sends the form it is given, not
        // this field.
        formRequest = new PaymentFormRequest(null, 0, false, null, null, null, null, 0, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 2097151);
        messageEvent = new k0.l.j<>();
    }

    public final void submitPaymentForm(PaymentFormRequest paymentFormRequest) {
        PaymentsRepository repository = PaymentsRepository.INSTANCE;
        // Each call registers its own listener, so repeated submits each write to
        // paymentResultResource.
        ApiLoader.Companion.load(ApiLoader.Companion, repository.getApiService().submitPaymentDetails(paymentFormRequest),
                PaymentResponse.class, null, null, 12)
                .g(new e0() {
                    @Override
                    public void onChanged(Object o) {
                        Resource resource = (Resource) o;
                        paymentResultResource.j(resource);
                    }
                });
    }

    public final void fetchPaymentDetails() {
        PaymentsRepository repository = PaymentsRepository.INSTANCE;
        // Results of the payment method list go to paymentDetailsResource; paymentFormResource is
        // set only through PaymentFormForwarder.
        ApiLoader.Companion.load(ApiLoader.Companion, repository.getApiService().getPaymentMethods(),
                StripePaymentMethodListResponse.class, null, null, 12).g(new e0() {
                    @Override
                    public void onChanged(Object o) {
                        Resource resource = (Resource) o;
                        paymentDetailsResource.j(resource);
                    }
                });
    }
}
