/*
 * A no-argument function that focuses ViewIds.code_1 on a VerificationCodeActivity passed in
 * directly and requests the soft keyboard for that field.
 */
package app.login.callbacks

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.binding.ViewIds
import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity

class FocusCodeFieldHostAction(
    private val activityHost: VerificationCodeActivity
) : () -> Unit {

    override fun invoke() {
        val activity = activityHost
        activity.findViewById<EditText>(ViewIds.code_1).requestFocus()
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT marks the request as not made explicitly by the user, so the system may
        // decline to show the keyboard.
        inputMethodManager.showSoftInput(
            activity.findViewById<EditText>(ViewIds.code_1),
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}
