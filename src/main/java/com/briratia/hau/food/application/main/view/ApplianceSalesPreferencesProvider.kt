/*
 * Wraps an ApplianceSalesPreferences lookup in a function object, so the activity's Koin scope is
 * consulted only when the function is invoked, and again on every invocation.
 */
package com.briratia.hau.food.application.main.view

import android.content.ComponentCallbacks
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * parameters must be noinline because the returned object captures it for later calls.
 */
internal inline fun ApplianceSalesPreferencesProvider(activity: ComponentCallbacks, qualifier: Qualifier?, noinline parameters: (() -> ParametersHolder)?) = object : () -> ApplianceSalesPreferences {

    override operator fun invoke(): ApplianceSalesPreferences = activity.getKoinScope().get(ApplianceSalesPreferences::class, qualifier, parameters)
}
