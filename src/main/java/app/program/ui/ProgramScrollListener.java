/*
 * Runs on every scroll of the program screen. It shows or hides a white padding view depending on
 * whether a marker line is still visible. It also moves the play button at half the scroll speed
 * for a parallax effect, up to a limit set by the screen width.
 */
package app.program.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.binding.ViewIds;

import com.almevik.trainnr.member.view.program.ProgramActivity;

public final class ProgramScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final ProgramActivity activity;

    public ProgramScrollListener(ProgramActivity o) {
        this.activity = o;
    }

    @Override
    public final void onScrollChanged() {
        ScrollView scrollView = (ScrollView) this.activity._$_findCachedViewById(ViewIds.scrollView);
        int scrollY = scrollView.getScrollY();
        View dummyLine = this.activity._$_findCachedViewById(ViewIds.dummy_line);
        ScrollView hitScrollView = (ScrollView) this.activity._$_findCachedViewById(ViewIds.scrollView);
        Rect hitRect = new Rect();
        // getLocalVisibleRect overwrites this Rect with the line's own visible area, so the scroll
        // view's hit rect only fills a reusable Rect here.
        hitScrollView.getHitRect(hitRect);
        // While any part of the dummy line is visible the padding stays hidden; once the line
        // scrolls fully out of view the padding shows.
        if (dummyLine.getLocalVisibleRect(hitRect)) {
            View view = this.activity._$_findCachedViewById(ViewIds.padding_white);
            app.util.ViewUtils.hide(view);
        } else {
            View view = this.activity._$_findCachedViewById(ViewIds.padding_white);
            app.util.ViewUtils.show(view);
        }
        // scrollY/2 uses integer division; with a screen width of 1080 the limit is about 327.3,
        // so the button stops at scrollY 656 and keeps its last offset.
        if (scrollY / 2 < app.util.ViewUtils.getScreenWidth(activity) / 3.3) {
            RelativeLayout playButtonRoot = (RelativeLayout) this.activity._$_findCachedViewById(ViewIds.play_button_root);
            playButtonRoot.scrollTo(-scrollY / 2, 0);
        }
    }
}
