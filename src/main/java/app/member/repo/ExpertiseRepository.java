/*
 * Holds a lazily built OnboardingApi in a singleton. expertiseRequestsLazy is tied to
 * requestLoader and filled by ExpertiseRequestFactory. Readers pass requestDelegates[0] to
 * getValue, as with the other repositories in this package.
 */
package app.member.repo;

import app.api.OnboardingApi;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.RetrofitClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ExpertiseRepository {

    public static final KProperty[] requestDelegates = new KProperty[]{StringHelpers.createPropertyReference(ExpertiseRepository.class, "programTypeExpertiseLevel", "getProgramTypeExpertiseLevel()Lcom/almevik/trainnr/member/repo/requests/OnboardingRequests;", 0)};

    public static final ExpertiseRepository INSTANCE = new ExpertiseRepository();

    public static final ResettableRegistry requestLoader = new ResettableRegistry();

    /**
     * This must stay below requestLoader, because static initializers run top to bottom. An
     * earlier position would hand resettableLazy a null registry.
     */
    public static final ManagedLazy expertiseRequestsLazy = app.util.ViewUtils.resettableLazy(requestLoader, ExpertiseRequestFactory.INSTANCE);

    public static final class ExpertiseRequestFactory extends Lambda implements Function0 {
        public static final ExpertiseRequestFactory INSTANCE = new ExpertiseRequestFactory();
        public ExpertiseRequestFactory() {
            super(0);
        }

        @Override
        public OnboardingApi invoke() {
            // Creates the OnboardingApi from a new Retrofit instance. ProgramTypeRepository builds
            // the same interface separately through its own factory.
            return RetrofitClient.instance.createRetrofit(120).create(OnboardingApi.class);
        }
    }
}
