package com.almevik.trainnr.member.db;

import android.content.Context;

import app.data.dao.BaseDao;
import app.data.dao.CircuitDaoContract;
import app.data.dao.CircuitDetailsDao;
import app.data.dao.CooldownVideoDao;
import app.data.dao.DaoMarker;
import app.data.dao.DaoMarker2;
import app.data.dao.DiscardReasonDao;
import app.data.dao.PaidProgramDaoContract;
import app.data.dao.ProgramSyncDao;
import app.data.dao.ReasonDao;

import k0.y.k;

import q0.s.c.f_2;

/**
 * Room-style database holding the app's DAOs. Obtain it only through Companion.getInstance so one
 * instance is shared.
 */
public abstract class AlmevikDatabase extends k {
    public abstract CircuitDetailsDao getCircuitDetailsDao();

    public abstract CooldownVideoDao getCooldownVideoDao();

    public abstract DiscardReasonDao getDiscardReasonDao();

    public abstract DaoMarker getDaoMarker();

    public abstract PaidProgramDaoContract getPaidProgramDao();

    public abstract CircuitDaoContract getCircuitDao();

    public abstract ProgramSyncDao getProgramSyncDao();

    public abstract ReasonDao getReasonDao();

    public abstract DaoMarker2 getDaoMarker2();

    public abstract BaseDao getBaseDao();

    public static final AlmevikDatabase.Companion Companion = new AlmevikDatabase.Companion(null);
    public static AlmevikDatabase instance;

    public static final class Companion {
        public Companion(f_2 constructorMarker) {
        }

        // Lazily creates the shared database instance once
        public final AlmevikDatabase getInstance( Context context) {
            // Double-checked locking. The outer check skips the lock once the instance exists. The
            // inner check stops a second build when two threads both passed the outer check.
            if(AlmevikDatabase.instance == null) {
                synchronized(this) {
                    if(AlmevikDatabase.instance == null) {
                        // "almevik_trainnr" is the database name given to the builder. Changing it
                        // points the app at a different database.
                        k.a builder = i0.a.a.a.g.f_2.z(context,
                                AlmevikDatabase.class,
                                "almevik_trainnr"
                              );
                        builder.h = true;
                        builder.j = false;
                        builder.k_2 = true;
                        AlmevikDatabase.instance = (AlmevikDatabase)builder.b();
                    }
                }
            }

            AlmevikDatabase database = AlmevikDatabase.instance;
            return database;
        }
    }
}
