/*
 * Stores each program type and expertise level result in SurveyViewModel.feedbackMeta with
 * setValue on the main thread; hasAllAnswers later reads this value to count the expected
 * expertise levels.
 */
package app.viewmodel;

import app.course.model.ProgramTypeExpertiseLevelResponse;
import app.webservice.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class ResetValueObserver implements Observer<Resource<ProgramTypeExpertiseLevelResponse>> {

    public final SurveyViewModel viewModel;

    @Override
    public final void onChanged(Resource<ProgramTypeExpertiseLevelResponse> resource) {
        MutableLiveData<Resource<ProgramTypeExpertiseLevelResponse>> liveData = this.viewModel.feedbackMeta;
        liveData.setValue(resource);
    }

    public ResetValueObserver(SurveyViewModel surveyViewModel) {
        this.viewModel = surveyViewModel;
    }
}
