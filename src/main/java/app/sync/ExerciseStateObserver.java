/*
 * Handles a circuit-details response for one workout. On status ordinal 0 with data, it tags and
 * stores the details, then walks the circuit schedules. Each non-rest circuit's exercises are
 * requested through DiscoverRequestProvider with a ProgramContentObserver as the handler, and a
 * cool-down video is queued for rest circuits or circuits with rest between repeats. Status
 * ordinal 1 shows the resource message in a dialog when an activity is attached; other statuses do
 * nothing.
 */
package app.sync;

import com.almevik.trainnr.member.db.AlmevikDatabase;

import app.base.ui.BaseActivity;
import app.course.model.CircuitDetails;
import app.course.model.CircuitSchedule;
import app.course.model.CoolDownVideo;
import app.course.model.ProgramDetail;
import app.course.model.Workout;
import app.data.dao.CircuitDetailsDao;
import app.data.dao.CircuitDetailsDaoImpl;
import app.member.repo.DiscoverRequestProvider;
import app.share.VideoCachingUtils;
import app.videocache.DownloadVideoData;
import app.webservice.Resource;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ExerciseStateObserver<T> implements Observer {
    public final ProgramLoader host;
    public final Workout program;
    public final ProgramDetail session;

    public ExerciseStateObserver(ProgramLoader programLoader, Workout workout, ProgramDetail programDetail) {
        this.host = programLoader;
        this.program = workout;
        this.session = programDetail;
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                BaseActivity currentActivity = this.host.activity;
                if (currentActivity != null) {
                    currentActivity.showMessageDialog(resource.message, null, null);
                }
                return;
            }
            return;
        }
        if (resource.data != null) {
            Object data = resource.data;
            Intrinsics.checkNotNull(data);
            CircuitDetails circuitDetails = (CircuitDetails) data;
            // The workout id is copied onto the details before the insert so the stored row is
            // tied to this workout.
            circuitDetails.workoutId = this.program.workoutId;
            BaseActivity currentActivity2 = this.host.activity;
            AlmevikDatabase database2;
            CircuitDetailsDao daoA;
            if (!(currentActivity2 == null || (database2 = currentActivity2.database) == null || (daoA = database2.circuitDetailsDao()) == null)) {
                ((CircuitDetailsDaoImpl) daoA).insert(circuitDetails);
            }
            Object details = resource.data;
            Intrinsics.checkNotNull(details);
            for (CircuitSchedule circuitSchedule : ((CircuitDetails) details).circuitSchedules) {
                if (!circuitSchedule.restCircuit) {
                    ProgramLoader host2 = this.host;
                    ProgramDetail session2 = this.session;
                    Workout programm = this.program;
                    BaseActivity currentActivity3 = host2.activity;
                    if (currentActivity3 != null) {
                        // Each request gets its own observer carrying the same loader, workout and
                        // session, so exercise downloads are labelled with this workout's titles
                        // and schedule id.
                        DiscoverRequestProvider.INSTANCE.loadProgram(currentActivity3, circuitSchedule.circuitId).observeForever(new ProgramContentObserver<>(host2, circuitSchedule, programm, session2));
                    }
                }
                // Rest circuits and circuits with rest between repeats need their cool-down video cached.
                if (!circuitSchedule.restCircuit && circuitSchedule.restBetweenRepeat <= 0) {
                    continue;
                } else {
                    // Example: restCircuit false and restBetweenRepeat 30 both loads the circuit
                    // and looks up the cool-down video for 30; a rest circuit with
                    // restBetweenRepeat 0 looks one up for 0. The display title, session title and
                    // schedule id label the download, and a null session title becomes an empty
                    // string.
                    CoolDownVideo coolDown = ProgramLoader.findProgram(this.host, circuitSchedule.restBetweenRepeat);
                    new VideoCachingUtils().saveVideoData(new DownloadVideoData(program.displayTitle, session.title == null ? "" : session.title, this.program.workoutScheduleId, coolDown.workoutRestVideoId, coolDown.videoManagement.url, false, false, false, true, false, null, 1024), this.host.context);
                }
            }
        }
    }
}
