/*
 * Shows or hides the instructor profile's add button from a program-details Resource. Only status
 * ordinal 0 is acted on, and any other status leaves the button as it is. The button is hidden
 * when the program is neither subscribed nor free to access, or when no member is logged in.
 */
package app.instructor;

import androidx.lifecycle.Observer;

import android.animation.ObjectAnimator;

import com.almevik.trainnr.member.view.instructorprofile.InstructorProfileActivityNew;

import app.course.model.InstructorProgramsDetails;
import app.session.SessionManager2;
import app.webservice.Resource;

public final class BottomBarObserver<T> implements Observer<Object> {
    public final InstructorProfileActivityNew activity;

    public BottomBarObserver(InstructorProfileActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object programDetailsT) {
        Resource programDetailsResource = (Resource) programDetailsT;
        int ordinal = programDetailsResource.status.ordinal();
        if (ordinal == 0) {
            // Data is read here without a null check, so it must be an InstructorProgramsDetails
            // whenever the status ordinal is 0.
            InstructorProgramsDetails instructorProgramsDetails = (InstructorProgramsDetails) programDetailsResource.data;
            if (!instructorProgramsDetails.isSubscribed) {
                InstructorProgramsDetails instructorProgramsDetails2 = (InstructorProgramsDetails) programDetailsResource.data;
                if (!instructorProgramsDetails2.freeToAccess) {
                    InstructorProfileActivityNew.getBinding(activity).addButton.hide();
                    return;
                }
            }
            // Shown only to logged-in members who are subscribed or have free access
            if (SessionManager2.INSTANCE.isLoggedIn()) {
                InstructorProfileActivityNew.getBinding(activity).addButton.show();
                // Showing the button also moves it down by 800 pixels at once, because the zero
                // duration applies the offset with no visible animation.
                ObjectAnimator animation = ObjectAnimator.ofFloat(InstructorProfileActivityNew.getBinding(activity).addButton, "translationY", 800.0f);
                animation.setDuration(0L);
                animation.start();
                return;
            }
            InstructorProfileActivityNew.getBinding(activity).addButton.hide();
        }
    }
}
