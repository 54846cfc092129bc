/*
 * Sets a view's width to 90% of the screen height times aspectRatio, either now when layout is
 * settled or once on the next layout change.
 */
package com.briratia.hau.food.application.ui.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

inline fun View.setAnimationBannerHeight(aspectRatio: Int) {
    if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {

        // E.g. heightPixels 2000 and aspectRatio 2 give 3600.0, which is truncated to a 3600 px
        // width.
        val height = this.resources.displayMetrics.heightPixels * 0.9 * aspectRatio

        this.layoutParams.also {
            it.width = height.toInt()

            this.layoutParams = it
        }
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Detached first so it runs only once, since reassigning layoutParams requests
                // another layout.
                v.removeOnLayoutChangeListener(this)


                val height = v.resources.displayMetrics.heightPixels * 0.9 * aspectRatio

                this@setAnimationBannerHeight.layoutParams.also {
                    it.width = height.toInt()

                    this@setAnimationBannerHeight.layoutParams = it
                }
            }
        })
    }
}
