package app.program.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.base.ui.openExerciseScreen
import app.course.model.AudioResponseView
import app.course.model.CircuitExercises
import app.course.model.CircuitSchedule
import app.course.model.CoolDownWorkoutRestVideo
import app.course.model.Exercise
import app.course.model.ExercisesList
import app.course.model.SupportingVideo
import app.course.model.WorkoutRestVideo
import app.data.request.ProgramDetails
import app.sync.WorkoutHelper
import app.webservice.Resource
import com.almevik.trainnr.member.db.AlmevikDatabase
import com.almevik.trainnr.member.view.common.BaseActivity
import com.vimeo.stag.generated.Stag

/**
 * Runs once per circuit result. Each success appends to lists shared on the adapter, and the list
 * is only finalised and opened once expectedCount circuits have reported.
 */
class ProgramExerciseObserver(
    private val program: LandingScreenAdapter,
    private val exerciseCount: Int,
    private val session: CircuitSchedule,
    private val expectedCount: Int,
    private val dayIndex: Int,
    private val showCompletion: Boolean,
    private val finishAfter: Boolean
) : Observer<Resource> {

    override fun onChanged(circuitExercisesResource: Resource) {
        if (circuitExercisesResource.getStatus() == Resource.Status.SUCCESS) {
            // Every successful result adds its circuit id. This count drives the expectedCount
            // check at the end.
            program.getListOfCompletedExercises()
                .add((circuitExercisesResource.getData() as CircuitExercises).getCircuitId().toString())

            if (circuitExercisesResource.getData() != null) {
                val circuitExercises: CircuitExercises =
                    circuitExercisesResource.getData() as CircuitExercises

                // Only circuits that did not come from the local database are inserted, so cached
                // circuits are not written again.
                if (!circuitExercises.getFromLocalDB()) {
                    val db: AlmevikDatabase =
                        AlmevikDatabase.getDatabase(program.getBaseActivity())
                    db.exerciseDao().insertExercise(circuitExercises)
                }

                // An exerciseCount of 0 still gives one pass. Each pass, i from 1 to count,
                // appends one repeat of the circuit.
                val count: Int = if (exerciseCount == 0) exerciseCount + 1 else exerciseCount

                for (i in 1..count) {
                    val audioResponseViews: MutableList<AudioResponseView>? =
                        circuitExercises.audioResponseViews

                    // Circuits flagged as audio become voice-over entries built from
                    // audioResponseViews. All other circuits use their exercise schedules.
                    if (circuitExercises.getAudio() && audioResponseViews != null) {
                        for ((j, audioResponseView) in audioResponseViews.withIndex()) {
                            val audioId: Int? = audioResponseView.getAudioId()
                            val circuitAndVoiceOverMappingId: Int =
                                audioResponseView.getCircuitAndVoiceOverMappingId()
                            val title: String = audioResponseView.getTitle() ?: ""
                            val duration: Int = audioResponseView.getDuration()
                            val filePath: String? = audioResponseView.getFilePath()
                            val loopCount = 0
                            // The value j + i * 1000 + order * 10000 separates circuit order,
                            // repeat and position. For example, session order 2, repeat 1 and
                            // index 3 give 21003. It stays distinct only while j < 1000 and i <
                            // 10.
                            val exercise = Exercise(
                                0,
                                audioId,
                                title,
                                program.getTrainerImage(),
                                duration,
                                filePath,
                                null,
                                loopCount,
                                0,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                false,
                                false,
                                false,
                                false,
                                0,
                                circuitAndVoiceOverMappingId,
                                true,
                                audioResponseView,
                                null,
                                null,
                                0,
                                0,
                                session.getCircuitScheduleId(),
                                false,
                                j + i * 1000 + session.getOrder() * (1000 * 10),
                                false,
                                program.getTrainerName(), false
                            )
                            // A loop count of 0 is bumped to 1 for real exercises
                            if (exercise.getExerciseId() != null && exercise.getExerciseId() > 0) {
                                // A non-zero loop count is kept as is, and a null loop count stays
                                // null.
                                var lc = exercise.getLoopCount()
                                if (lc != null && lc != 0) {
                                    exercise.setLoopCount(lc)
                                } else if (lc != null) {
                                    lc = lc + 1
                                    exercise.setLoopCount(lc)
                                }
                            }
                            program.getFullExerciseList().add(exercise)
                        }
                    } else {
                        val circuitExercisesData: CircuitExercises =
                            circuitExercisesResource.getData() as CircuitExercises

                        val exerciseDTOSList: MutableList<Exercise> =
                            if (circuitExercisesData.getExerciseSchedules() != null)
                                circuitExercisesData.getExerciseSchedules()
                            else
                                ArrayList<Exercise>()
                        // Normalised in place and stored back before the schedules are read below
                        // from the same resource data. Absent schedules become an empty list, so
                        // the loop adds nothing.
                        WorkoutHelper.normalizeExercises(exerciseDTOSList)
                        circuitExercisesData.setExerciseSchedules(exerciseDTOSList)

                        val exerciseSchedules: MutableList<Exercise> =
                            if (circuitExercises.getExerciseSchedules() != null)
                                circuitExercises.getExerciseSchedules()
                            else
                                ArrayList<Exercise>()

                        val iterator = exerciseSchedules.iterator()
                        while (iterator.hasNext()) {
                            val exerciseSchedule = iterator.next()
                            val order: Int = exerciseSchedule.getOrder()
                            val id: Int? = exerciseSchedule.getExerciseId()
                            // Audio schedules take their title, duration and file from the
                            // AudioResponseView, and the trainer image replaces the thumbnail.
                            val skillLevel: String? = if (exerciseSchedule.getAudio())
                                exerciseSchedule.getAudioResponseView()?.getTitle()
                            else
                                exerciseSchedule.getTitle()

                            val thumbnailUrl: String = if (exerciseSchedule.getAudio())
                                program.getTrainerImage()
                            else
                                exerciseSchedule.getThumbnailUrl()

                            val duration: Int = if (exerciseSchedule.getAudio() &&
                                exerciseSchedule.getAudioResponseView() != null
                            )
                                exerciseSchedule.getAudioResponseView().getDuration()
                            else
                                exerciseSchedule.getExerciseDuration()

                            val time = program.getTrainerName()

                            // Media source order: the audio file, then the rest video's S3 URL for
                            // restDuration, then url when parsedUrl is empty, otherwise parsedUrl.
                            val mediaUri: String? = if (exerciseSchedule.getAudio())
                                exerciseSchedule.getAudioResponseView()?.getFilePath()
                            else if (exerciseSchedule.isRestVideo())
                                program.getCoolDownVideo(exerciseSchedule.getRestDuration()).getVideoManagement().getS3Url()
                            else if (TextUtils.isEmpty(exerciseSchedule.getParsedUrl()))
                                exerciseSchedule.getUrl()
                            else
                                exerciseSchedule.getParsedUrl()

                            val loopCount: Int? = exerciseSchedule.getLoopCount()
                            val restTime: Int = exerciseSchedule.getRestDuration()
                            val programName: String? = null
                            val workoutId: WorkoutRestVideo = exerciseSchedule.getWorkoutRestVideo() ?: WorkoutRestVideo()
                            val exerciseSchedule2: SupportingVideo = exerciseSchedule.getSupportingVideoMappingModel() ?: SupportingVideo()
                            val supportedDeviceName = exerciseSchedule.getIsIntro()
                            val openExercisesMapping = exerciseSchedule.getContainsHelpVideo()
                            val execution: Boolean = exerciseSchedule.getIsThisHelpExercise()
                            val youtubeUrl = exerciseSchedule.getIsPromo()
                            val vimeoUrl: Int = exerciseSchedule.getScheduleId()
                            val videoTrimStart: Int = exerciseSchedule.getCircuitAndVoiceOverMappingId()
                            val getSingleUrl: Boolean = exerciseSchedule.getAudio()
                            val videoTrimEnd: AudioResponseView? = exerciseSchedule.getAudioResponseView()
                            val getSupportedVideoExercise: String? = exerciseSchedule.getDescription()
                            val limits: String? = exerciseSchedule.getPlayType()
                            val limit1: Int = exerciseSchedule.getSetsCount()
                            val circuitScheduleId: Int = exerciseSchedule.getRepsCount()
                            val isTourVideo: Int = session.getCircuitScheduleId()
                            val isFavourite = exerciseSchedule.isTourVideo()
                            // Same scheme as the voice-over entries, using the schedule's own
                            // order. For example, session order 1, repeat 2 and schedule order 4
                            // give 12004.
                            val exerciseName: Int = i * 1000 + session.getOrder() * (1000 * 10) + exerciseSchedule.getOrder()

                            val exercise: Exercise = Exercise(
                                order,
                                id,
                                skillLevel,
                                thumbnailUrl,
                                duration,
                                mediaUri,
                                programName,
                                loopCount,
                                restTime,
                                exerciseSchedule.isTransition(),
                                exerciseSchedule.isRestVideo(),
                                exerciseSchedule.getEquipments(),
                                workoutId,
                                null,
                                exerciseSchedule2,
                                supportedDeviceName,
                                openExercisesMapping,
                                execution,
                                youtubeUrl,
                                vimeoUrl,
                                videoTrimStart,
                                getSingleUrl,
                                videoTrimEnd,
                                getSupportedVideoExercise,
                                limits,
                                limit1,
                                circuitScheduleId,
                                isTourVideo,
                                isFavourite,
                                exerciseName,
                                false,
                                time, false
                            )
                            // A loop count of 0 is bumped to 1 for real exercises
                            if (exercise.getExerciseId() != null && exercise.getExerciseId() > 0) {
                                var lc = exercise.getLoopCount()
                                if (lc != null && lc != 0) {
                                    exercise.setLoopCount(lc)
                                } else if (lc != null) {
                                    lc = lc + 1
                                    exercise.setLoopCount(lc)
                                }
                            }
                            program.getFullExerciseList().add(exercise)
                        }
                    }

                    // Rest video between repeats, skipped after the last repeat
                    if (session.getRestBetweenRepeat() > 0 && i <= exerciseCount - 1) {
                        val coolDownWorkoutRestVideo: CoolDownWorkoutRestVideo =
                            program.getCoolDownVideo(session.getRestBetweenRepeat())

                        // A rest entry is added only when the video has a positive rest time. Its
                        // value uses the list size + 1; for example, order 1, repeat 1 and size 6
                        // give 11007.
                        if (coolDownWorkoutRestVideo.getRestTime() > 0) {
                            program.getFullExerciseList().add(
                                Exercise(
                                    1,
                                    coolDownWorkoutRestVideo.getWorkoutRestVideoId(),
                                    "",
                                    coolDownWorkoutRestVideo.getVideoManagement()
                                        .getThumbnail().getUrl(),
                                    coolDownWorkoutRestVideo.getRestTime(),
                                    coolDownWorkoutRestVideo.getVideoManagement().getS3Url(),
                                    "",
                                    1,
                                    coolDownWorkoutRestVideo.getRestTime(),
                                    false,
                                    true,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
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
                                    i * 1000 + session.getOrder() * (1000 * 10) + program.getFullExerciseList().size + 1,
                                    false,
                                    null, false
                                )
                            )
                        }
                    }
                }
            }

            // Runs only when this result completes the expected number of circuits; earlier
            // results just accumulate.
            if (expectedCount == program.getListOfCompletedExercises().size) {
                // Skipped when the list has fewer than two entries.
                if (program.getFullExerciseList().size > 1) {
                    Stag.J1(program.getFullExerciseList(), ExerciseOrderComparator())
                }
                // The first entry opens the exercise screen, and a null loop count on it is passed
                // as 1. An empty list opens nothing.
                if (program.getFullExerciseList().size > 0) {
                    (program.getBaseActivity() as BaseActivity).openExerciseScreen(
                        program.getFullExerciseList()[0],
                        ExercisesList(program.getFullExerciseList()),
                        false,
                        if (program.getFullExerciseList()[0].getLoopCount() == null)
                            1
                        else
                            program.getFullExerciseList()[0].getLoopCount(),
                        false,
                        program.getProgramId(),
                        dayIndex,
                        showCompletion,
                        ProgramDetails(
                            finishAfter,
                            program.getProgramLevel(),
                            program.getProgramDuration(),
                            program.getTrainerType(),
                            program.getProName(),
                            program.getProPrice(),
                            program.getProgramThumbnail(),
                            program.isLocked(),
                            program.isFree()
                        )
                    )
                }
                // The loader is dismissed once all circuits have reported, even when no screen was
                // opened.
                program.getBaseActivity().dismissLoader()
            }
        }
    }
}
