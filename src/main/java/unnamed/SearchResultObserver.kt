/*
 * Reacts to paged search results for a SearchActivity, treating modes 0 and 1 the same. A
 * successful Resource appends its programs to the search list's adapter and sets the last-page
 * flag, while a failed one either marks the end or steps the page number back. Both paths hide the
 * loading indicator and finish by refreshing the empty state, and statuses other than the first
 * two are ignored.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.course.model.ProgramList
import app.webservice.Resource
import com.almevik.trainnr.member.view.common.search.SearchActivity
import app.bradeto.ViewAllProgramAdapter
import java.net.HttpURLConnection

class SearchResultObserver<T>(
    val mode: Int,
    val target: Any
) : androidx.lifecycle.Observer<T> {
    override fun onChanged(data: T) {
        when (mode) {
            0, 1 -> run {
                val resource = data as Resource<*>
                when (resource.status.ordinal) {
                    // result loaded
                    0 -> {
                        (target as SearchActivity).run {
                            hideLoading()
                            (target as SearchActivity).run {
                                loadingPage = false
                                // Missing data counts as the end of the list rather than as an
                                // error.
                                if (resource.data != null) {
                                    // A short page means no more results, e.g. with pageSize 20, a
                                    // page of 12 programs sets lastPageReached, while exactly 20
                                    // keeps paging open.
                                    lastPageReached =
                                        (resource.data as ProgramList?)!!.programs!!.size < (target as SearchActivity).pageSize
                                    (target as SearchActivity).summaries =
                                        (resource.data as ProgramList?)!!.programs

                                    val adapter: ViewAllProgramAdapter
                                    var recyclerView = findCachedViewById(ViewIds.search_recycler) as RecyclerView
                                    // The recycler must already have a ViewAllProgramAdapter
                                    // attached; results that arrive before that throw instead of
                                    // being shown.
                                    if (recyclerView.adapter == null) {
                                        throw NullPointerException("null cannot be cast to non-null type com.almevik.trainnr.member.view.bradeto.ViewAllProgramAdapter")
                                    } else {
                                        adapter = recyclerView.adapter as ViewAllProgramAdapter
                                    }
                                    adapter.addPrograms(
                                        (target as SearchActivity).summaries
                                    )
                                } else {
                                    (target as SearchActivity).lastPageReached = true
                                }
                                SearchActivity.updateEmptyState(target as SearchActivity)
                            }
                        }
                    }
                    // request failed
                    1 -> {
                        (target as SearchActivity).run {
                            hideLoading()
                            (target as SearchActivity).run {
                                // A 204 No Content reply means the server has nothing more to
                                // send, so paging stops here.
                                if (resource.code == HttpURLConnection.HTTP_NO_CONTENT) {
                                    (target as SearchActivity).lastPageReached = true
                                } else {
                                    lastPageReached = false
                                    // Any other failure steps the page counter back by one, but
                                    // never below 1, e.g. 3 becomes 2 while 1 stays 1.
                                    if (pageNumber > 1) {
                                        pageNumber--
                                    }
                                }
                                SearchActivity.updateEmptyState(target as SearchActivity)
                            }
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }


}
