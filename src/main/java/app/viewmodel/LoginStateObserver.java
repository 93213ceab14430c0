/*
 * Relays each login result into LoginViewModel.tokenSyncResult with postValue; SurveyStateObserver
 * does the same, and either may be invoked from any thread.
 */
package app.viewmodel;

import app.course.model.LoginResponse;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

public final class LoginStateObserver<T> implements Observer<Resource<LoginResponse>> {

    public final LoginViewModel viewModel;

    @Override
    public final void onChanged(Resource<LoginResponse> resource) {
        this.viewModel.tokenSyncResult.postValue(resource);
    }

    public LoginStateObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
