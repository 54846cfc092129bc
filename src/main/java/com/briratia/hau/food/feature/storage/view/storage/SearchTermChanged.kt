/*
 * Sends every search term change to the fragment's view model, with the text passed unchanged.
 */
package com.briratia.hau.food.feature.storage.view.storage

class SearchTermChanged(private val fragment: StorageFragment) : (String) -> Unit {

    override fun invoke(searchTerm: String) {
        fragment.viewModel.onSearchTermChanged(searchTerm = searchTerm)
    }

}
