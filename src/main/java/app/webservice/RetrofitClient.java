/*
 * Builds a Retrofit instance whose HTTP client adds AuthInterceptor and uses one timeout for
 * connect, write and read. Responses are parsed by a lenient Gson converter, and the base URL
 * comes from the session. INSTANCE and instance refer to the same object.
 */
package app.webservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.session.SessionManager2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    public static final RetrofitClient INSTANCE = new RetrofitClient();
    public static final RetrofitClient instance = INSTANCE;

    /**
     * timeout is in seconds and applies to each phase separately: createRetrofit(30) allows 30
     * seconds to connect, 30 per write and 30 per read.
     */
    public final Retrofit createRetrofit(int timeout) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        AuthInterceptor interceptor = AuthInterceptor.INSTANCE;
        // As an application interceptor it runs once per call, not once per network attempt such
        // as a redirect.
        clientBuilder.interceptors().add(interceptor);
        long seconds = timeout;
        clientBuilder.connectTimeout(seconds, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(seconds, TimeUnit.SECONDS);
        clientBuilder.readTimeout(seconds, TimeUnit.SECONDS);
        // Every call builds a new OkHttpClient, so instances created here share no connection pool
        // or dispatcher.
        OkHttpClient okHttpClient = new OkHttpClient(clientBuilder);
        // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base URL is read once, here; a later change in the session only affects Retrofit
        // instances built after it.
        retrofitBuilder.baseUrl(SessionManager2.INSTANCE.getBaseUrl());
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
        retrofitBuilder.callFactory(Objects.requireNonNull((okhttp3.Call.Factory) Objects.requireNonNull(okHttpClient, "client == null"),
                "factory == null"));
        return retrofitBuilder.build();
    }
}
