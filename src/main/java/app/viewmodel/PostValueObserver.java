/*
 * Stores each feedback-submission result in SurveyViewModel.feedbackResult with setValue, so it
 * must run on the main thread and observers see the value immediately.
 */
package app.viewmodel;

import app.model.GenericResponseModel;
import app.webservice.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class PostValueObserver implements Observer<Resource<GenericResponseModel>> {

    public final SurveyViewModel viewModel;

    @Override
    public final void onChanged(Resource<GenericResponseModel> resource) {
        MutableLiveData<Resource<GenericResponseModel>> liveData = this.viewModel.feedbackResult;
        liveData.setValue(resource);
    }

    public PostValueObserver(SurveyViewModel surveyViewModel) {
        this.viewModel = surveyViewModel;
    }
}
