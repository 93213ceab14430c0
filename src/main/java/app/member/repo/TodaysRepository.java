/*
 * Provides a singleton TodaysProgramApi through getTodaysRequests, which reads todaysRequestsLazy
 * with requestDelegates[0] as the property key. TodaysRequestFactory builds the API, and
 * requestLoader is the registry the lazy is tied to.
 */
package app.member.repo;

import app.api.TodaysProgramApi;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.RetrofitClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class TodaysRepository {

    public static final KProperty[] requestDelegates = new KProperty[]{StringHelpers.createPropertyReference(TodaysRepository.class, "todaysRequests", "getTodaysRequests()Lcom/almevik/trainnr/member/repo/requests/TodaysRequests;", 0)};

    public static final TodaysRepository INSTANCE = new TodaysRepository();

    public static final ResettableRegistry requestLoader = new ResettableRegistry();

    /**
     * Placed after requestLoader so the registry exists when this static initializer runs.
     * getTodaysRequests below needs this field to be non-null.
     */
    public static final ManagedLazy todaysRequestsLazy = app.util.ViewUtils.resettableLazy(requestLoader, TodaysRequestFactory.INSTANCE);

    /**
     * The TodaysProgramApi behind todaysRequestsLazy, keyed by requestDelegates[0].
     */
    public final TodaysProgramApi getTodaysRequests() {
        return (TodaysProgramApi) todaysRequestsLazy.getValue(requestDelegates[0]);
    }

    public static final class TodaysRequestFactory extends Lambda implements Function0 {
        public static final TodaysRequestFactory INSTANCE = new TodaysRequestFactory();
        public TodaysRequestFactory() {
            super(0);
        }

        @Override
        public TodaysProgramApi invoke() {
            // A new Retrofit instance is created each time this factory runs.
            return RetrofitClient.instance.createRetrofit(120).create(TodaysProgramApi.class);
        }
    }
}
