package app.viewmodel;

import app.model.GenericResponseModel;
import app.webservice.Resource;

import k0.r.e0;

/**
 * Forwards each generic response into ChangePasswordViewModel.passwordResult, whatever its status.
 */
public final class ChangePasswordObserver<T> implements e0<Resource<GenericResponseModel>> {

    public final ChangePasswordViewModel viewModel;

    @Override
    public final void onChanged(Resource<GenericResponseModel> resource) {
        this.viewModel.passwordResult.j(resource);
    }

    public ChangePasswordObserver(ChangePasswordViewModel changePasswordViewModel) {
        this.viewModel = changePasswordViewModel;
    }
}
