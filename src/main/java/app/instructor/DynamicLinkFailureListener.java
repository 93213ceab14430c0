/*
 * Handles a failed read of a pending dynamic link by logging the error and falling back to the
 * profile id in the launching intent's "instructor_profile_id" extra. The id is stored on the
 * activity and copied into the view model's memberId, and then the member is loaded.
 */
package app.instructor;

import android.util.Log;

import com.almevik.trainnr.member.view.instructorprofile.InstructorProfileActivityNew;
import com.google.android.gms.tasks.OnFailureListener;

import app.viewmodel.MemberViewModel;

public final class DynamicLinkFailureListener implements OnFailureListener {
    public final InstructorProfileActivityNew activity;

    public DynamicLinkFailureListener(InstructorProfileActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception it) {
        Log.w("Splash Dynamic Link", "getDynamicLink:onFailure", it);
        InstructorProfileActivityNew target = this.activity;
        String extraKey = "instructor_profile_id";
        // With no such extra the id is -1, and loadMember still runs with that value.
        target.instructorProfileId = target.getIntent().getLongExtra(extraKey, -1L);
        InstructorProfileActivityNew.getViewModel(this.activity).memberId = this.activity.instructorProfileId;
        MemberViewModel viewModel = this.activity.viewModel;
        viewModel.loadMember();
    }

}
