/*
 * Builds the onboarding CameraDeviceWebApiFactory for Koin, passing it one dependency resolved
 * from the scope by the constructor's parameter type; parameters go unused.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.business.api.CameraDeviceWebApiFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraDeviceWebApiFactoryDefinition : (Scope, ParametersHolder) -> CameraDeviceWebApiFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraDeviceWebApiFactory {
        return CameraDeviceWebApiFactory(scope.get())
    }
}
