/*
 * Shows a paged, two-column grid of instructors that match a typed search query and optional
 * filters chosen in FilterActivity. Typing schedules a debounced search, and filter results arrive
 * through onActivityResult. Both reset to page 1, clear the grid and call loadInstructors, while
 * scrolling near the end advances the page and calls it again. loadInstructors observes the
 * provider's LiveData, appends each returned page to the adapter, and then updateEmptyState
 * switches between the grid and an empty-state panel. The page counter, isLastPage and
 * isLoadingMore are shared by the scroll listener and the response handler, and no request is sent
 * while the search field is empty.
 */
package app.program.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseActivity
import app.course.model.Filters
import app.course.model.Instructor
import app.course.model.Instructors
import app.member.repo.DiscoverRequestProvider
import app.bradeto.InstructorAdapter
import app.sync.EndlessScrollListener
import app.util.hideView
import app.util.makeInvisible
import app.util.showView
import app.webservice.Status
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.common.FilterActivity
import java.util.Timer
import java.util.TimerTask

class InstructorSearchFragment : Fragment() {

    /**
     * Page number sent with each request; it is reset to 1 before a fresh search and rolled back
     * after a failed request so the same page can be retried.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Starts true, so loadMore fetches no further pages until a first response shows a full page.
     */
    private var isLastPage: Boolean = true
    private var isLoadingMore: Boolean = false
    /**
     * Holds only the most recently received page; the adapter keeps the accumulated items.
     */
    private var instructors: MutableList<Instructor> = mutableListOf()

    /**
     * Filter selections returned by FilterActivity, grouped under string keys; sent back to it
     * when the filter screen reopens and flattened into filter ids for each request.
     */
    private var filterSelections: HashMap<String, List<Filters>> = hashMapOf()

    /**
     * Latest debounce timer, kept so onDestroyView can cancel a search that is still pending.
     */
    private var searchTimer: Timer? = null

    /**
     * Empties both the local page list and the adapter and hides the progress bar and empty-state
     * panel, leaving a blank grid for a new search; requireView throws if the view is already
     * destroyed.
     */
    private fun clearResults() {
        instructors.clear()
        requireView().findViewById<ProgressBar>(R.id.progress_bar).hideView()
        (view?.findViewById<RecyclerView>(R.id.over_all_search_recycler)?.adapter as InstructorAdapter).clearInstructors()
        view?.findViewById<LinearLayout>(R.id.search_empty_view_container)?.hideView()
    }

    private fun updateFilterIcon() {

        // The icon counts as active when the trimmed query is non-blank or any filter key is
        // present; a query of three spaces with no filters leaves it invisible at half opacity.
        val isFilterEnabled = view?.findViewById<EditText>(R.id.over_all_search_txt)?.text.toString().trim().isNotEmpty() || filterSelections.isNotEmpty()

        if (isFilterEnabled) {
            view?.findViewById<ImageView>(R.id.over_all_filter_icon)?.apply {
                showView()
                alpha = 1f
            }
        } else {
            view?.findViewById<ImageView>(R.id.over_all_filter_icon)?.apply {
                makeInvisible()
                alpha = 0.5f
            }
        }
    }

