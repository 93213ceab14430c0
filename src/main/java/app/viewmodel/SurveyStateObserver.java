/*
 * Relays each login result into LoginViewModel.tokenSyncResult with postValue, the same effect as
 * LoginStateObserver, so it may be called from any thread.
 */
package app.viewmodel;

import app.course.model.LoginResponse;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

public final class SurveyStateObserver<T> implements Observer<Resource<LoginResponse>> {

    public final LoginViewModel viewModel;

    @Override
    public final void onChanged(Resource<LoginResponse> resource) {
        this.viewModel.tokenSyncResult.postValue(resource);
    }

    public SurveyStateObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
