/*
 * Handles instructor profile load results by updating InstructorProfileActivityNew. On success
 * with data, it stores the profile's userId as instructorProfileId and hides the loader. It then
 * points the background image at ActionClickListener with the promo URL, shows the biography
 * through showDescription, and points the add button at MessageClickListener. ERROR shows an
 * error, and LOADING also hides the loader.
 */
package app.instructor

import androidx.lifecycle.Observer
import app.course.model.InstructorProfile
import app.webservice.Resource
import app.webservice.Status
import com.almevik.trainnr.member.view.instructorprofile.InstructorProfileActivityNew

class InstructorProfileObserver(
    val instructorActivity: InstructorProfileActivityNew
) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A success without data leaves the loader and every click handler as they were.
                if (resource.data != null) {
                    val instructorProfile: InstructorProfile = resource.data as InstructorProfile
                    instructorActivity.instructorProfileId = instructorProfile.userId.toLong()
                    val promoUrl: String = instructorProfile.promoUrl

                    instructorActivity.dismissLoader()

                    instructorActivity.getBinding().backgroundImage.setOnClickListener(
                        ActionClickListener(this, promoUrl)
                    )

                    InstructorProfileActivityNew.showDescription(
                        instructorActivity, instructorProfile.biography
                    )

                    instructorActivity.getBinding().addButton.setOnClickListener(
                        MessageClickListener(instructorActivity, instructorProfile)
                    )
                }
            }
            Status.ERROR -> instructorActivity.showError()
            Status.LOADING -> instructorActivity.dismissLoader()
        }
    }
}
