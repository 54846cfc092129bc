/*
 * Describes the detail-screen views that the animator and the transition manager use; any view may
 * be null, and exists() is checked before a confirmed single tap is handled.
 */
package com.briratia.hau.food.application.imagedetails

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.ortiz.touchview.TouchImageView

interface DetailFragmentBindingAbstractor {

    val toggleFullscreenButton: ImageFilterView?
    val firstContent: View?
    val editImageButton: View?
    val bottomContent: View?
    val details: ConstraintLayout?
    val photoTouchInterceptor: View?
    val scrollView: NestedScrollView?
    val photo: TouchImageView?

    fun exists(): Boolean
}
