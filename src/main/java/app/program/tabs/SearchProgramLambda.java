/*
 * Takes the SearchActivity and the MyPaidProgram from the ProgramStateObserver it was built with.
 * It asks BradeToRepository for that program's detail by programId and observes the returned
 * LiveData with a new ProgramStateObserver tied to the activity's lifecycle, instead of reusing
 * the old one. invoke returns Unit so Kotlin callers can run it as a plain callback.
 */
package app.program.tabs;

import com.almevik.trainnr.member.view.common.search.SearchActivity;
import com.almevik.trainnr.member.view.common.search.ProgramStateObserver;

import app.course.model.MyPaidProgram;
import app.member.repo.BradeToRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Retry action: loads the program's details again and observes them with a new observer. */
public final class SearchProgramLambda extends Lambda<Unit> implements Function0<Unit> {
    public final ProgramStateObserver observer;

    @Override
    public Unit invoke() {
        ProgramStateObserver current = observer;
        SearchActivity activity = current.getActivity();
        MyPaidProgram program = current.getProgram();
        BradeToRepository.INSTANCE.fetchMyProgramDetail(program.programId)
                .observe(activity, new ProgramStateObserver(activity, program));
        return Unit.INSTANCE;
    }

    public SearchProgramLambda(ProgramStateObserver observer) {
        super(0);
        this.observer = observer;
    }
}
