/*
 * Builds the LoadStoreTagsUseCase with the tag repository, the StoreTagLoader, application
 * preferences and the FoodDatabase itself. This is the only tag definition here that depends
 * directly on the database as well as on the repository built from it.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.repository.StoreTagLoader
import com.briratia.hau.food.feature.tags.usecase.LoadStoreTagsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadStoreTagsUseCaseDefinition : (Scope, ParametersHolder) -> LoadStoreTagsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadStoreTagsUseCase {
        // The database is resolved again here beside the repository, whose DAO also comes from
        // FoodDatabase. Both therefore resolve through the same container registration.
        return LoadStoreTagsUseCase(
            scope.get<ProductTagRepository>(),
            scope.get<StoreTagLoader>(),
            scope.get<ApplicationPreferences>(),
            scope.get<FoodDatabase>()
        )
    }
}
