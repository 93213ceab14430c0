/*
 * A TimerTask that focuses a view and asks for the soft keyboard once the timer fires.
 */
package app.base.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.TimerTask

class ShowKeyboardTask(val activity:BaseActivity, val view: View) : TimerTask(){
    override fun run() {

        // Timer tasks run on the timer's own thread, so the view work is posted to the UI thread.
        activity.runOnUiThread(Runnable {
            view.requestFocus()
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        })

    }
}
