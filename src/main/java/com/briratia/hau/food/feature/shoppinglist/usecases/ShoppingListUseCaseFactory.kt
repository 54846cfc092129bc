/*
 * Builds SaveShoppingListUseCase instances from the repository, change use case and analytics it
 * holds, so each call returns a new use case sharing those same three dependencies.
 */
package com.briratia.hau.food.feature.shoppinglist.usecases

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase

class ShoppingListUseCaseFactory(
    private val shoppingListRepository: ShoppingListRepository,
    private val changeShoppingListUseCase: ChangeShoppingListUseCase,
    private val analytics: Analytics
) {
    fun createSaveShoppingListUseCase(): SaveShoppingListUseCase {
        return SaveShoppingListUseCase(shoppingListRepository, changeShoppingListUseCase, analytics)
    }
}
