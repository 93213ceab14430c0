package app.viewmodel;

import app.course.model.LoginResponse;
import app.webservice.Resource;

import k0.r.e0;

/**
 * Forwards each login resource into tokenSyncResult, the same field that SurveyStateObserver
 * writes.
 */
public final class LoginStateObserver<T> implements e0<Resource<LoginResponse>> {

    public final LoginViewModel viewModel;

    @Override
    public final void onChanged(Resource<LoginResponse> resource) {
        this.viewModel.tokenSyncResult.j(resource);
    }

    public LoginStateObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
