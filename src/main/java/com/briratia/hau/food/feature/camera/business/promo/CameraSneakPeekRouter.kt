/*
 * Declares the sneak peek screen's router, with no navigation beyond BaseRouter's.
 */
package com.briratia.hau.food.feature.camera.business.promo

import com.briratia.hau.food.application.core.router.BaseRouter

internal class CameraSneakPeekRouter : BaseRouter()
