/*
 * Renders conversation messages in a RecyclerView, one row per MessageSection, each row with its
 * own inner list of message rows. Binding clears and rebuilds that inner list every time, so a
 * recycled row never keeps another section's messages.
 */
package app.chat.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.model.MessageSection
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.messaging.ConversationActivity

/**
 * One row per day section of the conversation (or the UNREAD header section), with the section's
 * messages listed under its title: sent messages on the right, received ones on the left.
 * ConversationActivity keeps and mutates the same sections list and calls notifyDataSetChanged.
 */
class MessageGroupAdapter(val activity: ConversationActivity, val sections: MutableList<MessageSection>) :
    RecyclerView.Adapter<MessageGroupAdapter.SectionHolder>() {

    class SectionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.message_section_title)
        val messages: LinearLayout = view.findViewById(R.id.message_section_messages)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder =
        SectionHolder(LayoutInflater.from(activity).inflate(R.layout.message_section_item, parent, false))

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val section = sections[position]
        // For the unread section, the count fills the area_browse_unread_count format string, so a
        // count of 3 goes into that text; other sections show their own title.
        holder.title.text = if (section.isUnreadSection)
            activity.getString(R.string.area_browse_unread_count, section.unreadMessageCount)
        else section.title
        // Without this, messages from earlier binds of a recycled row would pile up under the new
        // ones.
        holder.messages.removeAllViews()
        section.messages.forEach { message ->
            val row = LayoutInflater.from(activity).inflate(R.layout.message_item, holder.messages, false)
            row.findViewById<TextView>(R.id.message_content).text = message.messageContent
            row.findViewById<TextView>(R.id.message_time).text = message.messageTime
            (row as LinearLayout).gravity = if (message.messageSent == true) Gravity.END else Gravity.START
            holder.messages.addView(row)
        }
    }

    override fun getItemCount(): Int = sections.size
}
