/*
 * Handles the result of fetching one circuit's exercises and expands it into scheduled Exercise
 * entries on the activity's full exercise list. Several instances share the activity's
 * completed-circuits list and full list. Each success records the circuit, caches it in the
 * exercise DAO when a database exists, and appends one copy of its items per round, with rest
 * videos between rounds. When the number of recorded circuits equals expectedCount, the list is
 * sorted and the exercise screen opens at its first entry.
 */
package app.program.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.course.model.AudioResponseView;
import app.course.model.CircuitExercises;
import app.course.model.CircuitSchedule;
import app.course.model.CoolDownVideo;
import app.course.model.Equipment;
import app.course.model.Exercise;
import app.course.model.ExercisesList;
import app.course.model.ProgramDetail;
import app.course.model.ProgramWithWorkoutsResponse;
import app.course.model.SupportingVideo;
import app.course.model.VideoManagement;
import app.course.model.WorkoutRestVideo;
import app.data.dao.DaoMarker;
import app.data.dao.ExerciseDao;
import app.data.request.ProgramDetails;
import app.sync.WorkoutHelper;
import app.webservice.Resource;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.program.ProgramActivity;
import com.vimeo.stag.generated.Stag;

import java.util.ArrayList;
import java.util.List;

public final class ProgramLoadObserver<T> implements Observer<T> {

    public final ProgramActivity activity;
    /**
     * Rounds requested for this circuit; zero is built as one round but counts as no rounds when
     * deciding rest videos.
     */
    public final int repeatCount;
    public final CircuitSchedule program;
    /**
     * Number of circuit results that must be recorded in the activity's completed list before the
     * exercise screen opens.
     */
    public final int expectedCount;
    /**
     * Passed unchanged to openExerciseScreen once every circuit has arrived.
     */
    public final int exerciseIndex;

    public ProgramLoadObserver(ProgramActivity owner, int repeatCount, CircuitSchedule program, int count, int index) {
        this.activity = owner;
        this.repeatCount = repeatCount;
        this.program = program;
        this.expectedCount = count;
        this.exerciseIndex = index;
    }

