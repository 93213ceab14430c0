/*
 * Static logging front end: each method lets a message through only when the global level's enum
 * ordinal is at or below that method's own severity ordinal. Passed messages go to the installed
 * Logger, or to standard output when none is set.
 */
package app.log;

import app.LogLevel;

public final class AppLog {
    /**
     * When null, every passed message falls back to System.out, and errors also print their stack
     * trace.
     */
    public static Logger logger;
    /**
     * Defaults to DEBUG, so debug messages pass unless the level is changed.
     */
    public static LogLevel level = LogLevel.DEBUG;

    public static void debug(String string) {
        if (level.ordinal() <= LogLevel.DEBUG.ordinal()) {
            if (logger != null)
                logger.debug(string);
            else
                System.out.println(string);
        }

    }

    public static void error(String string, Exception exception) {
        if (level.ordinal() <= LogLevel.ERROR.ordinal()) {
            if (logger != null)
                logger.error(string, exception);
            else {
                System.out.println(string);
                // The stack trace goes to standard error, after the message on standard output.
                exception.printStackTrace();
            }
        }
    }

    public static void verbose(String string) {
        if (level.ordinal() <= LogLevel.VERBOSE.ordinal()) {
            if (logger != null)
                logger.verbose(string);
            else
                System.out.println(string);
        }
    }
}
