/*
 * Deletes a workout's folder when run: it resolves the app-private trainnr directory through
 * getDir and passes the subfolder named after workoutScheduleId to
 * ProgramActivity.deleteDirectory.
 */
package com.almevik.trainnr.member.view.program

import android.content.Context
import android.text.TextUtils
import app.course.model.Workout
import java.io.File

class ProgramActivityFolderDeleter(worko: Workout, ctx: ProgramActivity): Runnable {
    val context: ProgramActivity
    val workout: Workout

    init {
        workout = worko
        context = ctx
    }

    override fun run() {
        val directory = "trainnr"
        // getDir creates the trainnr directory if it is missing, so the path resolves even when
        // nothing was stored.
        val dir = context.getDir(directory, Context.MODE_PRIVATE)
        val path = dir.absolutePath + '/' + workout.workoutScheduleId
        context.deleteDirectory(File(if (TextUtils.isEmpty("")) path else path + '/' + ""))
    }
}
