/*
 * Kotlin one-argument lambda that copies sixteen exercise, program and trainer values, captured
 * when it is built, into the Bundle it receives, so a caller can fill that Bundle in one step; it
 * returns Unit.
 */
package app.program.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExerciseBundleBuilder extends Lambda implements Function1 {
    public final int exerciseId;
    public final boolean isTodayWorkout;
    public final boolean isTrail;
    public final int workoutScheduleId;
    public final String exerciseTitle;
    public final String instructorName;
    public final String instructorImage;
    public final String instructorType;
    public final String programName;
    public final String programThumbnail;
    public final String programPrice;
    public final int programId;
    public final boolean isSubscriptionRestricted;
    public final boolean isUserBlocked;
    public final String trainerImage;
    public final String trainerName;

    /**
     * Arguments are stored in the order given: i becomes workoutScheduleId and s becomes
     * exerciseTitle; string values may be null and are put into the Bundle unchanged.
     */
    public ExerciseBundleBuilder(int exerciseid, boolean istodayworkout, boolean isTrail, int i, String s, String instructorName, String instructorImage, String instructorType, String programName, String programThumbnail, String price, int programid, boolean issubscriptionrestricted, boolean isuserblocked, String trainerimage, String trainername) {
        // super(1) declares the lambda's arity, matching the single Bundle argument of Function1.
        super(1);
        this.exerciseId = exerciseid;
        this.isTodayWorkout = istodayworkout;
        this.isTrail = isTrail;
        this.workoutScheduleId = i;
        this.exerciseTitle = s;
        this.instructorName = instructorName;
        this.instructorImage = instructorImage;
        this.instructorType = instructorType;
        this.programName = programName;
        this.programThumbnail = programThumbnail;
        this.programPrice = price;
        this.programId = programid;
        this.isSubscriptionRestricted = issubscriptionrestricted;
        this.isUserBlocked = isuserblocked;
        this.trainerImage = trainerimage;
        this.trainerName = trainername;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Bundle, or the cast throws ClassCastException; any entries
        // already under these keys are overwritten.
        Bundle intentFor = (Bundle) obj;
        // Keys are case-sensitive and mix styles, for example isTodayWorkout against
        // IsUserBlocked, and ProgramThumbNail with a capital N, so whatever reads this Bundle must
        // use exactly these spellings.
        intentFor.putInt("ExerciseId", this.exerciseId);
        intentFor.putBoolean("isTodayWorkout", this.isTodayWorkout);
        intentFor.putBoolean("isTrail", this.isTrail);
        intentFor.putInt("WorkoutScheduleId", this.workoutScheduleId);
        intentFor.putString("ExerciseTitle", this.exerciseTitle);
        intentFor.putString("InstructorName", this.instructorName);
        intentFor.putString("InstructorImage", this.instructorImage);
        intentFor.putString("InstructorType", this.instructorType);
        intentFor.putString("ProgramName", this.programName);
        intentFor.putString("ProgramThumbNail", this.programThumbnail);
        intentFor.putString("ProgramPrice", this.programPrice);
        intentFor.putInt("ProgramId", this.programId);
        intentFor.putBoolean("IsSubscriptionRestricted", this.isSubscriptionRestricted);
        intentFor.putBoolean("IsUserBlocked", this.isUserBlocked);
        intentFor.putString("TrainerImage", this.trainerImage);
        intentFor.putString("TrainerName", this.trainerName);
        // Unit.INSTANCE is the Kotlin void result that a Function1 returning Unit must hand back.
        return Unit.INSTANCE;
    }
}
