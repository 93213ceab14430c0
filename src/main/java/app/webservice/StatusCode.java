/*
 * Holds an HTTP status code, or -1 when ApiCallback reports a transport failure.
 */
package app.webservice;

public final class StatusCode {
    public final int code;

    public StatusCode(int code) {
        this.code = code;
    }
}
