/*
 * Connects a WebView page to the calendar screen. When each page starts loading, it writes the
 * signed-in session and mobile-client flags into the page's localStorage. When loading finishes,
 * it dismisses the activity's loader, and on any load or HTTP error it sets the activity's
 * allowBack flag. The session is read from the SessionManager2 singleton at every page start, so a
 * changed token reaches the page on its next navigation.
 */
package app.calendar;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almevik.trainnr.member.view.more.MyCalendarActivity;

import app.session.SessionManager2;
import app.util.StringHelpers;

public final class CalendarWebViewClient extends WebViewClient {
    public final MyCalendarActivity activity;

    public CalendarWebViewClient(MyCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.dismissLoader();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Hand the current session to the web page before it loads
        if (view != null) {
            // The stored value is JSON text inside a single-quoted JS literal, for example
            // {"authToken":"…","userId":"…","role":"Member"}. Each evaluateJavascript result is
            // ignored through the null callback.
            view.evaluateJavascript(StringHelpers.newBuilderFrom("localStorage.setItem('loggedInUser','{\"authToken\":\"")
                    .append(SessionManager2.INSTANCE.getAuthTokens()).append("\",\"userId\":\"").append(SessionManager2.INSTANCE.getAuthUserId())
                    .append("\",\"role\":\"Member\"}');").toString(), null);
        }
        if (view != null) {
            view.evaluateJavascript("localStorage.setItem('isOnBoardCompleted', true);", null);
        }
        if (view != null) {
            view.evaluateJavascript("localStorage.setItem('isMobileWebView', true);", null);
        }
        if (view != null) {
            view.evaluateJavascript("localStorage.setItem('mobileWebViewType', 'android');", null);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This client only ever sets allowBack to true and never clears it again.
        activity.allowBack = true;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        activity.allowBack = true;
    }
}
