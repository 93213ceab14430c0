package app.webservice;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import s0.l0_2;

import w0.c0;

/**
 * Turns a call outcome into a ResponseWrapper; only a ResourceCallback may run this, because of
 * the cast below.
 */
public abstract class ApiCallback<T> implements w0.f_2<T> {
    public final ErrorHandler errorHandler;

    public ApiCallback(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void a(w0.d<T> call, Throwable t) {
        // Only an ApiException reaches handleError, with status code -1.
        if (t instanceof ApiException) {
            handleError((ApiException) t, new StatusCode(-1));
        }
    }

    @Override
    public void b(w0.d<T> call, c0<T> response) {
        StatusCode statusCode = new StatusCode(response.a.c);
        // Any code but 200, other 2xx codes included, takes the error path.
        if (statusCode.code != 200) {
            String errorBody = null;
            String message;
            // Takes the "message" field of the JSON error body, if there is one
            try {
                l0_2 body = response.c;
                // A null body gives an empty message and error JSON.
                if (body == null) {
                    errorBody = "";
                    message = "";
                } else {
                    errorBody = body.string();
                    message = new JSONObject(errorBody).optString("message");
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                message = "";
            } catch (IOException ex) {
                ex.printStackTrace();
                message = "";
            }
            ApiException exception = new ApiException(response.c, message, null, new StatusCode(response.a.c),
                    errorBody != null ? errorBody : "");
            handleError(exception, statusCode);
        } else {
            T body = response.b;
            ResourceCallback<T> callback = (ResourceCallback<T>) this;
            callback.liveData.l(new ResponseWrapper<>(null, body, statusCode, "", 1));
        }
    }

    public abstract void handleError(ApiException ex, StatusCode statusCode);
}
