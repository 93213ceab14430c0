/*
 * Checked exception that keeps a failed response's body and its raw error text alongside the
 * message; the superclass receives a null cause, so getCause() returns null.
 */
package app.webservice;

import okhttp3.ResponseBody;

public class ApiException extends Exception {
    public final ResponseBody body;
    public String errorJson;

    public ApiException(ResponseBody body, String message, Throwable cause, StatusCode statusCode, String errorJson) {
        super(message, null);
        this.body = body;
        this.errorJson = errorJson;
    }
}
