/*
 * Contract for a logging backend; AppLog forwards debug, error and verbose, never info.
 */
package app.log;

public interface Logger {
    void debug(String message);

    void error(String message, Exception exception);

    void verbose(String message);

    void info(String message);
}
