package app.player.fullscreen;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Copies program state from the fragment's fullScreenPlayer when invoked, so the Bundle holds the
 * values current at that moment, not at construction.
 */
public final class ProgramArgsBundler extends Lambda implements Function1 {
    public final ProgramDetailFragment $this_run;

    public ProgramArgsBundler(ProgramDetailFragment programDetailFragment) {
        super(1);
        this.$this_run = programDetailFragment;
    }

    @Override
    public Object invoke(Object receiver) {
        Bundle receiver2 = (Bundle) receiver;
        Intrinsics.checkNotNullParameter(receiver2, "$receiver");
        receiver2.putInt("ProgramId", this.$this_run.fullScreenPlayer.programId);
        receiver2.putInt("WorkoutScheduleId", this.$this_run.fullScreenPlayer.workoutScheduleId);
        receiver2.putString("ProgramName", this.$this_run.fullScreenPlayer.programName);
        // exoDataSource is stored as a Serializable under ProgramSYNC.
        receiver2.putSerializable("ProgramSYNC", this.$this_run.fullScreenPlayer.exoDataSource);
        return Unit.INSTANCE;
    }
}
