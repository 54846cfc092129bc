/*
 * Finishes an expiration removal in the view state: it hides the progress indicator, shows the
 * given notice and clears both the item and the group selection.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.StorageChangeNotice
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal class RemoveExpirationNoticeReducer(
    private val notice: StorageChangeNotice
) : (StorageViewData) -> StorageViewData {

    /**
     * The selections are emptied, but inMultiSelectMode is not changed, so the mode flag keeps its
     * previous value.
     */
    override fun invoke(data: StorageViewData) = data.copy(
        isProgressIndicatorShown = false,
        notice = notice,
        selectedItems = emptySet(),
        selectedGroups = emptySet()
    )
}
