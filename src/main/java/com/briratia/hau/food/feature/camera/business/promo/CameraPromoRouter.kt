/*
 * Declares the promo screen's router, adding nothing to BaseRouter's navigation.
 */
package com.briratia.hau.food.feature.camera.business.promo

import com.briratia.hau.food.application.core.router.BaseRouter

internal class CameraPromoRouter : BaseRouter()
