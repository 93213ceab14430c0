/*
 * A Kotlin no-argument function that CountriesObserver passes as the callback of its network
 * error. Invoking it calls MyProfileActivity.requireLogin on that observer's activity and returns
 * Unit.
 */
package app.profile.listeners;

import com.almevik.trainnr.member.view.profile.MyProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Retry action for a failed country list request. */
public final class RefreshProfileLambda extends Lambda implements Function0 {
    public final CountriesObserver owner;

    @Override
    public Object invoke() {
        MyProfileActivity.requireLogin(owner.activity);
        return Unit.INSTANCE;
    }

    public RefreshProfileLambda(CountriesObserver owner) {
        super(0);
        this.owner = owner;
    }
}
