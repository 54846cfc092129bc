/*
 * Builds an UpdateNoteForProductImageUseCase for Koin, resolving both of its constructor
 * dependencies from the requesting scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.usecase.UpdateNoteForProductImageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how to inject the [UpdateNoteForProductImageUseCase] instance.
 */
internal object UpdateNoteForProductImageUseCaseDefinition : Function2<Scope, ParametersHolder, UpdateNoteForProductImageUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateNoteForProductImageUseCase {
        // Each scope.get() takes its type from the constructor parameter in that position, so the
        // calls must stay in step with the constructor's signature.
        return UpdateNoteForProductImageUseCase(
            scope.get(),
            scope.get()
        )
    }
}
