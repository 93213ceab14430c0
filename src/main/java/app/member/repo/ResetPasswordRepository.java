/*
 * Holds a singleton PasswordApi behind resetPasswordLazy, which ResetPasswordRequestFactory builds
 * and requestLoader tracks. Callers read the API through getValue with requestDelegates[0] as the
 * key, the pattern used throughout this package.
 */
package app.member.repo;

import app.api.PasswordApi;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.RetrofitClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ResetPasswordRepository {

    public static final KProperty[] requestDelegates = new KProperty[]{StringHelpers.createPropertyReference(ResetPasswordRepository.class, "resetPassword", "getResetPassword()Lcom/almevik/trainnr/member/repo/requests/ResetPasswordRequest;", 0)};

    public static final ResetPasswordRepository INSTANCE = new ResetPasswordRepository();

    public static final ResettableRegistry requestLoader = new ResettableRegistry();

    /**
     * This has to come after requestLoader, because static fields initialize in text order. An
     * earlier position would give resettableLazy null.
     */
    public static final ManagedLazy resetPasswordLazy = app.util.ViewUtils.resettableLazy(requestLoader, ResetPasswordRequestFactory.INSTANCE);

    public static final class ResetPasswordRequestFactory extends Lambda implements Function0 {
        public static final ResetPasswordRequestFactory INSTANCE = new ResetPasswordRequestFactory();
        public ResetPasswordRequestFactory() {
            super(0);
        }

        @Override
        public PasswordApi invoke() {
            // Each invocation creates a new Retrofit instance for PasswordApi.
            return RetrofitClient.instance.createRetrofit(120).create(PasswordApi.class);
        }
    }
}
