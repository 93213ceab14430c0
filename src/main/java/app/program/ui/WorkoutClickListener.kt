/*
 * Handles a tap on a landing-screen workout. Logged-out users get the activity's bottom sheet
 * dialog, while logged-in users trigger restWithActivityClick only for an incomplete rest activity
 * in offline mode.
 */
package app.program.ui

import android.view.View
import app.course.model.Workout
import app.session.SessionManager2

class WorkoutClickListener(private val adapter: LandingScreenAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!SessionManager2.INSTANCE.isLoggedIn) {
            adapter.baseActivity.bottomSheetDialog.show()
        } else {
            // The tapped view's tag must hold a Workout, or this cast throws.
            val workout = v.tag as Workout
            if (!workout.workoutCompleted && workout.isRestActivity) {
                if (adapter.offlineMode) {
                    adapter.restWithActivityClick.onNotification(workout)
                }
            }
        }
    }
}
