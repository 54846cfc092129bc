/*
 * Click listener that forwards a click only if at least one second has passed since the last
 * forwarded click; ignored clicks do not reset the timer.
 */
package com.briratia.hau.food.core.view

import android.os.SystemClock
import android.view.View
import java.util.concurrent.TimeUnit

class ClickWithThrottleListener(
    private val clickListener: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < clickInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        clickListener.invoke(v)
    }

    companion object {
        private val clickInterval = TimeUnit.SECONDS.toMillis(1)
    }
}
