/*
 * Shows one list that mixes plain text section headers with selectable goals, and lets the user
 * turn goals on and off. The item type comes from the runtime class of each entry, and that type
 * picks both the row layout to inflate and the binding branch. Binding draws a goal's current
 * selected flag. A click flips that flag on the shared ProgramGoal object, restyles the row at
 * once and reports the new state to the optional listener.
 */
package app.onboarding.program

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.course.model.ProgramGoal

import com.almevik.trainnr.member.R

import app.util.invisible
import app.util.show

class GoalsAdapter(
    private val context: Context,
    private val goalSelectedListener: ((goal: ProgramGoal, selected: Boolean) -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headerViewType = 1
    private val goalViewType =2
    /**
     * Entries must be a String (a header) or a ProgramGoal; anything else is typed as a goal and
     * fails the cast while binding. For example, ["Strength", goalA, goalB] gives view types 1, 2
     * and 2. Nothing here calls a notify method, so whoever changes the list must do so.
     */
    var goals = mutableListOf<Any>()

    override fun getItemCount(): Int {
        return goals.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (goals[position] is String) headerViewType
        else goalViewType
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == headerViewType) {
            val headerVh = holder as HeaderViewHolder
            val header = goals[position]
            val titleTextView = headerVh.itemView.findViewById<TextView>(R.id.goals_header)
            titleTextView.text = header.toString()

        } else if (holder.itemViewType == goalViewType) {
            val goalsViewHolder = holder as GoalViewHolder
            val goal = goals[position] as ProgramGoal
            goalsViewHolder.apply {
                val titleTextView = itemView.findViewById<TextView>(R.id.title_text)
                titleTextView.text = goal.programGoal

                // The look comes from the model's selected flag, not from the recycled view, so a
                // reused row never keeps another goal's state: a selected goal gets a visible icon
                // and a black title, and any other goal gets a grey title.
                itemView.isSelected = goal.selected
                if (itemView.isSelected) {
                    itemView.findViewById<ImageView>(R.id.selection_icon).visibility = View.VISIBLE

                } else {
                    itemView.findViewById<ImageView>(R.id.selection_icon).visibility = View.GONE
                }
                if (goal.selected) {
                    show(itemView.findViewById<ImageView>(R.id.selection_icon))
                    itemView.findViewById<TextView>(R.id.title_text)
                        .setTextColor(ContextCompat.getColor(context, R.color.black))

                } else {
                    invisible(itemView.findViewById<ImageView>(R.id.selection_icon))
                    itemView.findViewById<TextView>(R.id.title_text)
                        .setTextColor(ContextCompat.getColor(context, R.color.grey))
                }

                // The flag is flipped on the object held in goals, so a later rebind of this row
                // shows the new state. The row is restyled directly instead of being rebound, and
                // the listener receives the goal with its new value: true after selecting and
                // false after clearing.
                itemView.setOnClickListener {
                    (goals[position] as ProgramGoal).selected = !(goals[position] as ProgramGoal).selected
                    if ((goals[position] as ProgramGoal).selected) {
                        show(itemView.findViewById<ImageView>(R.id.selection_icon))
                        itemView.findViewById<TextView>(R.id.title_text)
                            .setTextColor(ContextCompat.getColor(context, R.color.black))

                        itemView.isSelected = true
                        goalSelectedListener?.invoke(goals[position] as ProgramGoal, true)
                    } else {
                        invisible(itemView.findViewById<ImageView>(R.id.selection_icon))
                        itemView.findViewById<TextView>(R.id.title_text)
                            .setTextColor(ContextCompat.getColor(context, R.color.grey))
                        itemView.isSelected = false
                        goalSelectedListener?.invoke(goals[position] as ProgramGoal, false)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerViewType) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.goals_header_row, parent, false)
            )
        } else
            GoalViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.goal_row_layout, parent, false)
            )
    }
    class GoalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
