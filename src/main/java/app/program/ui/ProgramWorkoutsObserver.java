/*
 * Applies the result of loading a program's details to the activity. On success it stores the
 * details and renders them with the refresh, animate and offset values given at construction. On
 * error it dismisses the loader and shows either a generic network error or the server's message.
 */
package app.program.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.course.model.ProgramDetail;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;

import com.almevik.trainnr.member.view.program.ProgramActivity;

public final class ProgramWorkoutsObserver<T> implements Observer<T> {

    public final ProgramActivity activity;
    /**
     * The refresh, animate and offset values are passed unchanged to renderProgramDetails, with
     * false as the last argument.
     */
    public final boolean refresh;
    public final boolean animate;
    public final float offset;

    public ProgramWorkoutsObserver(ProgramActivity owner, boolean refresh, boolean animate, float offset) {
        this.activity = owner;
        this.refresh = refresh;
        this.animate = animate;
        this.offset = offset;
    }

    @Override
    public void onChanged(T t) {
        Resource resource = (Resource) t;
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null) {
                    // The details are stored on the activity before rendering, so the render call
                    // reads the new data.
                    this.activity.workouts = (ProgramDetail) resource.data;
                    this.activity.renderProgramDetails(refresh, animate, offset, false);
                }
                break;
            case ERROR:
                this.activity.dismissLoader();
                // Codes of 500 and above, and any error without a message, fall back to the
                // generic network error.
                if (resource.code >= 500) {
                    NetworkErrorHelper.showNetworkError$default(NetworkErrorHelper.INSTANCE, false, null, null, 6);
                } else {
                    if (TextUtils.isEmpty(resource.message)) {
                        NetworkErrorHelper.showNetworkError$default(NetworkErrorHelper.INSTANCE, false, null, null, 6);
                    } else {
                        // The FinishActivityAction passed here closes the activity when invoked,
                        // so this path ends the screen.
                        this.activity.showErrorMessage(resource.message, null, new FinishActivityAction(this));
                    }
                }
                break;
        }
    }
}
