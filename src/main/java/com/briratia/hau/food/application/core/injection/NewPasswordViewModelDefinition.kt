/*
 * Builds NewPasswordViewModel from a String taken from the first caller-supplied parameter plus
 * two dependencies resolved by type; resolving without that parameter fails.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.login.NewPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewPasswordViewModelDefinition {
    fun Scope.create(parameters: ParametersHolder): NewPasswordViewModel {
        return NewPasswordViewModel(parameters.elementAt(0, String::class), get(), get())
    }
}
