package app.viewmodel;

import app.course.model.AuthSession;
import app.webservice.Resource;

import k0.r.d0;
import k0.r.e0;

/**
 * Forwards each auth session resource into ProfileFormViewModel.profileResult, whatever its
 * status.
 */
public final class SurveyValueObserver<T> implements e0<Resource<AuthSession>> {

    public final ProfileFormViewModel viewModel;

    @Override
    public final void onChanged(Resource<AuthSession> resource) {
        d0<Resource<AuthSession>> liveData = this.viewModel.profileResult;
        liveData.l(resource);
    }

    public SurveyValueObserver(ProfileFormViewModel profileFormViewModel) {
        this.viewModel = profileFormViewModel;
    }
}
