/*
 * Shows one tab of a member's programs (trial, paid or expired, chosen by the "index" argument) as
 * a paged list with pull-to-refresh, an empty state and a network error layout. onCreateView wires
 * the views and calls reload. When online, reload goes through loadPrograms to fetchPrograms; when
 * offline, it goes to loadLocal. Each successful fetch appends to the shared programs list and
 * refreshes the adapter, and the paid tab also stores each page in the local database that
 * loadLocal reads offline. page, hasMore and programs are shared by the scroll listener, swipe
 * refresh, retry button and activity result, and every full reload first sets page to 1 and clears
 * programs.
 */
package app.bradeto

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ui.BaseActivity
import app.binding.ViewIds
import app.callback.ProgramListener
import app.course.model.MyPaidProgram
import app.data.dao.PaidProgramDao
import app.member.repo.BradeToRepository
import app.sync.NetworkErrorHelper
import app.sync.WorkoutHelper
import app.webservice.Resource
import app.webservice.Status
import app.model.GenericResponseModel
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.db.AlmevikDatabase
import com.almevik.trainnr.member.view.discover.LandingScreenActivity
import com.almevik.trainnr.member.view.program.ProgramActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine
import app.util.*

@Instrumented
class BradeToFragment : Fragment(), ProgramListener {
    // Tab kind from the "index" argument: 0 trial, 1 paid, 2 expired; getProgramType turns it into
    // the status string sent to the server.
    private var programType = 0
    // 1-based page of the next request; the scroll listener raises it, a client error in
    // fetchPrograms lowers it again (never below 1), and each full reload sets it back to 1.
    private var page = 1
    // Set true by every fetch that returns programs and false by an empty page or a 204 error;
    // while false the scroll listener asks for no further pages.
    private var hasMore = true
    // Assigned in onCreateView; updateEmptyState and DelayedViewUpdate both use it, so neither may
    // run before the view is created.
    private lateinit var networkLayout: LinearLayout
    private var adapter: ProgramAdapter? = null
    // Every fetched page is appended here, and this list is what the adapter is given; each change
    // to it is followed by notifyDataSetChanged.
    private val programs = ArrayList<MyPaidProgram>()

    // 0 refreshes the empty state, 1 shows the network error layout
    class DelayedViewUpdate(private val index: Int, private val parent: BradeToFragment) :
        Runnable {
        // Posted by loadLocal 300 ms later; the list and empty view are looked up through view?,
        // so they are skipped when the view is gone by then.
        override fun run() {
            when (index) {
                0 -> parent.updateEmptyState()
                1 -> {
                    // Case 1 hides both the list and the empty view, so the network layout is the
                    // only content left visible.
                    parent.view?.findViewById<RecyclerView>(ViewIds.my_programs_list)?.let { gone(it) }
                    parent.view?.findViewById<LinearLayout>(ViewIds.empty_view)?.let { gone(it) }
                    show(parent.networkLayout)
                }
            }
        }
    }

    // 0 opens the landing screen, 1 retries loading the programs
    class ButtonClickListener(private val index: Int, private val parent: BradeToFragment) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            when (index) {
                0 -> {
                    // Index 0 is the explore button on the network layout, which leads to the
                    // landing screen.
                    val a = parent.activity as BaseActivity?
                    a!!.openActivity(LandingScreenActivity::class.java, true, false, null)
                }
                1 -> {
                    // Retry does nothing while offline; online it calls fetchPrograms directly
                    // with the current page and 10 items whatever the tab, so it skips the rating
                    // sync and loader that loadPrograms adds for the paid tab.
                    if (NetworkErrorHelper.isNetworkAvailable()) {
                        parent.fetchPrograms(parent.getProgramType(), parent.page, 10)
                    }
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(position: Int): BradeToFragment {
            val data = BradeToFragment()
            val bundle = Bundle()
            // onCreateView reads this "index" value into programType, and loadLocal checks it
            // again.
            bundle.putInt("index", position)
            data.arguments = bundle
            return data
        }
    }

    // Offline, a toast is shown and nothing is requested; online, the detail request is observed
    // with this fragment as lifecycle owner and ActionObserver drives the loader and navigation.
    override fun onProgramDetail(program: MyPaidProgram) {
        val a = activity as BaseActivity?
        if (!NetworkErrorHelper.isNetworkAvailable()) {
            Toast.makeText(a, a!!.getString(R.string.default_network_error), Toast.LENGTH_LONG)
                .show()
            return
        }
        BradeToRepository.INSTANCE.fetchMyProgramDetail(program.programId).observe(this, ActionObserver(program))
    }

