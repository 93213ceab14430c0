// Stand-in for com.google.firebase:firebase-analytics-ktx (not served by any registry): its
// ParametersBuilder, which collects event parameters into a Bundle for FirebaseAnalytics.logEvent.
package com.google.firebase.analytics.ktx;

import android.os.Bundle;

public final class ParametersBuilder {
    private final Bundle bundle = new Bundle();

    public final Bundle getBundle() {
        return bundle;
    }

    public final void param(String key, String value) {
        bundle.putString(key, value);
    }

    public final void param(String key, long value) {
        bundle.putLong(key, value);
    }

    public final void param(String key, double value) {
        bundle.putDouble(key, value);
    }

    public final void param(String key, Bundle value) {
        bundle.putBundle(key, value);
    }

    public final void param(String key, Bundle[] value) {
        bundle.putParcelableArray(key, value);
    }
}
