/*
 * Function object that fetches a VibrationController from the Koin scope of the wrapped component,
 * using the qualifier and optional parameter factory it was built with.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.content.ComponentCallbacks

import com.briratia.hau.food.core.sensor.VibrationController

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VibrationControllerLookup(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> VibrationController {
    /**
     * Each call repeats the lookup instead of keeping the first result.
     */
    override fun invoke(): VibrationController = thisInject.getKoinScope().get(qualifier, parameters)
}
