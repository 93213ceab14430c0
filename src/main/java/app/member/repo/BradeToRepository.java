/*
 * Wraps the subscribed-program endpoints of SubscribedProgramApi in calls that return LiveData,
 * for a singleton repository. Each public fetch method gets the API through getBradeToRequest,
 * which reads it from bradeToRequestLazy with requestDelegates[0] as the key. The call is then
 * handed to ApiLoader.Companion.load, with ProgramList2 or GenericResponseModel as the response
 * class. The lazy is built by BradeToRequestFactory and tied to requestLoader.
 */
package app.member.repo;

import app.api.SubscribedProgramApi;
import app.course.model.ProgramList2;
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

public final class BradeToRepository {

    // Default-argument bridge: bit 8 of the mask means "search" was omitted.
    public static MutableLiveData<Resource<ProgramList2>> fetchProgramsByStatus$default(BradeToRepository repository, String subscriptionStatus, int page, int limit, String search, int mask) {
        // Only the 8 bit is tested. With mask 8 or 9 the caller's search is replaced by an empty
        // string, and with mask 0 or 7 the given search passes through.
        return repository.fetchProgramsByStatus(subscriptionStatus, page, limit, (mask & 8) != 0 ? "" : search);
    }

    public final MutableLiveData<Resource<ProgramList2>> fetchProgramsByStatus(String subscriptionStatus, int page, int limit, String search) {
        return ApiLoader.Companion.load(ApiLoader.loader, getBradeToRequest().getBradeTo(subscriptionStatus, page, limit, search), ProgramList2.class, null, null, 12);
    }

    public final MutableLiveData<Resource<GenericResponseModel>> fetchMyProgramDetail(int subscriptionId) {
        // The request sent is resetProgramCompletion(subscriptionId), and its body is parsed as
        // GenericResponseModel.
        return ApiLoader.Companion.load(ApiLoader.loader, getBradeToRequest().resetProgramCompletion(subscriptionId), GenericResponseModel.class, null, null, 12);
    }

    public final SubscribedProgramApi getBradeToRequest() {
        return (SubscribedProgramApi) bradeToRequestLazy.getValue(requestDelegates[0]);
    }

    public static final KProperty[] requestDelegates = new KProperty[]{StringHelpers.createPropertyReference(BradeToRepository.class, "bradeToRequest", "getBradeToRequest()Lcom/almevik/trainnr/member/repo/requests/BradeToRequests;", 0)};

    public static final BradeToRepository INSTANCE = new BradeToRepository();

    public static final ResettableRegistry requestLoader = new ResettableRegistry();

    /**
     * This must stay below requestLoader, because static fields initialize in text order. Placed
     * earlier, it would hand resettableLazy a null registry.
     */
    public static final ManagedLazy bradeToRequestLazy = app.util.ViewUtils.resettableLazy(requestLoader, BradeToRequestFactory.INSTANCE);

    public static final class BradeToRequestFactory extends Lambda implements Function0 {
        public static final BradeToRequestFactory INSTANCE = new BradeToRequestFactory();
        public BradeToRequestFactory() {
            super(0);
        }

        @Override
        public SubscribedProgramApi invoke() {
            // Builds a new Retrofit instance and a SubscribedProgramApi from it each time the lazy
            // invokes this factory.
            return RetrofitClient.instance.createRetrofit(120).create(SubscribedProgramApi.class);
        }
    }
}
