/*
 * Full-screen error page with a retry button and an explore button. The "IsNetworkError" extra
 * defaults to true and then keeps the layout's own network-error image and text; false swaps in
 * generic error visuals. Retry uses RetryClickListener type 0, which closes the page and reruns
 * NetworkErrorHelper.retryAction only when the network is back. Explore uses type 1 to open the
 * landing screen and is shown only to logged-in users.
 */
package com.almevik.trainnr.member.view.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.almevik.trainnr.member.R;

import app.binding.ViewIds;
import app.session.SessionManager2;
import app.sync.NetworkErrorHelper;
import app.base.ui.BaseActivity;

import java.util.HashMap;

import app.util.ViewUtils;

public final class NetworkErrorActivity extends BaseActivity {

    public HashMap _$_findViewCache;

    /**
     * When offline, nothing happens and the page stays open; when online, the activity finishes
     * first and then the stored retry action runs.
     */
    public static final void finishIfConnected(final NetworkErrorActivity activity) {
        if (NetworkErrorHelper.INSTANCE.isNetworkAvailable()) {
            activity.finish();
            NetworkErrorHelper.retryAction.invoke();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_error);

        // A missing extra counts as true, so only an explicit false selects the generic error
        // image, title and description.
        if (!getIntent().getBooleanExtra("IsNetworkError", true)) {
            ((ImageView) findCachedView(ViewIds.error_image)).setImageDrawable(getDrawable(R.drawable.something_error));
            ((TextView) findCachedView(ViewIds.error_title)).setText(getString(R.string.default_error_title));
            ((TextView) findCachedView(ViewIds.error_message)).setText(getString(R.string.default_error_desc));
        }
        ((TextView) findCachedView(ViewIds.retry)).setOnClickListener(new RetryClickListener(0, this));

        // For a signed-out user, the "check internet connection" text replaces the message even
        // after the generic description was set above.
        if (SessionManager2.INSTANCE.isLoggedIn()) {
            ViewUtils.show((Button) findCachedView(ViewIds.explore));
        } else {
            ((TextView) findCachedView(ViewIds.error_message)).setText(getString(R.string.check_internet_connection));
            ViewUtils.hide((Button) findCachedView(ViewIds.explore));
        }
        ((Button) findCachedView(ViewIds.explore)).setOnClickListener(new RetryClickListener(1, this));
    }

    // Looks a view up by id once and caches it.
    public View findCachedView(final int key) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }

        View view = (View) _$_findViewCache.get(key);
        if (view == null) {
            view = findViewById(key);
            _$_findViewCache.put(key, view);
        }

        return view;
    }

}
