/*
 * Acts as a bound no-argument reference to ShoppingListViewModel.undoLatestAction. The receiver is
 * cast on each invoke, so a receiver of another type fails with ClassCastException only when the
 * reference is called.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShoppingListFragmentUndoLatestActionRef(receiver: Any) : FunctionReferenceImpl(0, receiver, ShoppingListViewModel::class.java, "undoLatestAction", "undoLatestAction()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as ShoppingListViewModel).undoLatestAction()
    }
}
