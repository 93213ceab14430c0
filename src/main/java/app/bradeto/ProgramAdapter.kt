/*
 * Binds a list of MyPaidProgram items to program cards in a RecyclerView, showing thumbnail,
 * title, period, start date, progress or completion date, offer count, free marker and
 * order-processing state. Card views are recycled, so every toggled view is set in both directions
 * on each bind. The card and its reset icon store the program in their view tag, and their click
 * listeners read it back and pass it to ProgramListener: a card tap goes to onProgramUpdate and a
 * reset tap to onProgramDetail. The order-processing block runs last so it can hide the progress
 * and completion areas set earlier.
 */
package app.bradeto

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseActivity
import app.binding.ViewIds
import app.callback.ProgramListener
import app.course.model.MyPaidProgram
import app.sync.NetworkErrorHelper
import com.almevik.trainnr.member.R
import app.util.hide
import app.util.invisible
import app.util.show
import com.bumptech.glide.Glide
import java.util.Calendar
import java.util.TimeZone

/**
 * subscriptionStatus describes the whole list and only controls the offers banner; each program's
 * own subscriptionStatus is checked separately for the reset icon.
 */
class ProgramAdapter(private val subscriptionStatus: String, private val context: Context, var programs: MutableList<MyPaidProgram>,
                     var programClickListener: ProgramListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return programs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val program = programs[position]

        Glide.with(context)
                .load(program.programThumbnail)
                .centerCrop()
                .into(holder.itemView.findViewById<AppCompatImageView>(ViewIds.program_img))

        //prompt downloaded program
        if (NetworkErrorHelper.getInstance().isNetworkAvailable() && program.availableOnOffline) {
            // The downloaded marker appears only when the network is available and the program is
            // marked available offline; otherwise it is hidden.
            show(holder.itemView.findViewById<LinearLayout>(ViewIds.downloaded_info))
        } else {
            hide(holder.itemView.findViewById<LinearLayout>(ViewIds.downloaded_info))
        }

        // The click listener below reads the program back from this tag, so it always gets the
        // item last bound to this recycled view.
        holder.itemView.tag = program
        holder.itemView.findViewById<TextView>(ViewIds.program_name).text = program.title
        holder.itemView.findViewById<TextView>(ViewIds.subscription_period).text = program.duration
        if (!TextUtils.isEmpty(program.startDate)) {
            show(holder.itemView.findViewById<TextView>(ViewIds.started_date))
            holder.itemView.findViewById<TextView>(ViewIds.started_date).text = "Started " + program.startDate
        } else {
            invisible(holder.itemView.findViewById<TextView>(ViewIds.started_date))
        }
        holder.itemView.findViewById<ProgressBar>(ViewIds.program_progress).progress = program.progressPercent

        if (program.isFreeProgram) {
            show(holder.itemView.findViewById<TextView>(ViewIds.free_indicator_text))
            // Free programs get a green corner background on the banner; the else branch clears it
            // so a recycled card does not keep it.
            holder.itemView.findViewById<LinearLayout>(ViewIds.free_banner_lyt).background = context.getDrawable(R.drawable.left_corner_green)
        } else {
            hide(holder.itemView.findViewById<TextView>(ViewIds.free_indicator_text))
            holder.itemView.findViewById<LinearLayout>(ViewIds.free_banner_lyt).background = null
        }

        holder.itemView.setOnClickListener { view -> programClickListener.onProgramUpdate(view.tag as MyPaidProgram) }
        val availableOffersCount = program.numberOfCurrentAvailableOffers
        // Hidden first so a recycled card never keeps a stale banner; it is shown only when the
        // list status is not exactly "Subscribed" and the count is above zero, e.g. 3 gives "3
        // Offers Available", 1 gives "1 Offer Available", and 0 or null leaves it hidden.
        hide(holder.itemView.findViewById<LinearLayout>(ViewIds.offers_banner_lyt))
        if (subscriptionStatus != "Subscribed") {
            if (availableOffersCount != null) {
                if (availableOffersCount > 0) {
                    show(holder.itemView.findViewById<LinearLayout>(ViewIds.offers_banner_lyt))
                    // the offers text is only set when the host is a BaseActivity
                    if (availableOffersCount > 1) {
                        context as BaseActivity
                        holder.itemView.findViewById<TextView>(ViewIds.available_offers).text = availableOffersCount.toString() + " Offers Available"
                    } else {
                        context as BaseActivity
                        holder.itemView.findViewById<TextView>(ViewIds.available_offers).text = availableOffersCount.toString() + " Offer Available"
                    }
                }
            }
        }

        // completedDate is treated as epoch milliseconds; any value above 0 marks the program
        // completed, while 0 or less takes the in-progress branch.
        if (program.completedDate > 0) {
            invisible(holder.itemView.findViewById<LinearLayout>(ViewIds.program_progress_container))
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = program.completedDate
            calendar.timeZone = TimeZone.getDefault()
            // Formats as two-digit month, two-digit day and four-digit year in the device's
            // default time zone.
            val date = DateFormat.format("MM-dd-yyyy", calendar).toString()

            if (TextUtils.isEmpty(date)) {
                // The formatted completion date is empty, so the reset option
                // and the completion status are not shown.
                hide(holder.itemView.findViewById<ImageView>(ViewIds.program_reset))
                invisible(holder.itemView.findViewById<LinearLayout>(ViewIds.program_status_container))
            } else {
                // The reset icon is shown for completed programs whose own status is "Subscribed"
                // in any letter case, or that are free; subscribed ones also lose the green banner
                // background.
                if (program.subscriptionStatus.equals("Subscribed", ignoreCase = true)
                        || program.isFreeProgram) {
                    if (program.subscriptionStatus.equals("Subscribed", ignoreCase = true)) {
                        holder.itemView.findViewById<LinearLayout>(ViewIds.free_banner_lyt).background = null
                    }
                    show(holder.itemView.findViewById<ImageView>(ViewIds.program_reset))
                } else {
                    hide(holder.itemView.findViewById<ImageView>(ViewIds.program_reset))
                }

                holder.itemView.findViewById<ImageView>(ViewIds.program_reset).tag = program
                holder.itemView.findViewById<ImageView>(ViewIds.program_reset)
                        .setOnClickListener { v -> programClickListener.onProgramDetail(v.tag as MyPaidProgram) }

                show(holder.itemView.findViewById<LinearLayout>(ViewIds.program_status_container))
                holder.itemView.findViewById<TextView>(ViewIds.program_status)
                        .text = "Completed on " + date
            }
        } else {
            // In-progress cards hide the reset icon and completion text and show the progress bar
            // with its text label.
            hide(holder.itemView.findViewById<ImageView>(ViewIds.program_reset))
            show(holder.itemView.findViewById<LinearLayout>(ViewIds.program_progress_container))
            invisible(holder.itemView.findViewById<LinearLayout>(ViewIds.program_status_container))
            holder.itemView.findViewById<ProgressBar>(ViewIds.program_progress).progress = program.progressPercent
            holder.itemView.findViewById<TextView>(ViewIds.progress_text).text = program.progress
        }

        // This runs after the completion block so a pending order overrides it: the progress and
        // completion areas are made invisible and orderStatus is shown instead.
        if (program.isOrderUnderProcessing) {
            show(holder.itemView.findViewById<TextView>(ViewIds.processing_lb))
            holder.itemView.findViewById<TextView>(ViewIds.processing_lb).text = program.orderStatus
            invisible(holder.itemView.findViewById<LinearLayout>(ViewIds.program_progress_container))
            invisible(holder.itemView.findViewById<LinearLayout>(ViewIds.program_status_container))
        } else {
            hide(holder.itemView.findViewById<TextView>(ViewIds.processing_lb))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProgramViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.program_card_item, parent, false))
    }

    /**
     * The holder keeps no view references; onBindViewHolder looks each view up with findViewById
     * on every bind.
     */
    internal class ProgramViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
