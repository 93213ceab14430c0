package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.view.messaging.ConversationActivity;

import app.binding.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 opens the options menu, mode 1 reloads the conversation from the start, and any other mode throws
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
                ((ConversationActivity) this.target).getMessageSections().clear();
                ((ConversationActivity) this.target).getReadSections().clear();
                ((ConversationActivity) this.target).getUnreadSections().clear();
                // The adapter is notified only after all three lists are cleared, so it never
                // binds a half-cleared state. Without an adapter there is nothing to refresh.
                RecyclerView recyclerView = (RecyclerView) ((ConversationActivity) this.target).findCachedViewById(ViewIds.conversation_view);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "conversation_view");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                ConversationActivity conversationActivity = (ConversationActivity) this.target;
                // Paging resets to page 1 of size 30 with no last message id. loadConversation must
                // come after this reset so it starts from the first page.
                conversationActivity.setLastMessageId(-1);
                conversationActivity.setPage(1);
                conversationActivity.setPageSize(30);
                conversationActivity.setReachedEnd(false);
                conversationActivity.loadConversation();
                return;
            }
            throw null;
        }
        ConversationActivity conversationActivity = (ConversationActivity) this.target;
        // showOptionsMenu is handed the clicked view (its anchor), which is asserted non-null first.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ConversationActivity.Factory.showOptionsMenu(conversationActivity, view);
    }
}
