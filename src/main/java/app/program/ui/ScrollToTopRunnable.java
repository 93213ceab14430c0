/*
 * Runnable that scrolls the program screen's cached scroll view back to its top-left corner when
 * it is run.
 */
package app.program.ui;

import android.widget.ScrollView;

import app.binding.ViewIds;

import com.almevik.trainnr.member.view.program.ProgramActivity;

public final class ScrollToTopRunnable implements Runnable {

    public final ProgramActivity activity;

    public ScrollToTopRunnable(ProgramActivity o) {
        this.activity = o;
    }

    @Override
    public final void run() {
        ScrollView scrollView = (ScrollView) activity._$_findCachedViewById(ViewIds.scrollView);
        // Scrolls to x 0 and y 0, the top-left corner.
        scrollView.scrollTo(0, 0);
    }
}
