/*
 * Opens the instructor profile for a tapped row. It reads the Instructor that
 * InstructorListAdapter stored as the row's view tag and passes its userId as the
 * instructor_profile_id extra.
 */
package app.discover

import android.content.Intent
import android.view.View
import com.almevik.trainnr.member.view.instructorprofile.InstructorProfileActivityNew
import app.course.model.Instructor

internal class InstructorClickListener(private val viewHolder: InstructorListAdapter.InstructorViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        // A click on a view whose tag is not an Instructor would throw a ClassCastException.
        val instructor = v.tag as Instructor
        val intent: Intent

        intent = Intent(viewHolder.itemView.context, InstructorProfileActivityNew::class.java)
        intent.putExtra("instructor_profile_id", instructor.userId)

        viewHolder.itemView.context.startActivity(intent)
    }

}
