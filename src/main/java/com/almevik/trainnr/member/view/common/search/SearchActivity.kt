/*
 * Searches one kind of content, chosen once by the "FilterType" launch extra: instructors,
 * "bradeto" programs filtered by subscription status, trending programs, or programs of a given
 * type. Typing schedules a 700 ms delayed task that resets to page 1, clears the list and calls
 * performSearch. performSearch picks a request and an observer from filterType and passes this
 * activity to that observer. Scrolling asks for the next page through the same method. The
 * filterType value that chooses the adapter in onCreate also decides the adapter cast in
 * clearSearchResults, so both must keep the same set of type strings.
 */
package com.almevik.trainnr.member.view.common.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almevik.trainnr.member.R
import app.callback.ProgramListener
import app.course.model.Filters
import app.course.model.Instructor
import app.course.model.MyPaidProgram
import app.course.model.ProgramSummary
import app.member.repo.DiscoverRequestProvider
import app.member.repo.BradeToRepository
import app.sync.EndlessScrollListener
import app.base.ui.BaseActivity
import app.bradeto.ProgramAdapter as BradeToRecyclerAdapter
import app.bradeto.InstructorAdapter as ViewAllInstructorAdapter
import app.bradeto.ViewAllProgramAdapter
import com.almevik.trainnr.member.view.program.ProgramActivity
import app.util.hide
import app.util.show
import app.program.tabs.BradeToObserver
import app.program.tabs.InstructorsObserver
import unnamed.SearchResultObserver
import java.util.Timer
import java.util.TimerTask

class SearchActivity : BaseActivity(), ProgramListener {

    lateinit var summaries: MutableList<ProgramSummary>
    lateinit var bradeTo: MutableList<MyPaidProgram>
    lateinit var instructors: MutableList<Instructor>

    /**
     * Reported to the scroll listener as isLoading. While it is true, loadMore requests nothing.
     */
    var loadingPage: Boolean = true
    /**
     * One-based page index. It is reset to 1 for each new query and on return from
     * ProgramActivity, and the scroll listener increments it.
     */
    var pageNumber = 1
    var pageSize = 20
    var lastPageReached: Boolean = false
    /**
     * "instructor", "bradeto" and "trending" have their own branches. Any other value, including
     * an empty one, searches by program type.
     */
    var filterType = ""
    var subscriptionStatus = ""
    var searchTitle = ""
    /**
     * Stays -1 when the launch intent has no "ProgramTypeId".
     */
    var programTypeId = -1
    /**
     * Filled in onStart from the filter ids in filterData. It is sent with the instructor and
     * trending searches.
     */
    val programIds: MutableList<Long> = mutableListOf()

    /**
     * Filter groups keyed by name. The whole map is sent with the search-by-type request.
     */
    var filterData = HashMap<String, MutableList<Filters>>()

    init {
        summaries = mutableListOf()
        bradeTo = mutableListOf()
        instructors = mutableListOf()
    }


    /**
     * Hides the progress bar and the empty view, and empties both this activity's list and the
     * adapter for the current filterType. Each cast assumes the adapter that onCreate installed
     * for that same type.
     */
    fun clearSearchResults() {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        hide(progressBar)
        when (filterType) {
            "instructor" -> {

                instructors.clear()
                val view = findViewById<RecyclerView>(R.id.search_recycler)
                (view.adapter as ViewAllInstructorAdapter).clearInstructors()

                val emptyStateContainer = findViewById<LinearLayout>(R.id.search_empty_view_container)
                hide(emptyStateContainer)
            }
            "bradeto" -> {
                bradeTo.clear()
                val view = findViewById<RecyclerView>(R.id.search_recycler)
                (view.adapter as BradeToRecyclerAdapter).programs.clear()
                (view.adapter as BradeToRecyclerAdapter).notifyDataSetChanged()
                val emptyStateContainer = findViewById<LinearLayout>(R.id.search_empty_view_container)
                hide(emptyStateContainer)
            }
            else -> {
                summaries.clear()
                val view = findViewById<RecyclerView>(R.id.search_recycler)
                (view.adapter as ViewAllProgramAdapter).clearPrograms()
                val emptyStateContainer = findViewById<LinearLayout>(R.id.search_empty_view_container)
                hide(emptyStateContainer)
            }
        }

    }