    /**
     * Observes the detail request for [argument], the program that [fragment] opens; the retry
     * after a server error (OuterCallAction) asks for the same program again.
     */
    inner class ActionObserver(private val program: MyPaidProgram) : Observer<Resource<GenericResponseModel>> {
        @JvmField val fragment = this@BradeToFragment
        @JvmField val argument = program

        override fun onChanged(it: Resource<GenericResponseModel>) {
            when (it.status) {
                Status.SUCCESS -> {
                    val ab = activity as BaseActivity
                    ab.dismissLoader()
                    val intent = Intent(activity, ProgramActivity::class.java)
                    // The response data is not read; ProgramActivity receives only the program id,
                    // and request code 1000 makes onActivityResult reload the list when it
                    // returns.
                    intent.putExtra("ProgramId", program.programId)
                    startActivityForResult(intent, 1000)
                }
                Status.ERROR -> {
                    val ab = activity as BaseActivity
                    ab.dismissLoader()

                    // Codes of 500 and above get the generic network error with a retry; lower
                    // codes show the server's message instead.
                    if (it.code >= 500) {
                        NetworkErrorHelper.showNetworkError(false, onRetryClick = OuterCallAction(this))
                    } else {
                        activity.let { am -> (am as BaseActivity).showError(it.message) }
                    }
                }
                Status.LOADING -> {
                    val ab = activity as BaseActivity
                    // The loader shown here is dismissed by both the SUCCESS and ERROR branches.
                    ab.showLoader()
                }
            }
        }
    }

    // Unlike onProgramDetail, opens the program at once with no network check or detail request;
    // the same request code 1000 leads to a reload on return.
    override fun onProgramUpdate(program: MyPaidProgram) {
        val intent = Intent(activity, ProgramActivity::class.java)
        intent.putExtra("ProgramId", program.programId)
        startActivityForResult(intent, 1000)
    }

    private fun loadPrograms(status: String, page: Int, size: Int) {
        if (NetworkErrorHelper.isNetworkAvailable()) {
            // For the paid tab the rating sync runs first, and only in its callback is the fetch
            // started; the loader appears for page 1 only, so later pages load without it. Other
            // tabs fetch right away.
            if (status == "Paid") {
                (activity as BaseActivity).syncProgramRatings {
                    if (page == 1) {
                        (activity as? BaseActivity)?.showLoader()
                    }
                    fetchPrograms(status, page, size)
                }
            } else {
                fetchPrograms(status, page, size)
            }
        } else {
            loadLocal()
        }
    }

    // Only the paid tab has a local copy: it replaces programs with the stored paid programs and
    // refreshes the empty state 300 ms later. Every other tab shows the network error layout after
    // the same delay.
    private fun loadLocal() {
        // load local
        if (getProgramType() == "Paid") {
            if (arguments!!.getInt("index", 0) == 1) {
                (activity as BaseActivity?)!!.showLoader()
                programs.clear()
                val context = activity as BaseActivity
                AlmevikDatabase.getInstance(context).workoutDao()
                val dao = AlmevikDatabase.getInstance(context).paidProgramDao() as PaidProgramDao?
                programs.addAll(dao?.allPaidPrograms ?: ArrayList())
                adapter?.notifyDataSetChanged()
                (activity as BaseActivity?)!!.dismissLoader()
                Handler().postDelayed(DelayedViewUpdate(0, this), 300)
            } else {
                Handler().postDelayed(DelayedViewUpdate(1, this), 300)
            }
        } else {
            Handler().postDelayed(DelayedViewUpdate(1, this), 300)
        }
    }

