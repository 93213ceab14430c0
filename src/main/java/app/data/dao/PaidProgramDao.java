/*
 * Writes and reads MyPaidProgram rows in the mypaidprogram table through a RoomDatabase. One
 * insertion adapter maps the nineteen entity fields onto an INSERT OR REPLACE. Both insert methods
 * run that adapter inside a transaction, so a failing batch is rolled back whole.
 * getAllPaidPrograms and getPaidProgramById map rows back through the same column names, reading 1
 * or 0 flags as booleans and keeping a NULL offer count as null. getPaidProgramsWithIds filters,
 * in memory, the full list that getAllPaidPrograms returns. The constructor also prepares a
 * reusable statement that deletes every row.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import app.course.model.MyPaidProgram;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PaidProgramDao implements PaidProgramDaoContract {
    /**
     * This database is shared by the insertion adapter, the delete statement and every query in
     * this class.
     */
    public final RoomDatabase db;

    /**
     * This reusable insert takes one entity or a list. Placeholder i is bound from the field for
     * the i-th column of createQuery, so column order and bind order must change together.
     */
    public final EntityInsertionAdapter<MyPaidProgram> insertionAdapter;

    /**
     * Room keeps this DELETE from mypaidprogram statement and reuses it between uses, which
     * acquire and release it each time.
     */
    public final SharedSQLiteStatement deleteAllStatement;;

    public PaidProgramDao(@androidx.annotation.NonNull final RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<MyPaidProgram>(database) {
            @Override
            public String createQuery() {
                // Some entity fields go to columns with other names: programThumbnail to
                // thumbnailUrl, programExpertiseLevel to level, and isFreeProgram to freeToAccess.
                // The readers below look columns up by these column names.
                return "INSERT OR REPLACE INTO `mypaidprogram` (`programId`,`programType`,`thumbnailUrl`,`title`,`level`,`duration`,`progress`,`progressPercent`,`subscriptionStatus`,`startDate`,`startDateTimeStamp`,`subscribedDate`,`completedDate`,`isOrderUnderProcessing`,`orderStatus`,`numberOfCurrentAvailableOffers`,`isToday`,`availableOnOffline`,`freeToAccess`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement statement,
                          @androidx.annotation.NonNull final MyPaidProgram value) {
                // Each nullable string is checked and bound as SQL NULL when null, because
                // bindString does not accept null.
                statement.bindLong(1, value.programId);
                if (value.programType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.programType);
                }
                if (value.programThumbnail == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.programThumbnail);
                }
                if (value.title == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.title);
                }
                if (value.programExpertiseLevel == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.programExpertiseLevel);
                }
                if (value.duration == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.duration);
                }
                if (value.progress == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.progress);
                }
                statement.bindLong(8, value.progressPercent);
                if (value.subscriptionStatus == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.subscriptionStatus);
                }
                if (value.startDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.startDate);
                }
                // startDateTimeStamp, subscribedDate and completedDate are bound as integers.
                // subscribedDate is also the sort key in getAllPaidPrograms.
                statement.bindLong(11, value.startDateTimeStamp);
                statement.bindLong(12, value.subscribedDate);
                statement.bindLong(13, value.completedDate);
                final int _tmp;
                // Flags are stored as 1 or 0 because SQLite has no boolean type. The readers treat
                // any non-zero value as true.
                _tmp = value.isOrderUnderProcessing ? 1 : 0;
                statement.bindLong(14, _tmp);
                if (value.orderStatus == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.orderStatus);
                }
                // The offer count may be null, so NULL is written here instead of a number. The
                // isNull check on read restores it as null, keeping it distinct from 0.
                if (value.numberOfCurrentAvailableOffers == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.numberOfCurrentAvailableOffers);
                }
                final int _tmp_1;
                _tmp_1 = value.isToday ? 1 : 0;
                statement.bindLong(17, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.availableOnOffline ? 1 : 0;
                statement.bindLong(18, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isFreeProgram ? 1 : 0;
                statement.bindLong(19, _tmp_3);
            }
        };
        new AtomicBoolean(false);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @androidx.annotation.NonNull
            @Override
            public String createQuery() {
                String query = "DELETE from mypaidprogram";
                return query;
            }
        };
    }

    /**
     * The single-row insert runs in a transaction. If the insert throws, endTransaction rolls back
     * because setTransactionSuccessful was never reached.
     */
    public void insertPaidProgram(final MyPaidProgram paidProgram ) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(paidProgram);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Inserts or replaces every program of [programs] in one transaction (the My Programs "Paid"
     * tab keeps its pages for offline use).
     */
    public void insetAllPaiDPrograms(final List<MyPaidProgram> programs) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The adapter binds and runs the statement once per element. All rows share one
            // transaction, so an exception partway through stores none of the batch. An empty list
            // writes nothing.
            this.insertionAdapter.insert(programs);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The stored paid programs whose programId is in programIds, in getAllPaidPrograms order.
     */
    public List<MyPaidProgram> getPaidProgramsWithIds(final List<Long> programIds) {
        final ArrayList<MyPaidProgram> _result = new ArrayList<>();
        for (MyPaidProgram program : getAllPaidPrograms()) {
            // The cast is needed because programId is an int, and an int boxed as Integer never
            // equals a Long in the list, so nothing would match. For programId 7, (long) 7 boxes
            // to 7L, which equals an entry 7L. Each program does a linear contains over
            // programIds. Ids with no stored row are skipped, and a repeated id does not repeat a
            // result.
            if (programIds.contains((long) program.programId)) {
                _result.add(program);
            }
        }
        return _result;
    }

    public List<MyPaidProgram> getAllPaidPrograms() {
        // The newest subscription comes first because rows sort by subscribedDate in descending
        // order. The argument count of zero means nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mypaidprogram ORDER BY subscribedDate DESC", 0);
        this.db.assertNotSuspendingTransaction();
        // Rows are read directly from the cursor, without a copy and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        final ArrayList<MyPaidProgram> _result;
        try {
            // Column indexes are resolved once, before the loop. A missing column throws
            // IllegalArgumentException even when the table is empty.
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
            final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
            final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfStartDateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimeStamp");
            final int _cursorIndexOfSubscribedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribedDate");
            final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
            final int _cursorIndexOfIsOrderUnderProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderUnderProcessing");
            final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
            final int _cursorIndexOfNumberOfCurrentAvailableOffers = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCurrentAvailableOffers");
            final int _cursorIndexOfIsToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isToday");
            final int _cursorIndexOfAvailableOnOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "availableOnOffline");
            final int _cursorIndexOfFreeToAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "freeToAccess");
            // The list is sized to the row count up front. An empty table gives an empty list,
            // never null.
            _result = new ArrayList<MyPaidProgram>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
                final String _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
                final String _tmpProgramThumbnail = _cursor.getString(_cursorIndexOfThumbnailUrl);
                final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpProgramExpertiseLevel = _cursor.getString(_cursorIndexOfLevel);
                final String _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                final String _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
                final int _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
                final String _tmpSubscriptionStatus = _cursor.getString(_cursorIndexOfSubscriptionStatus);
                final String _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                final long _tmpStartDateTimeStamp = _cursor.getLong(_cursorIndexOfStartDateTimeStamp);
                final long _tmpSubscribedDate = _cursor.getLong(_cursorIndexOfSubscribedDate);
                final long _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
                // Each stored 1 or 0 flag comes back as true when it is non-zero.
                final boolean _tmpIsOrderUnderProcessing = _cursor.getInt(_cursorIndexOfIsOrderUnderProcessing) != 0;
                final String _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
                final Integer _tmpNumberOfOffers;
                // isNull is checked first because getInt cannot return null. Reading the column
                // directly would turn an unknown offer count into a number.
                if (_cursor.isNull(_cursorIndexOfNumberOfCurrentAvailableOffers)) {
                    _tmpNumberOfOffers = null;
                } else {
                    _tmpNumberOfOffers = _cursor.getInt(_cursorIndexOfNumberOfCurrentAvailableOffers);
                }
                final boolean _tmpIsToday = _cursor.getInt(_cursorIndexOfIsToday) != 0;
                final boolean _tmpAvailableOnOffline = _cursor.getInt(_cursorIndexOfAvailableOnOffline) != 0;
                final boolean _tmpFreeProgram = _cursor.getInt(_cursorIndexOfFreeToAccess) != 0;
                _result.add(new MyPaidProgram(_tmpProgramId,_tmpProgramType,_tmpProgramThumbnail,_tmpTitle,_tmpProgramExpertiseLevel,_tmpDuration,_tmpProgress,_tmpProgressPercent,_tmpSubscriptionStatus,_tmpStartDate,_tmpStartDateTimeStamp,_tmpSubscribedDate,_tmpCompletedDate,_tmpIsOrderUnderProcessing,_tmpOrderStatus,_tmpNumberOfOffers,_tmpIsToday,_tmpAvailableOnOffline,_tmpFreeProgram));
            }
        } finally {
            // The cursor is closed and the query released to Room's pool whether or not mapping
            // throws. The list is returned only after that.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Uses the same mapping as getAllPaidPrograms, for the row with the given programId. Returns
     * null when no row matches, and otherwise reads only the first row.
     */
    public MyPaidProgram getPaidProgramById(final int programId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mypaidprogram WHERE programId = (?)", 1);
        // The int id is widened to a long for the single placeholder.
        _statement.bindLong(1, programId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        final MyPaidProgram _result;
        try {
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
            final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
            final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfStartDateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimeStamp");
            final int _cursorIndexOfSubscribedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribedDate");
            final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
            final int _cursorIndexOfIsOrderUnderProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderUnderProcessing");
            final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
            final int _cursorIndexOfNumberOfCurrentAvailableOffers = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCurrentAvailableOffers");
            final int _cursorIndexOfIsToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isToday");
            final int _cursorIndexOfAvailableOnOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "availableOnOffline");
            final int _cursorIndexOfFreeToAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "freeToAccess");
            // When moveToFirst returns false there is no matching row, which leads to the null
            // result below.
            if (_cursor.moveToFirst()) {
                final int _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
                final String _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
                final String _tmpProgramThumbnail = _cursor.getString(_cursorIndexOfThumbnailUrl);
                final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpProgramExpertiseLevel = _cursor.getString(_cursorIndexOfLevel);
                final String _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                final String _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
                final int _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
                final String _tmpSubscriptionStatus = _cursor.getString(_cursorIndexOfSubscriptionStatus);
                final String _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                final long _tmpStartDateTimeStamp = _cursor.getLong(_cursorIndexOfStartDateTimeStamp);
                final long _tmpSubscribedDate = _cursor.getLong(_cursorIndexOfSubscribedDate);
                final long _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
                final boolean _tmpIsOrderUnderProcessing = _cursor.getInt(_cursorIndexOfIsOrderUnderProcessing) != 0;
                final String _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
                final Integer _tmpNumberOfOffers;
                if (_cursor.isNull(_cursorIndexOfNumberOfCurrentAvailableOffers)) {
                    _tmpNumberOfOffers = null;
                } else {
                    _tmpNumberOfOffers = _cursor.getInt(_cursorIndexOfNumberOfCurrentAvailableOffers);
                }
                final boolean _tmpIsToday = _cursor.getInt(_cursorIndexOfIsToday) != 0;
                final boolean _tmpAvailableOnOffline = _cursor.getInt(_cursorIndexOfAvailableOnOffline) != 0;
                final boolean _tmpFreeProgram = _cursor.getInt(_cursorIndexOfFreeToAccess) != 0;
                _result = new MyPaidProgram(_tmpProgramId,_tmpProgramType,_tmpProgramThumbnail,_tmpTitle,_tmpProgramExpertiseLevel,_tmpDuration,_tmpProgress,_tmpProgressPercent,_tmpSubscriptionStatus,_tmpStartDate,_tmpStartDateTimeStamp,_tmpSubscribedDate,_tmpCompletedDate,_tmpIsOrderUnderProcessing,_tmpOrderStatus,_tmpNumberOfOffers,_tmpIsToday,_tmpAvailableOnOffline,_tmpFreeProgram);
            } else {
                _result = null;
            }
        } finally {
            // The pooled query is released after the cursor is closed, including when a getter
            // throws partway through.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }
}
