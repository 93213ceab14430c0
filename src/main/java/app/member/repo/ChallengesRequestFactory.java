/*
 * Supplies the ChallengeApi service for ChallengesRequestProvider, which passes INSTANCE to
 * resettableLazy as the factory for its request holder.
 */
package app.member.repo;

import app.api.ChallengeApi;
import app.webservice.RetrofitClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChallengesRequestFactory extends Lambda implements Function0 {
    public static final ChallengesRequestFactory INSTANCE = new ChallengesRequestFactory();

    public ChallengesRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Each call asks RetrofitClient for a Retrofit with argument 120 and has it create a
        // ChallengeApi implementation.
        return (ChallengeApi) RetrofitClient.instance.createRetrofit(120).create(ChallengeApi.class);
    }
}
