/*
 * Relays each login result into LoginViewModel.registrationResult with postValue, the same target
 * as LoginEventObserver, so it may be invoked from any thread.
 */
package app.viewmodel;

import app.course.model.LoginResponse;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

public final class LoginPostObserver implements Observer<Resource<LoginResponse>> {

    public final LoginViewModel viewModel;

    @Override
    public final void onChanged(Resource<LoginResponse> resource) {
        this.viewModel.registrationResult.postValue(resource);
    }

    public LoginPostObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
