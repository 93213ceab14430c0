package app.webservice;

/**
 * refreshToken uploads only after SUCCESS or FAILURE, never on LOADING.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING;

    // Other names callers use for the same three states. They are not separate constants, so a
    // Kotlin when over SUCCESS, ERROR and LOADING stays exhaustive.
    public static final Status FAILURE = ERROR;
    public static final Status NETWORK_ERROR = ERROR;
    public static final Status RESPONSE = SUCCESS;
    // No loader posts a separate sync state; a SYNC branch placed after SUCCESS is not reached.
    public static final Status SYNC = SUCCESS;
}
