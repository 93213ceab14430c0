/*
 * Supplies the SocialLoginApi service for LoginRepository, which builds its holder from INSTANCE.
 */
package app.member.repo;

import app.api.SocialLoginApi;
import app.webservice.RetrofitClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginRequestFactory extends Lambda implements Function0 {
    public static final LoginRequestFactory INSTANCE = new LoginRequestFactory();

    public LoginRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Calls createRetrofit with argument 120 and creates a SocialLoginApi from the result.
        return (SocialLoginApi) RetrofitClient.instance.createRetrofit(120).create(SocialLoginApi.class);
    }
}
