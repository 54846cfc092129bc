/*
 * Records in the view state an item added from search results. It stores the notice passed in at
 * construction and an added-to-list message that names the search match.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.search.business.usecase.SearchMatch
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Applies the pre-computed [notice] and sets the notice
 * [StorageViewData.AddItemToListNotice.ItemsSuccessfullyAddedToStorageList] for the added
 * search match.
 */
internal class AddItemFromSearchReducer(
    private val searchMatch: SearchMatch,
    private val notice: StorageChangeNotice,
) : (StorageViewData) -> StorageViewData {

    /**
     * The match's name may be null, and orEmpty turns it into an empty string. The message is
     * therefore always built as a Known product name, even when the match has no name.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(
            notice = notice,
            addItemToListNotice = StorageViewData.AddItemToListNotice
                .ItemsSuccessfullyAddedToStorageList(ProductName.Known(searchMatch.name.orEmpty())),
        )
}
