/*
 * Wraps SocialLoginApi calls for social sign-in, social registration checks, app configuration and
 * a status call. Each wrapper gets the API from getLoginRequests, which reads a static holder
 * built from the registry and LoginRequestFactory. Each wrapper returns the MutableLiveData that
 * ApiLoader.loader builds from the Retrofit call and the response class.
 */
package app.member.repo;

import androidx.lifecycle.MutableLiveData;

import app.api.SocialLoginApi;
import app.data.request.AppConfigRequest;
import app.data.request.FacebookLoginData;
import app.data.request.GoogleLoginData;
import app.course.model.AppConfigData;
import app.course.model.CoolDownPayload;
import app.course.model.LoginResponse;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LoginRepository {
    public static final KProperty[] requestProperties = new KProperty[] {StringHelpers.createPropertyReference(LoginRepository.class, "loginRequest", "getLoginRequest()Lcom/almevik/trainnr/member/repo/requests/LoginRequests;", 0)};
    public static final LoginRepository INSTANCE = new LoginRepository();

    public static final ResettableRegistry loader = new ResettableRegistry();

    /**
     * The holder must come after loader in the source, because static fields are set in the order
     * they are written.
     */
    public static final ManagedLazy requestHolder$delegate = app.util.ViewUtils.resettableLazy(LoginRepository.loader, LoginRequestFactory.INSTANCE);

    /**
     * Sends the Facebook data to postFacebookSignIn. A null argument fails in the null check
     * before any request is made.
     */
    public final MutableLiveData<Resource<LoginResponse>> loginWithFacebook(FacebookLoginData facebookLoginData) {
        Intrinsics.checkNotNullParameter(facebookLoginData, "facebookLoginData");
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getLoginRequests().postFacebookSignIn(facebookLoginData), LoginResponse.class, null, null, 12);
    }

    /**
     * Same flow as the Facebook login, but sent to postGoogleSignIn.
     */
    public final MutableLiveData<Resource<LoginResponse>> loginWithGoogle(GoogleLoginData googleLoginData) {
        Intrinsics.checkNotNullParameter(googleLoginData, "googleLoginData");
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getLoginRequests().postGoogleSignIn(googleLoginData), LoginResponse.class, null, null, 12);
    }

    /**
     * Sends the config request to getAppConfigData and parses the body as AppConfigData.
     */
    public final MutableLiveData<Resource<AppConfigData>> fetchAppConfig(AppConfigRequest appConfigRequest) {
        Intrinsics.checkNotNullParameter(appConfigRequest, "appConfigRequest");
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getLoginRequests().getAppConfigData(appConfigRequest), AppConfigData.class, null, null, 12);
    }

    /**
     * This registration path does not create an account here. It calls validateFbUserProfileId and
     * parses the reply as LoginResponse.
     */
    public final MutableLiveData<Resource<LoginResponse>> registerWithFacebook(FacebookLoginData facebookLoginData) {
        Intrinsics.checkNotNullParameter(facebookLoginData, "facebookLoginData");
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getLoginRequests().validateFbUserProfileId(facebookLoginData), LoginResponse.class, null, null, 12);
    }

    /**
     * Despite the method's name, this calls getExerciseRestDuration and parses the reply as
     * CoolDownPayload. It takes no arguments.
     */
    public final MutableLiveData<Resource<CoolDownPayload>> checkLoginStatus() {
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getLoginRequests().getExerciseRestDuration(), CoolDownPayload.class, null, null, 12);
    }

    /**
     * Every wrapper above goes through this accessor, so all of them share the API held by the
     * holder.
     */
    public final SocialLoginApi getLoginRequests() {
        return (SocialLoginApi) requestHolder$delegate.getValue(requestProperties[0]);
    }
}
