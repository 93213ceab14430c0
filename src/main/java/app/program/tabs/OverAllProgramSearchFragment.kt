/*
 * Runs a paged search over all programs from a debounced text field and a set of filters chosen in
 * FilterActivity. A new query or filter result resets page to 1 and clears the results, then calls
 * loadPrograms. loadPrograms asks DiscoverRequestProvider for one page and appends the response to
 * ViewAllProgramAdapter. Scrolling near the end increments page and loads again. Response handling
 * updates the shared fields lastPageReached, loadingMore and page, then calls updateEmptyState,
 * which switches between the list and the empty view based on the adapter's item count.
 */
package app.program.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almevik.trainnr.member.R
import app.course.model.Filters
import app.course.model.ProgramList
import app.course.model.ProgramSummary
import app.member.repo.DiscoverRequestProvider
import app.sync.EndlessScrollListener
import app.util.disable
import app.util.enable
import app.util.hide
import app.base.ui.BaseActivity
import com.almevik.trainnr.member.view.common.FilterActivity
import app.bradeto.ViewAllProgramAdapter
import app.webservice.Resource
import app.webservice.Status
import android.widget.ProgressBar
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class OverAllProgramSearchFragment : Fragment() {

    // The views of fragment_over_all_search under the names the Kotlin synthetic properties gave them.
    private val progress_bar: ProgressBar get() = requireView().findViewById(R.id.progress_bar)
    /**
     * Each access calls findViewById again, and requireView throws IllegalStateException when the
     * fragment has no view, so these properties work only while the view exists.
     */
    private val over_all_search_txt: EditText get() = requireView().findViewById(R.id.over_all_search_txt)
    private val filter_count: TextView get() = requireView().findViewById(R.id.filter_count)
    /**
     * Set in loadMore and cleared when a response arrives.
     */
    private  var loadingMore = false
    /**
     * Selected filters grouped by key. They are sent to FilterActivity under "filterData" and
     * replaced by its result.
     */
    private  var filters = HashMap<String, MutableList<Filters>>()
    /**
     * Starts as true, so loadMore does nothing until a response reports a full page.
     */
    private  var lastPageReached = true
    /**
     * One-based page index, sent with pageSize on each search request.
     */
    private  var page = 1
    private  var pageSize = 20
    /**
     * Passed unchanged to searchByType as the category.
     */
    private  var categoryId = -1
    /**
     * Holds only the most recent page. The adapter keeps the accumulated list.
     */
    private  var programs: MutableList<ProgramSummary> = mutableListOf();

    /**
     * Empties the local list and the adapter and hides the progress bar and the empty view.
     * Callers run this before starting a fresh search from page 1.
     */
    private  fun resetResults() {
        programs.clear()
        progress_bar.hide()
        (view?.findViewById<RecyclerView>(R.id.over_all_search_recycler)?.adapter as ViewAllProgramAdapter).clearPrograms()
        view?.findViewById<LinearLayout>(R.id.search_empty_view_container)?.hide()
    }

    /**
     * The filter icon is enabled at full opacity when the trimmed query is non-blank or any filter
     * group is set. Otherwise it is disabled and dimmed to 0.5.
     */
    private  fun updateFilterIcon() {
        val query = view?.findViewById<EditText>(R.id.over_all_search_txt)?.text?.trim()

        if (TextUtils.isEmpty(query) && filters.isEmpty()) {
            view?.findViewById<ImageView>(R.id.over_all_filter_icon)?.disable()
            view?.findViewById<ImageView>(R.id.over_all_filter_icon)?.alpha = 0.5f
        } else {
            view?.findViewById<ImageView>(R.id.over_all_filter_icon)?.enable()
            view?.findViewById<ImageView>(R.id.over_all_filter_icon)?.alpha = 1f
        }
    }

    private  fun loadPrograms() {
        // A search request is only made while the field holds text.
        if (over_all_search_txt.text.length > 0) {
            val query = over_all_search_txt.text.toString().trim()
            DiscoverRequestProvider.INSTANCE
                    .searchByType(page, pageSize, categoryId, filters, query, "AllPrograms")
                    .observe(this, object : Observer<Resource<*>?> {
                        override fun onChanged(resource: Resource<*>?) {
                            when (resource!!.status) {
                                Status.SUCCESS -> {
                                    (activity as BaseActivity).dismissLoader()
                                    loadingMore = false
                                    (resource.data as ProgramList?)?.let {
                                        // With pageSize 20, a page of 20 allows another load, and
                                        // a page of 7 ends paging.
                                        lastPageReached = it.programs.size < pageSize
                                        programs = it.programs
                                        (view?.findViewById<RecyclerView>(R.id.over_all_search_recycler)?.adapter as ViewAllProgramAdapter).addPrograms(programs)
                                    } ?: {
                                        lastPageReached = true
                                    }()
                                    updateEmptyState()
                                }
                                Status.ERROR -> {
                                    (activity as BaseActivity).dismissLoader()
                                    loadingMore = false
                                    // Code 204 (no content) means there are no more results.
                                    if (resource.code == 204)
                                        lastPageReached = true
                                    else {
                                        // Undoes the page++ from loadMore so the next scroll
                                        // retries the same page. Page 1 is never lowered.
                                        if (page > 1) page--
                                    }
                                    updateEmptyState()
                                }
                                else -> {}
                            }
                        }
                    })
        }
    }

    private fun updateEmptyState() {
        // A missing view or adapter counts as zero items and shows the empty state.
        if((view?.findViewById<RecyclerView>(R.id.over_all_search_recycler)?.adapter?.itemCount ?: 0) == 0){
            view?.findViewById<ImageView>(R.id.search_empty_view_image)?.background = activity?.let {ContextCompat.getDrawable(it, R.drawable.empty_video_image)}
            view?.findViewById<TextView>(R.id.search_empty_title)?.text = getString(R.string.no_programs_found)

            val selectedFilters: MutableList<Filters> = ArrayList()
            // Flattens every group, so one selected filter in any group switches to the
            // filter-specific message.
            for ((_, value) in filters) selectedFilters.addAll(value)

            if(selectedFilters.isNotEmpty())
                view?.findViewById<TextView>(R.id.search_empty_desc)?.text = getString(R.string.no_programs_found_filter)
            else
                view?.findViewById<TextView>(R.id.search_empty_desc)?.text = String.format(getString(R.string.no_program_for_search_filter), view?.findViewById<EditText>(R.id.over_all_search_txt)?.text.toString().trim())

            view?.findViewById<LinearLayout>(R.id.search_empty_view_container)?.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(R.id.over_all_search_recycler)?.visibility = View.GONE
        }
        else{
            view?.findViewById<LinearLayout>(R.id.search_empty_view_container)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.over_all_search_recycler)?.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 101 matches the request code used when the filter icon launches FilterActivity.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            filters = data?.getSerializableExtra("filterData") as HashMap<String, MutableList<Filters>>

            if(filters.isEmpty()){
                view?.findViewById<ImageView>(R.id.over_all_filter_icon)?.background = activity?.let { ContextCompat.getDrawable(it, R.drawable.filter) }
                filter_count.visibility = View.GONE
            }
            else{
                view?.findViewById<ImageView>(R.id.over_all_filter_icon)?.background = activity?.let { ContextCompat.getDrawable(it, R.drawable.filter_icon_green) }
                filter_count.visibility = View.VISIBLE

                val fl: MutableList<Filters> = ArrayList()
                // The badge shows the total across groups. For example, groups of 2 and 1 filters
                // show "3".
                for ((_, value) in filters) fl.addAll(value)
                filter_count.text = fl.size.toString()
            }
            updateFilterIcon()
            // The page is reset before clearing and reloading, so the new filter set is searched
            // from the first page.
            page = 1
            resetResults()
            loadPrograms()
        }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_over_all_search, container, false)
        view.findViewById<ImageView>(R.id.over_all_filter_icon).setOnClickListener {
            val intent = Intent(activity, FilterActivity::class.java)
            intent.putExtra("FilterType", "AllPrograms")
            // The current selections are passed so FilterActivity can show them.
            intent.putExtra("filterData", filters)

            startActivityForResult(intent, 101)
        }

        // Starts disabled and dimmed because the field is empty and no filters are set, matching
        // updateFilterIcon.
        view.findViewById<ImageView>(R.id.over_all_filter_icon)?.disable()
        view.findViewById<ImageView>(R.id.over_all_filter_icon)?.alpha = 0.5f
        // The adapter must be set here because resetResults and the response handler cast it
        // without a null fallback.
        view.findViewById<RecyclerView>(R.id.over_all_search_recycler)!!.adapter = ViewAllProgramAdapter(activity as BaseActivity, ArrayList());

        view.findViewById<EditText>(R.id.over_all_search_txt).addTextChangedListener(object : TextWatcher {
            // Each non-blank change cancels the pending task and schedules a new one. The search
            // therefore runs 700 ms after the last keystroke.
            private  var timer = Timer()
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty()) {
                    // Debounce typing before starting a new search
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            (activity as? BaseActivity)?.runOnUiThread {
                                // The view may be gone by the time the delay ends, and
                                // resetResults would then throw through requireView.
                                if (this@OverAllProgramSearchFragment.view == null) return@runOnUiThread
                                page = 1
                                resetResults()
                                loadPrograms()
                            }
                        }
                    }, 700)
                } else {
                    // Blank text clears the results immediately without starting a search.
                    resetResults()
                }
                updateFilterIcon()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The recycler's layout manager must be a LinearLayoutManager, or this cast throws.
        val layoutManager = view.findViewById<RecyclerView>(R.id.over_all_search_recycler)?.layoutManager as LinearLayoutManager
        view.findViewById<RecyclerView>(R.id.over_all_search_recycler)?.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun isLoading() = lastPageReached
            override fun isLastPage() = loadingMore
            override fun loadMore() {
                if (!lastPageReached) {
                    // Cleared when the response arrives, whether it succeeds or fails.
                    loadingMore = true
                    // Moves to the next page before requesting it. The error handler moves it
                    // back.
                    page++
                    loadPrograms()
                }
            }
        })

        (activity as BaseActivity).setupHideKeyboard(view.findViewById<RelativeLayout>(R.id.over_all_search_parent))

        return view
    }
    /**
     * Only delegates to the superclass. Loading is started by text changes, filter results and
     * scrolling.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

}
