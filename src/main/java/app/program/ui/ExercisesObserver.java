/*
 * Handles a cool-down video load for ExercisesActivity. On ordinal 0 with data, it stores the
 * videos in the local database, adds them to LandingScreenActivity's companion list and then
 * fetches exercises. On ordinal 1 it fetches exercises straight away, so the exercise fetch starts
 * only once this load has ended one of those two ways.
 */
package app.program.ui;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.almevik.trainnr.member.view.program.ExercisesActivity;

import app.course.model.CoolDownPayload;
import app.course.model.CoolDownVideo;
import app.data.dao.CooldownVideoDao;
import app.data.dao.CooldownVideoDaoImpl;
import app.webservice.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExercisesObserver<T> implements androidx.lifecycle.Observer {
    public final ExercisesActivity activity;

    public ExercisesObserver(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        // Ordinal 0 with null data, and any ordinal other than 0 and 1, do nothing, so no exercise
        // fetch starts on those emissions.
        if (ordinal != 0) {
            if (ordinal == 1) {
                ExercisesActivity.fetchExercisesFor(this.activity);
            }
        } else if (resource.data != null) {
            // When database or its DAO is null the insert is skipped, but the companion list below
            // is still updated.
            AlmevikDatabase almevikDatabase = this.activity.database;
            if (almevikDatabase != null) {
                CooldownVideoDao dao = almevikDatabase.cooldownVideoDao();
                if (dao != null) {
                    CoolDownPayload coolDownPayload = (CoolDownPayload) resource.data;
                    List<CoolDownVideo> list = coolDownPayload == null ? null : coolDownPayload.coolDownVideos;
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    ((CooldownVideoDaoImpl) dao).insertAll(list);
                }
            }
            // This runs after the insert and reads the same resource.data, so the database and the
            // in-memory list receive the same videos.
            LandingScreenActivity.Companion companion = LandingScreenActivity.COMPANION;
            Object obj2 = resource.data;
            // As with the insert above, a null coolDownVideos list is handed on as an empty one.
            Intrinsics.checkNotNull(obj2);
            List<CoolDownVideo> list2 = ((CoolDownPayload) obj2).coolDownVideos;
            if (list2 == null) {
                list2 = new ArrayList<>();
            }
            companion.addCoolDownVideos(list2);
            ExercisesActivity.fetchExercisesFor(this.activity);
        }
    }
}
