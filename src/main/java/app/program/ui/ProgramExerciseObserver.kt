/*
 * Collects the exercises of one circuit schedule into the adapter's shared fullExerciseList, and
 * once every expected result has arrived, sorts that list and opens the exercise screen. A
 * successful result records its circuit id in listOfCompletedExercises and stores remotely loaded
 * circuits in the local database. The circuit is then repeated: audio circuits yield one
 * voice-over Exercise per AudioResponseView, other circuits copy each normalized exercise
 * schedule, and rest videos go between repeats. The lists live on the adapter, so results from
 * separate observers accumulate there.
 */
package app.program.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.course.model.AudioResponseView
import app.course.model.CircuitExercises
import app.course.model.CircuitSchedule
import app.course.model.CoolDownVideo
import app.course.model.Exercise
import app.course.model.ExercisesList
import app.course.model.SupportingVideo
import app.course.model.WorkoutRestVideo
import app.data.request.ProgramDetails
import app.sync.WorkoutHelper
import app.webservice.Resource
import app.webservice.Status
import com.almevik.trainnr.member.db.AlmevikDatabase
import app.base.ui.BaseActivity

/**
 * exerciseCount is the number of repeats and expectedCount the number of circuit results that must
 * arrive before launch; dayIndex, showCompletion and finishAfter are only passed through to
 * openExerciseScreen.
 */
