// Stand-in for it.sephiroth.android.library.xtooltip.Tooltip (xtooltip, not served by the build's
// registries): only the members the app calls. It shows the text in a PopupWindow below the anchor
// that any touch closes; style, arrow and overlay are accepted and not drawn.
package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {
    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    private final Builder builder;
    private PopupWindow popup;

    private Tooltip(Builder builder) {
        this.builder = builder;
    }

    /**
     * Gravity and fitToScreen are ignored here: the popup always drops below the anchor from its
     * start edge, whereas xtooltip places it on the side the gravity names and can shift it to fit
     * the screen.
     */
    public void show(View parent, Gravity gravity, boolean fitToScreen) {
        TextView text = new TextView(builder.context);
        text.setText(builder.text);
        if (builder.maxWidth > 0) {
            text.setMaxWidth(builder.maxWidth);
        }
        int padding = (int) (8 * builder.context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        popup = new PopupWindow(text, -2, -2, true);
        popup.setOutsideTouchable(true);
        text.setOnClickListener(v -> popup.dismiss());
        View anchor = builder.anchor != null ? builder.anchor : parent;
        popup.showAsDropDown(anchor, builder.xoff, builder.yoff, android.view.Gravity.START);
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public static final class Builder {
        final Context context;
        View anchor;
        int xoff, yoff;
        CharSequence text;
        int maxWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View view, int xoff, int yoff, boolean follow) {
            this.anchor = view;
            this.xoff = xoff;
            this.yoff = yoff;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder styleId(Integer styleId) {
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder arrow(boolean arrow) {
            return this;
        }

        public Builder floatingAnimation(Object animation) {
            return this;
        }

        public Builder closePolicy(ClosePolicy policy) {
            return this;
        }

        public Builder overlay(boolean overlay) {
            return this;
        }

        public Tooltip create() {
            return new Tooltip(this);
        }
    }
}
