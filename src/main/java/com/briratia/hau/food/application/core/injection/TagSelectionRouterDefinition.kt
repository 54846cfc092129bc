/*
 * Builds a TagSelectionRouter with no dependencies. It is the router
 * StoreTagSelectionViewModelDefinition resolves from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.tags.router.TagSelectionRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TagSelectionRouterDefinition : (Scope, ParametersHolder) -> TagSelectionRouter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TagSelectionRouter {
        // Each invocation constructs a new router. Sharing depends on how the definition is
        // registered.
        return TagSelectionRouter()
    }
}
