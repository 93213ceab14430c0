package app.viewmodel;

import app.course.model.ProgramTypeExpertiseLevelResponse;
import app.webservice.Resource;

import k0.r.d0;
import k0.r.e0;

/**
 * Passes every expertise-level resource unchanged into SurveyViewModel.feedbackMeta, which
 * hasAllAnswers reads.
 */
public final class ResetValueObserver<T> implements e0<Resource<ProgramTypeExpertiseLevelResponse>> {

    public final SurveyViewModel viewModel;

    @Override
    public final void onChanged(Resource<ProgramTypeExpertiseLevelResponse> resource) {
        d0<Resource<ProgramTypeExpertiseLevelResponse>> liveData = this.viewModel.feedbackMeta;
        liveData.l(resource);
    }

    public ResetValueObserver(SurveyViewModel surveyViewModel) {
        this.viewModel = surveyViewModel;
    }
}
