package app.viewmodel;

import app.course.model.InstructorProgramsDetails;
import app.webservice.Resource;

import k0.r.e0;

/**
 * Forwards each programs resource into MemberViewModel.pageResult, whatever its status.
 */
public final class MemberPageObserver<T> implements e0<Resource<InstructorProgramsDetails>> {

    public final MemberViewModel viewModel;

    @Override
    public final void onChanged(Resource<InstructorProgramsDetails> resource) {
        this.viewModel.pageResult.j(resource);
    }

    public MemberPageObserver(MemberViewModel memberViewModel) {
        this.viewModel = memberViewModel;
    }
}