    private fun loadInstructors() {

        // Flattens every selected filter across all keys into one id list, e.g. {a:[3,5], b:[8]}
        // gives 3, 5 and 8, in the HashMap's key order.
        val filters = arrayListOf<Long>()
        filterSelections.values.forEach { list ->
            list.forEach { filters.add(it.filterId.toLong()) }

        }

        // Requests run only when the field holds text; otherwise nothing is fetched and the grid
        // stays as it is.
        if (requireView().findViewById<EditText>(R.id.over_all_search_txt).text.isNotEmpty()) {

            val searchQuery = requireView().findViewById<EditText>(R.id.over_all_search_txt).text.toString().trim()

            // Every call registers a fresh observer on the returned LiveData, tied to the
            // fragment's lifecycle.
            DiscoverRequestProvider.INSTANCE.searchPrograms(
                page,
                pageSize,
                false,
                filters,
                searchQuery
            )
                .observe(this, Observer {

                    when (it.status) {
                        Status.SUCCESS -> {
                            (activity as BaseActivity).dismissLoader()
                            isLoadingMore = false
                            val list = it.data as Instructors?
                            list?.let { gotInstructors ->
                                isLastPage = gotInstructors.instructors!!.size < pageSize
                                // Replaces the local list with this page, while addInstructors
                                // appends it to what the adapter already shows, which is how pages
                                // accumulate.
                                this.instructors = gotInstructors.instructors
                                (view?.findViewById<RecyclerView>(R.id.over_all_search_recycler)?.adapter as InstructorAdapter).addInstructors(this.instructors)
                            } ?: let {
                                // A successful reply with no data is treated as the end of the
                                // results.
                                isLastPage = true
                            }
                            updateEmptyState()
                        }
                        Status.ERROR -> {
                            (activity as BaseActivity).dismissLoader()
                            isLoadingMore = false
                            // A 204 response means there is nothing more to load; any other error
                            // undoes the page++ from loadMore so the next scroll retries the same
                            // page, and page never drops below 1 here.
                            if (it.code == 204) {
                                isLastPage = true
                            } else {
                                if (page > 1)
                                    page--
                            }
                            updateEmptyState()
                        }
                        else -> {
                        }
                    }
                })

        }


    }

    private fun updateEmptyState() {

        // The adapter's item count, not the local list, decides the state, so an empty later page
        // does not hide earlier results; a missing adapter counts as zero.
        if ((view?.findViewById<RecyclerView>(R.id.over_all_search_recycler)?.adapter?.itemCount ?: 0) == 0) {
            view?.findViewById<ImageView>(R.id.search_empty_view_image)
                ?.apply { background = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_no_instructor) } }

            view?.findViewById<TextView>(R.id.search_empty_title)?.apply { text = getString(R.string.no_instructors_found) }

            // With any selected filter the filter message is shown; otherwise the trimmed query is
            // passed as the format argument of the search message.
            if (filterSelections.values.flatten().isNotEmpty()) {
                view?.findViewById<TextView>(R.id.search_empty_desc)?.apply {
                    text = getString(R.string.no_instructors_found_filter)
                }
            } else {
                view?.findViewById<TextView>(R.id.search_empty_desc)?.apply {
                    text = String.format(
                        getString(R.string.no_instructor_for_search_filter),
                        view?.findViewById<EditText>(R.id.over_all_search_txt)?.text.toString().trim()
                    )
                }
            }

