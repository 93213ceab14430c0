/*
 * Adds 13dp gaps around grid items, alternating by adapter position.
 */
package app.discover

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val position = params.viewAdapterPosition
        val dpSize = 13f
        // Even positions get left and bottom offsets, while odd positions also get a right one. At
        // density 2 each offset is 26px. A NO_POSITION value of -1 gives -1 % 2 = -1, so it takes
        // the odd branch.
        if(position % 2 == 0){
            outRect.left = (dpSize * Resources.getSystem().displayMetrics.density).toInt()
            outRect.bottom = (dpSize * Resources.getSystem().displayMetrics.density).toInt()
        } else {
            outRect.left = (dpSize * Resources.getSystem().displayMetrics.density).toInt()
            outRect.right = (dpSize * Resources.getSystem().displayMetrics.density).toInt()
            outRect.bottom = (dpSize * Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
