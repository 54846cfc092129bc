/*
 * Creates a ShoppingListSearchQueryFactory bound to the Android Context registered with Koin.
 * androidContext() only succeeds when the Koin application was started with an Android context.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.search.repository.ShoppingListSearchQueryFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides ShoppingList SearchQueryFactory
 */
internal object ShoppingListSearchQueryFactoryProvider : (Scope, ParametersHolder) -> ShoppingListSearchQueryFactory {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShoppingListSearchQueryFactory {
        return ShoppingListSearchQueryFactory(scope.androidContext())
    }
}
