/*
 * Supplies the AccountDeleteApi service for DeleteAccountRequestProvider, whose request holder
 * takes INSTANCE as its factory.
 */
package app.member.repo;

import app.api.AccountDeleteApi;
import app.webservice.RetrofitClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteAccountRequestFactory extends Lambda implements Function0 {
    public static final DeleteAccountRequestFactory INSTANCE = new DeleteAccountRequestFactory();

    public DeleteAccountRequestFactory() {
        // The argument 0 is the arity reported for this no-argument Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return (AccountDeleteApi) RetrofitClient.instance.createRetrofit(120).create(AccountDeleteApi.class);
    }
}
