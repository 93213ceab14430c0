package app.viewmodel;

import app.course.model.ProgramGoalsResponse;
import app.webservice.Resource;

import k0.r.d0;
import k0.r.e0;

/**
 * Passes every goals resource unchanged into SurveyViewModel.answers, with no filtering by status.
 */
public final class ProfileValueObserver<T> implements e0<Resource<ProgramGoalsResponse>> {

    public final SurveyViewModel viewModel;

    @Override
    public final void onChanged(Resource<ProgramGoalsResponse> resource) {
        d0<Resource<ProgramGoalsResponse>> liveData = this.viewModel.answers;
        liveData.l(resource);
    }

    public ProfileValueObserver(SurveyViewModel surveyViewModel) {
        this.viewModel = surveyViewModel;
    }
}
