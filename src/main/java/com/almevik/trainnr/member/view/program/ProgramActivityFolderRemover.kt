/*
 * Removes a workout's folder when run, resolving the app-private trainnr directory with getDir and
 * handing the workoutScheduleId subfolder to ProgramActivity.deleteDirectory.
 */
package com.almevik.trainnr.member.view.program

import android.content.Context
import android.text.TextUtils
import app.course.model.Workout
import java.io.File

class ProgramActivityFolderRemover(worko: Workout, cox: ProgramActivity): Runnable {

    val workout: Workout;
    val context: ProgramActivity;

    init {
        workout = worko
        context = cox
    }
    override fun run() {
        val directory = "trainnr"
        val dir = context.getDir(directory, Context.MODE_PRIVATE)
        // For a workoutScheduleId of 42 the folder passed on is the app_trainnr directory's child
        // 42.
        val path = dir.absolutePath + '/' + workout.workoutScheduleId
        context.deleteDirectory(File(if (TextUtils.isEmpty("")) path else path + '/' + ""))
    }
}
