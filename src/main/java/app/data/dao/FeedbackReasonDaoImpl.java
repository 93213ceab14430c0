package app.data.dao;

import app.course.model.FeedbackReason;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes FeedbackReason rows to `reason` with INSERT OR REPLACE. feedbackId is always bound as a
 * number, while a null feedbackReason becomes SQL NULL.
 */
public final class FeedbackReasonDaoImpl implements ReasonDao {
    public final k0.y.k __db;
    public final k0.y.e<FeedbackReason> __insertionAdapterOfFeedbackReason;

    public FeedbackReasonDaoImpl(k0.y.k __db) {
        this.__db = __db;
        this.__insertionAdapterOfFeedbackReason = new k0.y.e(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `reason` (`feedbackId`,`feedbackReason`) VALUES (?,?)";
            }

            @Override
            public void d(k0.a0.a.f.f_2 statement, Object obj) {
                final FeedbackReason value = (FeedbackReason) obj;
                statement.a.bindLong(1, value.feedbackId);
                if (value.feedbackReason == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.feedbackReason);
                }
            }
        };
        new AtomicBoolean(false);
    }
}
