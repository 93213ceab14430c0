/*
 * A serializable pair of strings, reason and message; either stays null until set.
 */
package app.model3.error;

import java.io.Serializable;

/**
 * Error reported by the API, parsed from an error body or filled from a transport failure.
 */
public class ApiError implements Serializable {

    public String reason;

    public String message;

}
