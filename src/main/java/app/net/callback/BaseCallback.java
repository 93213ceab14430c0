/*
 * Retrofit callback base that reduces every outcome to onSuccess with the body or handleError with
 * an ApiError. Transport failures build the error from the exception message. HTTP error responses
 * have their error body converted to ApiError, falling back to an empty ApiError when there is no
 * body or conversion fails. Subclasses supply both handlers.
 */
package app.net.callback;

import app.webservice.RetrofitClient;
import app.model3.error.ApiError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.annotation.Annotation;

public abstract class BaseCallback<T> implements Callback<T> {

    public BaseCallback() {

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Prints the stack trace to standard error before it is turned into an ApiError.
        t.printStackTrace();

        ApiError apiError = new ApiError();
        // Reason and message both get the exception text, which is null when the throwable has no
        // message.
        apiError.reason = t.getMessage();
        apiError.message = t.getMessage();

        boolean cancelled = call != null && call.isCanceled();

        handleError(apiError);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Success means a 2xx status; the body can still be null, so onSuccess must accept null.
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            ApiError apiError = null;

            if (response.errorBody() != null) {
                // Builds a Retrofit instance only to borrow its converter for ApiError; the error
                // body is read once here.
                try {
                    // Parse the error body with the shared service's converter
                    apiError = (ApiError) RetrofitClient.INSTANCE.createRetrofit(120)
                            .responseBodyConverter(ApiError.class, new Annotation[0])
                            .convert(response.errorBody());
                } catch (Exception e) {
                    // A conversion failure is only printed, leaving apiError null for the fallback
                    // below.
                    e.printStackTrace();
                }
            }

            // Guarantees handleError never receives null, even for an empty or unparsable error
            // body.
            if (apiError == null) {
                apiError = new ApiError();
            }

            handleError(apiError);
        }

    }


    /**
     * Called once per failed call, for both transport failures and non-2xx responses.
     */
    public abstract void handleError(ApiError error);

    public abstract void onSuccess(T response);
}
