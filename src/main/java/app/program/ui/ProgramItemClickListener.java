/*
 * Handles a tap on one item of LandingScreenAdapter. A user who is not logged in only sees the
 * adapter's bottom sheet, and the program may be saved as guest data. A logged-in user with an
 * auth id loads the tapped workout's circuit details, caches results that came from outside the
 * local database, and rebuilds the adapter's full exercise list. Rest circuits become cool-down
 * exercise entries and other circuits are handed to observeDownload. Outside offline mode, and
 * with network, it also loads the program's records to log a free-trial event. The adapter's
 * fields are shared state and are read again on every emission.
 */
package app.program.ui;

import android.view.View;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;

import app.base.ui.BaseActivity;
import app.course.model.CircuitDetails;
import app.course.model.CoolDownVideo;
import app.course.model.Exercise;
import app.data.dao.CircuitDetailsDao;
import app.data.dao.CircuitDetailsDaoImpl;
import app.member.repo.DiscoverRequestProvider;
import app.session.SessionManager2;
import app.sync.NetworkErrorHelper;
import app.sync.ProgramInfo;
import app.sync.SyncSettings;
import app.webservice.Resource;

import com.almevik.trainnr.member.db.AlmevikDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramItemClickListener implements View.OnClickListener {
    /**
     * The adapter supplies programId, proName, showTrail, offlineMode, items, baseActivity and the
     * exercise lists that this listener reads and rebuilds.
     */
    public final LandingScreenAdapter adapter;
    /**
     * Index into adapter.items, fixed when the listener is created. Every later read uses this
     * index, including the reads inside the observer, so if items changes in the meantime,
     * whatever entry then sits at that index is used.
     */
    public final int position;

    /**
     * One listener is made for each item position. It holds the adapter by reference, so it sees
     * later changes to the adapter's fields rather than a snapshot taken at creation.
     */
    public ProgramItemClickListener(LandingScreenAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Guests stop here: the bottom sheet is shown and the method returns before any program id
        // is selected or any data is loaded.
        if (!SessionManager2.instance.isLoggedIn()) {
            this.adapter.baseActivity.getBottomSheetDialog().show();
            LandingScreenAdapter landingScreenAdapter = this.adapter;

            // Guest program data is stored only when showTrail is false; the ProgramInfo is turned
            // into JSON with Gson through GsonInstrumentation.toJson before it is handed to the
            // session.
            if (!landingScreenAdapter.showTrail) {
                SessionManager2 sessionManager = SessionManager2.instance;
                // ProgramInfo takes the adapter's programId and proName together with the fixed
                // values true, true, false and null, so the stored data never reflects the tapped
                // item's own state.
                ProgramInfo programInfo = new ProgramInfo(landingScreenAdapter.programId, landingScreenAdapter.proName, true, true, false, null);
                Gson gson2 = new Gson();
                sessionManager.setGuestProgramData(GsonInstrumentation.toJson(gson2, programInfo));
            }
            return;
        }
        // selectedProgramId is set for every logged-in user, including one whose auth id is -1 and
        // who therefore loads nothing below.
        SyncSettings.selectedProgramId = this.adapter.programId;
        final int durationInWeeks = this.adapter.items.get(position).workoutId;
        if (SessionManager2.instance.getAuthUserId() != -1) {
            // The completed-exercise list is replaced before loading, so orders recorded on an
            // earlier tap are dropped; the observer below appends to this new list.
            this.adapter.listOfCompletedExercises = new ArrayList<>();
            DiscoverRequestProvider discoverRequestProvider = DiscoverRequestProvider.INSTANCE;
            LandingScreenAdapter landingScreenAdapter2 = this.adapter;
            // loadProgramLocal receives the tapped item's workoutId and workoutScheduleId. The
            // anonymous observer is bound to baseActivity's lifecycle and runs once for each
            // status the returned LiveData emits, so the same load can reach the ordinal 0 branch
            // more than once.
            discoverRequestProvider.loadProgramLocal(landingScreenAdapter2.baseActivity, landingScreenAdapter2.items.get(position).workoutId, this.adapter.items.get(position).workoutScheduleId).observe(this.adapter.baseActivity, new androidx.lifecycle.Observer() {
                                                                                                                                                                       @Override
                                                                                                                                                                       public void onChanged(Object obj) {
                                                                                                                                                                           Resource resource = (Resource) obj;
                                                                                                                                                                           // Ordinal 2 shows the loader, ordinal 1 dismisses it
                                                                                                                                                                           // and ordinal 0 builds the exercise list; any other
                                                                                                                                                                           // ordinal returns without doing anything.
                                                                                                                                                                           int ordinal = resource.status.ordinal();
                                                                                                                                                                           if (ordinal != 0) {
                                                                                                                                                                               if (ordinal != 1) {
                                                                                                                                                                                   if (ordinal != 2) {
                                                                                                                                                                                       return;
                                                                                                                                                                                   }
                                                                                                                                                                                   adapter.baseActivity.showLoader(null);
                                                                                                                                                                               } else {
                                                                                                                                                                                   adapter.baseActivity.dismissLoader();
                                                                                                                                                                               }
                                                                                                                                                                           } else {
                                                                                                                                                                               // The full exercise list is cleared on every ordinal
                                                                                                                                                                               // 0 emission, even one with null data, so a repeated
                                                                                                                                                                               // emission rebuilds the list instead of stacking a
                                                                                                                                                                               // second copy on it.
                                                                                                                                                                               LandingScreenAdapter.getFullExerciseList(adapter).clear();
                                                                                                                                                                               // With null data the handler stops after the clear,
                                                                                                                                                                               // leaving the full list empty and starting no
                                                                                                                                                                               // downloads.
                                                                                                                                                                               if (resource.data != null) {
                                                                                                                                                                                   CircuitDetails circuitDetails = (CircuitDetails) resource.data;
                                                                                                                                                                                   // workoutId is copied from the tapped item before
                                                                                                                                                                                   // the insert, so a cached row carries the tapped
                                                                                                                                                                                   // item's workoutId.
                                                                                                                                                                                   circuitDetails.workoutId = adapter.items.get(position).workoutId;
                                                                                                                                                                                   // Only details that did not come from the local
                                                                                                                                                                                   // database are inserted, so a local read is not
                                                                                                                                                                                   // written back. A null DAO skips the caching step
                                                                                                                                                                                   // but not the list building.
                                                                                                                                                                                   if (!circuitDetails.fromLocalDB) {
                                                                                                                                                                                       CircuitDetailsDao dao = AlmevikDatabase.Companion.getInstance(adapter.baseActivity).circuitDetailsDao();
                                                                                                                                                                                       if (dao != null) {
                                                                                                                                                                                           ((CircuitDetailsDaoImpl) dao).insert(circuitDetails);
                                                                                                                                                                                       }
                                                                                                                                                                                   }
                                                                                                                                                                                   // restTime holds the item's workoutScheduleId and is
                                                                                                                                                                                   // passed unchanged to every observeDownload call
                                                                                                                                                                                   // below.
                                                                                                                                                                                   final int restTime = adapter.items.get(position).workoutScheduleId;
                                                                                                                                                                                   // Each pass reads resource.data again, and the bound
                                                                                                                                                                                   // is recomputed from circuitSchedules.size(); a null
                                                                                                                                                                                   // circuitSchedules throws here. Each schedule goes
                                                                                                                                                                                   // down exactly one of two paths: the rest-circuit
                                                                                                                                                                                   // branch or observeDownload.
                                                                                                                                                                                   for (int i2 = 0; i2 < ((CircuitDetails) resource.data).circuitSchedules.size(); i2++) {
                                                                                                                                                                                       // Rest circuits only add a cool-down entry and are not downloaded
                                                                                                                                                                                       if (((CircuitDetails) resource.data).circuitSchedules.get(i2).restCircuit) {
                                                                                                                                                                                           // The rest circuit's order is recorded as text, so
                                                                                                                                                                                           // rest circuits of order 2 and 5 give "2" and "5".
                                                                                                                                                                                           // This list is not cleared for each emission, so a
                                                                                                                                                                                           // second ordinal 0 emission appends the same orders
                                                                                                                                                                                           // again.
                                                                                                                                                                                           LandingScreenAdapter.getListOfCompletedExercises(adapter).add(String.valueOf(((CircuitDetails) resource.data).circuitSchedules.get(i2).order));
                                                                                                                                                                                           // A rest circuit without a duration uses 10; the
                                                                                                                                                                                           // duration that results is passed to
                                                                                                                                                                                           // getCoolDownVideo.
                                                                                                                                                                                           int duration = 10;
                                                                                                                                                                                           if (((CircuitDetails) resource.data).circuitSchedules.get(i2).duration != null) {
                                                                                                                                                                                               duration = ((CircuitDetails) resource.data).circuitSchedules.get(i2).duration;
                                                                                                                                                                                           }
                                                                                                                                                                                           CoolDownVideo coolDownVideo = adapter.getCoolDownVideo(duration);
                                                                                                                                                                                           // A cool-down entry is added only when the returned
                                                                                                                                                                                           // video's restTime is positive. Otherwise the rest
                                                                                                                                                                                           // circuit adds nothing to the full list, although
                                                                                                                                                                                           // its order was still recorded above.
                                                                                                                                                                                           if (coolDownVideo.restTime > 0) {
                                                                                                                                                                                               // The entry uses the video's restTime for two
                                                                                                                                                                                               // arguments, along with its workoutRestVideoId, its
                                                                                                                                                                                               // thumbnail imagePath and its s3Url, plus the
                                                                                                                                                                                               // schedule's circuitScheduleId. The key after that
                                                                                                                                                                                               // is the current list size plus one plus order times
                                                                                                                                                                                               // 10000: with 4 entries and order 3 it is 4 + 1 +
                                                                                                                                                                                               // 30000 = 30005. A later order therefore gets a
                                                                                                                                                                                               // larger key while the list holds fewer than 10000
                                                                                                                                                                                               // entries.
                                                                                                                                                                                               LandingScreenAdapter.getFullExerciseList(adapter).add(new Exercise(1,
                                                                                                                                                                                                       coolDownVideo.workoutRestVideoId,
                                                                                                                                                                                                       "",
                                                                                                                                                                                                       coolDownVideo.videoManagement.thumbnail.imagePath,
                                                                                                                                                                                                       coolDownVideo.restTime,
                                                                                                                                                                                                       coolDownVideo.videoManagement.s3Url,
                                                                                                                                                                                                       "",
                                                                                                                                                                                                       1,
                                                                                                                                                                                                       coolDownVideo.restTime,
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
                                                                                                                                                                                                       -1,
                                                                                                                                                                                                       0,
                                                                                                                                                                                                       false,
                                                                                                                                                                                                       null,
                                                                                                                                                                                                       null,
                                                                                                                                                                                                       null,
                                                                                                                                                                                                       0,
                                                                                                                                                                                                       0,
                                                                                                                                                                                                       ((CircuitDetails) resource.data).circuitSchedules.get(i2).circuitScheduleId,
                                                                                                                                                                                                       false,
                                                                                                                                                                                                       (LandingScreenAdapter.getFullExerciseList(adapter).size() + 1 + (((CircuitDetails) resource.data).circuitSchedules.get(i2).order * 10000)),
                                                                                                                                                                                                       false,
                                                                                                                                                                                                       null,
                                                                                                                                                                                                       false,
                                                                                                                                                                                                       -675809280,
                                                                                                                                                                                                       1));
                                                                                                                                                                                           }
                                                                                                                                                                                           continue;
                                                                                                                                                                                       }
                                                                                                                                                                                       // Intrinsics.areEqual compares with equals, so a
                                                                                                                                                                                       // schedule equal to the last one also takes this
                                                                                                                                                                                       // branch. Both branches call observeDownload with
                                                                                                                                                                                       // the same arguments: the schedule, its repeat, the
                                                                                                                                                                                       // schedule count, restTime, the item's todayWorkout
                                                                                                                                                                                       // flag, and true exactly when offlineMode is false.
                                                                                                                                                                                       if (Intrinsics.areEqual(((CircuitDetails) resource.data).circuitSchedules.get(i2), ((CircuitDetails) resource.data).circuitSchedules.get(((CircuitDetails) resource.data).circuitSchedules.size() - 1))) {
                                                                                                                                                                                           LandingScreenAdapter.observeDownload(adapter, ((CircuitDetails) resource.data).circuitSchedules.get(i2),
                                                                                                                                                                                                   ((CircuitDetails) resource.data).circuitSchedules.get(i2).repeat,
                                                                                                                                                                                                   ((CircuitDetails) resource.data).circuitSchedules.size(),
                                                                                                                                                                                                   restTime,
                                                                                                                                                                                                   adapter.items.get(position).todayWorkout,
                                                                                                                                                                                                   !adapter.offlineMode);
                                                                                                                                                                                       } else {
                                                                                                                                                                                           LandingScreenAdapter.observeDownload(adapter, ((CircuitDetails) resource.data).circuitSchedules.get(i2), ((CircuitDetails) resource.data).circuitSchedules.get(i2).repeat, ((CircuitDetails) resource.data).circuitSchedules.size(), restTime, adapter.items.get(position).todayWorkout, !adapter.offlineMode);
                                                                                                                                                                                       }
                                                                                                                                                                                   }
                                                                                                                                                                               }
                                                                                                                                                                           }
                                                                                                                                                                       }
                                                                                                                                                                   }
            );
            // The free-trial record load runs only outside offline mode and with network, right
            // after the program load has been started. It uses the adapter's programId, the same
            // id stored in SyncSettings.selectedProgramId above, and FreeTrialLogObserver receives
            // that id too.
            if (!this.adapter.offlineMode && NetworkErrorHelper.instance.isNetworkAvailable()) {
                LandingScreenAdapter landingScreenAdapter3 = this.adapter;
                landingScreenAdapter3.getClass();
                DiscoverRequestProvider.INSTANCE.loadRecords(landingScreenAdapter3.programId).observe(landingScreenAdapter3.baseActivity, new FreeTrialLogObserver(landingScreenAdapter3, landingScreenAdapter3.programId));
            }
        }
    }
}
