/*
 * Lets layouts fill a TextView from a string resource through the setHtmlText attribute. The text
 * is parsed as compact HTML, and LinkMovementMethod makes its links respond to taps.
 */
package com.briratia.hau.food.feature.consent.view

import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("setHtmlText")
fun setHtmlText(textView: TextView, @StringRes htmlRes: Int) {
    textView.text = HtmlCompat.fromHtml(textView.context.getString(htmlRes), HtmlCompat.FROM_HTML_MODE_COMPACT)
    textView.movementMethod = LinkMovementMethod.getInstance()
}
