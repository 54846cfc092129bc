/*
 * No-argument lambda that asks the view model to show the storage setup and does nothing else.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.StorageViewModel

class StorageSetup(private val viewModel: StorageViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showStorageSetup()
    }
}
