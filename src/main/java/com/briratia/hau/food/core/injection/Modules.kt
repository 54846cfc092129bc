/*
 * Declares the Koin dependency module for the app's core device services, all built from the
 * Android context.
 */
package com.briratia.hau.food.core.injection

import com.briratia.hau.food.core.extensions.sensorManager
import com.briratia.hau.food.core.network.NetworkConnection
import com.briratia.hau.food.core.network.ObservableNetworkConnection
import com.briratia.hau.food.core.sensor.MovementDetector
import com.briratia.hau.food.core.sensor.VibrationController
import com.briratia.hau.food.core.work.WorkScheduler
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * createdAtStart = false means singles are built only on first lookup, not when Koin starts.
 */
val coreModule = module(createdAtStart = false) {
    // single entries yield one shared instance, while the factory entries below build a new object
    // per request.
    single { WorkScheduler(androidContext()) }
    single { MovementDetector(androidContext().sensorManager) }
    single { NetworkConnection(androidContext()) }
    // get() resolves the constructor argument from this same module graph.
    factory { ObservableNetworkConnection(get()) }
    factory { VibrationController(androidContext()) }
}
