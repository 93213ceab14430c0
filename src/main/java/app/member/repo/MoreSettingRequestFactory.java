/*
 * Supplies the SessionApi service for MoreSettingRequestProvider, whose holder is built from
 * INSTANCE.
 */
package app.member.repo;

import app.api.SessionApi;
import app.webservice.RetrofitClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreSettingRequestFactory extends Lambda implements Function0 {
    public static final MoreSettingRequestFactory INSTANCE = new MoreSettingRequestFactory();

    public MoreSettingRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Calls createRetrofit with argument 120 and creates a SessionApi from the result.
        return (SessionApi) RetrofitClient.instance.createRetrofit(120).create(SessionApi.class);
    }
}
