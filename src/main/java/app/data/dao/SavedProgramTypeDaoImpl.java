/*
 * Keeps a list of program types and their checked flags in the saved_program_types table through
 * Room. The constructor prepares two reusable statements on the given database: an insert that
 * replaces clashing rows, and a delete of the whole table. Both writes run inside a transaction
 * that is marked successful only after the statement completes, so an exception rolls the write
 * back. The read maps each row back into a ProgramType. Every method first asserts that no
 * suspending transaction is open, so all three are blocking calls.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.course.model.ProgramType;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of SavedProgramTypeDao, for the `saved_program_types` table.
 */
public final class SavedProgramTypeDaoImpl implements SavedProgramTypeDao {
    /**
     * Database that every statement is prepared against and every transaction is opened on.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ProgramType> __insertionAdapterOfProgramType;

    public final SharedSQLiteStatement __preparedStmtOfClearTable;

    public SavedProgramTypeDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The bind order must match the column list in createQuery: id, name, icon, then the
        // checked flag, at positions 1 to 4.
        this.__insertionAdapterOfProgramType = new EntityInsertionAdapter<ProgramType>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing key overwrites it instead
                // of failing, so saving the list again updates the rows in place.
                return "INSERT OR REPLACE INTO `saved_program_types` (`programTypeId`,`programTypeName`,`iconUrl`,`isChecked`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ProgramType value) {
                statement.bindLong(1, value.programTypeId);
                // Null strings are bound as SQL NULL, and getAllSavedProgramTypesList turns NULL
                // back into null.
                if (value.programTypeName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.programTypeName);
                }
                if (value.iconUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.iconUrl);
                }
                // Booleans are stored as 1 or 0. The read side treats any non-zero value as true.
                statement.bindLong(4, value.isChecked ? 1 : 0);
            }
        };
        // A shared statement: acquire hands out one compiled statement, which must be released
        // after use so later calls can reuse it.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE from saved_program_types";
            }
        };
    }

    @Override
    public void clearSavedProgramTypes() {
        __db.assertNotSuspendingTransaction();
        // The statement is released in finally, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearTable.release(_stmt);
        }
    }

    @Override
    public List<ProgramType> getAllSavedProgramTypesList() {
        // The query has no arguments, so it needs zero bind slots. The query object is pooled and
        // released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM saved_program_types", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so their order in the table does not matter, but a
            // missing column throws before any row is read.
            final int _cursorIndexOfProgramTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "programTypeId");
            final int _cursorIndexOfProgramTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "programTypeName");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            // Capacity is the row count. An empty table gives an empty list, never null.
            final List<ProgramType> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new ProgramType(_cursor.getInt(_cursorIndexOfProgramTypeId),
                        _cursor.isNull(_cursorIndexOfProgramTypeName) ? null : _cursor.getString(_cursorIndexOfProgramTypeName),
                        _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl),
                        _cursor.getInt(_cursorIndexOfIsChecked) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertSavedProgramTypes(final List<ProgramType> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in within one transaction, so if one row fails, none of them are
            // kept.
            __insertionAdapterOfProgramType.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
