/*
 * Negates an integer, so 40 becomes -40. Int.MIN_VALUE overflows back to itself.
 */
package com.briratia.hau.food.feature.camera.view.promo

internal object CameraPromoScreenNegateInt : (Int) -> Int {
    override fun invoke(value: Int) = -value
}
