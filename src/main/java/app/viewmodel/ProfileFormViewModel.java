package app.viewmodel;

import app.data.request.RegistrationFormData;
import app.course.model.AuthSession;
import app.webservice.Resource;

import k0.l.j;
import k0.r.d0;
import k0.r.n0_2;

/**
 * Profile form holder: the form data, the save result and one error field per input. This class
 * runs no validation itself.
 */
public final class ProfileFormViewModel extends n0_2 {

    public RegistrationFormData profileForm = new RegistrationFormData(null, null, null, null, null, null, null, 127);
    public d0<Resource<AuthSession>> profileResult = new d0<>();
    public j<String> nameError = new j<>();
    public j<String> emailError = new j<>();
    public j<String> phoneError = new j<>();
    public j<String> addressError = new j<>();
    public j<String> zipError = new j<>();
}
