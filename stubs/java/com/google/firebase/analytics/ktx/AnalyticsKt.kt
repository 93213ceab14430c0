// Stand-in for the Kotlin extensions of firebase-analytics-ktx (com.google.firebase.analytics.ktx
// AnalyticsKt), which no served Maven package provides (see /work/shared/notes/deps.md). Same API
// as the library for the calls the app makes: Firebase.analytics and FirebaseAnalytics.logEvent { }.
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(com.google.firebase.FirebaseApp.getInstance().applicationContext)

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}
