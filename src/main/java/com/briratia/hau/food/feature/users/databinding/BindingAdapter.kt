/*
 * Loads the given image source into this ImageView via Glide, cropped to a circle, with a member
 * placeholder shown meanwhile.
 */
package com.briratia.hau.food.feature.users.databinding

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.briratia.hau.hngry.R

fun ImageView.loadImageFromFile(file: String?) {
    Glide.with(this)
        .load(file)
        .placeholder(R.drawable.ic_member)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}
