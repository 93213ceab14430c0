/*
 * Maps a Resource's status onto ProgramActivity's UI. Ordinal 2 shows a progress message, ordinal
 * 1 dismisses the loader and reports an error, and ordinal 0 dismisses the loader and refreshes
 * the program state.
 */
package app.program.ui;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.program.ProgramActivity;

import app.base.ui.BaseActivity;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;

public final class ProgramStateObserver<T> implements androidx.lifecycle.Observer {
    public final ProgramActivity activity;

    public ProgramStateObserver(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    ProgramActivity programActivity = this.activity;
                    String string = programActivity.getString(R.string.restarting_the_program);
                    programActivity.showProgress(string);
                }
            } else {
                this.activity.dismissLoader();
                // A code of 500 or above, such as 503, opens the server-error display with
                // ProgramRetryAction as its retry, while lower codes such as 404 show
                // resource.message instead.
                if (resource.code >= 500) {
                    NetworkErrorHelper networkErrorHelper = NetworkErrorHelper.instance;
                    ProgramRetryAction function0 = new ProgramRetryAction(this);
                    NetworkErrorHelper.showServerError(networkErrorHelper, false, null, function0, 2);
                } else {
                    this.activity.showErrorMessage(resource.message, null, null);
                }
            }
        } else {
            this.activity.dismissLoader();
            // The refresh is always called with false, false and 0.0f here, whatever data the
            // Resource carries.
            this.activity.refreshProgramState(false, false, 0.0f);
        }
    }
}
