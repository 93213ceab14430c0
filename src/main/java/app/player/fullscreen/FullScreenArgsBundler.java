/*
 * Fills a Bundle with the arguments for the full-screen video screen, as a Kotlin one-argument
 * lambda invoked with the Bundle as its receiver. The values are captured at construction and
 * written by key in invoke. Some entries are written only on a condition: the main exercise pair
 * needs both values, instructor details need the flag and a non-null object, and the landscape
 * flag is written only when true. Keys this bundler leaves out stay absent, so readers must supply
 * their own defaults.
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

public final class FullScreenArgsBundler extends Lambda implements Function1 {
    public final Exercise $exercise;
    public final boolean $hasInstructor;
    public final ProgramDetails $instructor;
    public final boolean $landscapeOpen;
    public final int $loopCount;
    public final Exercise $mainExercise;
    public final ExercisesList $mainExerciseList;
    public final int $programId;
    public final ExercisesList $remainingVideos;
    public final boolean $shouldPlayReady;
    public final int $workoutScheduleId;

    public FullScreenArgsBundler(Exercise exercise, boolean z, int i, int i2, int i3, ExercisesList exercisesList, Exercise exercise2, ExercisesList exercisesList2, boolean z2, ProgramDetails programDetails, boolean z3) {
        super(1);
        this.$exercise = exercise;
        this.$shouldPlayReady = z;
        this.$loopCount = i;
        this.$programId = i2;
        this.$workoutScheduleId = i3;
        this.$remainingVideos = exercisesList;
        this.$mainExercise = exercise2;
        this.$mainExerciseList = exercisesList2;
        this.$hasInstructor = z2;
        this.$instructor = programDetails;
        this.$landscapeOpen = z3;
    }

    @Override
    public Object invoke(Object receiver) {
        Bundle receiver2 = (Bundle) receiver;
        Intrinsics.checkNotNullParameter(receiver2, "$receiver");
        // A missing parsed URL is stored as an empty string rather than skipped or rejected, so
        // the key is always present.
        String str = this.$exercise.parsedUrl;
        if (str == null) {
            str = "";
        }
        receiver2.putString("FullScreenVideoURL", str);
        receiver2.putBoolean("FullScreenVideoShouldPlayReady", this.$shouldPlayReady);
        receiver2.putInt("FullScreenVideoLoopCount", this.$loopCount);
        receiver2.putInt("ProgramId", this.$programId);
        receiver2.putInt("WorkoutScheduleId", this.$workoutScheduleId);
        receiver2.putSerializable("FullScreenRemainingVideos", this.$remainingVideos);
        receiver2.putSerializable("FullScreenCurrentExercise", this.$exercise);
        Exercise mainExercise = this.$mainExercise;
        // Both values go in together or neither does, so a reader never gets a current main
        // exercise without its list.
        if (mainExercise != null && this.$mainExerciseList != null) {
            receiver2.putSerializable("mainCurrentExercise", mainExercise);
            receiver2.putSerializable("mainExerciseList", this.$mainExerciseList);
        }
        // The flag alone is not enough: a null instructor with the flag true writes no instructor
        // keys at all.
        if (this.$hasInstructor) {
            ProgramDetails programDetails = this.$instructor;
            if (programDetails != null) {
                receiver2.putString("InstructorImage", programDetails.programDuration);
                receiver2.putString("InstructorName", this.$instructor.programLevel);
                receiver2.putString("InstructorType", this.$instructor.programType);
                receiver2.putString("ProgramName", this.$instructor.proName);
                receiver2.putString("ProgramPrice", this.$instructor.proPrice);
                receiver2.putString("ProgramThumbNail", this.$instructor.programThumbNail);
                // Stored as the negation of isTrail: for example, isTrail true gives false, and
                // isTrail false gives true.
                receiver2.putBoolean("prom_subscribe_status", !this.$instructor.isTrail);
            }
        }
        boolean z = this.$landscapeOpen;
        // Only true is written. If the key is absent, the reader's default decides, which is
        // normally false for getBoolean.
        if (z) {
            receiver2.putBoolean("isLandscapeOpen", z);
        }
        // Function1 must return a value, so the Kotlin Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
