/*
 * Supplies Analytics on demand by resolving it from the Koin scope of the given component, with
 * the stored qualifier and optional parameter factory.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.content.ComponentCallbacks

import com.briratia.hau.food.core.analytics.Analytics

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticsLookup(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Analytics {
    /**
     * The lookup runs on every call; nothing is cached here.
     */
    override fun invoke(): Analytics = thisInject.getKoinScope().get(qualifier, parameters)
}
