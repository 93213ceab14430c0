/*
 * Receives one page of program search results for SearchActivity and merges it into the activity's
 * paging state and its results list. On success it hides the loader, appends the page to the
 * adapter and uses the page size to decide whether more pages remain. On error it either marks the
 * end or moves the page number back one. Both outcomes end with SearchActivity.updateEmptyState.
 */
package app.program.tabs

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.almevik.trainnr.member.R
import app.course.model.ProgramList2
import app.bradeto.ProgramAdapter as BradeToRecyclerAdapter
import app.webservice.Resource
import app.webservice.Status
import com.almevik.trainnr.member.view.common.search.SearchActivity

class BradeToObserver(private val activity: SearchActivity): Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        when (resource!!.status) {
            Status.SUCCESS -> {
                activity.dismissLoader()
                activity.loadingPage = false
                (resource.data as ProgramList2?)?.let {
                    // If the page size is 20, a page of 20 leaves paging open, and a page of 12
                    // marks the last page.
                    activity.lastPageReached = it.programs.size < activity.pageSize
                    activity.bradeTo = it.programs
                    val programAdapter = activity.findViewById<RecyclerView>(R.id.search_recycler)!!.adapter as BradeToRecyclerAdapter
                    // Appends rather than replaces, so earlier pages stay in the list. bradeTo
                    // keeps only the latest page.
                    programAdapter.programs.addAll(activity.bradeTo)

                    programAdapter.notifyDataSetChanged()
                } ?: {
                    activity.lastPageReached = true
                }()
                SearchActivity.updateEmptyState(activity)
            }
            Status.ERROR -> {
                activity.dismissLoader()
                // Code 204 (no content) is treated as the end of the results.
                if (resource.code == 204) {
                    activity.lastPageReached = true
                }
                else {
                    activity.lastPageReached = false
                    // Moves the page number back so the next load requests the failed page again.
                    // It never drops below 1.
                    if (activity.pageNumber > 1) activity.pageNumber--
                }
                SearchActivity.updateEmptyState(activity)
            }
            else -> {}
        }
    }
}
