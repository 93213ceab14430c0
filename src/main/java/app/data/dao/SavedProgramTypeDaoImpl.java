package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.course.model.ProgramType;

import java.util.List;

/**
 * Room implementation of SavedProgramTypeDao, for the `saved_program_types` table.
 */
public final class SavedProgramTypeDaoImpl implements SavedProgramTypeDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ProgramType> __insertionAdapterOfProgramType;

    public final SharedSQLiteStatement __preparedStmtOfClearTable;

    public SavedProgramTypeDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProgramType = new EntityInsertionAdapter<ProgramType>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `saved_program_types` (`programTypeId`,`programTypeName`,`iconUrl`,`isChecked`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ProgramType value) {
                statement.bindLong(1, value.programTypeId);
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
                statement.bindLong(4, value.isChecked ? 1 : 0);
            }
        };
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearTable.release(_stmt);
        }
    }

    @Override
    public void insertSavedProgramTypes(final List<ProgramType> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfProgramType.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
