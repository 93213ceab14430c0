/*
 * Loads the list of program types from OnboardingApi as LiveData. fetchProgramTypes and
 * getProgramTypeRequests both read programTypeRequestsLazy with requestDelegates[0], so they go
 * through the same lazy. That lazy is made by ProgramTypeRequestFactory and registered with
 * requestLoader.
 */
package app.member.repo;

import app.api.OnboardingApi;
import app.course.model.ProgramTypeResponse;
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

public final class ProgramTypeRepository {

    public final MutableLiveData<Resource<ProgramTypeResponse>> fetchProgramTypes() {
        // The call is passed to ApiLoader.Companion.load, which returns the LiveData the caller
        // observes. The body is read as ProgramTypeResponse.
        return ApiLoader.Companion.load(ApiLoader.loader, ((OnboardingApi) programTypeRequestsLazy.getValue(requestDelegates[0])).getProgramTypes(), ProgramTypeResponse.class, null, null, 12);
    }

    public final OnboardingApi getProgramTypeRequests() {
        return (OnboardingApi) programTypeRequestsLazy.getValue(requestDelegates[0]);
    }

    public static final KProperty[] requestDelegates = new KProperty[]{StringHelpers.createPropertyReference(ProgramTypeRepository.class, "programTypeRequests", "getProgramTypeRequests()Lcom/almevik/trainnr/member/repo/requests/OnboardingRequests;", 0)};

    public static final ProgramTypeRepository INSTANCE = new ProgramTypeRepository();

    public static final ResettableRegistry requestLoader = new ResettableRegistry();

    /**
     * Must follow requestLoader, because static fields initialize in declaration order.
     */
    public static final ManagedLazy programTypeRequestsLazy = app.util.ViewUtils.resettableLazy(requestLoader, ProgramTypeRequestFactory.INSTANCE);

    public static final class ProgramTypeRequestFactory extends Lambda implements Function0 {
        public static final ProgramTypeRequestFactory INSTANCE = new ProgramTypeRequestFactory();
        public ProgramTypeRequestFactory() {
            super(0);
        }

        @Override
        public OnboardingApi invoke() {
            // Builds an OnboardingApi separate from ExpertiseRepository's, through a new Retrofit
            // instance.
            return RetrofitClient.instance.createRetrofit(120).create(OnboardingApi.class);
        }
    }
}
