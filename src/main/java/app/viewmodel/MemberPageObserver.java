/*
 * Relays each page of a member's programs into MemberViewModel.pageResult with postValue.
 * MemberViewModel attaches one as a forever observer and removes it on reload or when cleared.
 */
package app.viewmodel;

import app.course.model.InstructorProgramsDetails;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

public final class MemberPageObserver<T> implements Observer<Resource<InstructorProgramsDetails>> {

    public final MemberViewModel viewModel;

    @Override
    public final void onChanged(Resource<InstructorProgramsDetails> resource) {
        this.viewModel.pageResult.postValue(resource);
    }

    public MemberPageObserver(MemberViewModel memberViewModel) {
        this.viewModel = memberViewModel;
    }
}