    fun performSearch() {
        val e = findViewById<EditText>(R.id.search)
        // An empty query sends no request and only clears the results.
        if (e.text.isNotEmpty()) {
            when (filterType) {
                "bradeto" -> {
                    // Only the first page clears old results; for later pages the rows already
                    // shown are left in place.
                    if (pageNumber == 1)
                        clearSearchResults()
                    BradeToRepository.INSTANCE.fetchProgramsByStatus(subscriptionStatus, pageNumber, pageSize, findViewById<EditText>(R.id.search).text.toString().trim()).observe(this, BradeToObserver(this))
                    return
                }
                "instructor" -> {
                    DiscoverRequestProvider.INSTANCE.searchPrograms(pageNumber, pageSize, false, programIds, findViewById<EditText>(R.id.search).text.toString().trim()).observe(this, InstructorsObserver(this))
                    return
                }
            }
            // Only types other than "bradeto" and "instructor" reach this point, because those
            // branches return. Trending searches by duration with programIds and tags its observer
            // 0. Every other type searches by type with programTypeId, filterData and filterType,
            // tagged 1.
            when (filterType) {
                "trending" -> DiscoverRequestProvider.INSTANCE.searchByDuration(pageNumber, pageSize, false, programIds, findViewById<EditText>(R.id.search).text.toString().trim()).observe(this, SearchResultObserver(0, this))
                else -> DiscoverRequestProvider.INSTANCE.searchByType(pageNumber, pageSize, programTypeId, filterData, findViewById<EditText>(R.id.search).text.toString().trim(), filterType).observe(this, SearchResultObserver(1, this))
            }
        } else
            clearSearchResults()
    }

    fun showResults() {
        val emptyStateContainer = findViewById<LinearLayout>(R.id.search_empty_view_container)
        emptyStateContainer.visibility = View.GONE

        val view = findViewById<RecyclerView>(R.id.search_recycler)
        view.visibility = View.VISIBLE
    }

    /**
     * The instructor type gets the instructor picture and texts, and all other types get the
     * program ones. The description formats the trimmed query into the string.
     */
    fun showEmptyState() {
        if (filterType == "instructor") {
            val emptyViewImage = findViewById<ImageView>(R.id.search_empty_view_image)
            emptyViewImage.background = ContextCompat.getDrawable(this, R.drawable.ic_no_instructor)
            val emptyTitle = findViewById<TextView>(R.id.search_empty_title)
            emptyTitle.text = getString(R.string.no_instructors_found)
            val emptyDesc = findViewById<TextView>(R.id.search_empty_desc)
            emptyDesc.text = String.format(getString(R.string.no_instructor_for_search_filter), findViewById<EditText>(R.id.search).text.toString().trim())
        } else {
            val emptyViewImage = findViewById<ImageView>(R.id.search_empty_view_image)
            emptyViewImage.background = ContextCompat.getDrawable(this, R.drawable.empty_video_image)
            val emptyTitle = findViewById<TextView>(R.id.search_empty_title)
            emptyTitle.text = getString(R.string.no_programs_found)
            val emptyDesc = findViewById<TextView>(R.id.search_empty_desc)
            emptyDesc.text = String.format(getString(R.string.no_program_for_search_filter), findViewById<EditText>(R.id.search).text.toString().trim())
        }
        val emptyStateContainer = findViewById<LinearLayout>(R.id.search_empty_view_container)
        emptyStateContainer.visibility = View.VISIBLE

        val view = findViewById<RecyclerView>(R.id.search_recycler)
        view.visibility = View.GONE
    }

    /**
     * Fetches the program detail first. ProgramStateObserver opens ProgramActivity only after the
     * fetch succeeds.
     */
    override fun onProgramDetail(program: MyPaidProgram) {
        BradeToRepository.INSTANCE.fetchMyProgramDetail(program.programId).observe(this, ProgramStateObserver(this, program))
    }

