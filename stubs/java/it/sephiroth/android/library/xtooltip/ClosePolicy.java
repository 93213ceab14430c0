// Stand-in for it.sephiroth.android.library.xtooltip.ClosePolicy (xtooltip, not served by the
// build's registries): only the member the app calls.
package it.sephiroth.android.library.xtooltip;

public final class ClosePolicy {
    /** A touch anywhere closes the tooltip and is consumed. */
    public static final ClosePolicy TOUCH_ANYWHERE_CONSUME = new ClosePolicy();

    private ClosePolicy() {
    }
}
