/*
 * Builds a SaveProductImageUseCase for Koin from the registered Android Context and one dependency
 * resolved from the requesting scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.usecase.SaveProductImageUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveProductImageUseCaseDefinition : Function2<Scope, ParametersHolder, SaveProductImageUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveProductImageUseCase {
        // The Context goes first and the scope-resolved dependency second, matching the
        // constructor, and androidContext() throws if Koin was started without one.
        return SaveProductImageUseCase(scope.androidContext(), scope.get())
    }
}
