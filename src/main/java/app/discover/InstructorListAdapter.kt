/*
 * Shows instructors as rows with a round image, a full name and a short summary of program types
 * taken from their experience. Each bind tags the row with its Instructor and attaches an
 * InstructorClickListener, which reads that tag to open the profile. Images are loaded with Glide
 * from the profile image URL.
 */
package app.discover

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.course.model.Instructor
import app.util.gone
import app.util.show
import com.almevik.trainnr.member.R
import com.bumptech.glide.Glide

class InstructorListAdapter(private val instructors: List<Instructor>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.instructor_round_img, parent, false)
        return InstructorViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as InstructorViewHolder
        // InstructorClickListener reads this tag on click, so it must be set on every bind.
        holder.itemView.tag = instructors[position]
        if (!TextUtils.isEmpty(instructors[position].profileImageUrl)) {
            Glide.with(holder.itemView.context)
                .load(instructors[position].profileImageUrl)
                .centerCrop()
                .into(viewHolder.image)

        } else {
            // Rows are reused, so when there is no URL the pending Glide request is cleared and
            // the image emptied; otherwise a previous instructor's picture could show.
            Glide.with(holder.itemView.context).clear(viewHolder.image)
            viewHolder.image.setImageDrawable(null)
        }
        val userName = holder.itemView.findViewById<TextView>(ViewIds.instructor_name)
        userName.text = instructors[position].firstName + " " + instructors[position].lastName

        // A null or empty experience list hides the category line with gone, so it takes no space.
        if (instructors[position].instructorExperience != null && !instructors[position].instructorExperience!!.isEmpty()) {
            val category = holder.itemView.findViewById<TextView>(ViewIds.category)
            show(category)
            // More than two entries show the first two program types plus the rest as a count; for
            // example, five entries give A, B + 3.
            if (instructors[position].instructorExperience!!.size > 2) {
                val count = instructors[position].instructorExperience!!.size - 2
                holder.itemView.findViewById<TextView>(ViewIds.category).text = (instructors[position].instructorExperience!![0].programType + ", " +
                        instructors[position].instructorExperience!![1].programType + " + " + count)
            } else if (instructors[position].instructorExperience!!.size > 1) {
                holder.itemView.findViewById<TextView>(ViewIds.category).text = (instructors[position].instructorExperience!![0].programType + ", " +
                        instructors[position].instructorExperience!![1].programType)
            } else if (instructors[position].instructorExperience!!.size > 0) {
                holder.itemView.findViewById<TextView>(ViewIds.category).text = instructors[position].instructorExperience!![0].programType
            }
        } else {
            val category = holder.itemView.findViewById<TextView>(ViewIds.category)
            gone(category)
        }

        // A new listener is created on every bind.
        holder.itemView.setOnClickListener(InstructorClickListener(viewHolder))
    }

    override fun getItemCount(): Int {
        return instructors.size
    }

    internal inner class InstructorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The image view is looked up once per holder, while the name and category views are
         * looked up again on each bind.
         */
        val image: ImageView = itemView.findViewById(R.id.instructor_img)

    }
}
