/*
 * Searches conversations as the user types and lists the results 30 at a time. A TextWatcher
 * debounces edits with a 700 ms Timer, then on the UI thread resets to page 1 and calls
 * searchInbox. searchInbox queries MessagingRepository with the trimmed text and observes the
 * LiveData with an InboxSearchObserver that is handed this activity. refreshResults empties the
 * list by installing a fresh adapter, and updateEmptyState shows the no-results message from the
 * adapter's item count. Scrolling near the end calls loadMore for further pages.
 */
package com.almevik.trainnr.member.view.messaging

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.almevik.trainnr.member.R
import app.member.repo.MessagingRepository
import app.sync.EndlessScrollListener
import app.base.ui.BaseActivity
import app.chat.ui.ConversationAdapter
import app.chat.ui.InboxSearchObserver
import app.util.hide
import app.util.show
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer
import java.util.TimerTask

class InboxSearchActivity : BaseActivity() {

    // The views of activity_inbox_search under the names the Kotlin synthetic properties gave them.
    private val inbox_search_recycler: RecyclerView get() = findViewById(R.id.inbox_search_recycler)
    private val search_inbox: EditText get() = findViewById(R.id.search_inbox)
    private val progress_bar: ProgressBar get() = findViewById(R.id.progress_bar)
    private val empty_search_content: LinearLayout get() = findViewById(R.id.empty_search_content)
    private val search_empty_desc: TextView get() = findViewById(R.id.search_empty_desc)

    // Pagination
    var isLoadingMore: Boolean = false
    private var currentPage: Int = 1
    val pageSize = 30
    /**
     * Starts true, so scrolling requests no further page until it is set false.
     */
    var isLastPage: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox_search)

        inbox_search_recycler.adapter = ConversationAdapter(this, ArrayList())
        // The cast needs a LinearLayoutManager already attached to the recycler, since onCreate
        // sets none.
        inbox_search_recycler.addOnScrollListener(object : EndlessScrollListener(inbox_search_recycler.layoutManager as LinearLayoutManager) {
            override fun isLoading(): Boolean {
                return isLastPage
            }

            override fun isLastPage(): Boolean {
                return isLoadingMore
            }

            // Advances the page before searching, so searchInbox asks for the next page and does
            // not clear the list, because currentPage is no longer 1.
            override fun loadMore() {
                if (!isLastPage) {
                    isLoadingMore = true
                    currentPage++

                    searchInbox()
                }
            }
        })

        search_inbox.addTextChangedListener(object: TextWatcher {

            // Each non-empty edit cancels the pending task and creates a new Timer, because a
            // cancelled Timer cannot schedule again. Typing "a" then "b" within 700 ms runs only
            // one search, for "ab".
            var timer = Timer()

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {

                        override fun run() {
                            // TimerTask.run executes on the Timer's background thread, so view
                            // access and the LiveData observe call are moved to the main thread.
                            runOnUiThread {
                                currentPage = 1
                                searchInbox()
                            }
                        }
                    },700)
                } else {
                    // Clearing the field resets the results at once, without the delay.
                    refreshResults()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun searchInbox() {
        if (search_inbox.text.isNotEmpty()) {
            // A new search starts from an empty list
            if (currentPage == 1) {
                // Page 1 starts from an empty adapter but suppresses the empty message, so it does
                // not appear before the results arrive.
                refreshResults(showEmpty = false)
            }

            MessagingRepository.INSTANCE.searchMessages(currentPage, pageSize, search_inbox.text.toString().trim()).observe(this, InboxSearchObserver(this))
        } else {
            refreshResults()
        }
    }

    override fun onResume() {
        super.onResume()

        showKeyboard(search_inbox)
    }

    /**
     * Clears the result list and shows the empty state for the current query if required.
     */
    private fun refreshResults(showEmpty: Boolean = true) {
        // Replaces the adapter instead of clearing it, so any previous results are dropped
        // together.
        hide(progress_bar)

        inbox_search_recycler.adapter = ConversationAdapter(this, ArrayList())

        if (search_inbox.text.isNotEmpty()) {
            if (showEmpty) {
                show(empty_search_content)
                search_empty_desc.text = String.format(getString(R.string.empty_inbox_search_desc), search_inbox.text.toString().trim())
            }
        } else {
            hide(empty_search_content)
        }
    }

    /**
     * After a result page: shows the empty-search view for the current query while no
     * conversation is listed, and hides it otherwise. The listed conversations stay.
     */
    fun updateEmptyState() {
        // A missing adapter counts as zero items. The message only appears while the field has
        // text, and it shows the trimmed query.
        if ((inbox_search_recycler.adapter?.itemCount ?: 0) == 0 && search_inbox.text.isNotEmpty()) {
            show(empty_search_content)
            search_empty_desc.text = String.format(getString(R.string.empty_inbox_search_desc), search_inbox.text.toString().trim())
        } else {
            hide(empty_search_content)
        }
    }
}
