/*
 * Service whose onStartCommand does no work and returns 2, Android's START_NOT_STICKY value, so
 * the system does not restart it after killing it unless new start requests are pending.
 */
package com.almevik.trainnr.member.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.NotImplementedError;

public final class WorkoutDownloadService extends Service {
    @Override
    public int onStartCommand( Intent intent, int flags, int startId) {
        return 2;
    }

    @Override
    public IBinder onBind( Intent intent) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
