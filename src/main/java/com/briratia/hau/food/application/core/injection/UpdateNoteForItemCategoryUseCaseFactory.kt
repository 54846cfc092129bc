/*
 * Builds UpdateNoteForItemCategoryUseCase for Koin from its single dependency, resolved by type
 * from the scope; lookup parameters go unused.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglistitemdetail.usecase.UpdateNoteForItemCategoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val UpdateNoteForItemCategoryUseCaseFactory: (Scope, ParametersHolder) -> UpdateNoteForItemCategoryUseCase =
    { scope, _ ->
        UpdateNoteForItemCategoryUseCase(scope.get())
    }
