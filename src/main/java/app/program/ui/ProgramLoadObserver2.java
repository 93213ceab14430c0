/*
 * Handles the circuit details loaded for a program. On success it clears the activity's full
 * exercise list, stamps the details with the program id and stores them in the database. It then
 * walks the circuit schedules in order. Rest circuits are marked completed and may add a rest
 * video entry to the exercise list, while other circuits are passed to loadWorkoutProgress
 * together with the page index. On error it dismisses the loader and shows the default error.
 */
package app.program.ui;

import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.course.model.CircuitDetails;
import app.course.model.CircuitSchedule;
import app.course.model.CoolDownVideo;
import app.course.model.Exercise;
import app.course.model.VideoManagement;
import app.data.dao.CircuitDetailsDao;
import app.data.dao.CircuitDetailsDaoImpl;
import app.webservice.Resource;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.program.ProgramActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramLoadObserver2<T> implements Observer<Resource<? extends CircuitDetails>> {
    public final ProgramActivity activity;
    /**
     * May be null. It is copied into workoutId before the details are stored.
     */
    public final Integer programId;
    /**
     * Passed to every loadWorkoutProgress call for this load.
     */
    public final int pageIndex;

    public ProgramLoadObserver2(ProgramActivity programActivity, Integer num, int i) {
        this.activity = programActivity;
        this.programId = num;
        this.pageIndex = i;
    }

    @Override
    public void onChanged(Resource<? extends CircuitDetails> resource) {
        Resource<? extends CircuitDetails> resource2 = resource;
        // Ordinal 0 (SUCCESS) handles the data, and 1 (ERROR) dismisses the loader and shows the
        // default error. LOADING does nothing.
        int ordinal = resource2.status.ordinal();
        if (ordinal == 0) {
            ProgramActivity programActivity = this.activity;
            // The list is reset even when data is null, so a success with no data leaves an empty
            // exercise list.
            programActivity.fullExerciseList = new ArrayList<>();
            Object data = resource2.data;
            if (data != null) {
                Intrinsics.checkNotNull(data);
                CircuitDetails circuitDetails = (CircuitDetails) data;
                // workoutId is overwritten before the insert, so the stored row carries this
                // program's id whatever the server sent.
                circuitDetails.workoutId = this.programId;
                AlmevikDatabase almevikDatabase = this.activity.database;
                // If the database or dao is missing, the insert is skipped but the schedule
                // processing still runs.
                if (almevikDatabase != null) {
                    CircuitDetailsDao dao = almevikDatabase.circuitDetailsDao();
                    if (dao != null) {
                        CircuitDetailsDaoImpl circuitDetailsDaoImpl = (CircuitDetailsDaoImpl) dao;
                        circuitDetailsDaoImpl.insert(circuitDetails);
                    }
                }
                CircuitDetails circuitDetails2 = (CircuitDetails) resource2.data;
                Intrinsics.checkNotNull(circuitDetails2);
                // Schedules are handled in list order, and the rest entries below are appended in
                // that same order.
                for (CircuitSchedule circuitSchedule : circuitDetails2.circuitSchedules) {
                    if (circuitSchedule.restCircuit) {
                        // The circuit's order is stored as a string, for example order 3 becomes
                        // "3". This happens even when no rest entry is added.
                        ProgramActivity.getCompletedExercises(this.activity).add(String.valueOf(circuitSchedule.order));
                        ProgramActivity programActivity2 = this.activity;
                        Integer duration = circuitSchedule.duration;
                        // A null duration falls back to 10. The returned object is used without a
                        // null check.
                        CoolDownVideo findProgramById = programActivity2.findProgramById(duration != null ? duration.intValue() : 10);
                        int i = findProgramById.restTime;
                        // A restTime of zero or less adds no entry, although the circuit is still
                        // marked completed.
                        if (i > 0) {
                            // A rest circuit is shown as a rest video entry in the exercise list
                            ArrayList<Exercise> fullExerciseList = ProgramActivity.getFullExerciseList(this.activity);
                            Integer workoutRestVideoId = findProgramById.workoutRestVideoId;
                            VideoManagement videoManagement = findProgramById.videoManagement;
                            // The thumbnail path and the S3 URL both come from the rest video's
                            // videoManagement.
                            String thumbnailUrl = videoManagement.thumbnail.imagePath;
                            int i2 = findProgramById.restTime;
                            String s3Url = videoManagement.s3Url;
                            int restTime = findProgramById.restTime;
                            // The index is the current list size plus one plus order times 10000.
                            // For example, 4 entries and order 2 give 4 + 1 + 20000 = 20005. While
                            // the list stays under 10000 entries, a higher order always gives a
                            // larger index.
                            int index = ProgramActivity.getFullExerciseList(this.activity).size() + 1 + (circuitSchedule.order * 10000);
                            // restTime fills two separate duration arguments, and the schedule's
                            // circuitScheduleId and the computed index are passed near the end.
                            fullExerciseList.add(new Exercise(1, workoutRestVideoId, "", thumbnailUrl, i2, s3Url, "", 1, restTime, false, true, null, null, null, null, false, false, false, false, -1, 0, false, null, null, null, 0, 0, circuitSchedule.circuitScheduleId, false, index, false, null, false, -675809280, 1));
                        }
                    } else {
                        Object obj = resource2.data;
                        Intrinsics.checkNotNull(obj);
                        List<CircuitSchedule> circuitSchedules = ((CircuitDetails) obj).circuitSchedules;
                        Object obj2 = resource2.data;
                        Intrinsics.checkNotNull(obj2);
                        // The current schedule is compared by equals with the last one in the
                        // list. Both branches pass the schedule, its repeat count, the total
                        // schedule count and pageIndex.
                        if (Intrinsics.areEqual(circuitSchedule, circuitSchedules.get(((CircuitDetails) obj2).circuitSchedules.size() - 1))) {
                            ProgramActivity programActivity3 = this.activity;
                            int repeat = circuitSchedule.repeat;
                            Object obj3 = resource2.data;
                            Intrinsics.checkNotNull(obj3);
                            // With 5 schedules, for example, the count passed is 5 for every
                            // non-rest circuit.
                            ProgramActivity.loadWorkoutProgress(programActivity3, circuitSchedule, repeat, ((CircuitDetails) obj3).circuitSchedules.size(), this.pageIndex);
                        } else {
                            ProgramActivity programActivity4 = this.activity;
                            int repeat2 = circuitSchedule.repeat;
                            Object obj4 = resource2.data;
                            Intrinsics.checkNotNull(obj4);
                            ProgramActivity.loadWorkoutProgress(programActivity4, circuitSchedule, repeat2, ((CircuitDetails) obj4).circuitSchedules.size(), this.pageIndex);
                        }
                    }
                }
            }
        } else if (ordinal == 1) {
            this.activity.dismissLoader();
            this.activity.showDefaultError(null);
        }
    }
}
