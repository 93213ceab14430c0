package app.webservice;

import s0.l0_2;

/**
 * Only body, message and errorJson are kept; the status code travels in ResponseWrapper.
 */
public class ApiException extends Exception {
    public final l0_2 body;
    public String errorJson;

    public ApiException(l0_2 body, String message, Throwable cause, StatusCode statusCode, String errorJson) {
        super(message, null);
        this.body = body;
        this.errorJson = errorJson;
    }
}
