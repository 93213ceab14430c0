/*
 * Stores each AuthSession result in ProfileFormViewModel.profileResult with setValue, so it must
 * be invoked on the main thread, and active observers receive the value before the call returns.
 */
package app.viewmodel;

import app.course.model.AuthSession;
import app.webservice.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class SurveyValueObserver<T> implements Observer<Resource<AuthSession>> {

    public final ProfileFormViewModel viewModel;

    @Override
    public final void onChanged(Resource<AuthSession> resource) {
        MutableLiveData<Resource<AuthSession>> liveData = this.viewModel.profileResult;
        liveData.setValue(resource);
    }

    public SurveyValueObserver(ProfileFormViewModel profileFormViewModel) {
        this.viewModel = profileFormViewModel;
    }
}
