/*
 * Stores and loads CircuitExercises rows in the exercises table of a RoomDatabase. The constructor
 * builds one insertion adapter that binds each entity field to a placeholder of an INSERT OR
 * REPLACE, turning the two lists into Gson JSON text and the booleans into 1 or 0. insertExercise
 * runs that adapter inside a transaction. getExerciseByCircuitId reverses the mapping for a single
 * circuitId, parsing the JSON columns back into lists and turning non-zero integers back into
 * true. Both methods go through the shared db field and first assert that the thread is not inside
 * a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import androidx.room.util.CursorUtil;
import app.course.model.AudioResponseView;
import app.course.model.CircuitExercises;
import app.course.model.Exercise;
import app.data.typetoken.CategoryListTypeToken;
import app.data.typetoken.ItemCategoryListTypeToken;
import app.data.typetoken.ScheduleItemListTypeToken;
import app.data.typetoken.ScheduleListTypeToken;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExerciseDao implements DaoMarker {
    /**
     * Every query and transaction in this class goes through this database, and the insertion
     * adapter is bound to the same instance.
     */
    public final RoomDatabase db;

    /**
     * This insert is built once and reused. Its bind order must match the column order in
     * createQuery, so a new column needs a placeholder and a bind call at the same 1-based index.
     */
    public final EntityInsertionAdapter<CircuitExercises> insertionAdapter;

    public ExerciseDao(@NonNull final RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<CircuitExercises>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert whose key conflicts with an existing row overwrite
                // that row instead of failing, so saving the same circuit again updates it.
                return "INSERT OR REPLACE INTO `exercises` (`circuitId`,`title`,`instructorId`,`duration`,`exerciseCount`,`exercises`,`audioResponseViews`,`audio`,`fromLocalDB`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                          @NonNull final CircuitExercises value) {
                // Indexes are 1-based, from 1 for circuitId to 9 for fromLocalDB, in the column
                // order of the query above. A nullable title is bound as SQL NULL rather than
                // passed to bindString.
                statement.bindLong(1, value.circuitId);
                if (value.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.title);
                }
                statement.bindLong(3, value.instructorId);
                statement.bindLong(4, value.duration);
                statement.bindLong(5, value.exerciseCount);
                Gson gson = new Gson();
                String _tmp;
                // exerciseSchedules is written to the column named exercises as JSON array text. A
                // null list stays NULL in the column, while an empty list is written as [].
                _tmp = value.exerciseSchedules == null ? null : GsonInstrumentation.toJson(gson, value.exerciseSchedules,
                        new ScheduleListTypeToken().getType());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }

                Gson gson1 = new Gson();
                String _tmp1;
                _tmp1 = value.audioResponseViews == null ? null : GsonInstrumentation.toJson(gson1, value.audioResponseViews, new CategoryListTypeToken().getType());
                if (_tmp1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp1);
                }

                final int _tmp_2;
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The reader
                // below maps any non-zero value back to true.
                _tmp_2 = value.audio ? 1 : 0;
                statement.bindLong(8, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.fromLocalDB ? 1 : 0;
                statement.bindLong(9, _tmp_3);
            }
        };
        new AtomicBoolean(false);
    }



    /**
     * The single insert runs in a transaction. If insert throws, setTransactionSuccessful is
     * skipped and endTransaction in finally rolls back, so no partial write is kept.
     */
    public void insertExercise(CircuitExercises instructorList ) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(instructorList);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public CircuitExercises getExerciseByCircuitId(final int circuitId) {
        // The query comes from Room's pool with one argument slot. It must be released in finally
        // so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM exercises WHERE circuitId = (?)", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, circuitId);
        this.db.assertNotSuspendingTransaction();
        // The cursor reads directly from the database without copying (maybeCopy false) and with
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Every column index is looked up before any row is read. A missing column therefore
            // throws IllegalArgumentException even when no row matches.
            final int _cursorIndexOfCircuitId = CursorUtil.getColumnIndexOrThrow(_cursor, "circuitId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfInstructorId = CursorUtil.getColumnIndexOrThrow(_cursor, "instructorId");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseCount");
            final int _cursorIndexOfExerciseSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "exercises");
            final int _cursorIndexOfAudioResponseViews = CursorUtil.getColumnIndexOrThrow(_cursor, "audioResponseViews");
            final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
            final int _cursorIndexOfFromLocalDB = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocalDB");

            final CircuitExercises _result;
            // Only the first row is mapped. With no match, the method returns null rather than
            // throwing.
            if(_cursor.moveToFirst()) {
                final int _tmpCircuitId;
                _tmpCircuitId=_cursor.getInt(_cursorIndexOfCircuitId);
                final String _tmpTitle;
                _tmpTitle=_cursor.getString(_cursorIndexOfTitle);
                final int _tmpInstructorId;
                _tmpInstructorId=_cursor.getInt(_cursorIndexOfInstructorId);

                final int _tmpDuration;
                _tmpDuration=_cursor.getInt(_cursorIndexOfDuration);
                final int _tmpExerciseCount;
                _tmpExerciseCount=_cursor.getInt(_cursorIndexOfExerciseCount);
                final List<Exercise> _tmpExerciseSchedules;
                final String tmpOne;
                // The exercises column holds the JSON written for exerciseSchedules. NULL gives a
                // null list; otherwise Gson parses the text with the type from
                // ScheduleItemListTypeToken.
                tmpOne =_cursor.getString(_cursorIndexOfExerciseSchedules);
                if (tmpOne == null) {
                    _tmpExerciseSchedules = null;
                } else {
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new ScheduleItemListTypeToken().getType();
                    _tmpExerciseSchedules = GsonInstrumentation.fromJson(gson, tmpOne, type);

                }
                final List<AudioResponseView> _tmpAudioResponseViews;
                final String tmpTwo;
                tmpTwo = _cursor.getString(_cursorIndexOfAudioResponseViews);
                if (tmpTwo == null) {
                    _tmpAudioResponseViews = null;
                } else {
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new ItemCategoryListTypeToken().getType();
                    _tmpAudioResponseViews = GsonInstrumentation.fromJson(gson, tmpTwo, type);
                }

                final boolean _tmpAudio;
                final int temp =_cursor.getInt(_cursorIndexOfAudio);
                // Any non-zero value reads as true, so a stored 1 gives true and 0 gives false.
                _tmpAudio = temp != 0;

                final boolean _tmpFromLocalDB;
                final int temp1 =_cursor.getInt(_cursorIndexOfFromLocalDB);
                _tmpFromLocalDB = temp1 != 0;
                _result = new CircuitExercises(_tmpCircuitId,_tmpTitle,_tmpInstructorId,_tmpDuration,_tmpExerciseCount,_tmpExerciseSchedules,_tmpAudioResponseViews,_tmpAudio,_tmpFromLocalDB);


            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
