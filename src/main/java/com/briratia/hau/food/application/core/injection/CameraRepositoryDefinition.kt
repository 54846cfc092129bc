/*
 * Builds a CameraRepository for Koin with one dependency taken from the scope; each call
 * constructs a new repository object.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.repository.CameraRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraRepositoryDefinition : (Scope, ParametersHolder) -> CameraRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraRepository {
        return CameraRepository(scope.get())
    }
}
