package app.instructor

import androidx.lifecycle.Observer
import app.base.ui.showError
import app.course.model.InstructorProfile
import app.webservice.Resource
import com.almevik.trainnr.member.view.instructorprofile.InstructorProfileActivityNew

class InstructorProfileObserver(
    private val instructorActivity: InstructorProfileActivityNew
) : Observer<Resource> {

    /**
     * A SUCCESS result with null data leaves the screen unchanged. ERROR shows the error and
     * LOADING dismisses the loader.
     */
    override fun onChanged(resource: Resource) {
        when (resource.getStatus()) {
            Resource.Status.SUCCESS -> {
                if (resource.getData() != null) {
                    val instructorProfile: InstructorProfile = resource.getData() as InstructorProfile
                    instructorActivity.instructorProfileId = instructorProfile.getUserId()
                    val promoUrl: String = instructorProfile.getPromoUrl()

                    instructorActivity.dismissLoader()

                    // The listeners are attached only after a successful load, so they hold this
                    // profile's promo URL and data.
                    instructorActivity.getBinding().backgroundImage.setOnClickListener(
                        ActionClickListener(this, promoUrl)
                    )

                    InstructorProfileActivityNew.showDescription(
                        instructorActivity, instructorProfile.getBiography()
                    )

                    instructorActivity.getBinding().addButton.setOnClickListener(
                        MessageClickListener(instructorActivity, instructorProfile)
                    )
                }
            }
            Resource.Status.ERROR -> instructorActivity.showError()
            Resource.Status.LOADING -> instructorActivity.dismissLoader()
        }
    }
}
