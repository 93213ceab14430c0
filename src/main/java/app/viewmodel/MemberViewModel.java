package app.viewmodel;

import app.course.model.InstructorProfile;
import app.course.model.InstructorProgramsDetails;
import app.member.repo.ProfileRepository;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import k0.r.d0;
import k0.r.e0;
import k0.r.n0_2;

/**
 * Loads one member's profile and then that member's programs. memberId comes from the constructor
 * and is read again when the programs are requested.
 */
public final class MemberViewModel extends n0_2 {

    public d0<Resource<InstructorProfile>> memberResult;
    public d0<Resource<InstructorProgramsDetails>> pageResult;
    public long memberId;

    public MemberViewModel(long memberId) {
        this.memberId = memberId;
        this.memberResult = new d0<>();
        this.pageResult = new d0<>();
    }

    public final void loadMember() {
        ApiLoader.Companion.loadDefault(ApiLoader.companion, ProfileRepository.INSTANCE.getProfileRequests().getInstructorProfile(this.memberId), InstructorProfile.class, null, null, 12).g(new e0() {
            @Override
            public void onChanged(Object obj) {
                Resource resource = (Resource) obj;
                MemberViewModel.this.memberResult.j(resource);
                // Programs are requested on every profile emission, whatever its status, with
                // arguments 1 and 100, and each emission adds another observer.
                MemberViewModel memberViewModel = MemberViewModel.this;
                // Load the first page of programs once the profile arrives
                ApiLoader.Companion.loadDefault(ApiLoader.companion, ProfileRepository.INSTANCE.getProfileRequests().getInstructorPrograms(memberViewModel.memberId, 1, 100), InstructorProgramsDetails.class, null, null, 12).g(new MemberPageObserver<>(memberViewModel));
            }
        });
    }
}
