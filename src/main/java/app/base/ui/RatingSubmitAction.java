/*
 * Receives the program rating chosen in the popup opened by
 * FeedbackSubmitListener.FeedbackSavedAction. It writes the value into the activity's
 * programDataToSync, saves that object to the local sync table, and shows a confirmation dialog
 * whose follow-up is RatingSavedAction. All state is reached through the outer action's listener
 * and its activity.
 */
package app.base.ui;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;

import app.data.dao.ProgramSyncDao;
import app.data.dao.ProgramSyncDaoImpl;
import app.sync.model.ProgramDataToSync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RatingSubmitAction extends Lambda<Unit> implements Function1<Float, Unit> {
    public final FeedbackSubmitListener.FeedbackSavedAction action;

    @Override
    public Unit invoke(Float value) {
        // The boxed Float is unboxed through Number.
        float rating = ((Number) value).floatValue();
        ProgramDataToSync programData = action.listener.activity.programDataToSync;
        if (programData != null) {
            // Any nonzero rating stored here stops FeedbackSavedAction from opening the popup
            // again for this program data.
            programData.programRating = rating;
        }
        FeedbackAndRatingActivity activity = action.listener.activity;
        // Persisted only when program data, database and DAO all exist; the confirmation dialog
        // below is shown either way.
        if (activity.programDataToSync != null) {
            AlmevikDatabase database = activity.database;
            if (database != null) {
                ProgramSyncDao syncDao = database.programSyncDao();
                if (syncDao != null) {
                    ProgramDataToSync data = action.listener.activity.programDataToSync;
                    Intrinsics.checkNotNull(data);
                    ((ProgramSyncDaoImpl) syncDao).insertProgramSync(data);
                }
            }
        }
        FeedbackAndRatingActivity dialogActivity = action.listener.activity;
        String title = dialogActivity.getString(R.string.rating_description);
        String message = action.listener.activity.getString(R.string.feedback_successfull);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.feedback_successfull)");
        // The confirmation dialog hands off to RatingSavedAction when it completes.
        dialogActivity.showMessageDialog(title, message, new RatingSavedAction(this));
        return Unit.INSTANCE;
    }

    public RatingSubmitAction(FeedbackSubmitListener.FeedbackSavedAction action) {
        // The Lambda arity is 1, matching Function1.
        super(1);
        this.action = action;
    }
}
