/*
 * Receives one page of instructor search results for SearchActivity and merges it into the
 * activity's paging state and the instructor adapter. On success it hides the loader, hands the
 * page to the adapter and sets lastPageReached when the page is shorter than pageSize. On error it
 * treats code 204 as the end of the results and otherwise moves pageNumber back one. It then picks
 * the empty or results view itself.
 */
package app.program.tabs

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.almevik.trainnr.member.R
import app.course.model.Instructors
import app.bradeto.InstructorAdapter as ViewAllInstructorAdapter
import app.webservice.Resource
import app.webservice.Status
import com.almevik.trainnr.member.view.common.search.SearchActivity

class InstructorsObserver(private val activity : SearchActivity) : Observer<Resource<*>?>{
    override fun onChanged(resource: Resource<*>?) {
        when (resource!!.status) {
            Status.SUCCESS -> {
                activity.dismissLoader()
                activity.loadingPage = false
                (resource.data as Instructors?)?.let {
                    // If pageSize is 20, a page of 5 instructors marks the last page.
                    activity.lastPageReached = it.instructors.size < activity.pageSize
                    activity.instructors = it.instructors
                    (activity.findViewById<RecyclerView>(R.id.search_recycler)!!.adapter as ViewAllInstructorAdapter).addInstructors(activity.instructors)
                } ?: {
                    activity.lastPageReached = true
                }()
                SearchActivity.updateEmptyState(activity)
            }
            Status.ERROR -> {
                activity.dismissLoader()
                if (resource.code == 204) {
                    activity.lastPageReached = true
                }
                else {
                    activity.lastPageReached = false
                    // Only pages above 1 are moved back, so a retry asks for the same page.
                    if (activity.pageNumber > 1) activity.pageNumber--
                }

                // Unlike the success branch, this choice rests on activity.instructors, which
                // holds the last successful page, not on the adapter's item count.
                if (activity.instructors.isEmpty()) activity.showEmptyState()
                else activity.showResults()
            }
            else -> {}
        }
    }
}
