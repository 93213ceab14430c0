// Stand-in for the logEvent extension of firebase-analytics-ktx (com.google.firebase.analytics.ktx),
// which no served Maven package provides (see /work/shared/notes/deps.md). Same public API: the
// block fills a ParametersBuilder whose bundle is logged with the event.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
