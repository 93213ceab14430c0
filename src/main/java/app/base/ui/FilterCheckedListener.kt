/*
 * Keeps the activity's filtersByType map in step with checkbox state. The map groups the chosen
 * Filters under their filter type string. Checking a box adds its filter to that type's list and
 * creates the list if it is missing. Unchecking removes the filter and drops the type once its
 * list is empty. The clear button is refreshed after every change.
 */
package app.base.ui

import android.widget.CompoundButton
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.common.FilterActivity
import app.course.model.Filters
import java.util.ArrayList

class FilterCheckedListener(val activity: FilterActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Both tags are keyed by string resource ids, and the code that builds each checkbox must
        // set them.
        val filterType = buttonView.getTag(R.string.selected_filter_type) as String
        val selectedFilter = buttonView.getTag(R.string.selected_filter) as Filters
        if (isChecked) {
            if (activity.filtersByType.containsKey(filterType)) {
                val selectedFilterList = activity.filtersByType.get(filterType)
                selectedFilterList?.add(selectedFilter)
            } else {
                val selectedFilterList: MutableList<Filters> = ArrayList();
                selectedFilterList.add(selectedFilter)
                activity.filtersByType.put(filterType, selectedFilterList)
            }
        } else {
            val selectedFilterList = activity.filtersByType.get(filterType)
            selectedFilterList?.remove(selectedFilter)
            // Dropping emptied lists means an empty map means nothing is selected.
            if (activity.filtersByType.get(filterType)!!.isEmpty()) {
                activity.filtersByType.remove(filterType)
            }
        }

        activity.updateClearButton()
    }
}
