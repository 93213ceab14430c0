/*
 * Sends registration requests to RegistrationApi and returns their outcome as LiveData of
 * LoginResponse. register calls getRegisterRequest, which reads registerRequestLazy with
 * requestDelegates[0]. The lazy is produced by RegisterRequestFactory and registered with
 * requestLoader.
 */
package app.member.repo;

import app.api.RegistrationApi;
import app.data.request.LoginRequest;
import app.course.model.LoginResponse;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.ApiLoader;
import app.webservice.RetrofitClient;
import app.webservice.Resource;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class RegisterRepository {

    public final MutableLiveData<Resource<LoginResponse>> register(LoginRequest authenticateDetails) {
        // The LoginRequest goes as given to authenticateAndAddNewRole, with no checks here. The
        // body is read as LoginResponse.
        return ApiLoader.Companion.load(ApiLoader.loader, getRegisterRequest().authenticateAndAddNewRole(authenticateDetails), LoginResponse.class, null, null, 12);
    }

    public final RegistrationApi getRegisterRequest() {
        return (RegistrationApi) registerRequestLazy.getValue(requestDelegates[0]);
    }

    public static final KProperty[] requestDelegates = new KProperty[]{StringHelpers.createPropertyReference(RegisterRepository.class, "registerRequest", "getRegisterRequest()Lcom/almevik/trainnr/member/repo/requests/RegisterRequest;", 0)};

    public static final RegisterRepository INSTANCE = new RegisterRepository();

    public static final ResettableRegistry requestLoader = new ResettableRegistry();

    /**
     * Declared after requestLoader, so that registry is non-null when resettableLazy is called
     * during class initialization.
     */
    public static final ManagedLazy registerRequestLazy = app.util.ViewUtils.resettableLazy(requestLoader, RegisterRequestFactory.INSTANCE);

    public static final class RegisterRequestFactory extends Lambda implements Function0 {
        public static final RegisterRequestFactory INSTANCE = new RegisterRequestFactory();
        public RegisterRequestFactory() {
            super(0);
        }

        @Override
        public RegistrationApi invoke() {
            // Each API this factory creates is backed by a new Retrofit instance.
            return RetrofitClient.instance.createRetrofit(120).create(RegistrationApi.class);
        }
    }
}
