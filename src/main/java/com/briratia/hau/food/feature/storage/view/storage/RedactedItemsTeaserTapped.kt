/*
 * Reports a tap on the redacted items teaser to the view model, with no arguments and no other
 * work.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.StorageViewModel

class RedactedItemsTeaserTapped(private val viewModel: StorageViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onRedactedItemsTeaserTapped()
    }
}
