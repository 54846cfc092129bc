/*
 * Wraps the view model's onSortOrderTapped as a no-argument lambda for taps on the sort order
 * control.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.StorageViewModel

class SortOrderTapped(private val viewModel: StorageViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSortOrderTapped()
    }
}
