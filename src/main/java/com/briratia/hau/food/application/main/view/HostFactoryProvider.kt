/*
 * Produces a function that fetches HostFactory from the activity's Koin scope on demand,
 * forwarding the optional qualifier and parameters producer.
 */
package com.briratia.hau.food.application.main.view

import android.content.ComponentCallbacks
import com.briratia.hau.food.application.network.HostFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal inline fun HostFactoryProvider(activity: ComponentCallbacks, qualifier: Qualifier?, noinline parameters: (() -> ParametersHolder)?) = object : () -> HostFactory {

    // Calling it repeatedly repeats the scope lookup; no result is cached here.
    override operator fun invoke(): HostFactory = activity.getKoinScope().get(clazz = HostFactory::class, qualifier = qualifier, parameters = parameters)
}
