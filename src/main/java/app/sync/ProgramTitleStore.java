/*
 * One static, process-wide title, null until first set; the class is never constructed.
 */
package app.sync;

/**
 * The title of the workout last opened from the program screen.
 */
public final class ProgramTitleStore {
    public static String title;

    private ProgramTitleStore() {
    }
}
