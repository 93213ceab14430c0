/*
 * Carries the refresh and progress settings for an offline check and, when a Timer fires it, posts
 * ProgramActivityOfflineCheckRunnable to the activity's UI thread, since that runnable touches
 * views.
 */
package com.almevik.trainnr.member.view.program

import java.util.TimerTask

class ProgramActivityOfflineCheckTask(
    val activity: ProgramActivity, val forceRefresh: Boolean,
    val showProgress: Boolean, val progress: Float): TimerTask() {

    override fun run() {
        activity.runOnUiThread(ProgramActivityOfflineCheckRunnable(this))
    }
}
