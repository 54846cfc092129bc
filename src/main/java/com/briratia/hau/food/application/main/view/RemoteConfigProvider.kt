/*
 * Gives a function that looks up RemoteConfig in the activity's Koin scope on every call rather
 * than once at creation.
 */
package com.briratia.hau.food.application.main.view

import android.content.ComponentCallbacks
import com.briratia.hau.food.application.RemoteConfig
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The declared return type hides the anonymous object's own type from callers.
 */
internal inline fun RemoteConfigProvider(activity: ComponentCallbacks, qualifier: Qualifier?, noinline parameters: (() -> ParametersHolder)?): () -> RemoteConfig = object : () -> RemoteConfig {

    override operator fun invoke(): RemoteConfig = activity.getKoinScope().get(RemoteConfig::class, qualifier, parameters)
}
