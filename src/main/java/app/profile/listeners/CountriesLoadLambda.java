package app.profile.listeners;

import com.almevik.trainnr.member.view.profile.MyProfileActivity;
import com.almevik.trainnr.member.view.profile.MyProfileActivity$GoalsObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Refreshes goals for the activity that owns the given goals observer.
 */
public final class CountriesLoadLambda extends Lambda implements Function0 {
    public final MyProfileActivity$GoalsObserver owner;

    @Override
    public Object invoke() {
        MyProfileActivity.refreshGoals(owner.this$0);
        return Unit.INSTANCE;
    }

    public CountriesLoadLambda(MyProfileActivity$GoalsObserver owner) {
        // Arity 0: the action takes no arguments.
        super(0);
        this.owner = owner;
    }
}
