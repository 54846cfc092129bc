/*
 * Data binding adapters that map XML attributes to view calls. Resource ids of 0 and null values
 * have fixed meanings: they clear an image, keep a direction or remove a click listener. The
 * margin adapters read dimension resources and change only views whose layout params carry
 * margins.
 */
package com.briratia.hau.food.core.databinding

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.databinding.BindingAdapter
import com.briratia.hau.food.core.view.ChevronView
import com.briratia.hau.food.core.view.ClickWithThrottleListener

@BindingAdapter("arrowDirection")
fun arrowDirection(view: ChevronView, direction: ChevronView.Direction?) {
    // A null direction leaves the current direction as it is.
    direction?.let { view.direction = it }
}

@BindingAdapter("imageResource")
fun setImageResource(view: ImageView, resId: Int) {
    // 0 is never a valid resource id, so it clears the image instead.
    if (resId != 0) view.setImageResource(resId) else view.setImageDrawable(null)
}

@BindingAdapter("loadResource")
fun loadResource(view: ImageView, resId: Int) = setImageResource(view, resId)

@BindingAdapter("visible")
fun setViewVisibility(view: View, visible: Boolean) {
    // GONE, not INVISIBLE, so the hidden view takes no layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("strikeThrough")
fun strikeThrough(view: TextView, strikeThrough: Boolean) {
    // Setting or clearing only the strike-through bit leaves the view's other paint flags as they
    // are.
    view.paintFlags = if (strikeThrough) {
        view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * The icon is the drawable named by the category; the selected state is passed to the view so a
 * state-list drawable can react to it.
 */
@BindingAdapter("bannerIcon", "selected")
fun bannerIcon(view: ImageView, bannerIcon: String?, selected: Boolean) {
    val context = view.context
    // A null or empty name gives 0, and getIdentifier also returns 0 when no drawable has that
    // name; either way the image is cleared.
    val resId = bannerIcon?.takeIf { it.isNotEmpty() }
        ?.let { context.resources.getIdentifier(it, "drawable", context.packageName) } ?: 0
    setImageResource(view, resId)
    view.isSelected = selected
}

@BindingAdapter("onClickWithThrottle")
fun onClickWithThrottle(view: View, listener: View.OnClickListener?) {
    // A null listener removes click handling; any other is wrapped so its clicks go through
    // ClickWithThrottleListener.
    view.setOnClickListener(listener?.let { ClickWithThrottleListener { v -> it.onClick(v) } })
}

private fun View.updateMargins(update: ViewGroup.MarginLayoutParams.() -> Unit) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.update()
        // Assigning the params back makes the view request a new layout, so the margin takes
        // effect.
        layoutParams = it
    }
}

/** A margin is a dimension resource, as the login button styles pass it; 0 is no margin. */
private fun View.dimension(@DimenRes margin: Int) = if (margin == 0) 0 else resources.getDimensionPixelSize(margin)

@BindingAdapter("marginTop")
fun setMarginTop(view: View, @DimenRes margin: Int) = view.updateMargins { topMargin = view.dimension(margin) }

@BindingAdapter("marginBottom")
fun setMarginBottom(view: View, @DimenRes margin: Int) = view.updateMargins { bottomMargin = view.dimension(margin) }

@BindingAdapter("marginStart")
fun setMarginStart(view: View, @DimenRes margin: Int) = view.updateMargins { marginStart = view.dimension(margin) }

@BindingAdapter("marginEnd")
fun setMarginEnd(view: View, @DimenRes margin: Int) = view.updateMargins { marginEnd = view.dimension(margin) }

@BindingAdapter("imageResourceName")
fun ImageView.imageResourceName(name: String?) =
    setImageResource(this, name?.let { context.resources.getIdentifier(it, "drawable", context.packageName) } ?: 0)