    // Results are observed with the host activity as lifecycle owner, so the callback may run
    // after this fragment's view is gone; that is why every view lookup below goes through view?.
    private fun fetchPrograms(status: String, page: Int, size: Int) {
        if (NetworkErrorHelper.isNetworkAvailable()) {
            // A page that was detached meanwhile fetches nothing.
            val host = activity as? BaseActivity ?: return

            BradeToRepository.INSTANCE.fetchProgramsByStatus(status, page, size, "")
                .observe(host, Observer {
                    when (it.status) {
                        Status.SUCCESS -> {
                            view?.findViewById<RecyclerView>(ViewIds.my_programs_list)
                                ?.visibility = View.VISIBLE
                            view?.findViewById<LinearLayout>(ViewIds.empty_view)?.visibility =
                                View.GONE
                            val response = it.data
                            // Only a non-empty page is appended; an empty or missing list sets
                            // hasMore false, ending paging after that page.
                            if (response?.programs?.isNotEmpty() == true) {
                                hasMore = true
                                programs.addAll(it.data?.programs ?: ArrayList())

                                // save fetch result to DB for offline usage
                                if (status == "Paid") {
                                    val context = host
                                    AlmevikDatabase.getInstance(context).workoutDao()
                                    val dao = AlmevikDatabase.getInstance(context).paidProgramDao() as PaidProgramDao?
                                    dao?.insetAllPaiDPrograms(it.data?.programs ?: ArrayList())

                                    // Ids are collected across the whole loop: a program is marked
                                    // when it has a today's workout whose complete data is stored
                                    // or that is a rest day. For example, a program whose today's
                                    // workout is a rest day gets availableOnOffline set to true.
                                    val offlineIds = ArrayList<Int>()
                                    // Runs over all accumulated programs, not only the new page,
                                    // so earlier pages are checked again on each fetch;
                                    // refreshWorkoutStatus runs first for each program with a
                                    // stored workout record.
                                    programs.forEach { prog ->
                                        val detail = host.database?.workoutDao()?.getWorkout(prog.programId)
                                        detail?.let { WorkoutHelper.companion.refreshWorkoutStatus(host, prog.programId, it) }
                                        detail?.workouts?.forEach { wrkS ->
                                            if (wrkS.todayWorkout) {
                                                val completePresent = WorkoutHelper.companion.hasCompleteWorkoutData(wrkS.workoutId, wrkS.workoutScheduleId, host)
                                                if (completePresent || wrkS.restDay) {
                                                    // today's workout has its data stored or is a rest day
                                                    offlineIds.add(detail.programId.toInt())
                                                }
                                            }
                                        }
                                        val isofflinereq = offlineIds.contains(prog.programId)
                                        // The flag is only ever set to true here, never cleared.
                                        if (isofflinereq) {
                                            prog.availableOnOffline = true
                                        }
                                    }
                                }
                                adapter?.notifyDataSetChanged()
                            } else {
                                hasMore = false
                            }
                            // The spinner is stopped whatever the page held; updateEmptyState then
                            // picks list or empty view and hides the network layout.
                            view?.findViewById<SwipeRefreshLayout>(ViewIds.my_program_swipe_to_refresh)?.isRefreshing =
                                false
                            updateEmptyState()
                            host.dismissLoader()
                        }
                        Status.ERROR -> {
                            activity?.let { am ->
                                (am as BaseActivity).dismissLoader()
                                when {
                                    it.code >= 500 -> {
                                        NetworkErrorHelper.showNetworkError(false)
                                    }
                                    // A 204 is taken as the end of the list: paging stops and page
                                    // keeps its value.
                                    it.code == 204 -> {
                                        hasMore = false
                                    }
                                    else -> {
                                        // Other client errors step page back so the next scroll to
                                        // the bottom asks for the same page again; a failed page 3
                                        // becomes 2, and the scroll listener raises it back to 3.
                                        if (this.page > 1)
                                            this.page--

                                        if (TextUtils.isEmpty(it.message)) {
                                            NetworkErrorHelper.showNetworkError(false)
                                        } else {
                                            am.showErrorMessage(it.message)
                                        }
                                    }
                                }

                                // Runs for every error kind, so an empty list still shows the
                                // empty view and the network layout is hidden.
                                updateEmptyState()
                            }

                            view?.findViewById<SwipeRefreshLayout>(ViewIds.my_program_swipe_to_refresh)?.isRefreshing =
                                false
                        }
                        Status.LOADING -> {
                        }
                        else -> {

                        }
                    }
                })
        } else {
            // load local
            loadLocal()
        }
    }

    // Maps programType to the server status string; an index outside 0..2 yields an empty string,
    // which takes none of the paid-only branches.
    private fun getProgramType(): String {
        return when (programType) {
            0 -> {
                "Trial"
            }
            1 -> {
                "Paid"
            }
            2 -> {
                "Expired"
            }
            else -> {
                "";
            }
        }
    }

    private fun reload() {
        if (getProgramType() == "Paid") {
            // The paid tab asks for 30 items per page and the others for 10; both go through
            // loadPrograms, so the offline fallback applies.
            loadPrograms(getProgramType(), page, 30)
        } else {
            loadPrograms(getProgramType(), page, 10)
        }
    }

