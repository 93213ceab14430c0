/*
 * Relays each login result it receives into LoginViewModel.registrationResult with postValue, so
 * the update lands on the main thread; LoginPostObserver does exactly the same.
 */
package app.viewmodel;

import app.course.model.LoginResponse;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

public final class LoginEventObserver implements Observer<Resource<LoginResponse>> {

    public final LoginViewModel viewModel;

    @Override
    public final void onChanged(Resource<LoginResponse> resource) {
        this.viewModel.registrationResult.postValue(resource);
    }

    public LoginEventObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
