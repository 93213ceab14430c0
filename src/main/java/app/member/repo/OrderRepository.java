/*
 * Keeps a singleton OrderApi behind orderRequestLazy, which OrderRequestFactory fills and which is
 * registered with requestLoader. Callers fetch the API with getValue and requestDelegates[0].
 */
package app.member.repo;

import app.api.OrderApi;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.RetrofitClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class OrderRepository {

    public static final KProperty[] requestDelegates = new KProperty[]{StringHelpers.createPropertyReference(OrderRepository.class, "orderRequest", "getOrderRequest()Lcom/almevik/trainnr/member/repo/requests/OrderRequest;", 0)};

    public static final OrderRepository INSTANCE = new OrderRepository();

    public static final ResettableRegistry requestLoader = new ResettableRegistry();

    /**
     * Order matters here: requestLoader above must already be assigned when this static
     * initializer runs.
     */
    public static final ManagedLazy orderRequestLazy = app.util.ViewUtils.resettableLazy(requestLoader, OrderRequestFactory.INSTANCE);

    public static final class OrderRequestFactory extends Lambda implements Function0 {
        public static final OrderRequestFactory INSTANCE = new OrderRequestFactory();
        public OrderRequestFactory() {
            super(0);
        }

        @Override
        public OrderApi invoke() {
            // Each call of this factory creates a new Retrofit instance.
            return RetrofitClient.instance.createRetrofit(120).create(OrderApi.class);
        }
    }
}