class ProgramExerciseObserver(
    private val program: LandingScreenAdapter,
    private val exerciseCount: Int,
    private val session: CircuitSchedule,
    private val expectedCount: Int,
    private val dayIndex: Int,
    private val showCompletion: Boolean,
    private val finishAfter: Boolean
) : Observer<Resource<*>> {

    override fun onChanged(circuitExercisesResource: Resource<*>) {
        // Only SUCCESS and ERROR act; any other status, such as LOADING, changes nothing.
        if (circuitExercisesResource.status == Status.SUCCESS) {
            // This is recorded before the null check, so a success without data still counts
            // toward expectedCount, entered as the string null; the list keeps duplicates, so a
            // repeated result counts twice.
            program.listOfCompletedExercises
                .add((circuitExercisesResource.data as? CircuitExercises)?.circuitId.toString())

            if (circuitExercisesResource.data != null) {
                // This cast throws if data is not a CircuitExercises; the safe cast above only
                // protects the id recording.
                val circuitExercises: CircuitExercises =
                    circuitExercisesResource.data as CircuitExercises

                // Circuits that were already read from the local database are not written back.
                if (!circuitExercises.fromLocalDB) {
                    val db: AlmevikDatabase =
                        AlmevikDatabase.getInstance(program.baseActivity)
                    db.exerciseDao().insertExercise(circuitExercises)
                }

                // An exerciseCount of 0 still plays the circuit once (0 gives 1, 3 gives 3), while
                // a negative count leaves the range below empty and adds nothing.
                val count: Int = if (exerciseCount == 0) exerciseCount + 1 else exerciseCount

                // i is the 1-based repeat number and feeds every order key built below.
                for (i in 1..count) {
                    val audioResponseViews: MutableList<AudioResponseView>? =
                        circuitExercises.audioResponseViews

                    // An audio circuit whose voice-over list is null falls through to the
                    // exercise-schedule branch.
                    if (circuitExercises.audio && audioResponseViews != null) {
                        for ((j, audioResponseView) in audioResponseViews.withIndex()) {
                            val audioId: Int? = audioResponseView.audioId
                            val circuitAndVoiceOverMappingId: Int =
                                audioResponseView.circuitAndVoiceOverMappingId
                            // A missing voice-over title becomes an empty string.
                            val title: String = audioResponseView.title ?: ""
                            val duration: Int = audioResponseView.duration
                            val filePath: String? = audioResponseView.filePath
                            val loopCount = 0
                            // Each voice-over entry gets the trainer image as thumbnail, an empty
                            // program name, loop count 0 and the order key j + i*1000 +
                            // session.order*10000; for example, session order 2, repeat 1 and j =
                            // 2 give 2 + 1000 + 20000 = 21002.
                            val exercise = Exercise(
                                0,
                                audioId,
                                title,
                                program.trainerImage,
                                duration,
                                filePath,
                                "",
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
                                session.circuitScheduleId,
                                false,
                                j + i * 1000 + session.order * (1000 * 10),
                                false,
                                program.trainerName, false
                            )
                            // A loop count of 0 is bumped to 1 for real exercises
                            if (exercise.exerciseId != null && exercise.exerciseId > 0) {
                                // Non-zero counts are written back unchanged, and a null count
                                // stays null.
                                var lc = exercise.loopCount
                                if (lc != null && lc != 0) {
                                    exercise.loopCount = lc
                                } else if (lc != null) {
                                    lc = lc + 1
                                    exercise.loopCount = lc
                                }
                            }
                            // Entries are appended in arrival order across all circuits; their
                            // final order comes only from the sort at completion.
                            program.fullExerciseList.add(exercise)
                        }
                    } else {
                        // circuitExercisesData is the same object as circuitExercises, so the
                        // normalized list assigned here is the one iterated below, and this
                        // normalization reruns on every repeat.
                        val circuitExercisesData: CircuitExercises =
                            circuitExercisesResource.data as CircuitExercises

                        val exerciseDTOSList: MutableList<Exercise> =
                            if (circuitExercisesData.exerciseSchedules != null)
                                circuitExercisesData.exerciseSchedules
                            else
                                ArrayList<Exercise>()
                        // normalizeExercises is called for its effect on the list; its return
                        // value is not used.
                        WorkoutHelper.companion.normalizeExercises(exerciseDTOSList)
                        // Assigning the list back replaces a null schedule list with the empty
                        // one.
                        circuitExercisesData.exerciseSchedules = exerciseDTOSList

                        val exerciseSchedules: MutableList<Exercise> =
                            if (circuitExercises.exerciseSchedules != null)
                                circuitExercises.exerciseSchedules
                            else
                                ArrayList<Exercise>()

                        // Each schedule yields a new Exercise per repeat; the schedule objects
                        // themselves are never added.
                        val iterator = exerciseSchedules.iterator()
                        while (iterator.hasNext()) {
                            val exerciseSchedule = iterator.next()
                            val order: Int = exerciseSchedule.order
                            val id: Int? = exerciseSchedule.exerciseId
                            // skillLevel carries the title: the voice-over title for audio
                            // entries, otherwise the schedule's own title.
                            val skillLevel: String? = if (exerciseSchedule.audio)
                                exerciseSchedule.audioResponseView?.title
                            else
                                exerciseSchedule.title

                            // Audio entries show the trainer image instead of the schedule
                            // thumbnail.
                            val thumbnailUrl: String = if (exerciseSchedule.audio)
                                program.trainerImage
                            else
                                exerciseSchedule.thumbnailUrl

                            // Audio entries without a voice-over view fall back to
                            // exerciseDuration.
                            val duration: Int = if (exerciseSchedule.audio &&
                                exerciseSchedule.audioResponseView != null
                            )
                                exerciseSchedule.audioResponseView.duration
                            else
                                exerciseSchedule.exerciseDuration

                            val time = program.trainerName

                            // The media source is chosen in priority order: the voice-over file
                            // for audio, then the s3Url of the video getCoolDownVideo returns for
                            // restDuration when it is a rest video, then url when parsedUrl is
                            // null or empty, and otherwise parsedUrl.
                            val mediaUri: String? = if (exerciseSchedule.audio)
                                exerciseSchedule.audioResponseView?.filePath
                            else if (exerciseSchedule.isRestVideo)
                                program.getCoolDownVideo(exerciseSchedule.restDuration).videoManagement.s3Url
                            else if (TextUtils.isEmpty(exerciseSchedule.parsedUrl))
                                exerciseSchedule.url
                            else
                                exerciseSchedule.parsedUrl

                            val loopCount: Int? = exerciseSchedule.loopCount
                            val restTime: Int = exerciseSchedule.restDuration
                            val programName: String = ""
                            // Missing rest and supporting videos are replaced by default
                            // instances, so the constructor never receives null for them.
                            val workoutId: WorkoutRestVideo = exerciseSchedule.workoutRestVideo ?: WorkoutRestVideo()
                            val exerciseSchedule2: SupportingVideo = exerciseSchedule.supportingVideoMappingModel ?: SupportingVideo()
                            // Each local below is read from the field on its right and passed by
                            // position to the constructor; go by the right-hand side, not the
                            // local's name, to see what it carries.
                            val supportedDeviceName = exerciseSchedule.isIntro
                            val openExercisesMapping = exerciseSchedule.containsHelpVideo
                            val execution: Boolean = exerciseSchedule.isThisHelpExercise
                            val youtubeUrl = exerciseSchedule.isPromo
                            val vimeoUrl: Int = exerciseSchedule.scheduleId
                            val videoTrimStart: Int = exerciseSchedule.circuitAndVoiceOverMappingId
                            val getSingleUrl: Boolean = exerciseSchedule.audio
                            val videoTrimEnd: AudioResponseView? = exerciseSchedule.audioResponseView
                            val getSupportedVideoExercise: String? = exerciseSchedule.description
                            val limits: String? = exerciseSchedule.playType
                            val limit1: Int = exerciseSchedule.setsCount
                            val circuitScheduleId: Int = exerciseSchedule.repsCount
                            val isTourVideo: Int = session.circuitScheduleId
                            val isFavourite = exerciseSchedule.isTourVideo
                            // The order key for copied schedules is i*1000 + session.order*10000 +
                            // the schedule's order; for example, session order 1, repeat 2 and
                            // order 5 give 2000 + 10000 + 5 = 12005.
                            val exerciseName: Int = i * 1000 + session.order * (1000 * 10) + exerciseSchedule.order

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
                                exerciseSchedule.isTransition,
                                exerciseSchedule.isRestVideo,
                                exerciseSchedule.equipments,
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
                            if (exercise.exerciseId != null && exercise.exerciseId > 0) {
                                var lc = exercise.loopCount
                                if (lc != null && lc != 0) {
                                    exercise.loopCount = lc
                                } else if (lc != null) {
                                    lc = lc + 1
                                    exercise.loopCount = lc
                                }
                            }
                            program.fullExerciseList.add(exercise)
                        }
                    }

                    // Rest video between repeats, skipped after the last repeat
                    if (session.restBetweenRepeat > 0 && i <= exerciseCount - 1) {
                        // The test uses exerciseCount, not the adjusted count: with 3 repeats,
                        // rests follow repeats 1 and 2, and with exerciseCount 0 the single pass
                        // gets none.
                        val coolDownWorkoutRestVideo: CoolDownVideo =
                            program.getCoolDownVideo(session.restBetweenRepeat)

                        // A rest video whose restTime is 0 or less is not added.
                        if (coolDownWorkoutRestVideo.restTime > 0) {
                            // Its order key adds the current list size plus one, which counts
                            // entries from other circuits too; for example, session order 1,
                            // repeat 1 and six entries already listed give 1000 + 10000 + 7 =
                            // 11007.
                            program.fullExerciseList.add(
                                Exercise(
                                    1,
                                    coolDownWorkoutRestVideo.workoutRestVideoId,
                                    "",
                                    coolDownWorkoutRestVideo.videoManagement
                                        .thumbnail.imagePath,
                                    coolDownWorkoutRestVideo.restTime,
                                    coolDownWorkoutRestVideo.videoManagement.s3Url,
                                    "",
                                    1,
                                    coolDownWorkoutRestVideo.restTime,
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
                                    i * 1000 + session.order * (1000 * 10) + program.fullExerciseList.size + 1,
                                    false,
                                    program.trainerName, false
                                )
                            )
                        }
                    }
                }
            }

            // Only the result that brings the count exactly to expectedCount sorts and launches;
            // earlier results just add entries and leave the loader showing.
            if (expectedCount == program.listOfCompletedExercises.size) {
                if (program.fullExerciseList.size > 1) {
                    // ExerciseOrderComparator decides the final play order of the merged list.
                    program.fullExerciseList.sortWith(ExerciseOrderComparator())
                }
                // An empty list opens no screen, though the loader is still dismissed below; a
                // null loop count on the first entry is passed as 1.
                if (program.fullExerciseList.size > 0) {
                    (program.baseActivity as BaseActivity).openExerciseScreen(
                        program.fullExerciseList[0],
                        ExercisesList(program.fullExerciseList),
                        false,
                        if (program.fullExerciseList[0].loopCount == null)
                            1
                        else
                            program.fullExerciseList[0].loopCount,
                        false,
                        program.programId,
                        dayIndex,
                        showCompletion,
                        ProgramDetails(
                            finishAfter,
                            program.trainerName,
                            program.trainerImage,
                            program.trainerType,
                            program.proName,
                            program.proPrice,
                            program.programThumbnail,
                            program.baseActivity.workouts.subscriptionRestricted,
                            program.baseActivity.workouts.userBlocked
                        )
                    )
                }
                program.baseActivity.dismissLoader()
            }
        } else if (circuitExercisesResource.status == Status.ERROR) {
            // A failed circuit never completes the list, so the loader goes and the error shows.
            program.baseActivity.dismissLoader()
            program.baseActivity.showDefaultError(null)
        }
    }
}
