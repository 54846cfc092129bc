/*
 * Maps each BannerType to how it is shown: an icon drawable, a message text and whether the banner
 * needs top padding. Every mapper is an exhaustive when over the enum, so adding a constant fails
 * to compile until each mapper covers it. getMessage builds either a plain SpannableString or,
 * through getMessageWithClickableSpan, a title followed by a separator and an underlined, colored
 * action phrase that calls the given listener when tapped.
 */
package com.briratia.hau.food.feature.banners.business.model

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.DrawableRes

import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.feature.banners.business.model.BannerType.*
import com.briratia.hau.hngry.R

/**
 * Returns a drawable resource id; five types share the lightbulb icon and two share the detail
 * arrow.
 */
@DrawableRes
fun BannerType.getIcon() = when (this) {
    StorageLimitReached -> R.drawable.ic_banner_lightbulb
    ChangeRemovalPeriod -> R.drawable.ic_banner_lightbulb
    CalibrateCamera -> R.drawable.ic_banner_lightbulb
    ExpiredProducts -> R.drawable.ic_banner_lightbulb
    StorageChangeExpirationDate -> R.drawable.ic_banner_detail_arrow
    ChangeProductDetails -> R.drawable.ic_banner_detail_arrow
    CreateShoppingList -> R.drawable.ic_banner_menu
    FilterBySmartAvailability -> R.drawable.ic_banner_sort_latest
    AddFromStorage -> R.drawable.ic_banner_add_to_sl
    CropImage -> R.drawable.ic_banner_lightbulb
    CameraFeedback -> R.drawable.ic_banner_camera_feedback
}

/**
 * clickListener only matters for the types built with a clickable span; the plain-text types
 * ignore it. A null listener still draws the styled, underlined action, but tapping it does
 * nothing. Every branch returns a SpannableString, so callers always get the same type.
 */
fun BannerType.getMessage(context: Context, clickListener: (() -> Unit)? = null) = when (this) {
    StorageLimitReached -> context.getMessageWithClickableSpan(
        context.getString(R.string.storage_hint_banner_location_limit_reached_title),
        context.getString(R.string.storage_hint_banner_location_limit_reached_button),
        " ",
        clickListener
    )

    ChangeRemovalPeriod -> context.getMessageWithClickableSpan(
        context.getString(R.string.storage_hint_banner_change_removal_period_title),
        context.getString(R.string.storage_hint_banner_change_removal_period_button),
        " ",
        clickListener
    )

    CalibrateCamera -> context.getMessageWithClickableSpan(
        context.getString(R.string.camera_detail_banner_hint_rectify_title),
        context.getString(R.string.camera_detail_banner_hint_rectify_button),
        " ",
        clickListener
    )

    CropImage -> context.getMessageWithClickableSpan(
        context.getString(R.string.camera_detail_banner_hint_crop_title),
        context.getString(R.string.camera_detail_banner_hint_crop_button),
        " ",
        clickListener
    )

    ExpiredProducts -> SpannableString(context.getString(R.string.storage_hint_banner_expired_products))

    StorageChangeExpirationDate -> SpannableString(context.getString(R.string.storage_hint_banner_change_expiration_date))

    ChangeProductDetails -> SpannableString(context.getString(R.string.shopping_list_hint_banner_change_product_details))

    CreateShoppingList -> SpannableString(context.getString(R.string.shopping_list_hint_banner_create_shopping_list))

    // Uses a line break instead of a space, so the action phrase starts on its own line; it is
    // still one character long, which the span offsets rely on.
    FilterBySmartAvailability -> context.getMessageWithClickableSpan(
        context.getString(R.string.storage_hint_banner_smart_availability_title),
        context.getString(R.string.storage_hint_banner_smart_availability_button),
        "\n",
        clickListener
    )

    AddFromStorage -> SpannableString(context.getString(R.string.storage_hint_banner_add_products_to_shopping_list))
    CameraFeedback -> context.getMessageWithClickableSpan(
        context.getString(R.string.camera_detail_banner_hint_feedback_title),
        context.getString(R.string.camera_detail_banner_hint_feedback_button),
        " ",
        clickListener
    )
}

/**
 * Joins title, separator and action text, then marks the action part with two spans over the same
 * range.
 */
private fun Context.getMessageWithClickableSpan(
    text: String,
    clickableText: String,
    separator: String,
    clickListener: (() -> Unit)?
) = SpannableString(text + separator + clickableText).apply {
    // Assumes a one-character separator. For example, a 13-character title plus " " plus a
    // 6-character action gives a 20-character string, and both spans cover indices 14 to 20,
    // exactly the action. A longer separator would pull its trailing characters into the span.
    val styleStart = text.length + 1
    val styleEnd = length
    // Colors the action text with a theme attribute resolved through ColorUtils against this
    // context.
    setSpan(
        ForegroundColorSpan(ColorUtils.getColor(this@getMessageWithClickableSpan, R.attr.storage_hint_banner_clickable_content)),
        styleStart,
        styleEnd,
        0
    )
    // Makes the action tappable; taps reach onClick only if the hosting TextView has a movement
    // method such as LinkMovementMethod.
    setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, styleStart, styleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Only ChangeProductDetails and CreateShoppingList ask for top padding; every other type returns
 * false.
 */
fun BannerType.getNeedsTopPadding() = when (this) {
    StorageLimitReached -> false
    ChangeRemovalPeriod -> false
    CalibrateCamera -> false
    CropImage -> false
    ExpiredProducts -> false
    StorageChangeExpirationDate -> false
    ChangeProductDetails -> true
    CreateShoppingList -> true
    FilterBySmartAvailability -> false
    AddFromStorage -> false
    CameraFeedback -> false
}
