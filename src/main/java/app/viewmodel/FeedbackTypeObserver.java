/*
 * Relays a GenericResponseModel result into FeedbackOptionsViewModel.submitResult, the same
 * LiveData that submitFeedback fills, using postValue so that any thread may call it.
 */
package app.viewmodel;

import app.model.GenericResponseModel;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

public final class FeedbackTypeObserver<T> implements Observer<Resource<GenericResponseModel>> {

    public final FeedbackOptionsViewModel viewModel;

    @Override
    public final void onChanged(Resource<GenericResponseModel> resource) {
        this.viewModel.submitResult.postValue(resource);
    }

    public FeedbackTypeObserver(FeedbackOptionsViewModel feedbackOptionsViewModel) {
        this.viewModel = feedbackOptionsViewModel;
    }
}
