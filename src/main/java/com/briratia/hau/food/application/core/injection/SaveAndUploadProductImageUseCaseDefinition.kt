/*
 * Builds a SaveAndUploadProductImageUseCase for Koin from five scope-resolved dependencies and the
 * Android Context registered with Koin.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.usecase.SaveAndUploadProductImageUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how to inject the [SaveAndUploadProductImageUseCase] instance.
 */
internal object SaveAndUploadProductImageUseCaseDefinition : Function2<Scope, ParametersHolder, SaveAndUploadProductImageUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveAndUploadProductImageUseCase {
        // androidContext() fills the fifth of six positions, so the Context must stay there; it
        // throws if no Context was registered, and the remaining arguments resolve by their
        // inferred types.
        return SaveAndUploadProductImageUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.androidContext(),
            scope.get()
        )
    }
}
