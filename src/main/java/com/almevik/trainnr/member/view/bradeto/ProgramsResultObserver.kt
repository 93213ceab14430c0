/*
 * Observer for the program pages of ViewAllProgramsActivity. The loaded branch appends a page to
 * both the activity's list and the adapter, and decides whether paging ends. The failed branch
 * ends paging on 204 or steps back one page. Both branches finish with updateProgramsView, so that
 * the list and the empty state match the new data.
 */
package com.almevik.trainnr.member.view.bradeto

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.bradeto.ViewAllProgramAdapter
import app.course.model.ProgramList
import app.webservice.Resource
import java.net.HttpURLConnection

/**
 * Applies paged program results to ViewAllProgramsActivity, as unnamed/SearchResultObserver does
 * for SearchActivity. Modes 0 (trending) and 1 (by type) behave the same, and others throw.
 * Status ordinals other than 0 and 1 are ignored.
 */
class ProgramsResultObserver<T>(
    val mode: Int,
    val target: ViewAllProgramsActivity
) : Observer<T> {
    override fun onChanged(data: T) {
        when (mode) {
            0, 1 -> {
                // The cast assumes that every value is a Resource; T itself is never checked.
                val resource = data as Resource<*>
                when (resource.status.ordinal) {
                    // result loaded
                    0 -> {
                        target.dismissLoader()
                        target.isLoadingMore = false
                        // No data means there are no more pages.
                        if (resource.data != null) {
                            val programs = (resource.data as ProgramList).programs
                            // A short page marks the end.
                            target.isLastPage = programs.size < target.pageSize
                            // Both target.programs and the adapter get the page, which keeps the
                            // activity's list in step with what is shown.
                            target.programs.addAll(programs)
                            // The adapter appends the new page to what is already shown.
                            (target.findViewById<RecyclerView>(ViewIds.programs_list).adapter as ViewAllProgramAdapter)
                                .addPrograms(programs)
                        } else {
                            target.isLastPage = true
                        }
                        target.updateProgramsView()
                    }
                    // request failed
                    1 -> {
                        target.dismissLoader()
                        // HTTP 204 means nothing more to load, so paging stops.
                        if (resource.code == HttpURLConnection.HTTP_NO_CONTENT) {
                            target.isLastPage = true
                        } else if (target.currentPage > 1) {
                            // Other failures roll the page counter back so the same page is
                            // requested again, never going below 1.
                            target.currentPage--
                        }
                        target.updateProgramsView()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
