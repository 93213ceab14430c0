package app.viewmodel;

import app.course.model.LoginResponse;
import app.webservice.Resource;

import k0.r.e0;

/**
 * Forwards each login resource into registrationResult; LoginEventObserver writes the same field.
 */
public final class LoginPostObserver<T> implements e0<Resource<LoginResponse>> {

    public final LoginViewModel viewModel;

    @Override
    public final void onChanged(Resource<LoginResponse> resource) {
        this.viewModel.registrationResult.j(resource);
    }

    public LoginPostObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
