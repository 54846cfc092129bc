package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.usecases.AttachShoppingListItemSynonymUseCase
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object that is used to instantiate an instance of [AttachShoppingListItemSynonymUseCase].
 * Its [invoke] method is called with the current scope and the definition parameters.
 */
internal object AttachShoppingListItemSynonymUseCaseDefinition : (Scope, ParametersHolder) -> AttachShoppingListItemSynonymUseCase {
    /**
     * Definition parameters are ignored; the synonym repository is the only dependency, resolved
     * from the given scope, and Koin throws if it is not bound.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): AttachShoppingListItemSynonymUseCase {
        return AttachShoppingListItemSynonymUseCase(synonymRepository = factory.get<SynonymRepository>())
    }
}
