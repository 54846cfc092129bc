/*
 * Builds the ChangeNoteForProductTagsUseCase for Koin by resolving its three collaborators from
 * the calling scope and passing them in. The object is itself the definition function, and it
 * reads nothing from the call-time parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.usecase.ChangeNoteForProductTagsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeNoteForProductTagsUseCaseDefinition : (Scope, ParametersHolder) -> ChangeNoteForProductTagsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeNoteForProductTagsUseCase {
        // The arguments are positional in constructor order. Each get throws at resolution if the
        // scope cannot provide that type.
        return ChangeNoteForProductTagsUseCase(
            scope.get<ProductTagRepository>(),
            scope.get<ChangeShoppingListUseCase>(),
            scope.get<RuntimeBehavior>()
        )
    }
}
