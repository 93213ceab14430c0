/*
 * Validates the email held in resetCredentials and, only when it passes, asks the login service
 * for a password reset for a member account, relaying every emission of the reply to resetResult.
 * A failed check sets emailError to a message and sends nothing; a passed check clears it.
 */
package app.viewmodel;

import app.model.GenericResponseModel;
import app.data.request.ForgetPasswordRequest;
import app.member.repo.LoginRepository;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ForgotPasswordViewModel extends ViewModel {

    public MutableLiveData<Resource<GenericResponseModel>> resetResult = new MutableLiveData<>();
    public ForgetPasswordRequest resetCredentials = new ForgetPasswordRequest(null, 1);
    public ObservableField<String> emailError = new ObservableField<>();

    /**
     * Must run on the main thread because it calls observeForever; each submit that passes adds
     * another forever observer.
     */
    public final void submitReset() {
        boolean formatValid;
        String email = this.resetCredentials.email;
        int length = email.length();
        boolean valid = true;
        if (length > 5) {
            int atIndex = StringsKt.indexOf(email, "@", 0, false);
            int dotIndex = StringsKt.lastIndexOf(email, ".", StringsKt.getLastIndex(email), false);
            if (atIndex <= 0 || dotIndex <= atIndex || dotIndex >= email.length() - 1) {
                formatValid = false;
            } else {
                formatValid = true;
            }
            if (formatValid) {
                this.emailError.set(null);
            } else {
                this.emailError.set("  Please enter valid Email ID");
                valid = false;
            }
        } else {
            this.emailError.set("  Please enter valid Email ID");
            valid = false;
        }
        if (valid) {
            LoginRepository repository = LoginRepository.INSTANCE;
            ForgetPasswordRequest entity = this.resetCredentials;
            Intrinsics.checkNotNullParameter(entity, "forgetPassword");
            ApiLoader.Companion.loadDefault(ApiLoader.companion, repository.getLoginRequests().forgotPassword(entity.email, "Member"), GenericResponseModel.class, null, null, 12).observeForever(new Observer() {
                @Override
                public void onChanged(Object obj) {
                    Resource resource = (Resource) obj;
                    ForgotPasswordViewModel.this.resetResult.postValue(resource);
                }
            });
        }
    }
}
