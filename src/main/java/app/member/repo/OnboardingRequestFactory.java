/*
 * Supplies the OnboardingApi service for OnboardingRequestProvider, which passes INSTANCE as the
 * factory for its holder.
 */
package app.member.repo;

import app.api.OnboardingApi;
import app.webservice.RetrofitClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnboardingRequestFactory extends Lambda implements Function0 {
    public static final OnboardingRequestFactory INSTANCE = new OnboardingRequestFactory();

    public OnboardingRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Calls createRetrofit with argument 120 and creates an OnboardingApi from the result.
        return (OnboardingApi) RetrofitClient.instance.createRetrofit(120).create(OnboardingApi.class);
    }
}
