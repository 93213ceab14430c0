/*
 * Checks for a connected active network and opens an error screen that carries a network-error
 * flag and a message. All state lives in the companion: the shared instance, the Context used by
 * every check and launch, and the current retry action. The context must be assigned before any
 * call, because reading an unset lateinit property throws. The companion's functions forward to
 * the shared instance so they can be called statically.
 */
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

        @JvmField
        val instance = NetworkErrorHelper()
        @JvmField
        val INSTANCE = instance
        /**
         * Used by isNetworkAvailable, by showNetworkError and by the default message. Using it
         * while unassigned throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        /**
         * Starts as a no-op and is replaced by each showNetworkError call that opens the screen.
         */
        @JvmField
        var retryAction: () -> Unit = EmptyRetryAction.instance

        fun getInstance(): NetworkErrorHelper = instance

        // Static forms of the members below, run on the shared instance.
        @get:JvmName("networkAvailable")
        val isNetworkAvailable: Boolean
            get() = instance.isNetworkAvailable()

        @JvmStatic
        fun isNetworkAvailable(): Boolean = instance.isNetworkAvailable()

        fun showNetworkError(
            isNetworkError: Boolean,
            message: String? = context.getString(R.string.default_error),
            onRetryClick: () -> Unit = UnitSupplier.instance
        ) = instance.showNetworkError(isNetworkError, message, onRetryClick)

        // For callers that pass a mask whose bit 2 leaves out message and bit 4 onRetryClick.
        @JvmStatic
        fun `showNetworkError$default`(
            helper: NetworkErrorHelper,
            isNetworkError: Boolean,
            message: String?,
            onRetryClick: (() -> Unit)?,
            defaultsMask: Int
        ) = helper.showNetworkError(
            isNetworkError,
            if (defaultsMask and 2 != 0) context.getString(R.string.default_error) else message,
            if (defaultsMask and 4 != 0 || onRetryClick == null) UnitSupplier.instance else onRetryClick
        )

        @JvmStatic
        fun showServerError(
            helper: NetworkErrorHelper,
            isNetworkError: Boolean,
            message: String?,
            onRetryClick: (() -> Unit)?,
            defaultsMask: Int
        ) = `showNetworkError$default`(helper, isNetworkError, message, onRetryClick, defaultsMask)
    }

    @JvmName("checkNetworkAvailable")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // False when there is no active network, or when there is one but it is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun showNetworkError(
        isNetworkError: Boolean,
        message: String? = context.getString(R.string.default_error),
        onRetryClick: () -> Unit = UnitSupplier.instance
    ) {
        // The screen opens for any network error, but for other errors only when the message is
        // non-null and non-empty. For example, (false, "") shows nothing and leaves retryAction
        // unchanged.
        if (isNetworkError || message?.isNotEmpty() == true) {
            retryAction = onRetryClick
            // Named rather than imported, so this helper does not depend on the screen.
            val intent = Intent(context, NetworkErrorActivity::class.java)
            // Starting an activity from a Context that is not an Activity needs this flag.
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
