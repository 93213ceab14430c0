/*
 * Supplies the RegistrationApi service for RegisterRequestProvider, whose holder takes INSTANCE as
 * its factory.
 */
package app.member.repo;

import app.api.RegistrationApi;
import app.webservice.RetrofitClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterRequestFactory extends Lambda implements Function0 {
    public static final RegisterRequestFactory INSTANCE = new RegisterRequestFactory();

    public RegisterRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Calls createRetrofit with argument 120 and creates a RegistrationApi from the result.
        return (RegistrationApi) RetrofitClient.instance.createRetrofit(120).create(RegistrationApi.class);
    }
}
