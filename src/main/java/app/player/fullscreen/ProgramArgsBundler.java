package app.player.fullscreen;

import android.os.Bundle;

import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Copies program state from the player when invoked, so the Bundle holds the
 * values current at that moment, not at construction.
 */
public final class ProgramArgsBundler extends Lambda implements Function1 {
    public final FullScreenVideoPlayer $this_run;

    public ProgramArgsBundler(FullScreenVideoPlayer player) {
        super(1);
        this.$this_run = player;
    }

    @Override
    public Object invoke(Object receiver) {
        Bundle receiver2 = (Bundle) receiver;
        Intrinsics.checkNotNullParameter(receiver2, "$receiver");
        receiver2.putInt("ProgramId", this.$this_run.programId);
        receiver2.putInt("WorkoutScheduleId", this.$this_run.workoutScheduleId);
        receiver2.putString("ProgramName", this.$this_run.programName);
        // exoDataSource is stored as a Serializable under ProgramSYNC.
        receiver2.putSerializable("ProgramSYNC", this.$this_run.exoDataSource);
        return Unit.INSTANCE;
    }
}
