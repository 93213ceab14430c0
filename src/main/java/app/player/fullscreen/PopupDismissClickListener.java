/*
 * Closes the popup window it was built with on click. Any dismiss listener set on that window then
 * runs.
 */
package app.player.fullscreen;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final PopupWindow window;

    public PopupDismissClickListener(PopupWindow popupWindow) {
        this.window = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        this.window.dismiss();
    }
}
