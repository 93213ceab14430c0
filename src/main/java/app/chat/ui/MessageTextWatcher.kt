/*
 * Updates the message box of the conversation screen after each edit. Once the text wraps past two
 * lines it shows a trimmed character count out of 700, and it enables the send button only while
 * the trimmed text is non-empty.
 */
package app.chat.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.binding.ViewIds
import com.almevik.trainnr.member.view.messaging.ConversationActivity
import app.util.disable
import app.util.enable

class MessageTextWatcher(val conversationActivity: ConversationActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

        // The count appears only from the third line on, and counts trimmed text: for example,
        // three wrapped lines holding 150 characters plus trailing spaces show 150/700.
        if (conversationActivity.findViewById<EditText>(ViewIds.message_text).lineCount > 2) {
            conversationActivity.findViewById<TextView>(ViewIds.message_character_count).text =
                "${
                    conversationActivity.findViewById<EditText>(ViewIds.message_text).text.toString()
                        .trim().length
                }/700"
            conversationActivity.findViewById<TextView>(ViewIds.message_character_count).visibility =
                View.VISIBLE
        } else {
            conversationActivity.findViewById<TextView>(ViewIds.message_character_count).visibility =
                View.GONE
        }

        // Text made only of whitespace leaves send disabled; the alpha of 0.5 dims it so the
        // disabled state is visible.
        if (conversationActivity.findViewById<EditText>(ViewIds.message_text).text.trim().length > 0) {
            conversationActivity.findViewById<Button>(ViewIds.message_send).enable()
            conversationActivity.findViewById<Button>(ViewIds.message_send).alpha = 1.0f
        } else {
            conversationActivity.findViewById<Button>(ViewIds.message_send).disable()
            conversationActivity.findViewById<Button>(ViewIds.message_send).alpha = 0.5f
        }

    }

    /**
     * Both callbacks are empty, so all updates happen once the edit has been applied.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
