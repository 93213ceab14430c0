package app.sync

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.common.NetworkErrorActivity

class NetworkErrorHelper {
    companion object {
        const val IS_NETWORK_ERROR_KEY = "IsNetworkError"
        const val NETWORK_ERROR_MESSAGE_KEY = "NetworkErrorMessage"

        val instance = NetworkErrorHelper()
        /**
         * Must be assigned before any member runs, including the default message in
         * showNetworkError; reading an unset lateinit throws.
         */
        lateinit var context: Context
        var retryAction: () -> Unit = EmptyRetryAction.instance
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun showNetworkError(
        isNetworkError: Boolean,
        message: String? = context.getString(R.string.default_error),
        onRetryClick: () -> Unit = UnitSupplier.instance
    ) {
        // A network error always opens the screen; otherwise only a non-empty message does, and
        // null or empty does nothing.
        if (isNetworkError || message?.isNotEmpty() == true) {
            // Each call replaces the previous retry action, so only the most recent one is kept.
            retryAction = onRetryClick
            val intent = Intent(context, NetworkErrorActivity::class.java)
            // Required because context need not be an Activity; starting an activity from a
            // non-Activity context without this flag throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(IS_NETWORK_ERROR_KEY, isNetworkError)
            intent.putExtra(NETWORK_ERROR_MESSAGE_KEY, message)
            context.startActivity(intent)
        }
    }

    class EmptyRetryAction :
        () -> Unit {
        override fun invoke() {
        }

        companion object {
            val instance = EmptyRetryAction()
        }
    }
}
