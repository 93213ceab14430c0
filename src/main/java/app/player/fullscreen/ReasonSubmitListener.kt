/*
 * Sends the reason a user picks in a popup for flagging the current exercise of the full-screen
 * player, and records that reason on the player's cached schedule data. A click dismisses the
 * popup and reads the selection from the reason list's adapter. It then starts the flag request
 * when the network is available, but it writes the reason onto the matching cached exercise and
 * saves it right away, without waiting for the reply. The observer, tied to the player's
 * lifecycle, clears that stored reason again when the reply's status has ordinal 0.
 */
package app.player.fullscreen

import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.ReportReasonAdapter
import app.binding.ViewIds
import app.course.model.FeedbackReason
import app.member.repo.ProgramFlagRepository
import app.model.GenericResponseModel
import app.sync.NetworkErrorHelper
import app.webservice.ApiLoader
import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer

class ReasonSubmitListener(
    val player: FullScreenVideoPlayer,
    val window: PopupWindow,
    val anchorView: View
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        window.dismiss()
        player.overlayView = null

        // The selection lives in the adapter of the list inside anchorView, so that list's adapter
        // must be a ReportReasonAdapter or the cast throws.
        val recyclerReasons = anchorView.findViewById<RecyclerView>(ViewIds.reasons_recycler)
        val adapter = recyclerReasons.adapter as ReportReasonAdapter
        val selectedPosition = adapter.selectedIndex
        var selectedReason: FeedbackReason?=null
        // A selectedIndex of -1 leaves selectedReason null, and the check below then skips both
        // the request and the local write.
        if (selectedPosition!=-1) {
            selectedReason = adapter.reasons.get(selectedPosition)
        }
        if (player.mCurrentExercise.exerciseId != null && selectedReason != null && selectedReason.feedbackId>0) {
            if (NetworkErrorHelper.isNetworkAvailable) {
                ApiLoader.load(
                    ProgramFlagRepository.INSTANCE.programFlagRequests
                        .flagExercise(
                            player.mCurrentExercise.exerciseId!!.toLong(),
                            selectedReason.feedbackId.toLong()
                        ),
                    GenericResponseModel::class.java
                ).observe(player, Observer {
                    // The reply's status is matched by ordinal, so any status with another ordinal
                    // falls through and is ignored.
                    when (it.status.ordinal) {
                        // show the returned message and clear the stored flag reason
                        0 -> {
                            player.showErrorMessage(it.message)
                            if (player.exoDataSource == null)
                                return@Observer
                            // This loop does not stop at the first match: it saves the whole data
                            // source again for every matching entry in every matching schedule.
                            schedules@ for (workouts in player.exoDataSource!!.workoutSchedules ?: return@Observer) {
                                if (workouts.workoutScheduleId == player.workoutScheduleId) {
                                    for (videoCacheExerciseModels in workouts.videoCacheExerciseModels ?: continue@schedules) {
                                        // Audio entries match on circuitAndVoiceOverMappingId and
                                        // the others on exerciseScheduleId, both against the
                                        // exercise's scheduleId. A null isAudio matches neither
                                        // branch, since it becomes false in the first and is not
                                        // equal to false in the second.
                                        if ((videoCacheExerciseModels.isAudio ?: false && videoCacheExerciseModels.circuitAndVoiceOverMappingId == player.mCurrentExercise.scheduleId) || (videoCacheExerciseModels.isAudio == false && videoCacheExerciseModels.exerciseScheduleId == player.mCurrentExercise.scheduleId)) {
                                            videoCacheExerciseModels.flagReasonId = null
                                            player.database?.programSyncDao()?.insertProgramSync(player.exoDataSource!!)
                                        }
                                    }
                                }
                            }
                        }
                        // server errors offer a retry, other errors show the message
                        1 -> {
                            if (it.code >= 500) {
                                NetworkErrorHelper.showNetworkError(false) {
                                    // this is the listener, so a retry runs the whole click again.
                                    // It dismisses the popup once more, reads the current
                                    // selection and rewrites the local flag.
                                    this.onClick(null)
                                }
                            } else
                                player.showErrorMessage(it.message)
                        }
                    }
                })
            }


            // This local write runs whether or not a request was sent. So offline, the reason is
            // only stored in the cache.
            for (workouts in player.exoDataSource?.workoutSchedules ?: return) {
                if (workouts.workoutScheduleId == player.workoutScheduleId) {
                    for (videoCacheExerciseModels in workouts.videoCacheExerciseModels ?: return) {
                        if ((videoCacheExerciseModels.isAudio ?: false && videoCacheExerciseModels.circuitAndVoiceOverMappingId == player.mCurrentExercise.scheduleId) || (videoCacheExerciseModels.isAudio == false && videoCacheExerciseModels.exerciseScheduleId == player.mCurrentExercise.scheduleId)) {
                            // The entry matching rule is the same as in the reply handler. Here
                            // the loop saves once and returns at the first matching entry.
                            videoCacheExerciseModels.flagReasonId = selectedReason!!.feedbackId
                            player.database?.programSyncDao()?.insertProgramSync(player.exoDataSource!!)
                            return
                        }
                    }
                    // Only the first schedule with a matching id is searched. If none of its
                    // entries match, nothing is saved.
                    return
                }
            }
        }
    }
}
