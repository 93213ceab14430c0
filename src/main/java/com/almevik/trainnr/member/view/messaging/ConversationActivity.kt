/*
 * Shows one chat conversation on screen. It reads the conversation id, recipient and receive-only
 * flag from the launching Intent, loads message history page by page through ApiLoader, and groups
 * the messages into per-day sections for a MessageGroupAdapter. Data flows from loadConversation
 * to updateSections, which calls addMessage for each message to sort it into read and unread day
 * sections, then rebuilds the shared messageSections list that the adapter holds. Paging state,
 * the section lists and canUnblock live on the activity, and the listeners created in onCreate
 * receive the activity itself. The companion object launches the screen with the extras onCreate
 * expects, merges incoming messages and shows the block/unblock popup.
 */
package com.almevik.trainnr.member.view.messaging

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ui.BaseActivity
import app.chat.ui.BlockToggleListener
import app.chat.ui.ConversationRefreshListener
import app.chat.ui.MessageGroupAdapter
import app.chat.ui.MessageSendClickListener
import app.chat.ui.MessageTextWatcher
import app.course.model.ConversationHistory
import app.course.model.Message2 as Message
import app.course.model.MessageSection
import app.member.repo.MessagingRepository
import app.session.SessionManager2
import app.webservice.ApiLoader
import app.webservice.Resource
import com.bumptech.glide.Glide
import com.almevik.trainnr.member.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import de.hdodenhof.circleimageview.CircleImageView
import app.util.hide
import app.util.show
import app.webservice.Status
import unnamed.ConversationClickListener
import unnamed.OrderedItemComparator
import unnamed.SortKeyComparator
import java.util.Calendar
import java.util.TimeZone

/**
 * The fields below are public, so the companion functions and the listeners given `this` can read
 * and change them directly.
 */
class ConversationActivity : BaseActivity() {

    /**
     * This is the same list instance handed to MessageGroupAdapter in onCreate. updateSections
     * clears and refills it in place rather than assigning a new list, so the adapter keeps seeing
     * the current sections.
     */
    var messageSections: MutableList<MessageSection> = mutableListOf()

    /**
     * -1 means there is no existing conversation. onCreate then skips loading and fills the header
     * from the Intent extras.
     */
    var conversationId: Long = -1
    var recipientUserId: Long = -1
    var recipientUserName: String? = ""
    /**
     * page is a 1-based page index sent with pageSize. A failed load that is not a 204 rolls it
     * back by one, but never below 1.
     */
    var page = 1 as Int
    var pageSize = 30 as Int
    /**
     * Once true, loadConversation returns without a request. It is set by a 204 error, by a
     * response with no messages, or by a null response body.
     */
    var reachedEnd = false as Boolean
    var canUnblock = false as Boolean
    var receiveOnly = false as Boolean
    var loadAttempts = 0;
    var scrollPosition = -1
    var lastMessageId = -1L
    /**
     * Messages flagged isNew go into unreadSections and all others into readSections. Both lists
     * keep growing across loaded pages until updateMessages clears the unread one.
     */
    var unreadSections = mutableListOf<MessageSection>()
    var readSections = mutableListOf<MessageSection>()
    /**
     * A single header section is reused on every rebuild; only its unreadMessageCount is
     * rewritten.
     */
    var unreadSection = MessageSection("UNREAD MESSAGE", "", 0, mutableListOf(), true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.conversations_layout)
        // These extra keys must match the ones written by Factory.startConversation.
        // recipientUserName becomes null if its extra is absent.
        this.conversationId = intent.getLongExtra("ConversationId", -1)
        this.recipientUserId = intent.getLongExtra("ConversationRecipientUserId", -1)
        this.recipientUserName = intent.getStringExtra("ConversationRecipientUserName")
        this.receiveOnly = intent.getBooleanExtra("ConversationReceiveOnly", false)

