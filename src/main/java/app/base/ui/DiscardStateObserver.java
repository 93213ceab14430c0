/*
 * Fills the exercise discard screen's reason list from a resource. On success it hides the loader
 * and, when the payload has a reason list, sets a new ReasonAdapter on the RecyclerView. The
 * activity serves as both the adapter's context and its selection listener. On error it hides the
 * loader and shows either a network-error prompt whose retry is a DiscardAction, which reloads the
 * reasons, or the error message. A loading status shows the loader.
 */
package app.base.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.Observer;

import app.binding.ViewIds;
import app.data.program.DiscardReason;
import app.data.program.DiscardReasonList;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;

import com.almevik.trainnr.member.view.common.ExerciseDiscardActivity;

import java.util.List;

public final class DiscardStateObserver<T> implements Observer<T> {
    public final ExerciseDiscardActivity activity;

    public DiscardStateObserver(ExerciseDiscardActivity exerciseDiscardActivity) {
        this.activity = exerciseDiscardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        List<DiscardReason> list = null;
        if (ordinal == 0) {
            this.activity.dismissLoader();
            DiscardReasonList discardReasonList = (DiscardReasonList) resource.data;
            if (discardReasonList != null) {
                // The adapter is replaced only when the reason list is non-null; a null payload or
                // null list leaves whatever adapter the RecyclerView already had.
                if (discardReasonList.discardReasons != null) {
                    RecyclerView recyclerView = (RecyclerView) this.activity._$_findCachedViewById(ViewIds.exercise_discard_reason_list);
                    ExerciseDiscardActivity exerciseDiscardActivity = this.activity;
                    DiscardReasonList discardReasonList2 = (DiscardReasonList) resource.data;
                    if (discardReasonList2 != null) {
                        list = discardReasonList2.discardReasons;
                    }
                    // The same activity is passed twice, first as Context and then as the
                    // ResponseListener the adapter keeps for selections.
                    recyclerView.setAdapter(new ReasonAdapter(exerciseDiscardActivity, exerciseDiscardActivity, list));
                }
            }
        } else if (ordinal == 1) {
            this.activity.dismissLoader();
            // Codes of 500 and above get the retryable network prompt and return; below that the
            // resource's message is shown.
            if (resource.code >= 500) {
                NetworkErrorHelper.instance.showNetworkError(false, null, new DiscardAction(this));
                return;
            }
            BaseActivity exerciseDiscardActivity2 = this.activity;
            exerciseDiscardActivity2.showErrorMessage(resource.message, null, null);
        } else if (ordinal == 2) {
            this.activity.showLoader(null);
        }
    }
}
