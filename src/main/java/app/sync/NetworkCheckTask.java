/*
 * Answers true only when there is an active network that reports itself connected; the caller
 * receives the Boolean as the AsyncTask's result.
 */
package app.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

/**
 * Checks off the main thread whether the device has a connected network; the connectivity
 * receiver waits for the answer before it fetches a missing FCM token.
 */
public final class NetworkCheckTask extends AsyncTask<Context, Void, Boolean> {
    @Override
    protected Boolean doInBackground(Context... contexts) {
        // Only the first Context given to execute is read. A null service or no active network
        // both give false.
        ConnectivityManager connectivityManager = (ConnectivityManager) contexts[0].getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }
}
