package app.viewmodel;

import app.course.model.LoginResponse;
import app.webservice.Resource;

import k0.r.e0;

/**
 * Forwards each login resource into LoginViewModel.tokenSyncResult, the same field that
 * LoginStateObserver writes.
 */
public final class SurveyStateObserver<T> implements e0<Resource<LoginResponse>> {

    public final LoginViewModel viewModel;

    @Override
    public final void onChanged(Resource<LoginResponse> resource) {
        this.viewModel.tokenSyncResult.j(resource);
    }

    public SurveyStateObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
