/*
 * Reads share data from the clipboard, records any token that survived filtering through the save
 * use case, and returns the data unchanged.
 */
package com.briratia.hau.food.feature.sharing.business.usecase

class GetAndSaveShareDataFromClipboardUseCase(
    private val getShareDataFromClipboardUseCase: GetShareDataFromClipboardUseCase,
    private val saveShareTokenUseCase: SaveShareTokenUseCase
) {

    suspend operator fun invoke(): GetShareDataFromClipboardUseCase.ShareShoppingListClipboardData {
        val shareData = getShareDataFromClipboardUseCase()

        // The token is null when nothing valid was found or it was already known, and then nothing
        // is saved.
        shareData.token?.let {
                shareToken ->

            //Save as seen:
            saveShareTokenUseCase(shareToken)
        }

        return shareData
    }
}
