/*
 * Toggles the conversation's block state on the server from the chat options popup. It reads the
 * ConversationActivity's canUnblock to choose between the block and unblock calls for its
 * conversationId. It observes the result with the activity as lifecycle owner and drives the
 * activity's loader and error dialog from the status.
 */
package app.chat.ui

import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import app.member.repo.MessagingRepository
import app.model.GenericResponseModel
import app.webservice.ApiLoader
import app.webservice.Status
import com.almevik.trainnr.member.view.messaging.ConversationActivity

/**
 * The Block / Un-Block entry of the chat options popup: closes the popup, then blocks the
 * conversation, or unblocks it when the last load said it can be unblocked, and flips canUnblock
 * once the server agrees.
 */
class BlockToggleListener(val base: ConversationActivity, val menuWindow: PopupWindow) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The popup closes before the request, so it is gone while the loader shows.
        menuWindow.dismiss()
        val api = MessagingRepository.INSTANCE.messagingRequests
        val call = if (base.canUnblock) api.unblockConversation(base.conversationId)
        else api.blockConversation(base.conversationId)
        ApiLoader.load(call, GenericResponseModel::class.java).observe(base, Observer { response ->
            when (response.status) {
                Status.LOADING -> base.showLoader()
                Status.ERROR -> {
                    base.dismissLoader()
                    base.showError(response.message)
                }
                Status.SUCCESS -> {
                    base.dismissLoader()
                    // Flipped locally only on success; an error leaves canUnblock as it was, so
                    // the next tap tries the same call again.
                    base.canUnblock = !base.canUnblock
                }
            }
        })
    }
}
