package app.viewmodel;

import app.model.GenericResponseModel;
import app.webservice.Resource;

import k0.r.e0;

/**
 * Forwards each generic response into FeedbackOptionsViewModel.deleteResult, whatever its status.
 */
public final class FeedbackOptionsObserver<T> implements e0<Resource<GenericResponseModel>> {

    public final FeedbackOptionsViewModel viewModel;

    @Override
    public final void onChanged(Resource<GenericResponseModel> resource) {
        this.viewModel.deleteResult.j(resource);
    }

    public FeedbackOptionsObserver(FeedbackOptionsViewModel feedbackOptionsViewModel) {
        this.viewModel = feedbackOptionsViewModel;
    }
}
