package app.data.dao;

import app.data.program.DiscardReason;
import app.data.program.FeedBackType;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds insert-or-replace adapters for two tables, discardreason and feedbacktype.
 */
public final class DiscardReasonDaoImpl implements DiscardReasonDao {
    public final k0.y.k __db;

    public final k0.y.e<DiscardReason> __insertionAdapterOfDiscardReason;

    public final k0.y.e<FeedBackType> __insertionAdapterOfFeedBackType;

    public DiscardReasonDaoImpl(k0.y.k __db) {
        this.__db = __db;
        this.__insertionAdapterOfDiscardReason = new k0.y.e<DiscardReason>(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `discardreason` (`discardFeedbackId`,`discardReason`,`customReason`,`userSelected`) VALUES (?,?,?,?)";
            }

            @Override
            public void d(k0.a0.a.f.f_2 statement, DiscardReason value) {
                // A null discardFeedbackId is bound as NULL rather than unboxed, which would
                // throw.
                if (value.discardFeedbackId == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, value.discardFeedbackId);
                }
                if (value.discardReason == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.discardReason);
                }
                if (value.customReason == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, value.customReason);
                }
                final int _tmp;
                // userSelected is stored as 1 or 0.
                _tmp = value.userSelected ? 1 : 0;
                statement.a.bindLong(4, _tmp);
            }
        };
        this.__insertionAdapterOfFeedBackType = new k0.y.e<FeedBackType>(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `feedbacktype` (`feedbackTypeId`,`feedbackType`) VALUES (?,?)";
            }

            @Override
            public void d(k0.a0.a.f.f_2 statement, FeedBackType value) {
                // feedbackTypeId is a primitive and always bound; only the feedbackType label can
                // be NULL.
                statement.a.bindLong(1, value.feedbackTypeId);
                if (value.feedbackType == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.feedbackType);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
