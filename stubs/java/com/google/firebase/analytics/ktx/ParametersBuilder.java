// Stand-in for com.google.firebase.analytics.ktx.ParametersBuilder from firebase-analytics-ktx,
// which no served Maven package provides (see /work/shared/notes/deps.md). Same public API:
// a Bundle collecting event parameters through param(key, value).
package com.google.firebase.analytics.ktx;

import android.os.Bundle;

public final class ParametersBuilder {

    private final Bundle bundle = new Bundle();

    public ParametersBuilder() {}

    public final Bundle getBundle() {
        return bundle;
    }

    public final void param(String key, double value) {
        bundle.putDouble(key, value);
    }

    public final void param(String key, long value) {
        bundle.putLong(key, value);
    }

    public final void param(String key, String value) {
        bundle.putString(key, value);
    }

    public final void param(String key, Bundle value) {
        bundle.putBundle(key, value);
    }

    public final void param(String key, Bundle[] value) {
        bundle.putParcelableArray(key, value);
    }
}
