/*
 * Koin definition function that builds a CameraCropViewModel by pulling all five constructor
 * arguments from the scope; nothing is read from the parameters holder.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.CameraCropViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraCropViewModelDefinition : (Scope, ParametersHolder) -> CameraCropViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraCropViewModel {
        // Each get() infers its type from the argument position it fills.
        return CameraCropViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
