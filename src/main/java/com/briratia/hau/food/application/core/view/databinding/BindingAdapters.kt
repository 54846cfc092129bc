/*
 * Data binding adapters that layout XML attributes call. They load a product icon through Glide,
 * set a product name or its placeholder, make link spans tappable, and switch an EditText between
 * decimal and sentence-text input.
 */
package com.briratia.hau.food.application.core.view.databinding

import android.text.InputType
import android.text.SpannableString
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.application.core.repository.getIconName
import com.briratia.hau.food.core.extensions.getIdentifier
import com.briratia.hau.hngry.R

@BindingAdapter("product_icon")
fun ImageView.productIcon(productIcon: ProductIcon) {
    // Glide loads whatever resource id getIdentifier resolves from the product's icon name.
    Glide.with(this)
        .load(context.getIdentifier(productIcon.getIconName()))
        .into(this)
}

@BindingAdapter("product_name")
fun TextView.productName(productName: ProductName) {
    // Unknown shows a localized placeholder, and Known shows its name; any other value leaves the
    // current text in place.
    if (productName == ProductName.Unknown) {
        setText(R.string.shopping_list_unknown_product)
    } else if (productName is ProductName.Known) {
        text = productName.name
    }
}

@Suppress("unused")
@BindingAdapter("set_clickable_link")
fun TextView.setClickableSpan(string: SpannableString?) {
    // A LinkMovementMethod is needed for clickable spans to react to taps; a null string clears
    // the text.
    movementMethod = LinkMovementMethod.getInstance()
    text = string
}

@Suppress("unused")
@BindingAdapter("set_numeric")
fun EditText.setInputType(numeric: Boolean) {
    if (numeric) {
        // Requests a decimal number keyboard, and the key listener then accepts only digits, dot
        // and comma, so either decimal separator can be typed.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        keyListener = DigitsKeyListener.getInstance("0123456789.,")
    } else {
        // Non-numeric fields get plain text input that capitalizes the first letter of each
        // sentence.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }
}
