/*
 * Supplies the ProgramFilterApi service for FilterDataRequestProvider, whose holder takes INSTANCE
 * as its factory.
 */
package app.member.repo;

import app.api.ProgramFilterApi;
import app.webservice.RetrofitClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterDataRequestFactory extends Lambda implements Function0 {
    public static final FilterDataRequestFactory INSTANCE = new FilterDataRequestFactory();

    public FilterDataRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Each call uses createRetrofit with argument 120 to create a ProgramFilterApi.
        return (ProgramFilterApi) RetrofitClient.instance.createRetrofit(120).create(ProgramFilterApi.class);
    }
}
