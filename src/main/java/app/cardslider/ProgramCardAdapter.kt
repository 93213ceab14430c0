/*
 * Binds program cards for the discover pager. Each bind fills a card's image, title, level,
 * duration and banners from the adapter's program list at that position, sets a click listener and
 * records the holder. It only works when the concrete subclass is ProgramPagerAdapter with
 * GridViewHolder holders, because both are cast unchecked and any other type throws
 * ClassCastException.
 */
package app.cardslider

import android.util.SparseArray
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.almevik.trainnr.member.R
import app.base.ui.BaseActivity
import app.discover.ProgramClickListener
import app.discover.ProgramPagerAdapter
import app.util.hide
import app.util.show
import com.bumptech.glide.Glide

abstract class ProgramCardAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    /**
     * Last holder bound at each position; a rebind at the same position replaces the entry.
     */
    val holders = SparseArray<T>()

    override fun onBindViewHolder(holder: T, position: Int) {
        val adapter = this as ProgramPagerAdapter
        val context = adapter.context
        val movies = adapter.movies.programs

        (holder as ProgramPagerAdapter.GridViewHolder).apply {
            Glide.with(context).load(movies[position].thumbnailUrl).centerCrop()
                .into(itemView.findViewById<AppCompatImageView>(R.id.recommended_img))
            // Clips the image to its view outline.
            itemView.findViewById<AppCompatImageView>(R.id.recommended_img).clipToOutline = true
            itemView.findViewById<TextView>(R.id.program_card_title).text = movies[position].title
            itemView.findViewById<TextView>(R.id.program_card_level).text = movies[position].expertiseLevel
            // The duration text passes through the activity's getDisplayString, so context must be
            // a BaseActivity.
            itemView.findViewById<TextView>(R.id.program_card_duration).text =
                (context as BaseActivity).getDisplayString("${movies[position].duration} days")

            if(movies[position].freeToAccess) {
                itemView.findViewById<LinearLayout>(R.id.free_banner_lyt).show()
            }else {
                itemView.findViewById<LinearLayout>(R.id.free_banner_lyt).hide()
            }
            
            // A count of 0 or below hides the offers banner; exactly 1 uses the singular "Offer",
            // and 2 or more use the plural.
            if(movies[position].numberOfCurrentAvailableOffers>0) {
                itemView.findViewById<LinearLayout>(R.id.offers_banner_lyt).show()
                if(movies[position].numberOfCurrentAvailableOffers>1)
                    itemView.findViewById<TextView>(R.id.available_offers).text =
                        (context as BaseActivity).getDisplayString("${movies[position].numberOfCurrentAvailableOffers} Offers Available")
                else
                    itemView.findViewById<TextView>(R.id.available_offers).text =
                        (context as BaseActivity).getDisplayString("${movies[position].numberOfCurrentAvailableOffers} Offer Available")
            }else {
                itemView.findViewById<LinearLayout>(R.id.offers_banner_lyt).hide()
            }

            // The listener captures the position at bind time, not the holder's current adapter
            // position.
            itemView.setOnClickListener(ProgramClickListener(adapter, position))
            holders.put(position, holder)
        }
    }
}
