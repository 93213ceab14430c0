/*
 * A no-argument Kotlin function whose mode picks an action on the activity held by a
 * FeedbackErrorObserver. Mode 0 finishes that activity. Mode 1 submits the activity's program id
 * and current rating through FeedbackRequestProvider, and passes the result to a
 * FeedbackOptionsObserver built on the activity's feedback view model. Any other mode throws
 * NullPointerException, and both handled modes return Unit.
 */
package unnamed;

import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;

import app.base.ui.FeedbackErrorObserver;
import app.member.repo.FeedbackRequestProvider;
import app.viewmodel.FeedbackOptionsObserver;
import app.viewmodel.FeedbackOptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackRatingAction extends Lambda implements Function0 {

    public final int mode;
    public final Object target;

    public FeedbackRatingAction(int i, Object obj) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            FeedbackOptionsViewModel feedbackViewModel = ((FeedbackErrorObserver) this.target).activity.getFeedbackViewModel();
            FeedbackAndRatingActivity feedbackAndRatingActivity = ((FeedbackErrorObserver) this.target).activity;
            int programId = feedbackAndRatingActivity.programId;
            // The rating is read when invoke runs, so later changes on the activity are not sent.
            float currentRating = feedbackAndRatingActivity.currentRating;
            if (feedbackViewModel == null) {
                throw null;
            }
            // observeForever attaches the observer without a lifecycle owner, unlike the observe
            // calls bound to a fragment.
            FeedbackRequestProvider.INSTANCE.submitFeedback(programId, currentRating).observeForever(new FeedbackOptionsObserver<>(feedbackViewModel));
            return Unit.INSTANCE;
        }
        ((FeedbackErrorObserver) this.target).activity.finish();
        return Unit.INSTANCE;
    }
}
