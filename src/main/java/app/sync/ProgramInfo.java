/*
 * Mutable row model for a program choice: id, name, ready/selected/enabled flags and an optional
 * CurrentDiscount, with getters for the selection, enabled state, id and name.
 */
package app.sync;

import app.course.model.CurrentDiscount;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramInfo {
    public int ProgramId;
    public String ProgramName;
    public boolean ready;
    public boolean selected;
    public boolean enabled;
    public CurrentDiscount program;


    /**
     * Parameter order is ready, enabled, selected, unlike the field order; only the name is
     * null-checked, so program may be null.
     */
    public ProgramInfo(int programId, String programName, boolean ready, boolean enabled, boolean selected, CurrentDiscount program) {
        Intrinsics.checkNotNullParameter(programName, "ProgramName");
        this.ProgramId = programId;
        this.ProgramName = programName;
        this.ready = ready;
        this.enabled = enabled;
        this.selected = selected;
        this.program = program;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    // area auth: the property names the sign-in screens read (programId, programName)
    public final int getProgramId() {
        return ProgramId;
    }

    public final String getProgramName() {
        return ProgramName;
    }
}
