/*
 * Persists program sync records in the `programsync` table through Room. insertProgramSync writes
 * a ProgramDataToSync with INSERT OR REPLACE inside its own transaction. getProgramSync reads one
 * row back by programId, turning the stored 0/1 status into a Boolean and the JSON schedule text
 * into a list through JsonConverters. The constructor also prepares a delete-by-programId adapter
 * and a delete-all statement over the same RoomDatabase.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.data.typetoken.JsonConverters;
import app.data.typetoken.WorkoutEntryListTypeToken;
import app.sync.model.ProgramDataToSync;
import app.sync.model.WorkoutScheduleToSync;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.List;

public final class ProgramSyncDaoImpl implements ProgramSyncDao {
    /**
     * Shared by every adapter, statement and query in this class; transactions and cursors are
     * opened against it.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ProgramDataToSync> __insertionAdapterOfProgramDataToSync;
    /**
     * Deletes the single row whose programId equals the given entity's programId; a null programId
     * binds NULL, which matches no row under `=`.
     */
    public final EntityDeletionOrUpdateAdapter<ProgramDataToSync> __deletionAdapterOfProgramDataToSync;
    /**
     * Removes every row in programsync and takes no parameters.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProgramSyncDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProgramDataToSync = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that collides on a unique or primary key replaces
                // the stored row instead of failing. The five placeholders follow the column order
                // written here, and bind must use the same order.
                return "INSERT OR REPLACE INTO `programsync` (`programId`,`programRating`,`promoCompletionDateInMillis`,`promoCompletionStatus`,`workoutSchedules`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                final ProgramDataToSync value = (ProgramDataToSync) obj;
                // programId, the completion date, the status and the schedules may each be null
                // and are then stored as SQL NULL.
                if (value.programId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.programId);
                }
                // The rating is the only value bound with no null check.
                statement.bindDouble(2, value.programRating);
                if (value.promoCompletionDateInMillis == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.promoCompletionDateInMillis);
                }
                // Booleans are stored as 0/1
                final Integer _tmp;
                if (value.promoCompletionStatus == null) {
                    _tmp = null;
                } else {
                    // Booleans are kept tri-state: true binds 1, false binds 0, and null stays
                    // NULL, so the read side can tell an unknown status from false.
                    _tmp = value.promoCompletionStatus ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                String _tmp_1 = null;
                if (value.workoutSchedules != null) {
                    // A non-null schedule list is serialized to JSON using the
                    // WorkoutEntryListTypeToken type, so Gson uses the declared list type. A null
                    // list leaves _tmp_1 null and column 5 NULL.
                    _tmp_1 = GsonInstrumentation.toJson(new Gson(), value.workoutSchedules, new WorkoutEntryListTypeToken().getType());
                }
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
            }
        };
        this.__deletionAdapterOfProgramDataToSync = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `programsync` WHERE `programId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                final Integer programId = ((ProgramDataToSync) obj).programId;
                if (programId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, programId);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM programsync";
                return _query;
            }
        };
    }

    public ProgramDataToSync getProgramSync(final long id) {
        // Binds the id as a long. The method returns null when no row has that programId, and only
        // the first row is mapped if several match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM programsync WHERE programId = (?)", 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        ProgramDataToSync _result = null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looking up indices by name makes the SELECT * column order irrelevant; a missing
            // column throws before any row is read.
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
            final int _cursorIndexOfProgramRating = CursorUtil.getColumnIndexOrThrow(_cursor, "programRating");
            final int _cursorIndexOfPromoCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCompletionDateInMillis");
            final int _cursorIndexOfPromoCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCompletionStatus");
            final int _cursorIndexOfWorkoutSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutSchedules");
            if (_cursor.moveToFirst()) {
                // programId and the completion date go through isNull first, so a NULL column
                // comes back as null rather than a number.
                final Integer _tmpProgramId = _cursor.isNull(_cursorIndexOfProgramId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProgramId));
                final float _tmpProgramRating = _cursor.getFloat(_cursorIndexOfProgramRating);
                final Long _tmpPromoCompletionDate = _cursor.isNull(_cursorIndexOfPromoCompletionDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPromoCompletionDate));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPromoCompletionStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPromoCompletionStatus);
                }
                // Reverses the insert mapping. For example, a stored 1 gives Boolean.TRUE, 0 gives
                // Boolean.FALSE, and NULL gives null.
                final Boolean _tmpPromoCompletionStatus = _tmp != null ? Boolean.valueOf(_tmp.intValue() != 0) : null;
                // The stored schedule text, which is null when the list was null, is handed to
                // JsonConverters.parseScheduleList to rebuild the list.
                final List<WorkoutScheduleToSync> _tmpWorkoutSchedules = JsonConverters.parseScheduleList(_cursor.getString(_cursorIndexOfWorkoutSchedules));
                _result = new ProgramDataToSync(_tmpProgramId, _tmpProgramRating, _tmpPromoCompletionDate, _tmpPromoCompletionStatus, _tmpWorkoutSchedules);
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor is always closed and the pooled
            // query handed back.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Wraps the single insert in a transaction. setTransactionSuccessful is reached only if insert
     * returns normally, so the finally commits in that case and rolls back otherwise.
     */
    public void insertProgramSync(final ProgramDataToSync data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfProgramDataToSync.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
