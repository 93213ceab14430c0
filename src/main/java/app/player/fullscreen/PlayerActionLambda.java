/*
 * Lets Kotlin code that takes a no-argument function run the view-model observation of one
 * FullScreenVideoPlayer later, through invoke.
 */
package app.player.fullscreen;

import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument Kotlin function that calls FullScreenVideoPlayer.observeViewModel on
 * owner and returns Unit.
 */
public final class PlayerActionLambda extends Lambda implements Function0 {
    public final FullScreenVideoPlayer owner;

    public PlayerActionLambda(FullScreenVideoPlayer playerOwner) {
        // An arity of 0 matches the Function0 contract.
        super(0);
        this.owner = playerOwner;
    }

    @Override
    public Object invoke() {
        // Runs each time invoke is called; nothing prevents repeated calls.
        FullScreenVideoPlayer.observeViewModel(this.owner);
        return Unit.INSTANCE;
    }
}
