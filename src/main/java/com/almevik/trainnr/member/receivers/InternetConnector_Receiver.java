/*
 * Reacts to connectivity broadcasts by making sure the backend gets this device's push token.
 * onReceive first waits for NetworkCheckTask to report availability, then confirms an active
 * connected network. Only if the session has no stored FCM token does it ask Firebase Messaging
 * for one. The asynchronous callback fills the prepared request with the signed-in user's id and
 * the token and hands it to FcmTokenRepository. Any exception along the way is printed and the
 * broadcast is otherwise ignored.
 */
package com.almevik.trainnr.member.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import app.data.request.UpdateFCMTokenRequest;
import app.member.repo.FcmTokenRepository;
import app.session.SessionManager2;
import app.sync.NetworkCheckTask;
import app.sync.NetworkErrorHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class InternetConnector_Receiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // get() makes onReceive wait until the task finishes; a null result fails unboxing and
            // lands in the outer catch.
            boolean isNetworkAvailable = (Boolean) AsyncTaskInstrumentation.execute(new NetworkCheckTask(), context).get();

            boolean isConnected = false;
            if (isNetworkAvailable)
            {
                try {
                    // isConnected stays false when there is no active network or the lookup throws
                    // NullPointerException, and either case skips the token step.
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        isConnected = networkInfo.isConnected();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                if (isConnected) {
                    String token = SessionManager2.INSTANCE.getFcmToken();
                    // A non-empty stored token means nothing is sent; NetworkErrorHelper must also
                    // report the network as available.
                    if (TextUtils.isEmpty(token) && NetworkErrorHelper.INSTANCE.isNetworkAvailable()) {
                        // Created before the Firebase call and captured by the callback, which
                        // sets userId and the token on it later.
                        UpdateFCMTokenRequest request = new UpdateFCMTokenRequest(null, 0L, 3);
                        try {
                            FirebaseMessaging.getInstance().getToken()
                                    .addOnCompleteListener(new OnCompleteListener<String>() {
                                        @Override
                                        public void onComplete(Task<String> task) {
                                            // On failure only a warning is logged, so the stored
                                            // token stays empty and the next connectivity
                                            // broadcast tries again.
                                            if (!task.isSuccessful()) {
                                                Log.w("PushNotification", "Fetching FCM registration token failed", task.getException());
                                                return;
                                            }

                                            // Get new FCM registration token
                                            String newToken = task.getResult();
                                            // The user id is read when the token arrives, not when
                                            // the broadcast was received.
                                            request.userId = SessionManager2.INSTANCE.getAuthUserId();
                                            request.setFcmToken(newToken);
                                            FcmTokenRepository.INSTANCE.saveFcmToken(request);
                                        }
                                    });
                        } catch (RuntimeException exception){

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
