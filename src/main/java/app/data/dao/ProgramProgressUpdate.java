/*
 * Runs one parameterized update for a single program as a Callable. call binds the progress
 * integer and programId to the statement from queries.progressUpdateQuery, then executes it in a
 * transaction on queries.database.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ProgramProgressUpdate implements Callable {
    public final int progress;

    public final int programId;

    public final WorkoutDaoImpl queries;

    public ProgramProgressUpdate(WorkoutDaoImpl queries, int progress, int programId) {
        this.queries = queries;
        this.progress=progress;
        this.programId=programId;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Object call() throws Exception {
        SupportSQLiteStatement _stmt = this.queries.progressUpdateQuery.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, programId);
        // If executeUpdateDelete throws, the transaction ends without being marked successful, and
        // release still returns the statement for reuse. On success the result is Unit.INSTANCE.
        queries.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            queries.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            queries.database.endTransaction();
            this.queries.progressUpdateQuery.release(_stmt);
        }
    }
}
