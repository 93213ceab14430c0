/*
 * OkHttp interceptor that rebuilds every outgoing request before passing it down the chain. It
 * sets a JSON content type and, when the session has a non-blank auth token, adds it as an
 * x-authorization header. The request is built through New Relic's OkHttp instrumentation. Any
 * throwable, checked ones included, is rethrown unchanged, so an IOException from proceed reaches
 * OkHttp as itself.
 */
package app.webservice;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import app.session.SessionManager2;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public final class AuthInterceptor implements Interceptor {
    /**
     * One shared instance, added to every client that RetrofitClient builds.
     */
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            Interceptor.Chain realChain = chain;
            Request original = realChain.request();
            Request.Builder builder = original.newBuilder();
            // header replaces any Content-Type already set on the request, whereas addHeader below
            // appends, so an existing x-authorization would be sent twice.
            builder.header("Content-Type", "application/json");
            // x-authorization is sent only when the session auth token is not blank.
            if (!StringsKt.isBlank(SessionManager2.INSTANCE.getAuthTokens())) {
                String authToken = SessionManager2.INSTANCE.getAuthTokens();
                builder.addHeader("x-authorization", authToken);
            }
            return realChain.proceed(OkHttp3Instrumentation.build(builder));
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this line be
            // written as a throw, so the compiler sees the branch end.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