            // The empty panel and the grid are set to opposite visibilities in both branches.
            view?.findViewById<LinearLayout>(R.id.search_empty_view_container)?.visibility =
                View.VISIBLE
            view?.findViewById<RecyclerView>(R.id.over_all_search_recycler)?.visibility =
                View.GONE
        } else {
            view?.findViewById<LinearLayout>(R.id.search_empty_view_container)?.visibility =
                View.GONE
            view?.findViewById<RecyclerView>(R.id.over_all_search_recycler)?.visibility =
                View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code used when FilterActivity is launched in onCreateView; results
        // that are not RESULT_OK leave the current filters and results unchanged.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Replaces the whole selection with the map FilterActivity returns under filterData.
            this.filterSelections = data?.getSerializableExtra("filterData") as HashMap<String, List<Filters>>
            if (filterSelections.isEmpty()) {

                view?.findViewById<ImageView>(R.id.over_all_filter_icon)?.apply {
                    background = activity?.let { ContextCompat.getDrawable(it, R.drawable.filter) }

                }

                requireView().findViewById<TextView>(R.id.filter_count).visibility = View.GONE

            } else {


                view?.findViewById<ImageView>(R.id.over_all_filter_icon)?.apply {
                    background = activity?.let { ContextCompat.getDrawable(it, R.drawable.filter_icon_green) }

                }
                requireView().findViewById<TextView>(R.id.filter_count).visibility =
                    View.VISIBLE
                // The badge shows the total number of chosen filters over all keys, e.g. {a:[x,y],
                // b:[z]} shows 3.
                requireView().findViewById<TextView>(R.id.filter_count).text =
                    filterSelections.flatMap { it.value }.size.toString()
            }

            // Any filter change restarts the search from page 1 with a cleared grid, so pages
            // fetched under the old filters are not mixed in.
            updateFilterIcon()
            page = 1
            clearResults()
            loadInstructors()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_over_all_search, container, false)
        view.findViewById<EditText>(R.id.over_all_search_txt).hint = getString(R.string.over_all_instructor_search_hint)

        // Passes the current selections and the instructor filter type, and waits for the result
        // under request code 101.
        view.findViewById<ImageView>(R.id.over_all_filter_icon).setOnClickListener {
            val filterIntent = Intent(activity, FilterActivity::class.java)
            filterIntent.putExtra("FilterType", "instructor")
            filterIntent.putExtra("filterData", filterSelections)
            startActivityForResult(filterIntent, 101)
        }
        // The icon starts hidden and dimmed until updateFilterIcon finds a query or filters.
        view.findViewById<ImageView>(R.id.over_all_filter_icon)?.makeInvisible()
        view.findViewById<ImageView>(R.id.over_all_filter_icon)?.alpha = 0.5f

        view.findViewById<RecyclerView>(R.id.over_all_search_recycler)
            .also {
                it.adapter = InstructorAdapter(activity as BaseActivity, mutableListOf())
                // GridLayoutManager is a subclass of LinearLayoutManager, which lets the scroll
                // listener below cast it.
                it.layoutManager = GridLayoutManager(activity, 2)

                view.findViewById<EditText>(R.id.over_all_search_txt)
                    .addTextChangedListener(object : TextWatcher {
                        // The watcher owns this timer, and replacing it on each change is what
                        // debounces the search.
                        private var timer = Timer()
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Debounce the search: restart it 700 ms after the last change
                            if (s.toString().trim().isNotEmpty()) {
                                // Cancelling drops the previous pending task, so only the last
                                // change within 700 ms triggers a search; a cancelled Timer cannot
                                // schedule again, hence the new instance.
                                timer.cancel()
                                timer = Timer()
                                searchTimer = timer
                                timer.schedule(object : TimerTask() {
                                    // Timer tasks run on a background thread, so the search is
                                    // posted to the UI thread; the view check skips it if the view
                                    // was destroyed in the meantime.
                                    override fun run() {
                                        (activity as? BaseActivity)?.runOnUiThread {
                                            if (this@InstructorSearchFragment.view == null) return@runOnUiThread
                                            page = 1
                                            clearResults()
                                            loadInstructors()
                                        }
                                    }
                                }, 700)
                            } else {
                                // Clearing the field wipes the results at once, without a request.
                                clearResults()
                            }
                            updateFilterIcon()
                        }
                    })

                it.addOnScrollListener(object : EndlessScrollListener(
                    (it.layoutManager as LinearLayoutManager)
                ) {
                    // Advances to the next page only while more pages remain; both response
                    // branches of loadInstructors clear isLoadingMore again.
                    override fun loadMore() {
                        if (!isLastPage) {
                            isLoadingMore = true
                            page++
                            loadInstructors()
                        }
                    }

                    override fun isLoading(): Boolean {
                        return isLastPage
                    }

                    override fun isLastPage(): Boolean {
                        return isLoadingMore
                    }
                })
            }
        (activity as BaseActivity).setupHideKeyboard(view.findViewById<RelativeLayout>(R.id.over_all_search_parent))
        return view
    }

    override fun onDestroyView() {
        // Stops a pending debounced search so it cannot start after the view is gone.
        searchTimer?.cancel()
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

}//end of InstructorSearchFragment class
