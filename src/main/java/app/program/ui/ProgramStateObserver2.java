/*
 * Reacts to loading a workout's completion status for the activity held by a
 * CompletionStatusLoader. It shows a loader while the request runs, then refreshes program state
 * with the rating flag and rating value. Errors either offer a retry or show the server's message.
 */
package app.program.ui;

import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.course.model.WorkoutCompletedStatus;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;

import com.almevik.trainnr.member.view.program.ProgramActivity;

public final class ProgramStateObserver2<T> implements Observer<T> {

    public final CompletionStatusLoader owner;

    public ProgramStateObserver2(CompletionStatusLoader o) {
        this.owner = o;
    }

    @Override
    public void onChanged(T t) {
        Resource resource = (Resource) t;
        switch (resource.status) {
            case LOADING:
                this.owner.componentActivity.showLoader(null);
                break;
            case SUCCESS:
                this.owner.componentActivity.dismissLoader();
                boolean isProgramRatingAllowed = false;
                float programRating = 0f;
                // Without data, rating stays disallowed and the rating passed on is 0.
                if (resource.data != null) {
                    Object data = resource.data;
                    isProgramRatingAllowed = ((WorkoutCompletedStatus) data).isProgramRatingAllowed;
                    Object data2 = resource.data;
                    programRating = ((WorkoutCompletedStatus) data2).programRating;
                }
                // The first argument is always false here, and the rating values come from the
                // response.
                ProgramActivity.refreshProgramStateFromCallback(this.owner.componentActivity, false, isProgramRatingAllowed, programRating);
                break;
            case ERROR:
                this.owner.componentActivity.dismissLoader();
                // Codes of 500 and above show the network error with a RetryLoadAction that
                // resends the loader's notification; lower codes show the server's message.
                if (resource.code >= 500) {
                    NetworkErrorHelper.showNetworkError$default(NetworkErrorHelper.INSTANCE, false, null, new RetryLoadAction(this), 2);
                } else {
                    this.owner.componentActivity.showErrorMessage(resource.message, null, null);
                }
                break;
        }
    }
}
