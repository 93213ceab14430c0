/*
 * Supplies the ProgramApi service that DiscoverRequestProvider's holder is built from, creating it
 * through RetrofitClient.
 */
package app.member.repo;

import app.api.ProgramApi;
import app.webservice.RetrofitClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiscoverRequestFactory extends Lambda implements Function0 {
    public static final DiscoverRequestFactory INSTANCE = new DiscoverRequestFactory();

    public DiscoverRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The argument 120 is passed to createRetrofit on every call.
        return (ProgramApi) RetrofitClient.instance.createRetrofit(120).create(ProgramApi.class);
    }
}
