/*
 * Prepares a Room insertion adapter that writes FeedbackReason values into the `reason` table with
 * INSERT OR REPLACE. The adapter is a public field for callers to run, since the class itself
 * never calls insert.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.course.model.FeedbackReason;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FeedbackReasonDaoImpl implements ReasonDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<FeedbackReason> insertionAdapter;

    public FeedbackReasonDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `reason` (`feedbackId`,`feedbackReason`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                // Column 1 always gets feedbackId, with no null check; a null feedbackReason
                // becomes SQL NULL in column 2.
                final FeedbackReason value = (FeedbackReason) obj;
                statement.bindLong(1, value.feedbackId);
                if (value.feedbackReason == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.feedbackReason);
                }
            }
        };
        new AtomicBoolean(false);
    }
}
