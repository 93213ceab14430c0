/*
 * Binds a list of Exercise items into rows inflated from exercise_item_layout, turning each row
 * into either a rest-timer card or an exercise card. An item with a positive restDuration shows
 * only the timer card. Otherwise the exercise card gets a Glide-loaded tile, the title, either a
 * sets-and-reps line or a duration with an optional loop badge, and an optional help-video card.
 * Taps go to ProgramItemClickListener and HelperCardClickListener objects built with this adapter
 * or its holder. The companion's observeItem attaches a FreeTrialObserver to
 * DiscoverRequestProvider records only while a network is available.
 */
package app.program.ui

import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.model.Exercise
import app.course.model.SupportingVideo
import app.member.repo.DiscoverRequestProvider
import app.sync.NetworkErrorHelper
import app.sync.WorkoutHelper
import app.util.hide
import app.util.show
import com.almevik.trainnr.member.R
import app.base.ui.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import unnamed.HelperCardClickListener
import unnamed.ProgramItemClickListener
import com.almevik.trainnr.member.view.program.ExercisesActivity
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The items list is indexed directly by adapter position, so its size must match what RecyclerView
 * was last told through getItemCount or a notify call.
 */
class ExerciseAdapter(
    private val context: ExercisesActivity,
    @JvmField val items: List<Exercise>,
    @JvmField val programId: Int,
    @JvmField val columnCount: Int,
    @JvmField val isPurchased: Boolean,
    @JvmField val isFree: Boolean,
    private val programLevel: String,
    private val programDuration: String,
    @JvmField val instructorType: String,
    @JvmField val programName: String,
    private val programThumbNail: String,
    private val programPrice: String,
    @JvmField val isLocked: Boolean,
    @JvmField val isCompleted: Boolean,
    @JvmField val listener: OnDescriptionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The names the item click listeners read these under
    @JvmField val activity: ExercisesActivity = context
    @JvmField val level: String = programLevel
    @JvmField val duration: String = programDuration
    @JvmField val thumbnail: String = programThumbNail
    @JvmField val price: String = programPrice

    interface OnDescriptionClickListener {
        fun onDescriptionClicked(description: String)
    }

    /**
     * Each view this method touches is shown or hidden explicitly in every branch, because
     * RecyclerView reuses holders and a row would otherwise keep the visibility left by the item
     * it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        val viewHolder = holder as ViewHolder
        val cooldown = items[position].restDuration
        // A positive restDuration makes the row a rest timer. Zero or a negative value falls
        // through to the exercise card.
        if (cooldown > 0) {
            viewHolder.itemView.findViewById<View>(app.binding.ViewIds.card_view_timer).show()
            viewHolder.itemView.findViewById<View>(app.binding.ViewIds.card_view).hide()
            viewHolder.itemView.findViewById<View>(app.binding.ViewIds.helper_layout).hide()
            // Minutes are taken modulo 60, so whole hours drop out. 90 gives minuts 1 and seconds
            // 30, which shows "01:30" and "(01 Min 30 Sec)". 45 shows "00:45" and "(45 Sec)". 3600
            // gives minuts 0 and seconds 0, which reaches the last branch and prints the raw value
            // as "(3600 Sec)".
            val minuts = cooldown / 60 % 60
            val seconds = cooldown % 60
            val time =
                String.format("%02d:%02d", minuts, seconds)
            (viewHolder.itemView.findViewById<View>(app.binding.ViewIds.cooldown_duration) as TextView).setText(time)
            (viewHolder.itemView.findViewById<View>(app.binding.ViewIds.cool_down_time) as TextView).setText(
                if (minuts > 0 && seconds >= 0) String.format("(%02d Min %02d Sec)", minuts, seconds) else if (minuts == 0 && seconds > 0) String.format(
                    "(%02d Sec)",
                    seconds
                ) else String.format(
                    "(%02d Sec)",
                    cooldown.toLong()
                )
            )
        } else {
            viewHolder.itemView.findViewById<View>(app.binding.ViewIds.card_view_timer).hide()
            viewHolder.itemView.findViewById<View>(app.binding.ViewIds.card_view).show()

            // Audio items show the circular provile_view over a fixed audio background tile and
            // hide exercise_overlay. Other items show their thumbnail in the tile itself.
            if (items[position].audio) {
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.provile_view).show()
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.exercise_overlay).hide()
                // audio tile background
                Glide.with(context).`as`(Drawable::class.java)
                    .load(R.drawable.ic_audio_tile_bg)
                    .into((viewHolder.itemView.findViewById<View>(app.binding.ViewIds.tile_view) as ImageView))
                // applyDefaultRequestOptions changes the defaults of the RequestManager that Glide
                // returns for this context, so later loads through that manager also cache both
                // source and transformed images on disk. A failed profile load shows
                // ic_dummy_profile.
                val profileRequests = Glide.with(context)
                profileRequests.applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                (profileRequests
                    .load(items[position].thumbnailUrl)
                    .error(R.drawable.ic_dummy_profile))
                    .into(viewHolder.itemView.findViewById<View>(app.binding.ViewIds.provile_view) as CircleImageView)
            } else {
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.provile_view).hide()
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.exercise_overlay).show()
                Glide.with(context).load(items[position].thumbnailUrl).into((viewHolder.itemView.findViewById<View>(app.binding.ViewIds.tile_view) as ImageView))
            }
            (viewHolder.itemView.findViewById<View>(app.binding.ViewIds.title) as TextView).setText(
                items[position].title
            )
            //setting sets and reps
            if (items[position].playType.contains("reps")) {
                // A playType containing "reps" shows the sets_and_reps string filled with
                // setsCount and repsCount. It also hides the duration and both loop badges.
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.tvSetsAndReps).show()
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.loop_root_end).hide()
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.loop_root_start).hide()
                (viewHolder.itemView.findViewById<View>(app.binding.ViewIds.tvSetsAndReps) as TextView)
                    .setText(
                        String.format(
                            context.getString(R.string.sets_and_reps),
                            items[position].setsCount,
                            items[position].repsCount
                        )
                    )
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.duration_text).hide()
            } else {
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.tvSetsAndReps).hide()
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.duration_text).show()
                // The !! makes loopCount required for every item that is not a reps item: a null
                // value throws NullPointerException during binding.
                val loopCount = items[position].loopCount!!
                // A loop badge appears only for a non-audio item repeated more than once. It sits
                // in loop_root_start when the item has a help video, and in loop_root_end
                // otherwise. For example, loopCount 3 shows "3" and loopCount 1 hides both badges.
                if (loopCount - 1 > 0 && !items[position].audio) {
                    if (items[position].containsHelpVideo) {
                        viewHolder.itemView.findViewById<View>(app.binding.ViewIds.loop_root_start).show()
                        viewHolder.itemView.findViewById<View>(app.binding.ViewIds.loop_root_end).hide()
                        (viewHolder.itemView.findViewById<View>(app.binding.ViewIds.loop_count_start) as TextView).setText(
                            loopCount.toString() + ""
                        )
                    } else {
                        viewHolder.itemView.findViewById<View>(app.binding.ViewIds.loop_root_start).hide()
                        viewHolder.itemView.findViewById<View>(app.binding.ViewIds.loop_root_end).show()
                        (viewHolder.itemView.findViewById<View>(app.binding.ViewIds.loop_count_end) as TextView).setText(
                            loopCount.toString() + ""
                        )
                    }
                } else {
                    viewHolder.itemView.findViewById<View>(app.binding.ViewIds.loop_root_start).hide()
                    viewHolder.itemView.findViewById<View>(app.binding.ViewIds.loop_root_end).hide()
                }
            }

            // When supportingVideoMappingModel is null, the thumbnail, title and duration come
            // from a newly built SupportingVideo, so the help card shows that class's default
            // values.
            if (items[position].containsHelpVideo) {
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.helper_layout).show()
                val helpVideoRequests = Glide.with(context)
                helpVideoRequests.applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                helpVideoRequests
                    .load(
                        if (items[position].supportingVideoMappingModel != null) items[position].supportingVideoMappingModel!!
                            .thumbnailUrl else SupportingVideo().thumbnailUrl
                    )
                    .into((viewHolder.itemView.findViewById<View>(app.binding.ViewIds.tile_view_help) as ImageView))
                (viewHolder.itemView.findViewById<View>(app.binding.ViewIds.title_help) as TextView).setText(
                    if (items[position].supportingVideoMappingModel != null) items[position].supportingVideoMappingModel!!
                        .title else SupportingVideo().title
                )
                (viewHolder.itemView.findViewById<View>(app.binding.ViewIds.duration_text_help) as TextView).setText(
                    WorkoutHelper.companion.formatDuration(
                        if (items[position].supportingVideoMappingModel != null) items[position].supportingVideoMappingModel!!
                            .duration.toLong() else SupportingVideo().duration.toLong()
                    )
                )
                // Each ProgramItemClickListener in this method gets a distinct code from 0 to 4,
                // together with the row position and this adapter.
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.card_view_help)
                    .setOnClickListener(ProgramItemClickListener(0, position, this))
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.play_button_help)
                    .setOnClickListener(ProgramItemClickListener(1, position, this))
            } else {
                viewHolder.itemView.findViewById<View>(app.binding.ViewIds.helper_layout).hide()
            }
            // These two listeners are attached even when helper_layout is hidden, and they receive
            // the holder rather than a position.
            viewHolder.itemView.findViewById<View>(app.binding.ViewIds.helper_layout)
                .setOnClickListener(HelperCardClickListener(0, viewHolder))
            viewHolder.itemView.findViewById<View>(app.binding.ViewIds.helper_close_button)
                .setOnClickListener(HelperCardClickListener(1, viewHolder))
            (viewHolder.itemView.findViewById<View>(app.binding.ViewIds.duration_text) as TextView).setText(
                WorkoutHelper.companion.formatDuration(
                    items[position].exerciseDuration.toLong()
                )
            )
            // Both the whole card and promo_play_button get listeners, with codes 2 and 3.
            viewHolder.itemView.findViewById<View>(app.binding.ViewIds.card_view)
                .setOnClickListener(ProgramItemClickListener(2, position, this))
            viewHolder.itemView.findViewById<View>(app.binding.ViewIds.promo_play_button)
                .setOnClickListener(ProgramItemClickListener(3, position, this))
        }
        // The description section is bound for both the timer card and the exercise card. A null
        // or empty description hides it.
        val description = items[position].description
        if (!description.isNullOrEmpty()) {
            viewHolder.itemView.findViewById<View>(app.binding.ViewIds.description_layout).show()
            (viewHolder.itemView.findViewById<View>(app.binding.ViewIds.description) as TextView).setText(
                items[position].description
            )
            // Handler() uses the calling thread's Looper, which is the main thread during binding,
            // and the runnable runs about 50 ms later. It holds the holder, which may by then be
            // bound to another position.
            Handler().postDelayed(DescriptionEllipsisRunnable(viewHolder), 50)
            viewHolder.itemView.findViewById<View>(app.binding.ViewIds.desc_see_more)
                .setOnClickListener(ProgramItemClickListener(4, position, this))
        } else {
            viewHolder.itemView.findViewById<View>(app.binding.ViewIds.description_layout).hide()
        }
        // Only the last row shows extra_space. The else branch clears it on recycled holders.
        if (position == items.size - 1) viewHolder.itemView.findViewById<View>(app.binding.ViewIds.extra_space)
            .show() else viewHolder.itemView.findViewById<View>(app.binding.ViewIds.extra_space)
            .hide()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * attachToRoot is false because RecyclerView adds the returned view itself, while parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.exercise_item_layout,
            parent,
            false
        )
        return ViewHolder(view)
    }

    /**
     * The holder keeps no view references, so every bind looks its views up again with
     * findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    )

    companion object {
        @JvmStatic
        fun observeItem(viewHolder: ExerciseAdapter, position: Int) {
            if (!NetworkErrorHelper.isNetworkAvailable()) {
                return
            }
            DiscoverRequestProvider.INSTANCE.loadRecords(position).observe(
                viewHolder.context as BaseActivity,
                FreeTrialObserver<Any>(viewHolder, position)
            )
        }
    }
}