    // The empty text follows programType: 0 trial, 1 subscribed, any other value the expired text.
    // The network layout is hidden in both cases, so a successful load clears an earlier error
    // screen.
    private fun updateEmptyState() {
        if (programs.isEmpty()) {
            view?.findViewById<RecyclerView>(ViewIds.my_programs_list)?.let { gone(it) }
            view?.findViewById<LinearLayout>(ViewIds.empty_view)?.let { show(it) }
            when (programType) {
                0 -> {
                    view?.findViewById<TextView>(ViewIds.empty_program_txt_desc)?.text =
                        getString(R.string.no_trial_programs_desc)
                }
                1 -> {
                    view?.findViewById<TextView>(ViewIds.empty_program_txt_desc)?.text =
                        getString(R.string.no_subscribed_programs_desc)
                }
                else -> {
                    view?.findViewById<TextView>(ViewIds.empty_program_txt_desc)?.text =
                        getString(R.string.no_expired_programs_desc)
                }
            }
        } else {
            view?.findViewById<RecyclerView>(ViewIds.my_programs_list)?.let { show(it) }
            view?.findViewById<LinearLayout>(ViewIds.empty_view)?.let { gone(it) }
        }
        gone(networkLayout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 is the one used whenever this fragment opens ProgramActivity; any
        // result code, including a cancel, triggers a full reload from page 1.
        if (requestCode == 1000) {
            // refresh data
            page = 1
            programs.clear()
            adapter?.notifyDataSetChanged()
            reload()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // New Relic trace, closed by exitMethod just before the return.
        TraceMachine.enterMethod(null, "BradeToTabFragment#onCreateView", null)
        // requireArguments throws when the fragment has no arguments; newInstance sets them.
        programType = requireArguments().getInt("index", 0)

        val rootView =
            inflater.inflate(R.layout.my_programs_tab_fragment, container, false)
        // Has to be set before reload at the end of this method, since the delayed updates and
        // updateEmptyState use it.
        networkLayout = rootView.findViewById(R.id.network_layout)
        networkLayout.findViewById<Button>(ViewIds.explore).setOnClickListener(
            ButtonClickListener(
                0,
                this
            )
        )
        val retry = networkLayout.findViewById<TextView>(ViewIds.retry)
        retry?.setOnClickListener(
            ButtonClickListener(
                1,
                this
            )
        )
        // The subscription info line is shown only on the paid tab.
        if (programType == 1) {
            show(rootView.findViewById<TextView>(ViewIds.subscription_info))
        } else {
            gone(rootView.findViewById<TextView>(ViewIds.subscription_info))
        }
        rootView.findViewById<RecyclerView>(ViewIds.my_programs_list).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false when the list cannot scroll further down, so
                    // the next page is requested only once scrolling has stopped at the end.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (hasMore) {
                            // page is raised before the request; a failing request may lower it
                            // again in fetchPrograms.
                            page++
                            if (getProgramType() == "Paid") {
                                loadPrograms(getProgramType(), page, 30)
                            } else {
                                loadPrograms(getProgramType(), page, 10)
                            }
                        }
                    }
                }
            }
        })
        // Built only while attached to an activity; otherwise adapter stays null and each
        // notifyDataSetChanged call is skipped.
        adapter = activity?.let {
            ProgramAdapter(
                getProgramType(),
                it,
                programs,
                this
            )
        }
        rootView.findViewById<RecyclerView>(ViewIds.my_programs_list).adapter = adapter

        rootView.findViewById<SwipeRefreshLayout>(ViewIds.my_program_swipe_to_refresh)
            .setOnRefreshListener {
                // Offline, pull-to-refresh only stops the spinner and keeps the list as shown.
                if (NetworkErrorHelper.isNetworkAvailable()) {
                    page = 1
                    programs.clear()
                    adapter?.notifyDataSetChanged()
                    reload()
                } else {
                    requireView().findViewById<SwipeRefreshLayout>(ViewIds.my_program_swipe_to_refresh).isRefreshing =
                        false
                }
            }
        // Initial load, using the same reset as swipe refresh and activity result, each time the
        // view is created.
        page = 1
        programs.clear()
        adapter?.notifyDataSetChanged()
        reload()

        TraceMachine.exitMethod()
        return rootView
    }

    // Only defers to Fragment; the fetch observers are tied to the host activity, not to this
    // view.
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

}
