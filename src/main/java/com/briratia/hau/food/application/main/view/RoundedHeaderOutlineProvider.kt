/*
 * Outlines a view with rounded corners, reading the radius from resources on each request.
 */
package com.briratia.hau.food.application.main.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.appbar.AppBarLayout
import com.briratia.hau.hngry.R

internal class RoundedHeaderOutlineProvider(private val layout: AppBarLayout) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline?) {
        val cornerRadius = layout.resources.getDimension(R.dimen.header_corner_radius)
        // Starting the rectangle one radius above the top hides the upper rounded corners, so only
        // the bottom ones are visible. A null outline is ignored.
        outline?.setRoundRect(0, -cornerRadius.toInt(), view.width, view.height, cornerRadius)
    }
}
