/*
 * Reacts to paged instructor loads for ViewAllProgramsActivity, casting each emitted value to
 * Resource and updating the activity's loader, paging flags and current page according to its
 * status. Successful pages are appended to the list's InstructorAdapter before
 * updateInstructorsView refreshes the screen.
 */
package app.bradeto

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.course.model.Instructors
import app.webservice.Resource
import app.webservice.Status
import app.bradeto.InstructorAdapter as ViewAllInstructorAdapter
import com.almevik.trainnr.member.view.bradeto.ViewAllProgramsActivity

class ViewAllProgramsObserver<T>(private val activity: ViewAllProgramsActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val `object` = t as Resource<*>
        when (`object`.status) {
            Status.SUCCESS -> {
                activity.dismissLoader()
                activity.isLoadingMore = false
                if (`object`.data != null) {
                    // A page shorter than pageSize ends paging: with pageSize 10, 7 results set
                    // isLastPage, while 10 results leave more pages possible.
                    val instructorResponse = `object`.data as Instructors?
                    activity.isLastPage = !(instructorResponse?.instructors!!.size >= activity.pageSize)
                    // We should only add the new page of instructors
                    activity.instructors = instructorResponse.instructors
                    (activity.findViewById<RecyclerView>(ViewIds.programs_list).adapter
                            as ViewAllInstructorAdapter).addInstructors(activity.instructors)
                } else {
                    // A success with no data is treated as the end of the list.
                    activity.isLastPage = true
                }
                activity.updateInstructorsView()
            }
            Status.ERROR -> {
                activity.dismissLoader()
                // Code 204 (no content) ends paging; any other error steps currentPage back, but
                // not below 1, so the same page is requested again.
                if (`object`.code == 204) {
                    activity.isLastPage = true
                } else //handle 500 and other server error codes
                {
                    if (activity.currentPage > 1) {
                        activity.currentPage = activity.currentPage - 1
                    }
                }
                activity.updateInstructorsView()
            }
            Status.LOADING -> {
            }
            // This branch itself does not dismiss the loader or change the paging flags.
            Status.NETWORK_ERROR -> {
                activity.showError()
            }
        }
    }
}
