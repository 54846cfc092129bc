package com.briratia.hau.food.application.main.view

import android.os.Bundle

/**
 * Forwards the result of the appliance sales card to [MainActivity.handleApplianceSalesCardResult].
 *
 * @param activity The [MainActivity] that handles the result.
 *
 * @see MainActivity
 */
@Suppress("FunctionName")
internal fun ApplianceSalesCardResultHandler(activity: MainActivity): (String, Bundle) -> Unit = activity::handleApplianceSalesCardResult
