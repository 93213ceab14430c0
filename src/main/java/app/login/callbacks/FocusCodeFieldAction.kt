/*
 * A no-argument function that moves focus to the first code field, ViewIds.code_1, in the activity
 * held by the given VerificationCodeObserver, then asks the input method manager to show the soft
 * keyboard for it.
 */
package app.login.callbacks

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.binding.ViewIds

class FocusCodeFieldAction(
    private val activityHolder: VerificationCodeObserver
) : () -> Unit {

    override fun invoke() {
        val activity = activityHolder.activity
        activity.findViewById<EditText>(ViewIds.code_1).requestFocus()
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(
            activity.findViewById<EditText>(ViewIds.code_1),
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}
