/*
 * Creates a CameraLogWebService for Koin, handing it a single dependency resolved from the scope;
 * the parameters holder is not read.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.api.CameraLogWebService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraLogWebServiceDefinition : (Scope, ParametersHolder) -> CameraLogWebService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraLogWebService {
        return CameraLogWebService(scope.get())
    }
}
