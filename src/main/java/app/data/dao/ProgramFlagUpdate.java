/*
 * Runs one parameterized update for a single program as a Callable. call binds enabled as 1 or 0
 * and programId to the statement from queries.pauseUpdateQuery, then executes it in a transaction
 * on queries.database.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ProgramFlagUpdate implements Callable {
    public final boolean enabled;

    public final int programId;

    public final WorkoutDaoImpl queries;

    public ProgramFlagUpdate(WorkoutDaoImpl queries, boolean enabled, int programId) {
        this.queries = queries;
        this.enabled=enabled;
        this.programId=programId;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Object call() throws Exception {
        SupportSQLiteStatement _stmt = this.queries.pauseUpdateQuery.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, enabled ? 1L : 0L);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, programId);
        // The statement is released in finally even when the update throws. On success, call
        // returns Unit.INSTANCE, the Kotlin unit value.
        queries.database.beginTransaction();
        try {

            _stmt.executeUpdateDelete();
            queries.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            queries.database.endTransaction();
            this.queries.pauseUpdateQuery.release(_stmt);
        }

    }
}
