/*
 * Stores each program-goals result in SurveyViewModel.answers using setValue, which must be called
 * on the main thread and makes the value visible to observers immediately.
 */
package app.viewmodel;

import app.course.model.ProgramGoalsResponse;
import app.webservice.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class ProfileValueObserver implements Observer<Resource<ProgramGoalsResponse>> {

    public final SurveyViewModel viewModel;

    @Override
    public final void onChanged(Resource<ProgramGoalsResponse> resource) {
        MutableLiveData<Resource<ProgramGoalsResponse>> liveData = this.viewModel.answers;
        liveData.setValue(resource);
    }

    public ProfileValueObserver(SurveyViewModel surveyViewModel) {
        this.viewModel = surveyViewModel;
    }
}
