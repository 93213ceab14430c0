/*
 * Handles the cooldown-video load for ProgramActivity. At status ordinal 0 with data, the
 * payload's cooldown videos are written through the database's cooldown DAO and added to the
 * LandingScreenActivity companion, and then the program state is refreshed. At ordinal 1 only the
 * refresh runs. Ordinal 0 without data and all other statuses do nothing.
 */
package app.program.ui;

import androidx.lifecycle.Observer;

import app.course.model.CoolDownPayload;
import app.course.model.CoolDownVideo;
import app.data.dao.CooldownVideoDao;
import app.data.dao.CooldownVideoDaoImpl;
import app.webservice.Resource;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.almevik.trainnr.member.view.program.ProgramActivity;

import java.util.ArrayList;
import java.util.List;

public final class ProgramDataObserver<T> implements Observer {
    public final ProgramActivity activity;

    public ProgramDataObserver(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        switch (resource.status.ordinal()) {
            case 0:
                if (resource.data != null) {
                    AlmevikDatabase database = this.activity.database;
                    // A missing database or DAO only skips the insert; the companion update and
                    // refresh below still run.
                    if (database != null) {
                        CooldownVideoDao dao = database.cooldownVideoDao();
                        if (dao != null) {
                            // The data is cast to CoolDownPayload, and the DAO is cast to
                            // CooldownVideoDaoImpl, so a different type in either place throws
                            // ClassCastException.
                            CoolDownPayload payload = (CoolDownPayload) resource.data;
                            List<CoolDownVideo> coolDownVideos = payload != null ? payload.coolDownVideos : null;
                            // A null payload or video list becomes an empty list, so insertAll and
                            // addCoolDownVideos never receive null.
                            if (coolDownVideos == null) {
                                coolDownVideos = new ArrayList<>();
                            }
                            ((CooldownVideoDaoImpl) dao).insertAll(coolDownVideos);
                        }
                    }
                    LandingScreenActivity.Companion companion = LandingScreenActivity.COMPANION;
                    CoolDownPayload payload2 = (CoolDownPayload) resource.data;
                    List<CoolDownVideo> coolDownVideos2 = payload2 != null ? payload2.coolDownVideos : null;
                    if (coolDownVideos2 == null) {
                        coolDownVideos2 = new ArrayList<>();
                    }
                    companion.addCoolDownVideos(coolDownVideos2);
                    this.activity.refreshProgramState(false, false, 0.0f);
                }
                break;
            case 1:
                this.activity.refreshProgramState(false, false, 0.0f);
                break;
        }
    }
}
