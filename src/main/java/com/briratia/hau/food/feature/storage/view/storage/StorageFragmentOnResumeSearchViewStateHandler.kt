/*
 * Passes each SearchViewState it receives straight to the storage fragment's updateSearchViewState
 * method.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.shoppinglist.business.search.SearchViewState

internal class StorageFragmentOnResumeSearchViewStateHandler(private val receiver: StorageFragment) : Function1<SearchViewState, Unit> {
    override fun invoke(p1: SearchViewState) {
        receiver.updateSearchViewState(p1)
    }
}
