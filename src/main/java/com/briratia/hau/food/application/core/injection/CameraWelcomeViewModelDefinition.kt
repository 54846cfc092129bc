/*
 * Builds a CameraWelcomeViewModel for Koin by resolving its eight collaborators from the scope, in
 * the order of the constructor's parameters. The ParametersHolder is never read, so callers cannot
 * pass runtime arguments to this view model.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.application.main.business.DeeplinkMode
import com.briratia.hau.food.feature.camera.deeplink.business.CameraWelcomeViewModel
import com.briratia.hau.food.feature.camera.deeplink.router.CameraWelcomeRouter
import com.briratia.hau.food.feature.camera.deeplink.usecase.SelectHouseholdUseCase
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.login.business.login.LastUsedLoginUseCase
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.usecases.ObserveHouseholdTileInfosUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraWelcomeViewModelDefinition : Function2<Scope, ParametersHolder, CameraWelcomeViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CameraWelcomeViewModel {
        // Each scope.get resolves by type, and Koin throws rather than returning null if a type
        // has no binding. CameraWelcomeModule registers the router as a single, so it is shared,
        // and the SelectHouseholdUseCase as a factory, so each view model gets its own.
        return CameraWelcomeViewModel(
            scope.get<ObserveHouseholdTileInfosUseCase>(),
            scope.get<SelectHouseholdUseCase>(),
            scope.get<CameraWelcomeRouter>(),
            scope.get<DeeplinkMode>(),
            scope.get<RuntimeBehavior>(),
            scope.get<LoginRepository>(),
            scope.get<LastUsedLoginUseCase>(),
            scope.get<ConsentChangeRepository>()
        )
    }
}
