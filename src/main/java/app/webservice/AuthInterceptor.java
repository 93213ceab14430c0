package app.webservice;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import app.client.mobile.core.local.session.SessionManager;

import s0.f0;
import s0.k0_2;
import s0.z;

@Instrumented
public final class AuthInterceptor implements z {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final k0_2 a(z.a chain) {
        try {
            s0.o0.h.f_2 realChain = (s0.o0.h.f_2) chain;
            f0 original = realChain.e;
            f0.a builder = new f0.a(original);
            builder.b("Content-Type", "application/json");
            // x-authorization is sent only when q0.y.g.k returns false for the session auth token.
            if (!q0.y.g.k(SessionManager.getAuthToken())) {
                String authToken = SessionManager.getAuthToken();
                builder.c.a("x-authorization", authToken);
            }
            return realChain.a(OkHttp3Instrumentation.build(builder));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
