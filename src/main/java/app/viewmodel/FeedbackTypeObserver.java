package app.viewmodel;

import app.model.GenericResponseModel;
import app.webservice.Resource;

import k0.r.e0;

/**
 * Forwards each generic response into submitResult, the same field that submitFeedback's own
 * observer writes.
 */
public final class FeedbackTypeObserver<T> implements e0<Resource<GenericResponseModel>> {

    public final FeedbackOptionsViewModel viewModel;

    @Override
    public final void onChanged(Resource<GenericResponseModel> resource) {
        this.viewModel.submitResult.j(resource);
    }

    public FeedbackTypeObserver(FeedbackOptionsViewModel feedbackOptionsViewModel) {
        this.viewModel = feedbackOptionsViewModel;
    }
}
