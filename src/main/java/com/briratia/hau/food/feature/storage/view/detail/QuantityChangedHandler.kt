/*
 * Forwards each quantity string and its accompanying locale unchanged to the detail view model's
 * onQuantityChanged.
 */
package com.briratia.hau.food.feature.storage.view.detail

import com.briratia.hau.food.feature.storage.business.StorageItemDetailViewModel
import java.util.Locale

private class QuantityChangedHandler(private val viewModel: StorageItemDetailViewModel) :
    (String, Locale) -> Unit {

    override fun invoke(quantity: String, locale: Locale) =
        viewModel.onQuantityChanged(quantity, locale)
}
