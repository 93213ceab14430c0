/*
 * Closes the activity behind an offline check task; it serves as the onDismiss callback of the
 * program-not-available-offline alert.
 */
package com.almevik.trainnr.member.view.program

class ProgramActivityFinishAction(val runnable: ProgramActivityOfflineCheckRunnable): () -> Unit {
    override fun invoke() {
        runnable.task.activity.finish()
    }
}
