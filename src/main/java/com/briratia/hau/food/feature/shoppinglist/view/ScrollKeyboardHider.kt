/*
 * Hides the keyboard on every scroll delta it receives, then returns 0 so that none of the scroll
 * is consumed.
 */
package com.briratia.hau.food.feature.shoppinglist.view

internal class ScrollKeyboardHider(private val hideKeyboardOnScroll: () -> Unit) : (Float) -> Float {
    override fun invoke(deltaY: Float): Float {
        hideKeyboardOnScroll()
        return 0f
    }
}
