/*
 * Registers the camera welcome screen's router, view model and household selection use case into a
 * Koin module that the caller passes in, so applying this one function adds all three bindings.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.deeplink.business.CameraWelcomeViewModel
import com.briratia.hau.food.feature.camera.deeplink.router.CameraWelcomeRouter
import com.briratia.hau.food.feature.camera.deeplink.usecase.SelectHouseholdUseCase
import org.koin.core.module.Module

//region Modules
internal object CameraWelcomeModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // region Router
        module.single {
            // Registered as a single, so every view model shares one router, while the two
            // factories below build a new object on each request.
            CameraWelcomeRouter()
        }
        // endregion

        // region ViewModel
        module.factory(definition = CameraWelcomeViewModelDefinition)
        // endregion

        // region UseCases
        module.factory(definition = SelectHouseholdUseCaseDefinition)
        // endregion
    }
}
//endregion
