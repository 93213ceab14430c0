/*
 * Sends account-creation form data to the RegistrationApi. It has two entry points that differ
 * only in which endpoint gets the same form. Both read the API from a static holder built from the
 * registry and RegisterRequestFactory. Both return a LoginResponse resource through ApiLoader.
 */
package app.member.repo;

import androidx.lifecycle.MutableLiveData;

import app.api.RegistrationApi;
import app.data.request.CreateAccountFormData;
import app.course.model.LoginResponse;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RegisterRequestProvider {
    /**
     * The property name here does not match this class's role. It is used only as the key passed
     * to getValue.
     */
    public static final KProperty[] requestProperties = new KProperty[] {StringHelpers.createPropertyReference(RegisterRequestProvider.class, "createAccRequest", "getCreateAccRequest()Lcom/almevik/trainnr/member/repo/requests/RegisterRequest;", 0)};
    public static final RegisterRequestProvider INSTANCE = new RegisterRequestProvider();

    public static final ResettableRegistry loader = new ResettableRegistry();

    /**
     * This must stay after loader, because static fields initialize in the order they are written.
     */
    public static final ManagedLazy requestHolder$delegate = app.util.ViewUtils.resettableLazy(RegisterRequestProvider.loader, RegisterRequestFactory.INSTANCE);

    /**
     * Sends the form to validateEmail, not to a separate create endpoint. The reply is parsed as
     * LoginResponse.
     */
    public final MutableLiveData<Resource<LoginResponse>> createAccount(CreateAccountFormData createAccountFormData) {
        Intrinsics.checkNotNullParameter(createAccountFormData, "createAccountFormData");
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, ((RegistrationApi) requestHolder$delegate.getValue(requestProperties[0])).validateEmail(createAccountFormData), LoginResponse.class, null, null, 12);
    }

    /**
     * Takes the same form type as createAccount, but sends it to validateEmailForSocialLogin.
     * Choose this method for the social-login path.
     */
    public final MutableLiveData<Resource<LoginResponse>> createAccountForm(CreateAccountFormData createAccountFormData) {
        Intrinsics.checkNotNullParameter(createAccountFormData, "createAccountFormData");
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, ((RegistrationApi) requestHolder$delegate.getValue(requestProperties[0])).validateEmailForSocialLogin(createAccountFormData), LoginResponse.class, null, null, 12);
    }
}
