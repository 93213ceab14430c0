/*
 * Immutable outcome of one API call: the exception, the parsed body, the status code and the raw
 * error JSON.
 */
package app.webservice;

public final class ResponseWrapper<T> {
    public final Exception exception;
    public final T data;
    public final StatusCode statusCode;
    public final String errorJson;

    // Bits 1, 2 and 8 of defaults select the defaults of exception, data and errorJson
    public ResponseWrapper(Exception exception, Object data, StatusCode statusCode, String errorJson, int defaults) {
        // Success uses flags 1, clearing only the exception, and errors use 2, clearing only data;
        // flag 8 would replace errorJson with "".
        if ((defaults & 1) != 0) {
            exception = null;
        }
        if ((defaults & 2) != 0) {
            data = null;
        }
        if ((defaults & 8) != 0) {
            errorJson = "";
        }
        this.exception = exception;
        this.data = (T) data;
        this.statusCode = statusCode;
        this.errorJson = errorJson;
    }
}
