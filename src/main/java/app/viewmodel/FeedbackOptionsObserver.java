/*
 * Copies each delete result it observes into FeedbackOptionsViewModel.deleteResult with postValue,
 * so the update reaches the main thread whichever thread emits it.
 */
package app.viewmodel;

import app.model.GenericResponseModel;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

public final class FeedbackOptionsObserver<T> implements Observer<Resource<GenericResponseModel>> {

    public final FeedbackOptionsViewModel viewModel;

    @Override
    public final void onChanged(Resource<GenericResponseModel> resource) {
        this.viewModel.deleteResult.postValue(resource);
    }

    public FeedbackOptionsObserver(FeedbackOptionsViewModel feedbackOptionsViewModel) {
        this.viewModel = feedbackOptionsViewModel;
    }
}
