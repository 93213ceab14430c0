/*
 * Reacts to each state of an inbox search request by driving the search screen's loader, error
 * display and results list. On success the returned page of conversations is appended to the
 * adapter already attached to the inbox_search_recycler list, so pages build up across calls.
 * isLoadingMore and isLastPage are updated for the activity's paging. Whether the list or the
 * empty-search view is shown depends on the adapter's total item count, not only on the latest
 * page.
 */
package app.chat.ui

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.almevik.trainnr.member.R
import app.course.model.InboxConversations
import app.webservice.Resource
import app.webservice.Status
import app.chat.ui.ConversationAdapter as InboxRecyclerAdapter
import com.almevik.trainnr.member.view.messaging.InboxSearchActivity
import app.util.hide
import app.util.show

class InboxSearchObserver<T>(val activity: InboxSearchActivity) : Observer<Resource<T>> {
    override fun onChanged(response: Resource<T>) {
        when (response.status) {
            Status.LOADING -> activity.showLoader()
            Status.ERROR -> {
                activity.dismissLoader()
                // A 204 response means no results rather than a failure, so no error message is
                // shown for it.
                if (response.code != 204) {
                    activity.showError(response.message)
                }
                activity.updateEmptyState()
            }

            Status.SUCCESS -> {
                activity.dismissLoader()
                activity.isLoadingMore = false
                if (response.data != null) {
                    // A page shorter than pageSize ends paging: with a pageSize of 20, a page of
                    // 12 sets isLastPage, while a page of exactly 20 leaves it false.
                    activity.isLastPage = (response.data as InboxConversations).conversations!!.size < activity.pageSize
                    (activity.findViewById<RecyclerView>(R.id.inbox_search_recycler).adapter as InboxRecyclerAdapter)
                        .conversations.addAll((response.data as InboxConversations).conversations!!)
                    (activity.findViewById<RecyclerView>(R.id.inbox_search_recycler).adapter as InboxRecyclerAdapter?)!!.notifyDataSetChanged()
                    if ((activity.findViewById<RecyclerView>(R.id.inbox_search_recycler)
                            .adapter as InboxRecyclerAdapter?)!!.itemCount > 0) {
                        hide(activity.findViewById<LinearLayout>(R.id.empty_search_content))
                        show(activity.findViewById<RecyclerView>(R.id.inbox_search_recycler))
                    } else {
                        activity.updateEmptyState()
                    }
                } else {
                    // A success with no data is taken as the end of the results.
                    activity.isLastPage = true
                    if ((activity.findViewById<RecyclerView>(R.id.inbox_search_recycler)
                            .adapter as InboxRecyclerAdapter?)!!.itemCount > 0) {
                        hide(activity.findViewById<LinearLayout>(R.id.empty_search_content))
                        show(activity.findViewById<RecyclerView>(R.id.inbox_search_recycler))
                    } else {
                        activity.updateEmptyState()
                    }
                }
            }
        }
    }
}
