package com.briratia.hau.food.core.databinding

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.briratia.hau.food.core.view.ChevronView
import com.briratia.hau.food.core.view.ClickWithThrottleListener

@BindingAdapter("arrowDirection")
fun arrowDirection(view: ChevronView, direction: ChevronView.Direction?) {
    direction?.let { view.direction = it }
}

@BindingAdapter("imageResource")
fun setImageResource(view: ImageView, resId: Int) {
    if (resId != 0) view.setImageResource(resId) else view.setImageDrawable(null)
}

@BindingAdapter("loadResource")
fun loadResource(view: ImageView, resId: Int) = setImageResource(view, resId)

@BindingAdapter("visible")
fun setViewVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("strikeThrough")
fun strikeThrough(view: TextView, strikeThrough: Boolean) {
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
    val resId = bannerIcon?.takeIf { it.isNotEmpty() }
        ?.let { context.resources.getIdentifier(it, "drawable", context.packageName) } ?: 0
    setImageResource(view, resId)
    view.isSelected = selected
}

@BindingAdapter("onClickWithThrottle")
fun onClickWithThrottle(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener(listener?.let { ClickWithThrottleListener { v -> it.onClick(v) } })
}

private fun View.updateMargins(update: ViewGroup.MarginLayoutParams.() -> Unit) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.update()
        layoutParams = it
    }
}

@BindingAdapter("marginTop")
fun setMarginTop(view: View, margin: Int) = view.updateMargins { topMargin = margin }

@BindingAdapter("marginBottom")
fun setMarginBottom(view: View, margin: Int) = view.updateMargins { bottomMargin = margin }

@BindingAdapter("marginStart")
fun setMarginStart(view: View, margin: Int) = view.updateMargins { marginStart = margin }

@BindingAdapter("marginEnd")
fun setMarginEnd(view: View, margin: Int) = view.updateMargins { marginEnd = margin }

@BindingAdapter("imageResourceName")
fun ImageView.imageResourceName(name: String?) =
    setImageResource(this, name?.let { context.resources.getIdentifier(it, "drawable", context.packageName) } ?: 0)
