/*
 * Builds the argument Bundle for the full-screen player when opened with the original video. It
 * works as a Kotlin lambda invoked with the Bundle as receiver. Compared with the other
 * full-screen bundlers, it also carries the workout state flags, rating permission and rating
 * value, and the instructor's restriction and block flags. It writes the main exercise pair and
 * every instructor field without conditions. Only the landscape flag is optional.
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

public final class OriginalArgsBundler extends Lambda implements Function1 {
    public final Exercise $exercise;
    public final ProgramDetails $instructor;
    public final boolean $landscapeOpen;
    public final int $loopCount;
    public final Exercise $mainExercise;
    public final ExercisesList $mainExerciseList;
    public final int $programId;
    public final float $programRating;
    public final boolean $ratingAllowed;
    public final ExercisesList $remainingVideos;
    public final boolean $shouldPlayReady;
    public final boolean $todayWorkout;
    public final boolean $workoutCompleted;
    public final boolean $workoutCompletedNow;
    public final int $workoutScheduleId;

    public OriginalArgsBundler(Exercise exercise, boolean z, int i, int i2, int i3, boolean z2, boolean z3, boolean z4, boolean z5, float f, ExercisesList exercisesList, Exercise exercise2, ExercisesList exercisesList2, ProgramDetails programDetails, boolean z6) {
        super(1);
        this.$exercise = exercise;
        this.$shouldPlayReady = z;
        this.$loopCount = i;
        this.$programId = i2;
        this.$workoutScheduleId = i3;
        this.$todayWorkout = z2;
        this.$workoutCompleted = z3;
        this.$workoutCompletedNow = z4;
        this.$ratingAllowed = z5;
        this.$programRating = f;
        this.$remainingVideos = exercisesList;
        this.$mainExercise = exercise2;
        this.$mainExerciseList = exercisesList2;
        this.$instructor = programDetails;
        this.$landscapeOpen = z6;
    }

    @Override
    public Object invoke(Object receiver) {
        Bundle receiver2 = (Bundle) receiver;
        Intrinsics.checkNotNullParameter(receiver2, "$receiver");
        String str = this.$exercise.parsedUrl;
        // The parsed URL must be present: a null throws here, before anything is written to the
        // Bundle.
        Intrinsics.checkNotNull(str);
        // Uses the original-URL key, not the plain full-screen URL key used by
        // FullScreenArgsBundler, so the receiving screen can tell which kind of launch this is.
        receiver2.putString("FullScreenVideoOriginalURL", str);
        receiver2.putBoolean("FullScreenVideoShouldPlayReady", this.$shouldPlayReady);
        receiver2.putInt("FullScreenVideoLoopCount", this.$loopCount);
        receiver2.putInt("ProgramId", this.$programId);
        receiver2.putInt("WorkoutScheduleId", this.$workoutScheduleId);
        receiver2.putBoolean("isTodayWorkout", this.$todayWorkout);
        receiver2.putBoolean("isWorkoutCompleted", this.$workoutCompleted);
        receiver2.putBoolean("isWorkoutCompletedNow", this.$workoutCompletedNow);
        receiver2.putBoolean("isProgramRatingAllowed", this.$ratingAllowed);
        // The rating is stored as a float, unchanged from the constructor argument.
        receiver2.putFloat("programRating", this.$programRating);
        receiver2.putSerializable("FullScreenRemainingVideos", this.$remainingVideos);
        receiver2.putSerializable("FullScreenCurrentExercise", this.$exercise);
        // Written even when null, unlike FullScreenArgsBundler, so the keys may exist with null
        // values.
        receiver2.putSerializable("mainCurrentExercise", this.$mainExercise);
        receiver2.putSerializable("mainExerciseList", this.$mainExerciseList);
        // Same key and value as written above, so this second put leaves the Bundle unchanged.
        receiver2.putBoolean("isTodayWorkout", this.$todayWorkout);
        // The instructor is dereferenced with no null check, so callers must pass a non-null
        // ProgramDetails. A null fails partway through, after earlier keys are already in the
        // Bundle.
        receiver2.putBoolean("isTrail", this.$instructor.isTrail);
        receiver2.putString("InstructorImage", this.$instructor.programDuration);
        receiver2.putString("InstructorName", this.$instructor.programLevel);
        receiver2.putString("InstructorType", this.$instructor.programType);
        receiver2.putString("ProgramName", this.$instructor.proName);
        receiver2.putString("ProgramPrice", this.$instructor.proPrice);
        receiver2.putString("ProgramThumbNail", this.$instructor.programThumbNail);
        receiver2.putBoolean("IsSubscriptionRestricted", this.$instructor.isSubscriptionRestricted);
        receiver2.putBoolean("IsUserBlocked", this.$instructor.isUserBlocked);
        boolean z = this.$landscapeOpen;
        // Only a true value is written. Absence means the reader's default.
        if (z) {
            receiver2.putBoolean("isLandscapeOpen", z);
        }
        return Unit.INSTANCE;
    }
}
