/*
 * Forwards each password-change result it receives into the view model's passwordResult with
 * postValue, which hands the value to the main thread, so this observer may be called from any
 * thread.
 */
package app.viewmodel;

import app.model.GenericResponseModel;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

public final class ChangePasswordObserver<T> implements Observer<Resource<GenericResponseModel>> {

    public final ChangePasswordViewModel viewModel;

    @Override
    public final void onChanged(Resource<GenericResponseModel> resource) {
        this.viewModel.passwordResult.postValue(resource);
    }

    public ChangePasswordObserver(ChangePasswordViewModel changePasswordViewModel) {
        this.viewModel = changePasswordViewModel;
    }
}
