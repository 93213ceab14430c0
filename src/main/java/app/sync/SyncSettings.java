/*
 * A static program id shared across the process, zero until first set.
 */
package app.sync;

/**
 * The program the user last opened a workout of (set when a workout is picked on the program
 * screen).
 */
public final class SyncSettings {
    public static int selectedProgramId;

    private SyncSettings() {
    }
}
