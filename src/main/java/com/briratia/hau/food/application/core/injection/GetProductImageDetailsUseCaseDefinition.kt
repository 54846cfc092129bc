/*
 * Builds a GetProductImageDetailsUseCase for Koin from two scope-resolved dependencies and the
 * Android Context registered with Koin.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.usecase.GetProductImageDetailsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how to inject the [GetProductImageDetailsUseCase] instance.
 */
internal object GetProductImageDetailsUseCaseDefinition : Function2<Scope, ParametersHolder, GetProductImageDetailsUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetProductImageDetailsUseCase {
        // The Context must stay in the third position to match the constructor, and
        // androidContext() throws if Koin was started without an Android Context.
        return GetProductImageDetailsUseCase(
            scope.get(),
            scope.get(),
            scope.androidContext()
        )
    }
}
