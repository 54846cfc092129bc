package com.briratia.hau.food.application.main.view

import android.os.Bundle

/**
 * Forwards the result of the camera battery card to [MainActivity.handleCameraBatteryCardResult].
 *
 * @param activity The [MainActivity] that handles the result.
 *
 * @see MainActivity
 */
@Suppress("FunctionName")
internal fun CameraBatteryCardResultHandler(activity: MainActivity): (String, Bundle) -> Unit = activity::handleCameraBatteryCardResult
