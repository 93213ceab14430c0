/*
 * Loads one member's profile and then that member's programs, exposing each as a Resource
 * LiveData. loadMember detaches the previous observers, starts the profile request and, on the
 * profile's first emission, starts the programs request with a MemberPageObserver. The four
 * private fields keep the sources and observers so they can be removed again, and onCleared
 * removes both forever observers when the ViewModel is discarded.
 */
package app.viewmodel;

import app.course.model.InstructorProfile;
import app.course.model.InstructorProgramsDetails;
import app.member.repo.ProfileRepository;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

public final class MemberViewModel extends ViewModel {

    public MutableLiveData<Resource<InstructorProfile>> memberResult;
    public MutableLiveData<Resource<InstructorProgramsDetails>> pageResult;
    public long memberId;
    private LiveData memberSource;
    private Observer memberObserver;
    private LiveData pageSource;
    private Observer pageObserver;

    public MemberViewModel(long memberId) {
        this.memberId = memberId;
        this.memberResult = new MutableLiveData<>();
        this.pageResult = new MutableLiveData<>();
    }

    /**
     * Call on the main thread. memberId may be changed between calls, and the next call uses the
     * new value.
     */
    public final void loadMember() {
        // A new load (a dynamic link may change memberId) requests its programs again.
        if (memberSource != null) {
            memberSource.removeObserver(memberObserver);
        }
        if (pageSource != null) {
            pageSource.removeObserver(pageObserver);
            pageSource = null;
        }
        memberSource = ApiLoader.Companion.loadDefault(ApiLoader.companion, ProfileRepository.INSTANCE.getProfileRequests().getInstructor(this.memberId), InstructorProfile.class, null, null, 12);
        memberObserver = new Observer() {
            @Override
            public void onChanged(Object obj) {
                Resource resource = (Resource) obj;
                MemberViewModel.this.memberResult.postValue(resource);
                // Programs are requested on the first profile emission, whatever its status, with
                // arguments 1 and 100.
                MemberViewModel memberViewModel = MemberViewModel.this;
                // pageSource was reset to null above, so only the first profile emission of this
                // load starts the programs request; later emissions only update memberResult.
                if (memberViewModel.pageSource != null) {
                    return;
                }
                // Load the first page of programs once the profile arrives
                memberViewModel.pageSource = ApiLoader.Companion.loadDefault(ApiLoader.companion, ProfileRepository.INSTANCE.getProfileRequests().getInstructorPrograms(memberViewModel.memberId, 1, 100), InstructorProgramsDetails.class, null, null, 12);
                memberViewModel.pageObserver = new MemberPageObserver<>(memberViewModel);
                memberViewModel.pageSource.observeForever(memberViewModel.pageObserver);
            }
        };
        memberSource.observeForever(memberObserver);
    }

    @Override
    protected void onCleared() {
        // Observers added with observeForever are never removed automatically, so without this
        // they would keep delivering into a discarded ViewModel.
        if (memberSource != null) {
            memberSource.removeObserver(memberObserver);
        }
        if (pageSource != null) {
            pageSource.removeObserver(pageObserver);
        }
        super.onCleared();
    }
}
