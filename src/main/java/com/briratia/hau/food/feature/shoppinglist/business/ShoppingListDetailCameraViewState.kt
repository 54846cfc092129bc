/*
 * Holds the camera list and whether the availability card should show.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.feature.camera.repository.CameraDetails

data class ShoppingListDetailCameraViewState(val cameras: List<CameraDetails>, val shouldShowAvailabilityCard: Boolean)
