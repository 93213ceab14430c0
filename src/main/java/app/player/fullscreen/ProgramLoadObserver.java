/*
 * Observes the report-reasons request for the full-screen player and drives its loader from the
 * resource status ordinal. Ordinal 0 hides the loader and opens the reasons popup when data
 * arrived. Ordinal 1 only hides the loader. Ordinal 2 shows it.
 */
package app.player.fullscreen;

import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;

import app.course.model.ExerciseReportResponse;
import app.course.model.FeedbackReason;
import app.base.ui.BaseActivity;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramLoadObserver<T> implements Observer {
    public final FullScreenVideoPlayer player;

    public ProgramLoadObserver(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            this.player.dismissLoader();
            ExerciseReportResponse exerciseReportResponse = (ExerciseReportResponse) resource.data;
            // A success with no data just dismisses the loader and opens nothing.
            if (exerciseReportResponse != null) {
                FullScreenVideoPlayer fullScreenVideoPlayer = this.player;
                List<FeedbackReason> list = exerciseReportResponse.reasons;
                // The response itself may be null, but its reasons list may not. A null list
                // throws here.
                Intrinsics.checkNotNull(list);
                FullScreenVideoPlayer.showReportReasonsPopup(fullScreenVideoPlayer, list);
            }
        } else if (ordinal == 1) {
            // Ordinal 1 only clears the loader and shows no message.
            this.player.dismissLoader();
        } else if (ordinal == 2) {
            // Loading: the loader stays up until the reasons or an error arrive.
            this.player.showLoader(null);
        }
    }
}