    /**
     * Opens the program directly, with no detail fetch, using the same request code as
     * ProgramStateObserver.
     */
    override fun onProgramUpdate(program: MyPaidProgram) {
        val intent = Intent(this@SearchActivity, ProgramActivity::class.java)
        intent.putExtra("ProgramId", program.programId)
        startActivityForResult(intent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after either launch with code 1000 returns. Page 1 is requested again, and for
        // "bradeto" performSearch clears the old rows first.
        if (requestCode == 1000) {
            showLoader()
            pageNumber = 1
            performSearch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search)

        // A launch intent without extras leaves every optional key unset.
        if (intent.extras?.containsKey("FilterType") == true)
            filterType = intent.getStringExtra("FilterType")!!

        if (intent.extras?.containsKey("SubscriptionStatus") == true)
            subscriptionStatus = intent.getStringExtra("SubscriptionStatus")!!

        if (intent.extras?.containsKey("SearchTitle") == true) {
            searchTitle = intent.getStringExtra("SearchTitle")!!
            if (!TextUtils.isEmpty(searchTitle)) {
                show(findViewById<TextView>(R.id.search_title))
                findViewById<TextView>(R.id.search_title).text = searchTitle
            }
        }

        programTypeId = intent.getIntExtra("ProgramTypeId", -1)

        if (intent.extras?.containsKey("filterData") == true) {
            filterData = intent.getSerializableExtra("filterData") as HashMap<String, MutableList<Filters>>
        }

        findViewById<EditText>(R.id.search).addTextChangedListener(object : TextWatcher {
            // A cancelled java.util.Timer cannot schedule again, so afterTextChanged replaces it
            // after each cancel. Only the last keystroke's task survives the delay.
            var timer = Timer()

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    // Restart the search only after typing has paused
                    timer.cancel()
                    timer = Timer()
                    val delay: Long = 700
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's background thread, and view access
                            // must happen on the UI thread.
                            runOnUiThread {
                                pageNumber = 1
                                clearSearchResults()
                                performSearch()
                            }
                        }
                    }, delay)
                } else {
                    // An emptied field clears the results at once, with no delay.
                    clearResults(this@SearchActivity)
                }
            }

        })

        // The adapter is chosen once here. Instructors get a two-column grid, while the other
        // types set no layout manager in this method.
        when (filterType) {
            "instructor" -> {
                findViewById<EditText>(R.id.search).hint = getString(R.string.over_all_instructor_search_hint)
                findViewById<RecyclerView>(R.id.search_recycler).adapter = ViewAllInstructorAdapter(this@SearchActivity, ArrayList())
                findViewById<RecyclerView>(R.id.search_recycler).layoutManager = GridLayoutManager(this@SearchActivity, 2)
            }
            "bradeto" -> {
                findViewById<RecyclerView>(R.id.search_recycler).adapter = BradeToRecyclerAdapter(subscriptionStatus, this@SearchActivity, ArrayList(), this)
            }
            else -> {
                findViewById<RecyclerView>(R.id.search_recycler).adapter = ViewAllProgramAdapter(this@SearchActivity, ArrayList())
            }
        }

        // GridLayoutManager extends LinearLayoutManager, so the instructor grid passes this cast.
        findViewById<RecyclerView>(R.id.search_recycler).addOnScrollListener(object : EndlessScrollListener(findViewById<RecyclerView>(R.id.search_recycler).layoutManager as LinearLayoutManager){
            override fun isLoading(): Boolean  = loadingPage

            override fun isLastPage(): Boolean = lastPageReached

            override fun loadMore() {
                // A scroll that reaches the end while a page is loading is ignored.
                if (!loadingPage) {
                    lastPageReached = true
                    pageNumber++
                    performSearch()
                }
            }
        })

        setupHideKeyboard(findViewById<RelativeLayout>(R.id.search_parent_view))
    }


    override fun onResume() {
        super.onResume()
        // The keyboard opens on every resume, not only on first launch.
        showKeyboard(findViewById<EditText>(R.id.search))
    }

    override fun onStart() {
        super.onStart()
        // Collect the ids of all selected filters
        for (filter in filterData) {
            for (v in filter.value) {
                programIds.add(v.filterId.toLong())
            }
        }
    }

    companion object {
        /**
         * Lets code that holds only an activity reference, such as the text watcher, clear the
         * results.
         */
        fun clearResults(activity: SearchActivity) {
            activity.clearSearchResults()
        }

         /**
          * Shows the empty state or the list, based on the adapter's row count. A missing adapter
          * counts as 0, so right after clearSearchResults the empty view appears with the current
          * query in its description.
          */
         fun updateEmptyState(activity: SearchActivity) {
            // The empty state shows only when the list shows no rows from any page.
            if ((activity.findViewById<RecyclerView>(R.id.search_recycler).adapter?.itemCount ?: 0) == 0)
                activity.showEmptyState()
            else
                activity.showResults()
        }
    }
}
