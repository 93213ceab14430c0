/*
 * Adds horizontal gaps around each RecyclerView item and alternates which side gets the larger gap
 * by the parity of the adapter position.
 */
package app.onboarding.program

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    // Even positions get the wider margin on the left, odd positions on the right
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        // Dips become pixels through the system display density: at 2.0 an even item gets 36px on
        // the left and 18px on the right. A position of -1 gives -1 % 2 = -1, so it takes the odd
        // branch.
        when (lp.viewAdapterPosition % 2) {
            0 -> {
                outRect.left = (18 * Resources.getSystem().displayMetrics.density).toInt()
                outRect.right = (9 * Resources.getSystem().displayMetrics.density).toInt()
            }
            else -> {
                outRect.left = (9 * Resources.getSystem().displayMetrics.density).toInt()
                outRect.right = (18 * Resources.getSystem().displayMetrics.density).toInt()
            }
        }
    }
}
