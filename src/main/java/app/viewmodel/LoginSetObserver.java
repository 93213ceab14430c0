/*
 * Stores each program-type result in SurveyViewModel.discardReasons with setValue. Unlike the
 * postValue observers, it must be called on the main thread, where observers see the value at
 * once.
 */
package app.viewmodel;

import app.course.model.ProgramTypeResponse;
import app.webservice.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class LoginSetObserver implements Observer<Resource<ProgramTypeResponse>> {

    public final SurveyViewModel viewModel;

    @Override
    public final void onChanged(Resource<ProgramTypeResponse> resource) {
        MutableLiveData<Resource<ProgramTypeResponse>> liveData = this.viewModel.discardReasons;
        liveData.setValue(resource);
    }

    public LoginSetObserver(SurveyViewModel surveyViewModel) {
        this.viewModel = surveyViewModel;
    }
}
