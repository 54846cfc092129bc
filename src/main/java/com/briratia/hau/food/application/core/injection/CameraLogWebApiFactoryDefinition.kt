/*
 * Builds a CameraLogWebApiFactory for Koin from two scope-resolved dependencies; each get() infers
 * its type from the argument slot, so the lookups follow the constructor's order.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.api.CameraLogWebApiFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraLogWebApiFactoryDefinition : (Scope, ParametersHolder) -> CameraLogWebApiFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraLogWebApiFactory {
        return CameraLogWebApiFactory(
            scope.get(),
            scope.get()
        )
    }
}
