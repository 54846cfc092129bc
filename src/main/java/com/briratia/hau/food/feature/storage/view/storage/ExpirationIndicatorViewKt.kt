/*
 * Data binding adapters for the expirationIndicator attribute. They accept a list or a single
 * type, turn null into an empty list and ignore views of any other type.
 */
@file:JvmName("ExpirationIndicatorViewKt")
package com.briratia.hau.food.feature.storage.view.storage

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("expirationIndicator")
fun setExpirationIndicators(view: View, indicators: List<ExpirationIndicatorType>?) {
    (view as? ExpirationIndicatorView)?.setIndicators(indicators.orEmpty())
}

@BindingAdapter("expirationIndicator")
fun setExpirationIndicators(view: View, indicator: ExpirationIndicatorType?) {
    if (view is ExpirationIndicatorView) {
        view.setIndicators(if (indicator == null) emptyList() else listOf(indicator))
    }
}
