/*
 * Handles the send button on a conversation screen. When conversationId holds an id, the typed
 * text is sent as a reply; when it is -1, a new conversation is started with recipientUserId. Each
 * branch loads its request through ApiLoader and observes the result with the activity. It shows
 * the loader while the request is pending and dismisses it on error or success. Results are merged
 * into the visible thread through ConversationActivity.updateMessages. A started conversation
 * stores its new id, so later taps take the reply branch.
 */
package app.chat.ui

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.almevik.trainnr.member.R
import app.course.model.Message2
import support.messages.ConversationId
import app.webservice.ApiLoader
import app.webservice.Status
import app.member.repo.MessagingRepository
import com.almevik.trainnr.member.view.messaging.ConversationActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class MessageSendClickListener(val activity: ConversationActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        if (activity.findViewById<EditText>(R.id.message_text).text.isEmpty()) {
            Toast.makeText(activity, "Can't send empty message", Toast.LENGTH_SHORT).show()
            return
        }
        // An existing conversation gets a reply; otherwise a new conversation is started
        if (activity.conversationId != -1L) {
            ApiLoader.load(
                MessagingRepository.INSTANCE.messagingRequests.sendMessage(
                    activity.conversationId,
                    activity.findViewById<EditText>(R.id.message_text).text.toString().trim()),
                Message2::class.java
            ).observe(activity, Observer { response ->
                when (response.status) {
                    Status.LOADING -> activity.showLoader()

                    Status.ERROR -> {
                        activity.dismissLoader()
                        activity.showError(response.message)
                    }

                    Status.SUCCESS -> {
                        activity.dismissLoader()
                        if (response.data != null) {
                            activity.scrollPosition = -1
                            ConversationActivity.updateMessages(activity, arrayListOf(response.data!!))
                            // The target index is the total count of messages across all sections
                            // minus one, so sections of 2, 4 and 1 messages give position 6.
                            activity.findViewById<RecyclerView>(R.id.conversation_view).smoothScrollToPosition(
                                activity.messageSections.flatMap { it.messages }.size - 1)
                        }
                    }
                }
            })
        } else {
            ApiLoader.load(
                MessagingRepository.INSTANCE.messagingRequests.startConversation(
                    activity.recipientUserId,
                    activity.findViewById<EditText>(R.id.message_text).text.toString().trim()),
                ConversationId::class.java
            ).observe(activity, Observer { response ->
                when (response.status) {
                    Status.LOADING -> activity.showLoader()

                    Status.ERROR -> {
                        activity.dismissLoader()
                        activity.showError(response.message)
                    }

                    Status.SUCCESS -> {
                        activity.dismissLoader()
                        // When the response has no body or no id, conversationId stays -1, so the
                        // next tap starts a conversation again instead of replying.
                        activity.conversationId = (response.data ?: ConversationId()).ConversationId ?: -1L
                        val message = Message2()
                        val calendar = Calendar.getInstance()
                        // Unlike the reply branch, the message shown here is built locally from
                        // the field's text as it reads when the response arrives, not from server
                        // data.
                        message.messageContent = activity.findViewById<EditText>(R.id.message_text).text.toString()
                            .trim()
                        message.isNew = false
                        message.messageSent = true
                        // Calendar.MONTH is zero-based, so 1 is added. The day is written as
                        // month/day/year with no zero padding, so month 2 and day 5 start as 3/5/.
                        message.messageDay = (calendar.get(Calendar.MONTH) + 1).toString() + "/" + calendar.get(Calendar.DATE) + "/" + calendar.get(Calendar.YEAR)
                        val timeInMillis = calendar.timeInMillis
                        val timeCalendar = Calendar.getInstance()
                        timeCalendar.timeInMillis = timeInMillis
                        timeCalendar.timeZone = TimeZone.getDefault()
                        // The pattern gives 12-hour time with AM/PM, so 14:05 prints as 2:05 PM.
                        message.messageTime = SimpleDateFormat("h:mm a").format(timeCalendar.time)
                        message.messageTimeStamp = calendar.timeInMillis
                        ConversationActivity.updateMessages(activity, arrayListOf(message))
                        // The field is cleared only after its text has been copied into the
                        // message above.
                        activity.findViewById<EditText>(R.id.message_text).setText("")
                    }
                }
            })
        }
    }

}
