/*
 * A no-argument Kotlin function object: invoking it calls MyProfileActivity.refreshGoals on the
 * stored activity and returns Unit, so Kotlin code can run this step as a callback.
 */
package app.profile.listeners;

import com.almevik.trainnr.member.view.profile.MyProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountriesLoadLambda extends Lambda<Unit> implements Function0<Unit> {
    public final MyProfileActivity owner;

    @Override
    public Unit invoke() {
        MyProfileActivity.refreshGoals(owner);
        return Unit.INSTANCE;
    }

    public CountriesLoadLambda(MyProfileActivity owner) {
        super(0);
        this.owner = owner;
    }
}
