/*
 * Retrofit callback that sorts each call outcome onto one of two paths. Transport failures and any
 * response whose code is not exactly 200 become an ApiException passed to the subclass's
 * handleError. A 200 response has its parsed body set on the ResourceCallback's LiveData as a
 * success wrapper. onResponse casts this object to ResourceCallback, so any other subclass would
 * fail with a ClassCastException on success.
 */
package app.webservice;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {
    public final ErrorHandler errorHandler;

    public ApiCallback(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Every failure reaches handleError as an ApiException, with status code -1.
        if (t instanceof ApiException) {
            handleError((ApiException) t, new StatusCode(-1));
        } else {
            // A null throwable message becomes the empty string, so the exception always carries a
            // non-null message.
            ApiException exception = new ApiException((ResponseBody) null, t.getMessage() != null ? t.getMessage() : "",
                    null, new StatusCode(-1), "");
            handleError(exception, new StatusCode(-1));
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        StatusCode statusCode = new StatusCode(response.code());
        // Only 200 counts as success: a 201 or 204 response also takes the error path, with its
        // real code kept in the status code.
        if (statusCode.code != 200) {
            String errorBody = null;
            String message;
            // Takes the "message" field of the JSON error body, if there is one
            try {
                ResponseBody body = response.errorBody();
                if (body == null) {
                    errorBody = "";
                    message = "";
                } else {
                    // errorBody is assigned before parsing, so a body that is not JSON keeps its
                    // raw text in errorJson while message falls back to "" in the JSONException
                    // branch.
                    errorBody = body.string();
                    // optString yields "" when the JSON has no message field, rather than
                    // throwing.
                    message = new JSONObject(errorBody).optString("message");
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                message = "";
            } catch (IOException ex) {
                ex.printStackTrace();
                message = "";
            }
            ApiException exception = new ApiException(response.errorBody(), message, null, new StatusCode(response.code()),
                    errorBody != null ? errorBody : "");
            handleError(exception, statusCode);
        } else {
            T body = response.body();
            ResourceCallback<T> callback = (ResourceCallback<T>) this;
            // Flag 1 clears the exception, so the wrapper holds the body, the 200 status and an
            // empty errorJson; setValue must be called on the main thread.
            callback.liveData.setValue(new ResponseWrapper<>(null, body, statusCode, "", 1));
        }
    }

    public abstract void handleError(ApiException ex, StatusCode statusCode);
}
