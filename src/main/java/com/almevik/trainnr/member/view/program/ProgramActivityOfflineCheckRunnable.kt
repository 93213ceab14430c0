/*
 * Runs the offline fallback for the program screen on the UI thread: it loads the stored program
 * detail by programId, renders it, then counts upcoming unfinished workouts usable offline to pick
 * which offline alert to show. Both alerts are skipped when the program id is in the activity's
 * selectedIds.
 */
package com.almevik.trainnr.member.view.program

import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.db.AlmevikDatabase
import app.shared.main.core.ui.extensions.showAlertPopup
import app.shared.main.core.ui.extensions.showOfflineAlert
import app.course.model.ProgramDetail
import app.course.model.Workout
import app.sync.WorkoutHelper

class ProgramActivityOfflineCheckRunnable(val task: ProgramActivityOfflineCheckTask): Runnable {

    override fun run() {
        val programDetailData: ProgramDetail?
        val programScheduleId = task.activity.programId
        val almevikDatabase = AlmevikDatabase.getInstance(task.activity)
        val workoutDao = almevikDatabase.workoutDao()
        AlmevikDatabase.getInstance(task.activity).exerciseDao()
        programDetailData = workoutDao?.getWorkout(programScheduleId)
        // With no stored detail the loader is hidden, nothing is rendered, and dismissing the
        // alert finishes the activity through ProgramActivityFinishAction.
        if (programDetailData == null) {
            task.activity.hideLoader()
            task.activity.showAlertPopup(task.activity.getString(R.string.program_not_available_offline),
                onDismiss = ProgramActivityFinishAction(this))
            return
        }
        task.activity.programDetails = programDetailData
        task.activity.renderProgramDetails(task.forceRefresh, task.showProgress, task.progress, true)

        var startingWorkout: Workout? = null
        // The start is the first workout in list order that has complete local data or is a
        // completed rest day; if none matches, count stays 0.
        for (workout in task.activity.workouts.workouts) {
            if (WorkoutHelper.companion.hasCompleteWorkoutData(workout.workoutId, workout.workoutScheduleId, task.activity)
                || workout.isRestDay && workout.isWorkoutCompleted) {
                startingWorkout = workout
                break
            }
        }
        // Counts the pending workouts of the next week that can be done offline
        var count = 0
        if (startingWorkout != null) {
            val start = startingWorkout.order
            // The window is inclusive and capped at the program duration; for example start 5 with
            // duration 10 gives end 10, so orders 5 through 10 are checked.
            var end = start + 7
            if (end > task.activity.workouts.duration.toInt()) {
                end = task.activity.workouts.duration.toInt()
            }
            for (workout in task.activity.workouts.workouts) {
                // Only unfinished workouts count, and rest days count even without local data.
                if (start <= workout.order && end >= workout.order && !workout.isWorkoutCompleted) {
                    if (WorkoutHelper.companion.hasCompleteWorkoutData(workout.workoutId, workout.workoutScheduleId, task.activity)
                        || workout.isRestDay) {
                        count++
                    }
                }
            }
        }
        // Only a count of exactly 2 gives the two-workout alert; counts of 1 or 3 and above show
        // nothing.
        if (count == 2) {
            if (!task.activity.selectedIds.contains(task.activity.programId)) {
                task.activity.showOfflineAlert(
                    task.activity.getString(R.string.offline_two_workout_alert))
            }
        } else if (count == 0 &&
                task.activity.workouts.completedWorkouts != task.activity.workouts.duration.toInt()) {
            if (!task.activity.selectedIds.contains(task.activity.programId)) {
                task.activity.showOfflineAlert(
                    task.activity.getString(R.string.no_workout_offline_alert))
            }
            return
        }
        return
    }
}
