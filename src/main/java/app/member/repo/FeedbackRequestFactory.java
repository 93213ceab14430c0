/*
 * Supplies the FeedbackApi service that FeedbackRequestProvider's holder is built from, creating
 * it through RetrofitClient.
 */
package app.member.repo;

import app.api.FeedbackApi;
import app.webservice.RetrofitClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackRequestFactory extends Lambda implements Function0 {
    public static final FeedbackRequestFactory INSTANCE = new FeedbackRequestFactory();

    public FeedbackRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Calls createRetrofit with argument 120 and creates the FeedbackApi implementation from
        // the result.
        return (FeedbackApi) RetrofitClient.instance.createRetrofit(120).create(FeedbackApi.class);
    }
}
