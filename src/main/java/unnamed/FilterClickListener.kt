/*
 * Handles clicks for a FilterActivity, and mode picks the job: 0 closes the screen, 1 resets every
 * selection and redraws, and 2 returns the selected filters to the calling screen as an OK result,
 * then closes.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.almevik.trainnr.member.view.common.FilterActivity

class FilterClickListener(
    val mode: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> (target as FilterActivity).finish()
            1 -> (target as FilterActivity).run {
                // Empties the chosen-filter map and refreshes the clear button first, then
                // unselects every spinner entry so the redraw shows nothing picked; a main filter
                // whose filters list is null throws at the !! below.
                filtersByType.clear()
                updateClearButton()
                for (mainFilter in filterList) {
                    val spinnerFilters = mainFilter.filters
                    for (spinnerFilter in spinnerFilters!!) {
                        spinnerFilter.isSelected = false
                    }
                }
                renderFilters(filterList)
            }
            2 -> {
                val intent = Intent().apply {
                    putExtra("filterData", (target as FilterActivity).filtersByType)
                }
                (target as FilterActivity).setResult(Activity.RESULT_OK, intent)
                (target as FilterActivity).finish()
            }
            else -> throw NullPointerException()
        }
    }
}
