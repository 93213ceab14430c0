/*
 * Provides the app's single Room database and the DAO accessors through which the rest of the code
 * reaches its tables. Callers use the static getInstance, which forwards to the Companion. The
 * Companion builds the database on first use and stores it in the shared volatile instance field,
 * so every later call returns that same object.
 */
package com.almevik.trainnr.member.db;

import android.content.Context;

import app.data.dao.VideoDao;
import app.data.dao.WorkoutDao;
import app.data.dao.CircuitDetailsDao;
import app.data.dao.CooldownVideoDao;
import app.data.dao.ExerciseDao;
import app.data.dao.SavedProgramTypeDao;
import app.data.dao.DiscardReasonDao;
import app.data.dao.PaidProgramDaoContract;
import app.data.dao.ProgramSyncDao;
import app.data.dao.ReasonDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Room supplies the concrete subclass and implements each abstract accessor, returning a DAO bound
 * to this database.
 */
public abstract class AlmevikDatabase extends RoomDatabase {
    public abstract CircuitDetailsDao circuitDetailsDao();

    public abstract CooldownVideoDao cooldownVideoDao();

    public abstract DiscardReasonDao discardReasonDao();

    public abstract ExerciseDao exerciseDao();

    public abstract PaidProgramDaoContract paidProgramDao();

    public abstract WorkoutDao workoutDao();

    public abstract ProgramSyncDao programSyncDao();

    public abstract ReasonDao reasonDao();

    public abstract SavedProgramTypeDao savedProgramTypeDao();

    public abstract VideoDao videoDao();

    public static final AlmevikDatabase.Companion Companion = new AlmevikDatabase.Companion(null);
    /**
     * Written only inside the synchronized block; volatile makes the fully built database visible
     * to threads that read it without taking the lock.
     */
    public static volatile AlmevikDatabase instance;

    public static AlmevikDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        // Lazily creates the shared database instance once
        public final AlmevikDatabase getInstance( Context context) {
            // The unlocked test skips locking once the database exists; the second test under the
            // lock stops two threads that both saw null from building two databases.
            if(AlmevikDatabase.instance == null) {
                synchronized(this) {
                    if(AlmevikDatabase.instance == null) {
                        // "almevik_trainnr" is the database name given to the builder. Changing it
                        // points the app at a different database.
                        RoomDatabase.Builder<AlmevikDatabase> builder = Room.databaseBuilder(context,
                                AlmevikDatabase.class,
                                "almevik_trainnr"
                              );
                        // Lets DAO queries run on the main thread instead of Room rejecting them
                        // there.
                        builder.allowMainThreadQueries();
                        // When the schema version changes and no migration is supplied, Room drops
                        // and recreates the tables, so stored data is lost instead of the open
                        // failing.
                        builder.fallbackToDestructiveMigration();
                        AlmevikDatabase.instance = (AlmevikDatabase)builder.build();
                    }
                }
            }

            AlmevikDatabase database = AlmevikDatabase.instance;
            return database;
        }
    }
}
