/*
 * Shows an array of drawable resource IDs as a list of image cards, one per entry. Each holder
 * finds its ImageView once when created, and binding only swaps the resource at that position.
 */
package app.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.almevik.trainnr.member.R

class InstructorImageAdapter(myImageList: IntArray) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
   /**
    * Assigning a new array does not notify the RecyclerView; a notify call must follow.
    */
   var imageResources = myImageList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.instructor_cardview, parent, false)
        return ImageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).itemImage.setImageResource(imageResources[position])
    }

    override fun getItemCount(): Int = imageResources.size

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemImage: ImageView = itemView.findViewById(R.id.instructor_img)
    }

}
