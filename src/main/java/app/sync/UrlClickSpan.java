/*
 * Clickable span that forwards a URLSpan's URL string to an optional callback on click; with no
 * callback a click does nothing.
 */
package app.sync;

import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UrlClickSpan extends ClickableSpan {
    public final URLSpan span;
    public final Function1<? super String, Unit> onUrlClick;

    public UrlClickSpan(URLSpan urlSpan, SpannableStringBuilder spannableStringBuilder, Function1<? super String, Unit> onUrlClick) {
        this.span = urlSpan;
        this.onUrlClick = onUrlClick;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Function1<? super String, Unit> listener = this.onUrlClick;
        if (listener != null) {
            URLSpan urlSpan = this.span;
            Intrinsics.checkNotNullExpressionValue(urlSpan, "it");
            // The callback receives URLSpan.getURL(), the raw URL string of the wrapped span; its
            // Unit result is discarded.
            Unit invoke = listener.invoke(urlSpan.getURL());
        }
    }
}
