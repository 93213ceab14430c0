/*
 * Binds each SubscribedProgram to a manage_subscription_item row with its summary line, Glide
 * thumbnail, name and duration in days. The row is tagged with the programId and the switch with
 * the whole program, so click handlers can recover them. Tapping a row opens ProgramActivity only
 * for the "Program" subscription type. The switch is enabled and given the shared toggleListener
 * only while subscriptionOn is true.
 */
package app.downloads.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.almevik.trainnr.member.R
import app.course.model.SubscribedProgram
import app.base.ui.BaseActivity
import com.almevik.trainnr.member.view.program.ProgramActivity
import app.util.disable
import app.util.enable
import app.util.openActivity
import com.bumptech.glide.Glide

/**
 * Adapter for the list of subscribed programs.
 */
class ProgramsAdapter(
    private val context: Context,
    private val toggleListener: CompoundButton.OnCheckedChangeListener,
    private var programsList: List<SubscribedProgram>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return programsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val program = programsList[position]
        // Other subscription types show counts: programCount 3 and sessionCount 1 give "3Programs,
        // 1Session". The plural is used only above 1, so 0 gives the singular.
        if (program.subscriptionType != "Program") {
            val programSize =
                if (program.programCount > 1) "Programs" else "Program"
            val daySize =
                if (program.sessionCount > 1) "Sessions" else "Session"
            (holder.itemView.findViewById(R.id.expertise_level) as TextView).text =
                program.programCount.toString() + programSize + ", " + program.sessionCount + daySize
        } else {
            (holder.itemView.findViewById(R.id.expertise_level) as TextView).text =
                program.programLevel
        }
        Glide.with(context).load(program.programThumbnail).centerCrop()
            .into(
                holder.itemView.findViewById<View>(R.id.program_img) as AppCompatImageView
            )
        // The click handler reads this tag back as an Int for the "ProgramId" extra, so it must
        // stay the program id.
        holder.itemView.tag = program.programId
        val subToggle =
            holder.itemView.findViewById<View>(R.id.subscription_indicator) as SwitchCompat
        // The shared toggleListener receives only the button, so the program is attached here to
        // tell which row changed.
        subToggle.tag = program
        (holder.itemView.findViewById(R.id.manage_subscription_program_name) as TextView).text =
            program.programName
        (holder.itemView.findViewById(R.id.subscription_period) as TextView).text =
            program.programDuration.toString() + " days"

        // A listener is set on every row, but rows of other subscription types do nothing when
        // tapped.
        holder.itemView.setOnClickListener {
            if(program.subscriptionType=="Program") {
                (context as BaseActivity).openActivity(ProgramActivity::class.java, false, false, {
                    this.putInt("ProgramId", it.tag as Int)
                })
            }
        }
        // Checked state, enabled state and listener are all set on each bind because recycled rows
        // keep the previous program's switch setup.
        if (!program.subscriptionOn) {
            subToggle.isChecked = false
            subToggle.disable()
            subToggle.setOnCheckedChangeListener(null)
        } else {
            subToggle.isChecked = true
            subToggle.enable()
            subToggle.setOnCheckedChangeListener(toggleListener)
        }
    }

    /**
     * Every row uses one layout; ProgramViewHolder holds no view fields, so binding looks up views
     * each time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // inflate the layout
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.manage_subscription_item,
            parent,
            false
        )
        return ProgramViewHolder(
            itemView
        )
    }

    internal class ProgramViewHolder(view: View) :
        RecyclerView.ViewHolder(view)
}
