package app.webservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import s0.c0;

import w0.d0;

/**
 * Builds Retrofit with the auth interceptor, a lenient Gson converter and one timeout value.
 */
public final class RetrofitClient {
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    public final d0 createRetrofit(int timeout) {
        c0.b clientBuilder = new c0.b();
        AuthInterceptor interceptor = AuthInterceptor.INSTANCE;
        clientBuilder.d_3.add(interceptor);
        // timeout is in seconds and applied to all three settings, so 30 gives 30 seconds each.
        long seconds = timeout;
        clientBuilder.x = s0.o0.e.c("timeout", seconds, TimeUnit.SECONDS);
        clientBuilder.z = s0.o0.e.c("timeout", seconds, TimeUnit.SECONDS);
        clientBuilder.y = s0.o0.e.c("timeout", seconds, TimeUnit.SECONDS);
        c0 okHttpClient = new c0(clientBuilder);
        // Lenient Gson accepts some JSON that strict parsing rejects.
        Gson gson = new GsonBuilder().setLenient().create();
        d0.b retrofitBuilder = new d0.b();
        retrofitBuilder.a("https://api.backend.example/");
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        w0.i0.a.a converterFactory = new w0.i0.a.a(gson);
        retrofitBuilder.d.add(Objects.requireNonNull(converterFactory, "factory == null"));
        retrofitBuilder.b = Objects.requireNonNull((s0.j.a) Objects.requireNonNull(okHttpClient, "client == null"),
                "factory == null");
        return retrofitBuilder.b();
    }
}
