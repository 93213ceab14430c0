/*
 * Supplies the MessagingApi service for MessagingRepository, whose holder takes INSTANCE as its
 * factory.
 */
package app.member.repo;

import app.api.MessagingApi;
import app.webservice.RetrofitClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessagingRequestFactory extends Lambda implements Function0 {
    public static final MessagingRequestFactory INSTANCE = new MessagingRequestFactory();

    public MessagingRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Each call asks createRetrofit with argument 120 for a Retrofit and creates a
        // MessagingApi from it.
        return (MessagingApi) RetrofitClient.instance.createRetrofit(120).create(MessagingApi.class);
    }
}
