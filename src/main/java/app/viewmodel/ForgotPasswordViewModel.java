package app.viewmodel;

import app.model.GenericResponseModel;
import app.data.request.ForgetPasswordRequest;
import app.member.repo.LoginRepository;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import k0.l.j;
import k0.r.d0;
import k0.r.e0;
import k0.r.n0_2;

/**
 * Forgot-password form: the email, its error text and the result of the reset request.
 */
public final class ForgotPasswordViewModel extends n0_2 {

    public d0<Resource<GenericResponseModel>> resetResult = new d0<>();
    public ForgetPasswordRequest resetCredentials = new ForgetPasswordRequest(null, 1);
    public j<String> emailError = new j<>();

    /**
     * Uses the same rule as LoginViewModel.validateEmail: more than five characters, atIndex above
     * 0, and dotIndex after atIndex and below length minus 1. No request is sent when the check
     * fails.
     */
    public final void submitReset() {
        boolean formatValid;
        String email = this.resetCredentials.email;
        int length = email.length();
        boolean valid = true;
        if (length > 5) {
            int atIndex = q0.y.g.j(email, "@", 0, false, 6);
            int dotIndex = q0.y.g.m(email, ".", 0, false, 6);
            if (atIndex <= 0 || dotIndex <= atIndex || dotIndex >= email.length() - 1) {
                formatValid = false;
            } else {
                formatValid = true;
            }
            if (formatValid) {
                this.emailError.g(null);
            } else {
                this.emailError.g("  Please enter valid Email ID");
                valid = false;
            }
        } else {
            this.emailError.g("  Please enter valid Email ID");
            valid = false;
        }
        if (valid) {
            LoginRepository repository = LoginRepository.INSTANCE;
            ForgetPasswordRequest entity = this.resetCredentials;
            q0.s.c.j.e(entity, "forgetPassword");
            // forgotPassword always receives the email together with the fixed string "Member".
            ApiLoader.Companion.loadDefault(ApiLoader.companion, repository.getLoginRequests().forgotPassword(entity.email, "Member"), GenericResponseModel.class, null, null, 12).g(new e0() {
                @Override
                public void onChanged(Object obj) {
                    Resource resource = (Resource) obj;
                    ForgotPasswordViewModel.this.resetResult.j(resource);
                }
            });
        }
    }
}
