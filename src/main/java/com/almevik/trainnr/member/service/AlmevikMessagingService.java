/*
 * Turns every incoming push message into one local broadcast inside the app; the RemoteMessage
 * itself is never read.
 */
package com.almevik.trainnr.member.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the app's push messages. Each one is passed on as the local broadcast that
 * LandingScreenActivity's notificationReceiver listens for (it refreshes the inbox badge and
 * reloads an open inbox); the receiver reads no extras.
 */
public final class AlmevikMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The action string must equal the one notificationReceiver registers for;
        // LocalBroadcastManager delivers it only within this process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Firebase.fcm.notification.MyData"));
    }
}
