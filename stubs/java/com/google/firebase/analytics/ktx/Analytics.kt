// Stand-in for com.google.firebase:firebase-analytics-ktx (not served by any registry): its
// Firebase.analytics accessor and the logEvent { param(...) } extension, with the library's
// behaviour. ParametersBuilder.java in this folder is the third piece of that artifact.
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}
