/*
 * Severity order is the declaration order, so inserting a constant shifts every later level's
 * ordinal.
 */
package app;

/**
 * Levels for AppLog, least severe first: a message is emitted when the configured level's ordinal
 * is at or below the message's level, so VERBOSE emits everything and ERROR only errors.
 */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    ERROR
}
