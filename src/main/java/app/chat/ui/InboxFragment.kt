/*
 * Shows the signed-in member's inbox as a paged list of conversations, one page of up to pageSize
 * items per request. onCreateView builds the list with an empty ConversationAdapter and wires
 * pull-to-refresh and an endless-scroll listener, both of which raise page and call
 * loadConversations. onResume logs a screen-view analytics event, then either reloads from the
 * first page or, when offline, swaps in the network-error layout, whose buttons use
 * ErrorButtonListener. loadConversations observes the repository result and keeps page, endReached
 * and loadingMore in step with what came back, appending each page to the adapter's own list.
 */
package app.chat.ui

import app.util.hide
import app.util.openActivity
import app.util.show
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ui.BaseActivity
import app.binding.ViewIds
import app.course.model.Conversation
import app.course.model.InboxConversations
import app.member.repo.MessagingRepository
import app.session.SessionManager2
import app.sync.EndlessScrollListener
import app.sync.NetworkErrorHelper
import app.webservice.Resource
import app.webservice.Status
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.discover.LandingScreenActivity
import com.almevik.trainnr.member.view.messaging.InboxSearchActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class InboxFragment : Fragment() {
    lateinit var networkLayout: LinearLayout;
    lateinit var inboxLayout: LinearLayout;

    /**
     * Starts true, so neither pull-to-refresh nor scrolling fetches anything until the first page
     * has arrived and shown there is more.
     */
    private var endReached = true
    private var page = 1
    /**
     * A page shorter than this marks the end of the inbox; for example, 30 items leave more to
     * fetch, while 12 items set endReached.
     */
    private var pageSize = 30
    /**
     * Holds only the most recently fetched page, because each successful load replaces it; the
     * adapter keeps the full list.
     */
    private var conversations: MutableList<Conversation> = mutableListOf()
    private var loadingMore: Boolean = false


    /**
     * Type 0 opens the landing screen; type 1 retries, but only when the network is back, so a
     * retry while still offline does nothing.
     */
    class ErrorButtonListener(val type: Int, val mApp: InboxFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (type == 0) {
                //explore
                (mApp.activity as BaseActivity).openActivity(LandingScreenActivity::class.java, true)
            } else if (type == 1) {
                //retry
                if (NetworkErrorHelper.getInstance().isNetworkAvailable()) {
                    mApp.reloadConversations()
                    mApp.inboxLayout.show();
                    mApp.networkLayout.hide();
                }
            }
        }

    }

    /** Starts the list again from the first page, so no page already shown is appended twice. */
    fun reloadConversations() {
        page = 1
        loadConversations()
    }

    fun loadConversations() {
        // Inside apply, conversations resolves to the adapter's list, not this fragment's field,
        // so a first-page load empties what is on screen before the new page is appended.
        if (page == 1) {
            //reset adapter if fetching from first page
            (view?.findViewById<RecyclerView>(ViewIds.inbox_recycler_view)?.adapter as ConversationAdapter?)?.apply {
                conversations.clear()
                notifyDataSetChanged()
            }
        }
        // The observer is tied to the fragment's lifecycle, and each call adds a new one.
        MessagingRepository.INSTANCE.searchMessages(page, pageSize, "")
            .observe(this, Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        (activity as BaseActivity).dismissLoader()
                        loadingMore = false
                        val inboxConversations: InboxConversations? = resource.data
                        if (inboxConversations?.conversations != null) {
                            //add conversations to list to show
                            //check if end is reached
                            endReached = (inboxConversations!!.conversations!!.size < pageSize)
                            conversations = inboxConversations.conversations!!
                            //add to existing adapter
                            (view?.findViewById<RecyclerView>(ViewIds.inbox_recycler_view)?.adapter as ConversationAdapter).apply {
                                // Appends rather than replaces, which is why a first-page load
                                // must clear the adapter first.
                                this.conversations.addAll(this@InboxFragment.conversations)
                                notifyDataSetChanged()
                            }
                            // Reverses what showEmptyState hid, in case an earlier load had found
                            // nothing.
                            view?.findViewById<LinearLayout>(ViewIds.inbox_empty_view)?.visibility =
                                View.GONE
                            view?.findViewById<SwipeRefreshLayout>(ViewIds.clients_swipe_to_refresh)?.visibility =
                                View.VISIBLE
                            view?.findViewById<ImageView>(ViewIds.search_button)?.visibility =
                                View.VISIBLE
                        } else {
                            //call is sucess but no data
                            endReached = true
                        }
                        // Stops the spinner whether or not the page carried any conversations.
                        view?.findViewById<SwipeRefreshLayout>(ViewIds.clients_swipe_to_refresh)?.isRefreshing =
                            false
                    }
                    // Loading leaves the list as it is.
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        (activity as BaseActivity).dismissLoader()
                        loadingMore = false
                        // A 204 response is read as no further content, so paging stops and the
                        // empty view appears only if nothing has been shown.
                        if (resource.code == 204) {
                            endReached = true
                            if (conversations.isEmpty()) {
                                showEmptyState()
                            }
                        } else {
                            // On any other error the page number is rolled back, so the next pull
                            // or scroll asks for the same page again; for example, a failed page 3
                            // returns to 2, and the next loadMore raises it back to 3. Page 1 is
                            // never lowered.
                            if (page > 1) {
                                page--
                            }
                            if (conversations.isEmpty()) {
                                showEmptyState()
                            }
                        }
                        view?.findViewById<SwipeRefreshLayout>(ViewIds.clients_swipe_to_refresh)?.isRefreshing =
                            false
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.inbox_fragment, container, false)

        inboxLayout = view.findViewById(R.id.inbox_layout)
        networkLayout = view.findViewById(R.id.network_layout)

        view.findViewById<RecyclerView>(ViewIds.inbox_recycler_view).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // The adapter starts with an empty list; loadConversations fills it page by page.
            adapter = ConversationAdapter(activity as BaseActivity, ArrayList())
        }

        view.findViewById<ImageView>(ViewIds.search_button).setOnClickListener {
            (activity as BaseActivity).startActivity(
                Intent(
                    activity,
                    InboxSearchActivity::class.java
                )
            )
        }

        // Pulling down fetches the next page instead of reloading from the start; once the end is
        // reached it only stops the spinner.
        view.findViewById<SwipeRefreshLayout>(ViewIds.clients_swipe_to_refresh)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    if (!endReached) {
                        page += 1
                        loadingMore = true
                        loadConversations()
                    } else {
                        view.findViewById<SwipeRefreshLayout>(ViewIds.clients_swipe_to_refresh).isRefreshing =
                            false
                    }
                }
            })

        view.findViewById<RecyclerView>(ViewIds.inbox_recycler_view).addOnScrollListener(object :
            EndlessScrollListener(
                view.findViewById<RecyclerView>(ViewIds.inbox_recycler_view).layoutManager as LinearLayoutManager
            ) {
            // These overrides let the scroll listener read endReached and loadingMore; loadingMore
            // stays true from here until the observer sees SUCCESS or ERROR.
            override fun isLastPage(): Boolean {
                return endReached
            }

            override fun isLoading(): Boolean {
                return loadingMore
            }

            override fun loadMore() {
                if (!endReached) {
                    loadingMore = true
                    page++
                    loadConversations()
                }
            }
        })

        (activity as BaseActivity).setupHideKeyboard(view.findViewById<LinearLayout>(ViewIds.inbox_search_parent))
        return view
    }

    override fun onResume() {
        super.onResume()
        // Firebase adds default event parameters to every event logged afterwards, so later events
        // from this session also carry the Inbox screen name.
        val firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.apply {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Inbox")
            setDefaultEventParameters(bundle)
        }
        val bundle2 = ParametersBuilder().apply {
            param(
                "userId", if (SessionManager2.getInstance().authUserId != -1) {
                    SessionManager2.getInstance().authUserId.toString()
                } else {
                    "guest_user"
                }
            )
            param("program_id", "not_applicable ")
            param("program_name", "not_applicable ")
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Inbox")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, InboxFragment::class.java.simpleName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle2.bundle)
        // Runs on every resume and reloads from the first page, not only on first display.
        if (NetworkErrorHelper.getInstance().isNetworkAvailable()) {
            //load inbox
            reloadConversations()
            inboxLayout.show();
            networkLayout.hide();
        } else {
            // Offline, the list is hidden and the network layout takes its place.
            inboxLayout.hide();
            networkLayout.show();
            // Logged-in members are offered the explore button with a matching message; otherwise
            // the button is hidden and the message only asks them to check the connection.
            if (SessionManager2.getInstance().isLoggedIn()) {
                networkLayout.findViewById<Button>(ViewIds.explore).show();
                networkLayout.findViewById<TextView>(ViewIds.error_message).text =
                    getString(R.string.default_network_error_explore);
            } else {
                networkLayout.findViewById<TextView>(ViewIds.error_message).text =
                    getString(R.string.check_internet_connection)
                networkLayout.findViewById<Button>(ViewIds.explore).hide();
            }
            // New listeners are attached on each offline resume, each replacing the one set
            // before.
            networkLayout.findViewById<Button>(ViewIds.explore)
                .setOnClickListener(ErrorButtonListener(0, this));
            networkLayout.findViewById<TextView>(ViewIds.retry)
                .setOnClickListener(ErrorButtonListener(1, this));
        }
    }


    /**
     * Hides the list and the search button behind the empty view; a later successful page undoes
     * this.
     */
    private fun showEmptyState() {
        view?.findViewById<LinearLayout>(ViewIds.inbox_empty_view)?.visibility = View.VISIBLE
        view?.findViewById<SwipeRefreshLayout>(ViewIds.clients_swipe_to_refresh)?.visibility =
            View.GONE
        view?.findViewById<ImageView>(ViewIds.search_button)?.visibility = View.GONE
    }


    /**
     * These lifecycle overrides only call through to the superclass.
     */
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
