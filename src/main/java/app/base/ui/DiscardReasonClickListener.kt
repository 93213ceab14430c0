/*
 * Toggles a tapped discard reason between selected and unselected and restyles its row to match.
 * The reason's userSelected flag flips, and the background, the check icons and the title colour
 * follow that flag. For the "Others" reason, selecting shows a free-text field whose typed text
 * fills customReason, and deselecting hides the field again. Every click ends by reporting the
 * reason to adapter.onReasonSelected, and so does every edit of the free text.
 */
package app.base.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.data.program.DiscardReason
import com.almevik.trainnr.member.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class DiscardReasonClickListener(val adapter: ReasonAdapter,val holder: ReasonAdapter.ReasonViewHolder):
    View.OnClickListener {
    override fun onClick(buttonView: View) {
        // The clicked view must carry its DiscardReason as its tag. The flag is flipped and
        // written back to that same object, so the adapter's data keeps the new state.
        val discardReason = buttonView.tag as DiscardReason
        var isSelected = discardReason.userSelected
        isSelected = !isSelected
        discardReason.userSelected = isSelected

        if(isSelected){
            holder.itemView.background = ContextCompat
                .getDrawable(adapter.context,R.drawable.goals_list_selected_bg)
            app.util.show(holder.itemView.findViewById<ImageView>(R.id.selection_icon))
            app.util.invisible(holder.itemView.findViewById<ImageView>(R.id.unchecked_icon))
            holder.itemView.findViewById<TextView>(R.id.title_text)
                .setTextColor(adapter.context.getColor(R.color.black))

            // The match ignores case, so "others" or "OTHERS" also reveals the free-text field.
            if ("Others".equals(discardReason.discardReason,true)){
                app.util.show(holder.itemView.findViewById<TextInputLayout>(R.id.others_discard_reason_txt_layout))
                // On each edit the text is trimmed into customReason and the reason is reported
                // again, so the callback sees the text as it is typed.
                holder.itemView.findViewById<TextInputEditText>(R.id.others_discard_reason_txt).addTextChangedListener(object: TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        discardReason.customReason = s.toString().trim()
                        // reports whatever reason the clicked view is currently tagged with
                        adapter.onReasonSelected.onResponse(buttonView.tag as DiscardReason)
                    }

                })
                // The field is cleared after the watcher is attached, so this call also runs
                // afterTextChanged. That sets customReason from the empty field and reports once
                // more.
                holder.itemView.findViewById<TextInputEditText>(R.id.others_discard_reason_txt).setText("")
              }
        } else {
            holder.itemView.background = ContextCompat
                .getDrawable(adapter.context,R.drawable.goals_list_item_bg)
            app.util.invisible(holder.itemView.findViewById<ImageView>(R.id.selection_icon))
            app.util.show(holder.itemView.findViewById<ImageView>(R.id.unchecked_icon))
            holder.itemView.findViewById<TextView>(R.id.title_text)
                .setTextColor(adapter.context.getColor(R.color.grey))
            // Deselecting only hides the field. customReason keeps whatever was last typed.
            if ("Others".equals(discardReason.discardReason,true)){
                app.util.hide(holder.itemView.findViewById<TextInputLayout>(R.id.others_discard_reason_txt_layout))

            }
        }
        // The reason is reported whether it was just selected or just deselected.
        adapter.onReasonSelected.onResponse(discardReason as DiscardReason)
    }
}
