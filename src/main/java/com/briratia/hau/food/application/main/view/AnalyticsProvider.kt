/*
 * Defers lookup of Analytics to call time, so nothing is resolved when the provider is built.
 */
package com.briratia.hau.food.application.main.view

import android.content.ComponentCallbacks
import com.briratia.hau.food.core.analytics.Analytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal inline fun AnalyticsProvider(activity: ComponentCallbacks, qualifier: Qualifier?, noinline parameters: (() -> ParametersHolder)?) = object : () -> Analytics {

    // Each invocation queries the activity's Koin scope again, passing the qualifier and
    // parameters through unchanged.
    override operator fun invoke(): Analytics = activity.getKoinScope().get(clazz = Analytics::class, qualifier = qualifier, parameters = parameters)
}