    @Override
    public void onChanged(T t) {
        Resource resource = (Resource) t;
        switch (resource.status) {
            case SUCCESS:
                // An entry is added even when data is null (String.valueOf then gives "null"), so
                // an empty result still counts toward expectedCount.
                ProgramActivity.getCompletedExercises(this.activity).add(String.valueOf(resource.data != null ? ((CircuitExercises) resource.data).circuitId : null));
                if (resource.data != null) {
                    CircuitExercises exercise = (CircuitExercises) resource.data;
                    AlmevikDatabase almevikDatabase = this.activity.database;
                    if (almevikDatabase != null) {
                        DaoMarker exerciseDao = almevikDatabase.exerciseDao();
                        if (exerciseDao != null) {
                            ((ExerciseDao) exerciseDao).insertExercise(exercise);
                        }
                    }
                    // Base of every sequence value: a circuit with order 2 starts at 20000, each
                    // round adds 1000 and the item's order or position comes last, so round 1 with
                    // item order 3 gives 21003.
                    int max = program.order * 10000;
                    // A local copy lets the zero-to-one bump below leave the field alone, and the
                    // rest-video check still reads the field.
                    int repeatCount = this.repeatCount;
                    // A repeat count of zero still builds one round
                    if (repeatCount == 0) {
                        repeatCount++;
                    }
                    if (1 <= repeatCount) {
                        int round = 1;
                        while (true) {
                            List<AudioResponseView> list;
                            // The circuit's own audio list is used only when the circuit is
                            // flagged as audio and the list is non-null; otherwise the items come
                            // from the exercise schedules.
                            if (!(exercise.audio) || (list = exercise.audioResponseViews) == null) {
                                List<Exercise> listExercise = exercise.exerciseSchedules;
                                if (listExercise == null) {
                                    listExercise = new ArrayList<>();
                                }
                                // Null schedules become an empty list before normalizing, and the
                                // normalized list is stored back on the circuit.
                                WorkoutHelper.companion.normalizeExercises(listExercise);
                                exercise.exerciseSchedules = listExercise;
                                List<Exercise> exerciseSchedules = exercise.exerciseSchedules;
                                if (exerciseSchedules == null) {
                                    exerciseSchedules = new ArrayList<>();
                                }
                                for (Exercise exerciseItem : exerciseSchedules) {
                                    int order = exerciseItem.order;
                                    Integer id = exerciseItem.exerciseId;
                                    String title;
                                    // Audio items take their title, duration and url from their
                                    // audio view and use the instructor image as thumbnail; other
                                    // items use their own fields.
                                    if (exerciseItem.audio) {
                                        AudioResponseView it = exerciseItem.audioResponseView;
                                        title = it != null ? it.title : null;
                                    } else {
                                        title = exerciseItem.title;
                                    }
                                    String thumbnailUrl = exerciseItem.thumbnailUrl;
                                    if (exerciseItem.audio) {
                                        String instructorProfileImageUrl = ProgramActivity.getWorkouts(this.activity).instructorProfileImageUrl;
                                        thumbnailUrl = instructorProfileImageUrl != null ? instructorProfileImageUrl : "";
                                    }
                                    AudioResponseView audioView = exerciseItem.audioResponseView;
                                    int duration = exerciseItem.audio && audioView != null ?
                                            audioView.duration : exerciseItem.exerciseDuration;

                                    // Audio items use the audio file path. Rest videos get their
                                    // url by passing restDuration to findProgramById as the lookup
                                    // key. Other items prefer parsedUrl and fall back to url when
                                    // parsedUrl is null or empty.
                                    String url = (exerciseItem.audio ? audioView != null ?
                                            audioView.filePath : null : (exerciseItem.isRestVideo ?
                                            activity.findProgramById(exerciseItem.restDuration).videoManagement.s3Url : (TextUtils.isEmpty(exerciseItem.parsedUrl) ? exerciseItem.url : exerciseItem.parsedUrl)));
                                    String trainerName = ProgramActivity.getProgramWithWorkouts(this.activity).trainerName;
                                    Integer loopCount = exerciseItem.loopCount;
                                    int restDuration = exerciseItem.restDuration;
                                    boolean transition = exerciseItem.isTransition;
                                    boolean restVideo = exerciseItem.isRestVideo;
                                    List<Equipment> equipments = exerciseItem.equipments;
                                    WorkoutRestVideo workoutRestVideo = exerciseItem.workoutRestVideo;
                                    // A missing rest video or supporting video is replaced with an
                                    // empty object, so the copy never holds null for them.
                                    workoutRestVideo = workoutRestVideo != null ? workoutRestVideo : new WorkoutRestVideo(0, null, null, 7);
                                    SupportingVideo supportingVideo = exerciseItem.supportingVideoMappingModel;
                                    // Each round builds a new Exercise, so repeated rounds become
                                    // separate entries that differ in their sequence value.
                                    Exercise scheduledExercise = new Exercise(order, id, title, thumbnailUrl, duration, url, null, loopCount,
                                            restDuration, transition, restVideo, equipments, workoutRestVideo,
                                            null, supportingVideo != null ? supportingVideo : new SupportingVideo(null, null, null, null, 0, null, 63),
                                            exerciseItem.isIntro, exerciseItem.containsHelpVideo, exerciseItem.isThisHelpExercise, exerciseItem.isPromo,
                                            exerciseItem.scheduleId, exerciseItem.circuitAndVoiceOverMappingId, exerciseItem.audio,
                                            exerciseItem.audioResponseView, exerciseItem.description, exerciseItem.playType, exerciseItem.setsCount, exerciseItem.repsCount,
                                            this.program.circuitScheduleId, exerciseItem.isTourVideo,
                                            ((round * 1000) + max) + order,
                                            false, trainerName, false, 1073750080, 1);
                                    Integer exerciseId = scheduledExercise.exerciseId;
                                    // For positive ids a loop count of 0 becomes 1; null and any
                                    // other value stay as they are.
                                    if (exerciseId != null && exerciseId > 0) {
                                        scheduledExercise.loopCount = (scheduledExercise.loopCount == null || scheduledExercise.loopCount != 0) ? scheduledExercise.loopCount : scheduledExercise.loopCount + 1;
                                    }
                                    ProgramActivity.getFullExerciseList(this.activity).add(scheduledExercise);
                                }
                            } else {
                                // Circuit-level audio items have no order field, so their position
                                // in the list, starting at 0, takes its place in the sequence
                                // value.
                                int index = 0;
                                for (AudioResponseView audioResponseView : list) {
                                    Integer id = audioResponseView.audioId;
                                    int mappingId = audioResponseView.circuitAndVoiceOverMappingId;
                                    String audioFilePath = audioResponseView.title;
                                    String audioTitle = audioFilePath != null ? audioFilePath : "";
                                    int duration = audioResponseView.duration;
                                    audioFilePath = audioResponseView.filePath;
                                    // Starts at 0, so the check below raises it to 1 whenever the
                                    // audio id is positive.
                                    Integer loopCount = 0;
                                    String instructorProfileImageUrl = ProgramActivity.getWorkouts(this.activity).instructorProfileImageUrl;
                                    if (instructorProfileImageUrl == null) {
                                        instructorProfileImageUrl = "";
                                    }
                                    Exercise audioExercise = new Exercise(0, id, audioTitle, instructorProfileImageUrl, duration,
                                            audioFilePath, null, loopCount, 0, false, false, null, null,
                                            null, null, false, false, false, false, 0, mappingId, true,
                                            audioResponseView,
                                            null, null, 0, 0, this.program.circuitScheduleId, false,
                                            round * 1000 + max + index,
                                            false, null, false, -678953408, 1);
                                    Integer exerciseId = audioExercise.exerciseId;
                                    if (exerciseId != null && exerciseId > 0) {
                                        audioExercise.loopCount = (audioExercise.loopCount == null || audioExercise.loopCount != 0) ? audioExercise.loopCount : audioExercise.loopCount + 1;
                                    }
                                    ProgramActivity.getFullExerciseList(this.activity).add(audioExercise);
                                    index = index + 1;
                                }
                            }
                            // Rest video between repeats, not after the last one
                            if (this.program.restBetweenRepeat > 0 && round <= (this.repeatCount == 0 ? 0 : this.repeatCount - 1)) {
                                // restBetweenRepeat is used as the id for findProgramById; with
                                // repeatCount 3, rests follow rounds 1 and 2, and with 0 or 1
                                // there is none.
                                CoolDownVideo coolDownVideo = activity.findProgramById(this.program.restBetweenRepeat);
                                // A rest whose time is zero or negative adds nothing.
                                if (coolDownVideo.restTime > 0) {
                                    List<Exercise> fullExerciseList = ProgramActivity.getFullExerciseList(this.activity);
                                    Integer workoutRestVideoId = coolDownVideo.workoutRestVideoId;
                                    VideoManagement videoManagement = coolDownVideo.videoManagement;
                                    String thumbnailUrl = videoManagement.thumbnail.imagePath;
                                    int restTime = coolDownVideo.restTime;
                                    String s3Url = videoManagement.s3Url;
                                    int restDuration = coolDownVideo.restTime;
                                    // The rest's sequence value adds the current list size plus
                                    // one to the round base, so it depends on how many entries all
                                    // circuits have added so far.
                                    int baseSequence = (round * 1000) + this.program.order * 10000;
                                    fullExerciseList.add(new Exercise(1, workoutRestVideoId, "", thumbnailUrl, restTime, s3Url, "", 1, restDuration,
                                            false, true, null, null, null, null, false, false,
                                            false, false, 0, 0, false, null, null,
                                            null, 0, 0, 0, false,
                                            (baseSequence + ProgramActivity.getFullExerciseList(this.activity).size()) + 1,
                                            false, null, false, -541067264, 1));
                                }
                            }
                            // Compares with the bumped local count, so a field value of 0 still
                            // stops after round 1.
                            if (round == repeatCount) {
                                break;
                            }
                            round++;
                        }
                    }
                }
                // Only the result that makes the counts equal opens the screen; earlier results
                // leave through the break and wait for the rest.
                if (this.expectedCount == ProgramActivity.getCompletedExercises(this.activity).size()) {
                    ProgramActivity programActivity = this.activity;
                    int exerciseIndex = this.exerciseIndex;
                    List<Exercise> fullExerciseList = programActivity.fullExerciseList;
                    if (fullExerciseList.size() > 1) {
                        // Entries from every circuit arrive in response order, so they are sorted
                        // with ExerciseOrderComparator before the first one is chosen.
                        java.util.Collections.sort(fullExerciseList, new ExerciseOrderComparator<>());
                    }
                    if (programActivity.fullExerciseList.size() > 0) {
                        Exercise firstExercise = programActivity.fullExerciseList.get(0);
                        ExercisesList exercisesList = new ExercisesList(programActivity.fullExerciseList);
                        Integer firstLoopCount = programActivity.fullExerciseList.get(0).loopCount;
                        // The first entry's loop count is passed as the starting loop count, with
                        // 1 used when it is null.
                        int loopCount = firstLoopCount != null ? firstLoopCount : 1;
                        int programId = programActivity.programId;
                        boolean online = !programActivity.isOfflineMode;
                        ProgramWithWorkoutsResponse programWithWorkouts = programActivity.programWithWorkouts;
                        String title = programWithWorkouts.title != null ? programWithWorkouts.title : "";
                        String thumbnailUrl = programWithWorkouts.thumbnailUrl != null ? programWithWorkouts.thumbnailUrl : "";
                        String programType = programWithWorkouts.programType;
                        String duration = programWithWorkouts.duration;
                        ProgramDetail workouts = programActivity.workouts;
                        // Opens the screen at the first sorted entry with the whole list, the
                        // program id, the index given at construction and the program's trainer,
                        // pricing and restriction details.
                        programActivity.openExerciseScreen(firstExercise, exercisesList, false, loopCount, false,
                                programId, exerciseIndex, true,
                                new ProgramDetails(online, programWithWorkouts.trainerName, programWithWorkouts.trainerImage, programWithWorkouts.trainerType, title, programWithWorkouts.price, thumbnailUrl,
                                        workouts.subscriptionRestricted, workouts.userBlocked));
                    }
                    // The loader is dismissed even when the list is empty and no screen opens.
                    this.activity.dismissLoader();
                    return;
                }
                break;
            case ERROR:
                // A failed circuit never completes the list, so the loader goes and the error shows.
                this.activity.dismissLoader();
                this.activity.showDefaultError(null);
                break;
        }
    }
}
