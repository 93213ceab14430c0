/*
 * Holds the profile form screen's state: the RegistrationFormData the user edits, one
 * ObservableField for each validated input's error text, and profileResult, which
 * SurveyValueObserver fills with the AuthSession result. Nothing here validates or sends the form.
 */
package app.viewmodel;

import app.data.request.RegistrationFormData;
import app.course.model.AuthSession;
import app.webservice.Resource;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ProfileFormViewModel extends ViewModel {

    public RegistrationFormData profileForm = new RegistrationFormData(null, null, null, null, null, null, null, 127);
    public MutableLiveData<Resource<AuthSession>> profileResult = new MutableLiveData<>();
    public ObservableField<String> nameError = new ObservableField<>();
    public ObservableField<String> emailError = new ObservableField<>();
    public ObservableField<String> phoneError = new ObservableField<>();
    public ObservableField<String> addressError = new ObservableField<>();
    public ObservableField<String> zipError = new ObservableField<>();
}