        // For an existing conversation, the header image and name come from the server response in
        // loadConversation. Otherwise they come from the extras.
        if (conversationId != -1L) {
            this.loadConversation()
            findViewById<AppCompatImageView>(R.id.chat_options).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatImageView>(R.id.chat_options).visibility = View.GONE
            Glide.with(this).load(intent.getStringExtra("ConversationRecipientUserImageUrl"))
                .into(findViewById<CircleImageView>(R.id.client_img))
            findViewById<TextView>(R.id.client_name).text =
                intent.getStringExtra("ConversationRecipientUserName")
        }
        val messageList = findViewById<RecyclerView>(R.id.conversation_view)
        messageList.adapter = MessageGroupAdapter(this, messageSections)
        // Receive-only mode hides the text box, send button and options icon, and shows the
        // instruction text instead.
        if (receiveOnly) {
            hide(findViewById<Button>(R.id.message_send))
            hide(findViewById<EditText>(R.id.message_text))
            hide(findViewById<AppCompatImageView>(R.id.chat_options))
            show(findViewById<TextView>(R.id.admin_msg_instruction))
        } else {
            show(findViewById<Button>(R.id.message_send))
            show(findViewById<EditText>(R.id.message_text))
            show(findViewById<AppCompatImageView>(R.id.chat_options))
            hide(findViewById<TextView>(R.id.admin_msg_instruction))
        }

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.chat_swipe_to_refresh)
        swipeRefreshLayout.setOnRefreshListener(ConversationRefreshListener(this))
        findViewById<EditText>(R.id.message_text).addTextChangedListener(MessageTextWatcher(this))
        findViewById<AppCompatImageView>(R.id.chat_options).setOnClickListener(ConversationClickListener(0, this))
        findViewById<AppCompatImageView>(R.id.conversation_refresh)
            .setOnClickListener(ConversationClickListener(1, this))
        findViewById<Button>(R.id.message_send).setOnClickListener(MessageSendClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // A screen_view event is logged on every resume, not only the first. A user id of -1 from
        // SessionManager2 is reported as guest_user.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(
                FirebaseAnalytics.Param.SCREEN_NAME, "Chat"
            )
            val userId = SessionManager2.getUserId()
            param("userId", if (userId != -1) userId.toString() else "guest_user")
            param("program_id", "not_applicable ")
            param("program_name", "not_applicable ")
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Chat")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "Chat")
        }
    }

    /**
     * The MM/dd/yyyy string in the default time zone serves as the day key in addMessage: two
     * timestamps belong to the same section exactly when this returns equal strings.
     */
    fun formatDate(timeInMillis: Long): String {
        val millisecond = timeInMillis
        val messageTime = Calendar.getInstance()
        messageTime.timeInMillis = millisecond
        messageTime.timeZone = TimeZone.getDefault()
        return DateFormat.format("MM/dd/yyyy", messageTime).toString()
    }

    /**
     * This builds the visible header for a new section. For example, with today on the 15th, a
     * message from the 15th gives TODAY. A message from the 14th of the same month and year gives
     * 15 - 14 = 1, so YESTERDAY. Any other date falls back to MM/dd/yyyy.
     */
    fun formatDateLabel(timeInMillis: Long): String {
        val millisecond = timeInMillis
        val messageTime = Calendar.getInstance()
        messageTime.timeInMillis = millisecond
        messageTime.timeZone = TimeZone.getDefault()

        val currentDate = Calendar.getInstance()

        var label = ""
        if (currentDate.get(Calendar.DATE) == messageTime.get(Calendar.DATE)
            && currentDate.get(Calendar.MONTH) == messageTime.get(Calendar.MONTH)
            && currentDate.get(Calendar.YEAR) == messageTime.get(Calendar.YEAR)
        ) label = "TODAY"
        else if (currentDate.get(Calendar.DATE) - messageTime.get(Calendar.DATE) == 1
            && currentDate.get(Calendar.MONTH) == messageTime.get(Calendar.MONTH)
            && currentDate.get(Calendar.YEAR) == messageTime.get(Calendar.YEAR)
        ) label = "YESTERDAY"
        else label = DateFormat.format("MM/dd/yyyy", messageTime).toString()

        return label;
    }

    /**
     * This fetches page `page` of `pageSize` messages. The observer is tied to this activity's
     * lifecycle, so updates stop once it is destroyed.
     */
    fun loadConversation() {
        if(!this.reachedEnd){
            if (this.conversationId != -1L) {
                ApiLoader.load(
                    MessagingRepository
                        .INSTANCE.getMessagingRequests()
                        .getConversationMessages(this.page, this.pageSize, this.conversationId),
                    ConversationHistory::class.java
                )
                    .observe(this) { resource: Resource<*> ->
                        when (resource.status) {
                            Status.LOADING -> showLoader()
                            Status.ERROR -> {
                                // 204 means there are no older messages to page through
                                if (resource.code == 204) {
                                    this.reachedEnd = true
                                } else {
                                    // Rolling back the page means a retry asks for the same page
                                    // that failed.
                                    if (this.page > 1) this.page--
                                    showError(resource.message)
                                }
                                // The swipe spinner is stopped on every error, including 204, so a
                                // pull-to-refresh never stays stuck.
                                findViewById<SwipeRefreshLayout>(R.id.chat_swipe_to_refresh).isRefreshing =
                                    false
                                dismissLoader()
                            }
                            Status.SUCCESS -> {
                                // The options icon, hidden when starting without a conversation
                                // id, is shown after any successful load unless the screen is
                                // receive-only.
                                if (!receiveOnly) findViewById<AppCompatImageView>(R.id.chat_options).visibility =
                                    View.VISIBLE
                                dismissLoader()

                                // A null body falls back to a default ConversationHistory, so the
                                // header calls still get an object to read from.
                                Glide.with(this).load(
                                    (resource.data as ConversationHistory?
                                        ?: ConversationHistory()).recipientProfileImage
                                )
                                    .into(findViewById<CircleImageView>(R.id.client_img))
                                findViewById<TextView>(R.id.client_name).text =
                                    (resource.data as ConversationHistory?
                                        ?: ConversationHistory()).recipientName
                                (resource.data as ConversationHistory?)?.let { history ->
                                    if (history.messages != null && history.messages!!.isNotEmpty()) {
                                        updateSections(history.messages!!)
                                        // Only on the first page does it scroll to the last
                                        // section index, so the newest messages are visible when
                                        // the chat opens. Older pages keep the current position.
                                        if (this.page == 1 && findViewById<androidx.recyclerview.widget.RecyclerView>(
                                                R.id.conversation_view
                                            ).adapter!!.itemCount > 0
                                        ) findViewById<androidx.recyclerview.widget.RecyclerView>(
                                            R.id.conversation_view
                                        ).smoothScrollToPosition(this.messageSections.size - 1)
                                    } else {
                                        this.reachedEnd = true
                                    }
                                } ?: kotlin.run {
                                    this.reachedEnd = true
                                }
                                (resource.data as ConversationHistory?)?.let {
                                    // This value is read later by showOptionsMenu to choose
                                    // between the Block and Un-Block labels.
                                    this.canUnblock = it.canUnblock!!
                                }
                                findViewById<SwipeRefreshLayout>(R.id.chat_swipe_to_refresh).isRefreshing =
                                    false
                            }
                        }
                    }
            } else findViewById<RecyclerView>(R.id.conversation_view).adapter =
                MessageGroupAdapter(this, mutableListOf())
        }
    }

    /**
     * This sorts each message into the read or unread list, sorts the section lists with
     * SortKeyComparator (0 for read, 1 for unread), sorts messages inside each section with
     * OrderedItemComparator the same way, then rebuilds messageSections.
     */
    fun updateSections(messages: List<Message>) {
        messages.forEach { message ->
            if (message.isNew) this.addMessage(message, this.unreadSections)
            else this.addMessage(message, this.readSections)
        }
        if (this.readSections.size > 1) this.readSections.sortWith(SortKeyComparator(0))
        if (this.unreadSections.size > 1) this.unreadSections.sortWith(SortKeyComparator(1))
        this.readSections.forEach { if (it.messages.size > 1) it.messages.sortWith(OrderedItemComparator(0)) }
        this.unreadSections.forEach { if (it.messages.size > 1) it.messages.sortWith(OrderedItemComparator(1)) }
        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // exact instance.
        this.messageSections.clear()
        if (this.unreadSections.isNullOrEmpty()) this.messageSections.addAll(this.readSections)
        else {
            // read sections first, then the unread header carrying the unread count, then the unread sections
            this.messageSections.addAll(this.readSections)
            var unreadMessages = mutableListOf<Message>()
            this.unreadSections.forEach {
                unreadMessages.addAll(it.messages)
            }
            // For example, two unread sections holding 3 and 2 messages give a header count of 5.
            // The final order is all read sections, the header, then the two unread sections.
            this.unreadSection.unreadMessageCount = unreadMessages.size
            this.messageSections.addAll(
                listOf(
                    unreadSection
                )
            )
            this.messageSections.addAll(this.unreadSections)
        }
        val messageList = this.findViewById<RecyclerView>(R.id.conversation_view)
        // A full refresh is used because the whole section list was rebuilt, not edited in place.
        messageList.adapter?.notifyDataSetChanged()

    }

    /**
     * This also empties the input box on every call, including for messages loaded from history.
     */
    fun addMessage(message: Message, messageSections: MutableList<MessageSection>) {
        findViewById<EditText>(R.id.message_text).setText("")
        var targetSection: MessageSection? = null
        try {
            // For example, if the target list already has a section whose timestamp formats to
            // 06/14/yyyy, a message from the same local day is appended there. A message from
            // 06/15 matches nothing, so `first` throws and the catch adds a new section.
            if (messageSections.isNotEmpty()) {
                // appends the message to the first section of the same day; throws if there is none
                messageSections.filter {
                    formatDate(it.messageTimeStamp) == formatDate(
                        message.getLocalTimeMillis()
                    )
                }.first { it.messages.add(message) }.also { targetSection = it }
            }
            // This branch handles an empty section list, where the filter never runs and
            // targetSection stays null.
            if (targetSection == null) {
                val sectionMessages = mutableListOf<Message>()
                sectionMessages.add(message)
                messageSections.add(
                    MessageSection(
                        formatDateLabel(message.getLocalTimeMillis()),
                        message.messageDay.orEmpty(),
                        message.getLocalTimeMillis(),
                        sectionMessages
                    )
                )
            }
        } catch (x: NoSuchElementException) {
            // The catch builds the same kind of section as above; the section's timestamp is that
            // of the message that opened it.
            if (targetSection == null) {
                val sectionMessages = mutableListOf<Message>()
                sectionMessages.add(message)
                targetSection = MessageSection(
                    formatDateLabel(message.getLocalTimeMillis()),
                    message.messageDay.orEmpty(),
                    message.getLocalTimeMillis(),
                    sectionMessages
                )
                messageSections.add(targetSection!!)
            }
        }
    }

    companion object Factory {
        /**
         * The defaults -1 and "" match what onCreate treats as "no existing conversation", so a
         * new chat only needs the recipient fields.
         */
        fun startConversation(activity: BaseActivity, conversationId: Long = -1, recipientUserId: Long = -1, conversationRecipientUserName: String = "", conversationRecipientUserImageUrl: String = "", receiveOnly: Boolean = false) {
            val intent = Intent(activity, ConversationActivity::class.java)
            intent.putExtra("ConversationId", conversationId)
            intent.putExtra("ConversationRecipientUserId", recipientUserId)
            intent.putExtra("ConversationRecipientUserName", conversationRecipientUserName)
            intent.putExtra("ConversationReceiveOnly", receiveOnly)
            intent.putExtra("ConversationRecipientUserImageUrl", conversationRecipientUserImageUrl)
            activity.startActivity(intent)
        }

        /**
         * When no unread sections exist, the incoming messages are sectioned as they are.
         * Otherwise, every currently unread message is marked not new and appended to the caller's
         * list, unreadSections is emptied, and everything is re-sectioned. The old unread messages
         * then land in read sections, and the header returns only if an incoming message has isNew
         * set.
         */
        fun updateMessages(base: ConversationActivity, messages: MutableList<Message>) {
            if (base.unreadSections.isNullOrEmpty()) base.updateSections(messages)
            else {
                base.messageSections.clear()
                var unreadMessages = mutableListOf<Message>()
                base.unreadSections.forEach {
                    unreadMessages.addAll(it.messages)
                }
                unreadMessages.forEach { message: Message ->
                    message.isNew = false
                    messages.add(message)
                }
                base.unreadSections.clear()
                base.updateSections(messages)
            }
        }

        /**
         * The popup is focusable and dismisses on an outside touch. Its transparent background
         * drawable allows that outside-touch handling. It drops down directly under the anchor,
         * its label reflects canUnblock from the last load, and BlockToggleListener receives the
         * window so it can act on it.
         */
        fun showOptionsMenu(base: ConversationActivity, anchor: View) {
            val inflater: LayoutInflater =
                base.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(R.layout.chat_options_menu, null)
            val menuWindow = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT, true)
            menuWindow.isOutsideTouchable = true
            menuWindow.isFocusable = true
            menuWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            menuWindow.showAsDropDown(anchor, 0, 0)
            if (base.canUnblock) {
                view.findViewById<TextView>(R.id.block_user_chat).text =
                    "Un-Block"
            } else view.findViewById<TextView>(R.id.block_user_chat).text = "Block"
            view.findViewById<TextView>(R.id.block_user_chat).setOnClickListener(BlockToggleListener(base, menuWindow))
        }
    }
}
