/*
 * Handles the exit-full-screen button. It finishes the current player activity, then calls
 * startFullScreen with a new Exercise built from the current exercise. That Exercise takes its id,
 * title, equipments and supporting-video thumbnail, duration, parsed URL and URL from the current
 * exercise; every other argument is a constant. The call also passes an empty ExercisesList, the
 * current exercise and list, the player's program fields, a ProgramDetails built from the player's
 * instructor and program fields, and a final flag.
 */
package app.player.fullscreen;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;

import app.course.model.Exercise;
import app.course.model.ExercisesList;
import app.course.model.SupportingVideo;
import app.data.request.ProgramDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own; each click reads everything from the player.
 */
public final class ExitFullScreenListener implements View.OnClickListener {
    public final FullScreenVideoPlayer player;

    public ExitFullScreenListener(FullScreenVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        // finish comes first, so startFullScreen is called on an activity that is already
        // finishing.
        player.finish();

        // If the exercise has no supporting video, each read here and below falls back to a
        // freshly built default SupportingVideo rather than failing on null.
        String thumbnailUrl = (FullScreenVideoPlayer.access$getCurrentExercise(player).supportingVideoMappingModel == null ? new SupportingVideo(null, null, null, null, 0, null, 63) : FullScreenVideoPlayer.access$getCurrentExercise(player).supportingVideoMappingModel).thumbnailUrl;
        // A null thumbnail URL, including one from the fallback object, throws here after finish
        // has already run, so startFullScreen is never reached.
        Intrinsics.checkNotNull(thumbnailUrl);

        // The final argument is true only when auto-rotate is off and the requested orientation is
        // SCREEN_ORIENTATION_SENSOR_LANDSCAPE; in every other case it is false.
        player.startFullScreen(new Exercise(
                0,
                FullScreenVideoPlayer.access$getCurrentExercise(player).exerciseId,
                FullScreenVideoPlayer.access$getCurrentExercise(player).title,
                thumbnailUrl,
                (FullScreenVideoPlayer.access$getCurrentExercise(player).supportingVideoMappingModel == null ? new SupportingVideo(null, null, null, null, 0, null, 63) : FullScreenVideoPlayer.access$getCurrentExercise(player).supportingVideoMappingModel).duration,
                (FullScreenVideoPlayer.access$getCurrentExercise(player).supportingVideoMappingModel == null ? new SupportingVideo(null, null, null, null, 0, null, 63) : FullScreenVideoPlayer.access$getCurrentExercise(player).supportingVideoMappingModel).parsedUrl,
                (FullScreenVideoPlayer.access$getCurrentExercise(player).supportingVideoMappingModel == null ? new SupportingVideo(null, null, null, null, 0, null, 63) : FullScreenVideoPlayer.access$getCurrentExercise(player).supportingVideoMappingModel).url,
                1,
                0,
                false,
                false,
                FullScreenVideoPlayer.access$getCurrentExercise(player).equipments,
                null,
                null,
                null,
                false,
                false,
                true,
                false,
                0,
                0,
                false,
                null,
                null,
                null,
                0,
                0,
                0,
                false,
                0,
                false,
                null,
                false,
                -199168,
                1),
                new ExercisesList(null, 1),
                false,
                true,
                FullScreenVideoPlayer.access$getCurrentExercise(player),
                FullScreenVideoPlayer.access$getExercisesList(player),
                player.programId,
                player.workoutScheduleId,
                player.isTodayWorkout,
                player.isFinished,
                player.isGuestUser,
                player.isCastingEnabled,
                player.programRating,

                new ProgramDetails(
                        player.isTrail,
                        player.instructorName,
                        player.instructorImage,
                        player.instructorType,
                        player.programName,
                        player.programPrice,
                        player.programThumbnail,
                        player.isSubscriptionRestricted,
                        player.isUserBlocked
                ),
                (FullScreenVideoPlayer.access$isAutoRotateOff(player) && player.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        );
    }
}
