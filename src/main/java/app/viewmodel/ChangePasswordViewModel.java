package app.viewmodel;

import app.model.GenericResponseModel;
import app.data.request.ResetPasswordDetails;
import app.webservice.Resource;

import k0.l.j;
import k0.r.d0;
import k0.r.n0_2;

/**
 * Holds the password form, one error field and the request result; no validation runs here.
 */
public final class ChangePasswordViewModel extends n0_2 {

    public d0<Resource<GenericResponseModel>> passwordResult = new d0<>();
    public ResetPasswordDetails passwordForm = new ResetPasswordDetails(null, null, null, 7);
    public j<String> passwordError = new j<>();
}
