/*
 * Closes the given popup window when the view is clicked. Any dismiss listener registered on the
 * window runs as a result.
 */
package app.player.fullscreen;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupCloseClickListener implements View.OnClickListener {
    public final PopupWindow window;

    public PopupCloseClickListener(PopupWindow popupWindow) {
        this.window = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        this.window.dismiss();
    }
}
