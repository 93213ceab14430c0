package app.sync;

import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import q0.o;
import q0.s.b.l;
import q0.s.c.j;

/**
 * Forwards the wrapped URLSpan's URL to the callback when this span is clicked.
 */
public final class UrlClickSpan extends ClickableSpan {
    public final URLSpan span;
    public final l<? super String, o> onUrlClick;

    public UrlClickSpan(URLSpan urlSpan, SpannableStringBuilder spannableStringBuilder, l<? super String, o> onUrlClick) {
        this.span = urlSpan;
        this.onUrlClick = onUrlClick;
    }

    @Override
    public void onClick(View view) {
        j.e(view, "widget");
        l<? super String, o> listener = this.onUrlClick;
        // A null callback makes clicks do nothing.
        if (listener != null) {
            URLSpan urlSpan = this.span;
            j.d(urlSpan, "it");
            o invoke = listener.invoke(urlSpan.getURL());
        }
    }
}
