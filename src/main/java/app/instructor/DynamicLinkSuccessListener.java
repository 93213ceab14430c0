/*
 * Takes the instructor profile id from the last path segment of a received dynamic link. If that
 * id is positive, it loads that member, marks the activity to return to the landing screen and
 * logs the start event. With no link data or no link, nothing changes.
 */
package app.instructor;

import android.net.Uri;

import com.almevik.trainnr.member.view.instructorprofile.InstructorProfileActivityNew;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import app.viewmodel.MemberViewModel;

public final class DynamicLinkSuccessListener<TResult> implements OnSuccessListener<PendingDynamicLinkData> {
    public final InstructorProfileActivityNew activity;

    public DynamicLinkSuccessListener(InstructorProfileActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
        Long profileId = null;
        Uri deepLink = pendingDynamicLinkData != null ? pendingDynamicLinkData.getLink() : null;
        if (deepLink != null) {
            try {
                InstructorProfileActivityNew target = this.activity;
                String lastPathSegment = deepLink.getLastPathSegment();
                if (lastPathSegment != null) {
                    // For example, a link ending in /42 gives 42, which passes the check below and
                    // loads member 42.
                    profileId = Long.parseLong(lastPathSegment);
                }
                // A missing segment fails the unboxing and falls into the catch below
                target.instructorProfileId = profileId;
                // Zero or negative ids are stored but load nothing.
                if (this.activity.instructorProfileId > 0L) {
                    InstructorProfileActivityNew.getViewModel(this.activity).memberId = this.activity.instructorProfileId;
                    MemberViewModel memberViewModel = InstructorProfileActivityNew.getViewModel(this.activity);
                    memberViewModel.loadMember();
                    this.activity.returnToLanding = true;
                    InstructorProfileActivityNew.logStartEvent(this.activity);
                }
            } catch (Exception e) {
                // Also reached when parseLong rejects a segment that is not a number, leaving the
                // same -1 that the failure listener uses as its default.
                this.activity.instructorProfileId = -1L;
            }
        }

    }

}
