package app.program.tabs;

import com.almevik.trainnr.member.view.common.search.SearchActivity;
import com.almevik.trainnr.member.view.common.search.SearchActivity$ProgramStateObserver;

import app.course.model.MyPaidProgram;
import app.member.repo.BradeToRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Retry action: loads the program's details again and observes them with a new observer. */
public final class SearchProgramLambda extends Lambda implements Function0 {
    public final SearchActivity$ProgramStateObserver observer;

    @Override
    public Object invoke() {
        SearchActivity$ProgramStateObserver current = observer;
        SearchActivity activity = current.this$0;
        MyPaidProgram program = current.val$program;
        // Reuses the activity and program held by the current observer and attaches a new observer
        // for the same pair, so a retry is handled like the first load.
        BradeToRepository.instance.getMyProgramDetails(program.programId)
                .f(activity, new SearchActivity$ProgramStateObserver<>(activity, program));
        return Unit.INSTANCE;
    }

    public SearchProgramLambda(SearchActivity$ProgramStateObserver observer) {
        // Arity 0: the retry takes no arguments.
        super(0);
        this.observer = observer;
    }
}
