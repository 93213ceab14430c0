/*
 * Prepares inserts into two tables, discardreason and feedbacktype, on one shared database. The
 * constructor builds one insertion adapter per table. Each adapter pairs an INSERT OR REPLACE
 * statement with a bind() that fills the placeholders by position. Both adapters are public final
 * fields set once here, and this class opens no transactions itself.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.program.DiscardReason;
import app.data.program.FeedBackType;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DiscardReasonDaoImpl implements DiscardReasonDao {
    public final RoomDatabase database;

    /**
     * Writes DiscardReason objects as four columns. The bind indexes must track the column list in
     * createQuery.
     */
    public final EntityInsertionAdapter<DiscardReason> discardReasonInsertionAdapter;

    public final EntityInsertionAdapter<FeedBackType> feedbackTypeInsertionAdapter;

    public DiscardReasonDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.discardReasonInsertionAdapter = new EntityInsertionAdapter<DiscardReason>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `discardreason` (`discardFeedbackId`,`discardReason`,`customReason`,`userSelected`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DiscardReason value) {
                // A null discardFeedbackId is bound as NULL rather than unboxed, because unboxing
                // a null would throw.
                if (value.discardFeedbackId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.discardFeedbackId);
                }
                if (value.discardReason == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.discardReason);
                }
                if (value.customReason == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.customReason);
                }
                // userSelected is stored as 1 for true and 0 for false.
                final int _tmp;
                _tmp = value.userSelected ? 1 : 0;
                statement.bindLong(4, _tmp);
            }
        };
        // A second, independent adapter on the same database for feedbacktype rows.
        this.feedbackTypeInsertionAdapter = new EntityInsertionAdapter<FeedBackType>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `feedbacktype` (`feedbackTypeId`,`feedbackType`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FeedBackType value) {
                // feedbackTypeId is bound with no null check, while the feedbackType text may be
                // NULL.
                statement.bindLong(1, value.feedbackTypeId);
                if (value.feedbackType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.feedbackType);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
