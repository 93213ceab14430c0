/*
 * No-argument retry callback that asks the feedback-and-rating activity's view model to load the
 * feedback types again for that activity, then returns Unit; FeedbackStateObserver hands it to the
 * network-error prompt.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;

public final class FeedbackDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final FeedbackStateObserver observer;

    public FeedbackDismissAction(FeedbackStateObserver feedbackStateObserver) {
        super(0);
        this.observer = feedbackStateObserver;
    }

    @Override
    public Unit invoke() {
        this.observer.activity.getFeedbackViewModel().loadFeedbackTypes(this.observer.activity);
        return Unit.INSTANCE;
    }
}
