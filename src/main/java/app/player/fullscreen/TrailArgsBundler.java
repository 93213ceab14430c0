/*
 * Builds the argument Bundle for the full-screen player on a trial launch. It works as a Kotlin
 * lambda invoked with the Bundle as receiver. It writes the original-URL key, playback flags,
 * program and schedule ids, the today flag, the instructor's trial, restriction and block fields,
 * and the remaining and current exercises. It has no main exercise, rating, completion or
 * landscape entries, so those keys stay absent.
 */
package app.player.fullscreen;

import android.os.Bundle;

import app.course.model.Exercise;
import app.course.model.ExercisesList;
import app.data.request.ProgramDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrailArgsBundler extends Lambda implements Function1 {
    public final Exercise $exercise;
    public final ProgramDetails $instructor;
    public final int $loopCount;
    public final int $programId;
    public final ExercisesList $remainingVideos;
    public final boolean $shouldPlayReady;
    public final boolean $todayWorkout;
    public final int $workoutScheduleId;

    public TrailArgsBundler(Exercise exercise, boolean z, int i, int i2, int i3, boolean z2, ProgramDetails programDetails, ExercisesList exercisesList) {
        super(1);
        this.$exercise = exercise;
        this.$shouldPlayReady = z;
        this.$loopCount = i;
        this.$programId = i2;
        this.$workoutScheduleId = i3;
        this.$todayWorkout = z2;
        this.$instructor = programDetails;
        this.$remainingVideos = exercisesList;
    }

    @Override
    public Object invoke(Object receiver) {
        Bundle receiver2 = (Bundle) receiver;
        Intrinsics.checkNotNullParameter(receiver2, "$receiver");
        String str = this.$exercise.parsedUrl;
        // A null parsed URL throws here, before any key is written.
        Intrinsics.checkNotNull(str);
        receiver2.putString("FullScreenVideoOriginalURL", str);
        receiver2.putBoolean("FullScreenVideoShouldPlayReady", this.$shouldPlayReady);
        receiver2.putInt("FullScreenVideoLoopCount", this.$loopCount);
        receiver2.putInt("ProgramId", this.$programId);
        receiver2.putInt("WorkoutScheduleId", this.$workoutScheduleId);
        receiver2.putBoolean("isTodayWorkout", this.$todayWorkout);
        // The instructor has no null check, so callers must supply one.
        receiver2.putBoolean("isTrail", this.$instructor.isTrail);
        receiver2.putString("InstructorImage", this.$instructor.programDuration);
        receiver2.putString("InstructorName", this.$instructor.programLevel);
        receiver2.putString("InstructorType", this.$instructor.programType);
        receiver2.putString("ProgramName", this.$instructor.proName);
        receiver2.putString("ProgramPrice", this.$instructor.proPrice);
        receiver2.putString("ProgramThumbNail", this.$instructor.programThumbNail);
        // Same key and non-null value as written above, so the Bundle is unchanged by this put.
        receiver2.putString("FullScreenVideoOriginalURL", this.$exercise.parsedUrl);
        receiver2.putBoolean("IsSubscriptionRestricted", this.$instructor.isSubscriptionRestricted);
        receiver2.putBoolean("IsUserBlocked", this.$instructor.isUserBlocked);
        receiver2.putSerializable("FullScreenRemainingVideos", this.$remainingVideos);
        receiver2.putSerializable("FullScreenCurrentExercise", this.$exercise);
        return Unit.INSTANCE;
    }
}
