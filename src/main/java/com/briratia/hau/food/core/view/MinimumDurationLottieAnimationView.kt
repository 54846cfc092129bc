/*
 * Lottie view that stays visible for at least one second once shown. show stores the start time,
 * and either hide overload waits out the rest of that second on the main thread before setting
 * GONE and running a callback.
 */
package com.briratia.hau.food.core.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import java.util.concurrent.TimeUnit

class MinimumDurationLottieAnimationView(
    context: Context,
    attr: AttributeSet
) : LottieAnimationView(context, attr) {
    private var elapsedTime: Long = 0
    private var minimumDuration: Long = TimeUnit.SECONDS.toMillis(1)
    private var minimumDurationEndListener: (() -> Unit)? = null

    fun hide() {
        // elapsedTime changes here from the start timestamp to the shown duration, so show must
        // come before each hide; a view shown for 300 ms gets a 700 ms delay.
        elapsedTime = System.currentTimeMillis() - elapsedTime
        val handler = Handler(Looper.getMainLooper())
        val delay = minimumDuration - elapsedTime
        handler.postDelayed({
            this@MinimumDurationLottieAnimationView.visibility = GONE
            minimumDurationEndListener?.invoke()
        }, delay)
    }

    fun show() {
        visibility = VISIBLE
        elapsedTime = System.currentTimeMillis()
    }

    fun hide(block: () -> Unit) {
        elapsedTime = System.currentTimeMillis() - elapsedTime
        val handler = Handler(Looper.getMainLooper())
        val delay = minimumDuration - elapsedTime
        handler.postDelayed({
            this@MinimumDurationLottieAnimationView.visibility = GONE
            block.invoke()
        }, delay)
    }
}
