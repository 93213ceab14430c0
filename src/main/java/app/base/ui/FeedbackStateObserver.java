/*
 * Turns a feedback-types resource into rating tags on the feedback-and-rating screen. On success
 * it hides the loader and records each feedback type in the activity's ratingByTag, keyed by the
 * type name with its id as the value. It shows the smiley container and feedback title once
 * ratingByTag is non-empty. On error it hides the loader and shows either a network-error prompt
 * that retries through FeedbackDismissAction, or the error message. A loading status shows the
 * loader.
 */
package app.base.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.ViewIds;
import app.data.program.FeedBackType;
import app.data.program.FeedBackTypeList;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;

import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;

import java.util.List;

public final class FeedbackStateObserver<T> implements Observer<T> {
    public final FeedbackAndRatingActivity activity;

    public FeedbackStateObserver(FeedbackAndRatingActivity feedbackAndRatingActivity) {
        this.activity = feedbackAndRatingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        List<FeedBackType> list = null;
        if (ordinal == 0) {
            this.activity.dismissLoader();
            FeedBackTypeList feedBackTypeList = (FeedBackTypeList) resource.data;
            if (feedBackTypeList != null) {
                // Nothing is recorded or shown when the payload or its feedback list is null.
                if (feedBackTypeList.feedback != null) {
                    FeedBackTypeList feedBackTypeList2 = (FeedBackTypeList) resource.data;
                    if (feedBackTypeList2 != null) {
                        list = feedBackTypeList2.feedback;
                    }
                    for (FeedBackType feedBackType : list) {
                        // Entries are put into ratingByTag without clearing it first, so tags from
                        // earlier results stay alongside the new ones.
                        this.activity.ratingByTag.put(feedBackType.feedbackType, feedBackType.feedbackTypeId);
                    }
                    // The visibility check is on ratingByTag rather than on the new list, so an
                    // empty new list still shows the views if earlier entries remain.
                    if (!this.activity.ratingByTag.isEmpty()) {
                        LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(ViewIds.smiley_container);
                        app.util.ViewUtils.show(linearLayout);
                        TextView textView = (TextView) this.activity._$_findCachedViewById(ViewIds.feedback_title);
                        app.util.ViewUtils.show(textView);
                    }
                }
            }
        } else if (ordinal == 1) {
            this.activity.dismissLoader();
            // Codes of 500 and above get the network-error prompt and return early; others show
            // the resource's message.
            if (resource.code >= 500) {
                NetworkErrorHelper.instance.showNetworkError(false, null, new FeedbackDismissAction(this));
                return;
            }
            FeedbackAndRatingActivity feedbackAndRatingActivity = this.activity;
            feedbackAndRatingActivity.showErrorMessage(resource.message, null, null);
        } else if (ordinal == 2) {
            this.activity.showLoader(null);
        }
    }
}
