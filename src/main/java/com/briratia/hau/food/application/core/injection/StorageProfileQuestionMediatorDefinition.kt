/*
 * Koin definition that creates a StorageProfileQuestionMediator and passes it the Koin instance
 * behind the current scope rather than the scope itself; parameters are ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.view.profile.StorageProfileQuestionMediator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageProfileQuestionMediatorDefinition : (Scope, ParametersHolder) -> StorageProfileQuestionMediator {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = StorageProfileQuestionMediator(scope.getKoin())
}
