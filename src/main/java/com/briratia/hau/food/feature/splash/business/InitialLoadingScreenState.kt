/*
 * Immutable snapshot of what the splash loading screen should show.
 */
package com.briratia.hau.food.feature.splash.business

data class InitialLoadingScreenState(
    val showProgressIndicator: Boolean,
    val showCustomProductsMatchedNotice: Boolean
)
