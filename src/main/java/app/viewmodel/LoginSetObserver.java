package app.viewmodel;

import app.course.model.ProgramTypeResponse;
import app.webservice.Resource;

import k0.r.d0;
import k0.r.e0;

/**
 * Forwards each program-type resource, unfiltered, into SurveyViewModel.discardReasons, the field
 * typed for ProgramTypeResponse.
 */
public final class LoginSetObserver<T> implements e0<Resource<ProgramTypeResponse>> {

    public final SurveyViewModel viewModel;

    @Override
    public final void onChanged(Resource<ProgramTypeResponse> resource) {
        d0<Resource<ProgramTypeResponse>> liveData = this.viewModel.discardReasons;
        liveData.l(resource);
    }

    public LoginSetObserver(SurveyViewModel surveyViewModel) {
        this.viewModel = surveyViewModel;
    }
}
