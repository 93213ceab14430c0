/*
 * Sends program ratings through a shared FeedbackApi. The API is read from a static holder built
 * from the registry and FeedbackRequestFactory. submitFeedback reaches the API through
 * getFeedbackRequests.
 */
package app.member.repo;

import androidx.lifecycle.MutableLiveData;

import app.api.FeedbackApi;
import app.model.GenericResponseModel;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import kotlin.reflect.KProperty;

public final class FeedbackRequestProvider {
    public static final KProperty[] requestProperties = new KProperty[] {StringHelpers.createPropertyReference(FeedbackRequestProvider.class, "feedbackRequests", "getFeedbackRequests()Lcom/almevik/trainnr/member/repo/requests/FeedbackRequests;", 0)};
    public static final FeedbackRequestProvider INSTANCE = new FeedbackRequestProvider();

    public static final ResettableRegistry loader = new ResettableRegistry();

    /**
     * This must come after loader, because static initializers run in the order they are written.
     */
    public static final ManagedLazy requestHolder$delegate = app.util.ViewUtils.resettableLazy(FeedbackRequestProvider.loader, FeedbackRequestFactory.INSTANCE);

    /**
     * Posts the rating through postProgramRating with no range or NaN check, so any float the
     * caller gives is sent. The reply is parsed as GenericResponseModel.
     */
    public final MutableLiveData<Resource<GenericResponseModel>> submitFeedback(int programId, float rating) {
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getFeedbackRequests().postProgramRating(programId, rating), GenericResponseModel.class, null, null, 12);
    }

    public final FeedbackApi getFeedbackRequests() {
        // Reads the API from the shared holder, using index 0 of requestProperties as the key.
        return (FeedbackApi) requestHolder$delegate.getValue(requestProperties[0]);
    }
}
