package app.viewmodel;

import app.model.GenericResponseModel;
import app.webservice.Resource;

import k0.r.d0;
import k0.r.e0;

/**
 * Forwards each generic response into SurveyViewModel.feedbackResult, whatever its status.
 */
public final class PostValueObserver<T> implements e0<Resource<GenericResponseModel>> {

    public final SurveyViewModel viewModel;

    @Override
    public final void onChanged(Resource<GenericResponseModel> resource) {
        d0<Resource<GenericResponseModel>> liveData = this.viewModel.feedbackResult;
        liveData.l(resource);
    }

    public PostValueObserver(SurveyViewModel surveyViewModel) {
        this.viewModel = surveyViewModel;
    }
}
