package app.webservice;

/**
 * refreshToken uploads only after SUCCESS or FAILURE, never on LOADING.
 */
public enum Status {
    SUCCESS,
    FAILURE,
    LOADING
}
