/*
 * Wraps hideSoftKeyboard on the given fragment as a no-argument callback that can be passed
 * around.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.briratia.hau.food.core.extensions.hideSoftKeyboard

internal class ShoppingListFragmentHideKeyboardAction(private val fragment: ShoppingListFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.hideSoftKeyboard()
    }
}
