/*
 * Scale and fridge fade start at once, while the fridge offset and the final fade wait 1000 ms.
 * Each tween runs 300 ms, so the sequence ends after 1300 ms.
 */
package com.briratia.hau.food.feature.camera.view.promo

// Durations and delays (ms) of the tweens in the promo view, as in the PromoView*Spec objects.
const val CameraPromoScaleAnimationDuration = 300
const val CameraPromoScaleAnimationDelay = 0
const val CameraPromoFridgeAlphaAnimationDuration = 300
const val CameraPromoFridgeAlphaAnimationDelay = 0
const val CameraPromoFridgeOffsetAnimationDuration = 300
const val CameraPromoFridgeOffsetAnimationDelay = 1000
const val CameraPromoAlphaAnimationDuration = 300
const val CameraPromoAlphaAnimationDelay = 1000
