/*
 * Stores CircuitDetails rows in the circuitdetails table and reads one back by its workout id and
 * schedule id. Writes go through one EntityInsertionAdapter. Its bind() maps each field to a
 * positional placeholder, stores the circuit schedule list as a JSON string and stores the two
 * booleans as 0 or 1. findCircuitDetails undoes that mapping column by column. insert and the
 * query share the RoomDatabase given to the constructor, and insert wraps the adapter call in its
 * own transaction.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import app.data.typetoken.ExerciseItemListTypeToken;
import app.data.typetoken.ExerciseListTypeToken;
import app.course.model.CircuitDetails;
import app.course.model.CircuitSchedule;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CircuitDetailsDaoImpl implements CircuitDetailsDao {
    /**
     * Every transaction and query in this class runs against this database. insert begins and ends
     * its transaction here, and findCircuitDetails reads through it.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call. It pairs the INSERT OR
     * REPLACE text with the bind() mapping below.
     */
    public final EntityInsertionAdapter<CircuitDetails> __insertionAdapterOfCircuitDetails;

    public CircuitDetailsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCircuitDetails = new EntityInsertionAdapter<CircuitDetails>(__db) {
            @Override
            public String createQuery() {
                // Placeholders are bound by position in bind(), so the column list and the bind
                // indexes must change together. Under OR REPLACE, a row that conflicts on a unique
                // key is deleted before the new row is inserted.
                return "INSERT OR REPLACE INTO `circuitdetails` (`workoutThumbnail`,`workoutName`,`displayTitle`,`workoutScheduleId`,`workoutId`,`workoutDuration`,`circuitCount`,`circuitSchedules`,`videoProcessingPending`,`fromLocalDB`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable String or Integer field is checked before binding. A null one becomes
            // SQL NULL, because passing a null Integer to bindLong would throw on unboxing.
            @Override
            public void bind(SupportSQLiteStatement statement, CircuitDetails value) {
                if (value.workoutThumbnail == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.workoutThumbnail);
                }
                if (value.workoutName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.workoutName);
                }
                if (value.displayTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.displayTitle);
                }
                // The two ids are bound with no null check. They are also the two columns
                // findCircuitDetails filters on and reads back with getInt.
                statement.bindLong(4, value.workoutScheduleId);
                statement.bindLong(5, value.workoutId);
                if (value.workoutDuration == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.workoutDuration);
                }
                if (value.circuitCount == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.circuitCount);
                }
                // A null schedule list is stored as NULL. Otherwise a new Gson serializes it as
                // List<CircuitSchedule> taken from ExerciseListTypeToken. findCircuitDetails
                // parses the text back with ExerciseItemListTypeToken, which captures the same
                // type.
                final String _tmp;
                if (value.circuitSchedules == null) {
                    _tmp = null;
                } else {
                    _tmp = GsonInstrumentation.toJson(new Gson(), value.circuitSchedules, new ExerciseListTypeToken().getType());
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                // true is stored as 1 and false as 0. On the read side any non-zero value counts
                // as true.
                final int _tmp_1;
                _tmp_1 = value.videoProcessingPending ? 1 : 0;
                statement.bindLong(9, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.fromLocalDB ? 1 : 0;
                statement.bindLong(10, _tmp_2);
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * endTransaction() runs in finally even if insert() or setTransactionSuccessful() throws.
     */
    public void insert(final CircuitDetails circuitDetails) {
        // Room's guard against running this blocking write inside a suspending transaction. It is
        // checked before a transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the write back rather than committing it.
            __insertionAdapterOfCircuitDetails.insert(circuitDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the first row whose workoutId and workoutScheduleId both match, or null when no row
     * matches. A null return means no match was found, not that an error occurred.
     */
    public CircuitDetails findCircuitDetails(final int workoutId, final int workoutScheduleId) {
        final String _sql = "SELECT * FROM circuitdetails WHERE workoutId = (?) AND workoutScheduleId = (?)";
        // Takes a query object sized for two arguments from Room's shared pool. release() in the
        // finally block hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind indexes are 1-based and follow the order of the placeholders in the SQL. Index 1
        // fills workoutId and index 2 fills workoutScheduleId.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, workoutId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, workoutScheduleId);
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor as returned, without copying it, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once by name before any row is read.
            // getColumnIndexOrThrow throws if a column is absent, so a renamed or dropped column
            // fails here instead of being read from the wrong slot.
            final int _cursorIndexOfWorkoutThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutThumbnail");
            final int _cursorIndexOfWorkoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutName");
            final int _cursorIndexOfDisplayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTitle");
            final int _cursorIndexOfWorkoutScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutScheduleId");
            final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
            final int _cursorIndexOfWorkoutDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutDuration");
            final int _cursorIndexOfCircuitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "circuitCount");
            final int _cursorIndexOfCircuitSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "circuitSchedules");
            final int _cursorIndexOfVideoProcessingPending = CursorUtil.getColumnIndexOrThrow(_cursor, "videoProcessingPending");
            final int _cursorIndexOfFromLocalDB = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocalDB");
            final CircuitDetails _result;
            // Only the first row is converted. Any further matching rows are ignored, and an empty
            // result leaves _result null.
            if(_cursor.moveToFirst()) {
                final String _tmpWorkoutThumbnail;
                if (_cursor.isNull(_cursorIndexOfWorkoutThumbnail)) {
                    _tmpWorkoutThumbnail = null;
                } else {
                    _tmpWorkoutThumbnail = _cursor.getString(_cursorIndexOfWorkoutThumbnail);
                }
                final String _tmpWorkoutName;
                if (_cursor.isNull(_cursorIndexOfWorkoutName)) {
                    _tmpWorkoutName = null;
                } else {
                    _tmpWorkoutName = _cursor.getString(_cursorIndexOfWorkoutName);
                }
                final String _tmpDisplayTitle;
                if (_cursor.isNull(_cursorIndexOfDisplayTitle)) {
                    _tmpDisplayTitle = null;
                } else {
                    _tmpDisplayTitle = _cursor.getString(_cursorIndexOfDisplayTitle);
                }
                final int _tmpWorkoutScheduleId;
                _tmpWorkoutScheduleId = _cursor.getInt(_cursorIndexOfWorkoutScheduleId);
                final int _tmpWorkoutId;
                _tmpWorkoutId = _cursor.getInt(_cursorIndexOfWorkoutId);
                final Integer _tmpWorkoutDuration;
                if (_cursor.isNull(_cursorIndexOfWorkoutDuration)) {
                    _tmpWorkoutDuration = null;
                } else {
                    _tmpWorkoutDuration = _cursor.getInt(_cursorIndexOfWorkoutDuration);
                }
                final Integer _tmpCircuitCount;
                if (_cursor.isNull(_cursorIndexOfCircuitCount)) {
                    _tmpCircuitCount = null;
                } else {
                    _tmpCircuitCount = _cursor.getInt(_cursorIndexOfCircuitCount);
                }
                // A NULL column gives a null list, not an empty one. Stored text "[]" parses to an
                // empty list, and a JSON array of schedule objects parses to a
                // List<CircuitSchedule>.
                final List<CircuitSchedule> _tmpCircuitSchedules;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCircuitSchedules)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCircuitSchedules);
                }
                if (_tmp == null) {
                    _tmpCircuitSchedules = null;
                } else {
                    _tmpCircuitSchedules = (List<CircuitSchedule>) GsonInstrumentation.fromJson(new Gson(), _tmp, new ExerciseItemListTypeToken().getType());
                }
                // Booleans are read back from integers: a stored 1 gives true and 0 gives false.
                final boolean _tmpVideoProcessingPending;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVideoProcessingPending);
                _tmpVideoProcessingPending = _tmp_1 != 0;
                final boolean _tmpFromLocalDB;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFromLocalDB);
                _tmpFromLocalDB = _tmp_2 != 0;
                // The arguments are positional and must follow the CircuitDetails constructor's
                // parameter order. Swapping two of the String arguments would still compile but
                // would put values in the wrong fields.
                _result = new CircuitDetails(_tmpWorkoutThumbnail,_tmpWorkoutName,_tmpDisplayTitle,_tmpWorkoutScheduleId,_tmpWorkoutId,_tmpWorkoutDuration,_tmpCircuitCount,_tmpCircuitSchedules,_tmpVideoProcessingPending,_tmpFromLocalDB);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every path, including a thrown column lookup or a JSON parse failure. The
            // cursor is closed first, then the pooled statement is released.
            _cursor.close();
            _statement.release();
        }
    }
}
