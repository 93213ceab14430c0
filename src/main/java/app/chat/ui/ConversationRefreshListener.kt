/*
 * Handles a pull-to-refresh on the conversation screen by moving the activity to its next page and
 * asking it to load, or by simply stopping the spinner once the activity reports that no pages
 * remain.
 */
package app.chat.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ViewIds
import com.almevik.trainnr.member.view.messaging.ConversationActivity

class ConversationRefreshListener(val conversationActivity: ConversationActivity) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (!conversationActivity.reachedEnd) {
            // The page is raised before loading so the activity asks for the next page rather than
            // the current one.
            conversationActivity.page += 1
            // remember where the list was before the next page is loaded
            conversationActivity.scrollPosition =
                (conversationActivity.findViewById<RecyclerView>(ViewIds.conversation_view).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            conversationActivity.loadConversation()
        } else {
            conversationActivity.findViewById<SwipeRefreshLayout>(ViewIds.chat_swipe_to_refresh).isRefreshing =
                false

        }
    }

}
