package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.view.messaging.ConversationActivity;

import app.binding.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 sends, mode 1 reloads the conversation from the start, and any other mode throws
 * NullPointerException.
 */
public final class ConversationClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ConversationClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ((ConversationActivity) this.target).messages.clear();
                ((ConversationActivity) this.target).attachments.clear();
                ((ConversationActivity) this.target).selectedMessages.clear();
                // The adapter is notified only after all three lists are cleared, so it never
                // binds a half-cleared state. Without an adapter there is nothing to refresh.
                RecyclerView recyclerView = (RecyclerView) ((ConversationActivity) this.target).findCachedViewById(ViewIds.conversation_view);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "conversation_view");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                ConversationActivity conversationActivity = (ConversationActivity) this.target;
                // Paging resets to page 1 of size 30 with no last message id. loadMessages must
                // come after this reset so it starts from the first page.
                conversationActivity.lastMessageId = -1;
                conversationActivity.pageNumber = 1;
                conversationActivity.pageSize = 30;
                conversationActivity.isLastPage = false;
                conversationActivity.loadMessages();
                return;
            }
            throw null;
        }
        ConversationActivity conversationActivity = (ConversationActivity) this.target;
        // onSendClicked is handed the clicked view, which is asserted non-null first.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ConversationActivity.onSendClicked(conversationActivity, view);
    }
}
