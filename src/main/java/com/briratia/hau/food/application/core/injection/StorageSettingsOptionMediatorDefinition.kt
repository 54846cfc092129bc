/*
 * Koin definition that creates a StorageSettingsOptionMediator and passes it the Koin instance
 * behind the current scope rather than the scope itself; parameters are ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.view.settings.option.StorageSettingsOptionMediator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageSettingsOptionMediatorDefinition : (Scope, ParametersHolder) -> StorageSettingsOptionMediator {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = StorageSettingsOptionMediator(scope.getKoin())
}
