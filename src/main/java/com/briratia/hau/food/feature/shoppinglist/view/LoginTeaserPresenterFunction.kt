/*
 * Yields the login teaser action handler built by the shopping list view model, asking the view
 * model again on every call rather than holding the handler.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserAction
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel

internal class LoginTeaserPresenterFunction(private val viewModel: ShoppingListViewModel) : () -> (LoginTeaserAction) -> Unit {
    override fun invoke(): (LoginTeaserAction) -> Unit = viewModel.presentLoginTeaser()
}
