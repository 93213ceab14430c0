/*
 * Thin BaseActivity extensions that forward to the activity's own dialog and player methods. Both
 * alerts go through showConfirmationPopup with a title chosen here, and openCheckout calls
 * playExercise.
 */
package app.shared.main.core.ui.extensions

import app.base.ui.BaseActivity
import app.course.model.Exercise
import app.course.model.ExercisesList
import app.data.request.ProgramDetails
import com.almevik.trainnr.member.R

/**
 * The screens' alert and checkout helpers that the program screen's classes import from here.
 */

/** Shows [message] with an OK button; [onDismiss] runs when it is closed. */
fun BaseActivity.showAlertPopup(message: String, onDismiss: (() -> Unit)? = null) {
    // A null title gives the plain alert; onDismiss is passed on unchanged.
    showConfirmationPopup(message, null, onDismiss)
}

/** Tells about workouts that cannot be done while offline. */
fun BaseActivity.showOfflineAlert(message: String) {
    showConfirmationPopup(message, getString(R.string.offline_title), null)
}

/**
 * Plays [exercise] of [exercises] (a program's promo video) in the workout player, [loopCount]
 * times, with the program's details; [position] is the exercise's place in a list (-1: none).
 */
fun BaseActivity.openCheckout(exercise: Exercise, exercises: ExercisesList, showLoader: Boolean, loopCount: Int,
                              workoutScheduleId: Int = 0, position: Int = -1, programDetailData: ProgramDetails? = null) {
    // workoutScheduleId (0 unless given) and programDetailData (null unless given) go to
    // playExercise by name.
    playExercise(exercise, exercises, showLoader, loopCount, workoutScheduleId = workoutScheduleId,
        programDetails = programDetailData)
}
