/*
 * Handles filter data arriving as a Resource for the filter screen. On success with a non-empty
 * list, it replaces activity.filterList. It then marks again every filter whose filterId matches
 * one stored in activity.filtersByType under the same type, and renders the list. The loader is
 * dismissed on success and on error. LOADING does nothing.
 */
package app.base.ui

import androidx.lifecycle.Observer
import app.course.model.FilterData
import app.course.model.FilterDataResponse
import app.course.model.Filters
import app.webservice.Resource
import app.webservice.Status
import com.almevik.trainnr.member.view.common.FilterActivity
import java.util.ArrayList

class FilterDataObserver<T>(val activity: FilterActivity) : Observer<T> {
    override fun onChanged(it: T) {
          // T is generic, but every value is cast to Resource and its data to FilterDataResponse.
          val resource = it as Resource<*>
          when(resource.status) {

            Status.SUCCESS-> {
                if(resource.data != null) {
                    // Null data or an empty filterData list leaves the current filterList as it is
                    // and renders nothing, though the loader is still dismissed.
                    if((resource.data as FilterDataResponse).filterData?.isNotEmpty() == true) {
                        activity.filterList = (resource.data as FilterDataResponse).filterData!! as ArrayList<FilterData>
                        val filterList: ArrayList<FilterData> = activity.filterList as ArrayList<FilterData>
                        if (!activity.filtersByType.isEmpty()) {
                            // mark the previously chosen filters as selected in the fresh list
                            for ((filterType, selectedFilterList) in activity.filtersByType) {
                                for (filterData: FilterData in filterList) {
                                    if (filterData.type == filterType) {
                                        for (selectedFilter: Filters in selectedFilterList) {
                                            for (filter: Filters in filterData.filters!!) {
                                                // For example, if filtersByType holds "level" mapped
                                                // to a filter with filterId 3, then in the fresh
                                                // list the "level" entry's filter with filterId 3
                                                // gets isSelected set to true. Flags are only ever
                                                // set to true here.
                                                if (filter.filterId == selectedFilter.filterId) {
                                                    filter.isSelected = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            activity.renderFilters(filterList)
                        } else {
                            activity.renderFilters(filterList)
                        }
                    }
                }
                activity.dismissLoader()
            }
            Status.LOADING-> {
            }
            Status.ERROR-> {
                activity.dismissLoader()
            }
        }
    }
}
