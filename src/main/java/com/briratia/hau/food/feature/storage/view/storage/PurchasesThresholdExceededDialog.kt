/*
 * No-argument lambda that asks the view model to show the purchases threshold exceeded dialog and
 * shows nothing itself.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.StorageViewModel

class PurchasesThresholdExceededDialog(private val viewModel: StorageViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showPurchasesThresholdExceededDialog()
    }
}
