/*
 * Binds a list of paid programs to program card views. Each bind looks up its views with
 * findViewById on the item view and fills the thumbnail, texts, progress bar and indicators. A tap
 * on a card opens the program screen with the program's id.
 */
package app.program.list

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseActivity
import app.binding.ViewIds
import app.course.model.MyPaidProgram
import app.sync.NetworkErrorHelper
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.program.ProgramActivity
import app.util.hide
import app.util.invisible
import app.util.openActivity
import app.util.show
import com.bumptech.glide.Glide

/**
 * getItemCount and onBindViewHolder read programs at call time, so reassigning it changes what
 * later binds show.
 */
class ProgramAdapter(val context: Context, var programs: List<MyPaidProgram>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return programs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val program = programs[position]
        // Glide loads into the card image tied to the adapter's context and crops the thumbnail to
        // fill the view.
        Glide.with(context).load(program.programThumbnail).centerCrop()
            .into(holder.itemView.findViewById<AppCompatImageView>(ViewIds.program_img))

        // The downloaded info row shows only when the network is reported available and the
        // program is marked available offline. In every other case it is hidden.
        if (NetworkErrorHelper.isNetworkAvailable && program.availableOnOffline) {
            show(holder.itemView.findViewById<LinearLayout>(ViewIds.downloaded_info))
        } else {
            hide(holder.itemView.findViewById<LinearLayout>(ViewIds.downloaded_info))
        }

        // The item view's tag is set to the program id.
        holder.itemView.tag = program.programId
        holder.itemView.findViewById<TextView>(ViewIds.program_name).text = program.title
        holder.itemView.findViewById<TextView>(ViewIds.subscription_period).text = program.duration
        holder.itemView.findViewById<TextView>(ViewIds.progress_text).text = program.progress
        // A start timestamp of zero or less counts as not started. In that case the date text is
        // made invisible rather than hidden, unlike the downloaded and free views.
        if (program.startDateTimeStamp > 0) {
            show(holder.itemView.findViewById<TextView>(ViewIds.started_date))
            holder.itemView.findViewById<TextView>(ViewIds.started_date)
                .setText("Started " + program.startDate)
        } else
            invisible(holder.itemView.findViewById<TextView>(ViewIds.started_date))
        holder.itemView.findViewById<ProgressBar>(ViewIds.program_progress).progress = program.progressPercent
        holder.itemView.setOnClickListener {
            // opens the program screen with the selected program id
            (context as BaseActivity).openActivity(ProgramActivity::class.java, false, false) {
                putInt("ProgramId", program.programId)
            }
        }
        if (program.isFreeProgram) {
            show(holder.itemView.findViewById<TextView>(ViewIds.free_indicator_text))
        } else {
            hide(holder.itemView.findViewById<TextView>(ViewIds.free_indicator_text))
        }

        val status = program.subscriptionStatus
        val timeIndicator = holder.itemView.findViewById<TextView>(ViewIds.program_indicator)
        // TextUtils.isEmpty treats both a null and an empty status as no status.
        if (TextUtils.isEmpty(status)) {
            invisible(timeIndicator)
        } else {
            show(timeIndicator)
            // Status names match without regard to case. Any other non-empty status, for example
            // "Paused", gets the trial background but still shows its own text.
            val background = when {
                status.equals("Trial", true) -> R.drawable.trial_bg
                status.equals("Expired", true) -> R.drawable.expired_bg
                status.equals("Subscribed", true) -> R.drawable.subscription_bg
                else -> R.drawable.trial_bg
            }
            timeIndicator.background = ContextCompat.getDrawable(context, background)
            timeIndicator.text = status
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.program_card_item, parent, false)
        return ProgramViewHolder(view)
    }

    /**
     * The holder only wraps the card view and keeps no view references, so every bind looks views
     * up again.
     */
    class ProgramViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
