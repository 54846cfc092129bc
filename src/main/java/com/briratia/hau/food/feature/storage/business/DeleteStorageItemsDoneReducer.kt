package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.StorageChangeNotice
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Applies the pre-computed [notice] and clears the loading flag and the current selection.
 */
internal class DeleteStorageItemsDoneReducer(
    private val notice: StorageChangeNotice,
) : (StorageViewData) -> StorageViewData {

    /**
     * The selection is emptied here, after deletion finishes. isMultiSelectMode is left unchanged,
     * so it can stay true with nothing selected.
     */
    override fun invoke(data: StorageViewData) = data.copy(
        isProgressIndicatorShown = false,
        notice = notice,
        selectedItems = emptySet(),
        selectedGroups = emptySet(),
    )
}
