/*
 * A shared do-nothing action for callers that need a () -> Unit.
 */
package com.briratia.hau.food.feature.shoppinglist.view

internal object EasyToStoreNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
