/*
 * Holds the LiveData a payment screen observes and starts the payment calls behind it.
 * submitPaymentForm and fetchPaymentDetails each take a request from PaymentsRepository, load it
 * through ApiLoader, and repost every Resource the load emits onto paymentResultResource or
 * paymentDetailsResource. paymentFormResource is fed from outside by PaymentFormForwarder. The
 * spinner callback only records the chosen position in selectedPayMethod, for other code to read
 * later.
 */
package app.viewmodel;

import payment.request.PaymentFormRequest;
import billing.payment.PaymentResponse;
import billing.payment.SavedCardListResponse;
import billing.payment.StripePaymentMethodListResponse;
import app.member.repo.PaymentsRepository;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

/**
 * Several observers outside this class post into these public fields, so they are shared state
 * rather than private to this view model.
 */
public final class PaymentViewModel extends ViewModel {

    public MutableLiveData<Resource<SavedCardListResponse>> paymentFormResource = new MutableLiveData<>();
    public MutableLiveData<Resource<StripePaymentMethodListResponse>> paymentDetailsResource = new MutableLiveData<>();
    public MutableLiveData<Resource<PaymentResponse>> paymentResultResource = new MutableLiveData<>();

    public PaymentFormRequest formRequest;
    public androidx.databinding.ObservableField<String> messageEvent;

    public PaymentViewModel() {
        new MutableLiveData<>();
        formRequest = new PaymentFormRequest(null, 0, false, null, null, null, null, 0, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 2097151);
        messageEvent = new androidx.databinding.ObservableField<>();
    }

    public final void submitPaymentForm(PaymentFormRequest paymentFormRequest) {
        PaymentsRepository repository = PaymentsRepository.INSTANCE;
        // Each call starts a fresh load and adds its own forever observer, which needs no
        // lifecycle owner; every emission, loading states included, is reposted as it arrives.
        ApiLoader.Companion.load(ApiLoader.Companion, repository.getPaymentsRequest().createCustomerAndPay(paymentFormRequest),
                PaymentResponse.class, null, null, 12)
                .observeForever(new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        Resource resource = (Resource) o;
                        // postValue is used because the observer is not required to run on the
                        // main thread; rapid emissions may be merged so only the latest is
                        // delivered.
                        paymentResultResource.postValue(resource);
                    }
                });
    }

    public final void fetchPaymentDetails() {
        PaymentsRepository repository = PaymentsRepository.INSTANCE;
        // Same pattern as submitPaymentForm, except that the saved-card list lands in
        // paymentDetailsResource, typed as a Stripe payment method list.
        ApiLoader.Companion.load(ApiLoader.Companion, repository.getPaymentsRequest().getUserSavedCards(),
                StripePaymentMethodListResponse.class, null, null, 12).observeForever(new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        Resource resource = (Resource) o;
                        paymentDetailsResource.postValue(resource);
                    }
                });
    }

    // area bindings: the billing form's spinner (SpinnerFormBinding) reports its selection here.
    /** Position of the payment method chosen in the billing form's spinner. */
    public int selectedPayMethod;

    /**
     * Signature matches AdapterView.OnItemSelectedListener.onItemSelected so a layout binding can
     * point at it; the view and row id are ignored.
     */
    public final void payMethodSelection(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        // The position is stored unchecked, so it is a zero-based index into the spinner's adapter
        // at the time of selection.
        this.selectedPayMethod = position;
    }
}
