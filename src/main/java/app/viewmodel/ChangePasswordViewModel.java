/*
 * Holds the change-password screen's state: the form object the user fills in, a field for its
 * validation message, and the LiveData that ChangePasswordObserver fills with the request's
 * result.
 */
package app.viewmodel;

import app.model.GenericResponseModel;
import app.data.request.ResetPasswordDetails;
import app.webservice.Resource;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ChangePasswordViewModel extends ViewModel {

    public MutableLiveData<Resource<GenericResponseModel>> passwordResult = new MutableLiveData<>();
    public ResetPasswordDetails passwordForm = new ResetPasswordDetails(null, null, null, 7);
    public ObservableField<String> passwordError = new ObservableField<>();
}
