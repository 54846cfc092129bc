/*
 * Koin definition that takes the camera DAO from the FoodDatabase already registered in the scope,
 * so the DAO comes from that database instance.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.camera.database.CameraDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraDaoDefinition : (Scope, ParametersHolder) -> CameraDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraDao =
        scope.get<FoodDatabase>().cameraDao()
}
