/*
 * Issues payment requests through PaymentApi and returns LiveData from ApiLoader.Companion.load.
 * getPaymentsRequest reads the API from paymentsRequestLazy, which is built by
 * PaymentsRequestFactory and tied to requestLoader, and both fetch methods go through it.
 * fetchPayments chooses between two endpoints from a boolean resource, so its behaviour depends on
 * the build's resources, not on its arguments.
 */
package app.member.repo;

import android.content.Context;

import com.almevik.trainnr.member.R;

import app.api.PaymentApi;
import app.data.program.CountryListResponse;
import app.model.GenericResponseModel;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.ApiLoader;
import app.webservice.RetrofitClient;
import app.webservice.Resource;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class PaymentsRepository {
    public final MutableLiveData<Resource<GenericResponseModel>> fetchPayments(Context context, int page, int limit) {
        // When the stripe_payment resource is true, page and limit go to cancelStripeSubscription.
        // Otherwise they go to cancelRecurringSubscription. Both results are parsed as
        // GenericResponseModel.
        if (context.getResources().getBoolean(R.bool.stripe_payment)) {
            return ApiLoader.Companion.load(ApiLoader.loader, getPaymentsRequest().cancelStripeSubscription(page, limit), GenericResponseModel.class, null, null, 12);
        } else {
            return ApiLoader.Companion.load(ApiLoader.loader, getPaymentsRequest().cancelRecurringSubscription(page, limit), GenericResponseModel.class, null, null, 12);
        }
    }

    public final MutableLiveData<Resource<CountryListResponse>> fetchPaymentCards() {
        // The endpoint called is getCountriesList, and the body is read as CountryListResponse.
        return ApiLoader.Companion.load(ApiLoader.loader, getPaymentsRequest().getCountriesList(), CountryListResponse.class, null, null, 12);
    }

    public final PaymentApi getPaymentsRequest() {
        return (PaymentApi) paymentsRequestLazy.getValue(requestDelegates[0]);
    }

    public static final KProperty[] requestDelegates = new KProperty[]{StringHelpers.createPropertyReference(PaymentsRepository.class, "paymentsRequest", "getPaymentsRequest()Lcom/almevik/trainnr/member/repo/requests/PaymentsRequests;", 0)};

    public static final PaymentsRepository INSTANCE = new PaymentsRepository();

    public static final ResettableRegistry requestLoader = new ResettableRegistry();

    /**
     * Declared after requestLoader, so the registry exists when this initializer runs.
     */
    public static final ManagedLazy paymentsRequestLazy = app.util.ViewUtils.resettableLazy(requestLoader, PaymentsRequestFactory.INSTANCE);

    public static final class PaymentsRequestFactory extends Lambda implements Function0 {
        public static final PaymentsRequestFactory INSTANCE = new PaymentsRequestFactory();
        public PaymentsRequestFactory() {
            super(0);
        }

        @Override
        public PaymentApi invoke() {
            // Passes 180 to createRetrofit, where every other repository in this package passes
            // 120.
            return RetrofitClient.instance.createRetrofit(180).create(PaymentApi.class);
        }
    }
}
