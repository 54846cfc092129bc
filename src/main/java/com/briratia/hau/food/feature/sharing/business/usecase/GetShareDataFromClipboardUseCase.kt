/*
 * Reads the primary clipboard text on the IO dispatcher and keeps it only if it validates as a
 * share URL. It then extracts the token and hides it according to what the repository already
 * knows. invoke checks that a clip exists, extractData builds token and url, and filterKnownToken
 * compares the token with seen tokens and with the user's own list tokens. The result is two
 * nullable strings. Both are null when there is nothing to offer. The token alone is null when it
 * was seen before but not joined.
 */
package com.briratia.hau.food.feature.sharing.business.usecase

import com.briratia.hau.food.application.core.repository.ClipboardController
import com.briratia.hau.food.feature.sharing.repository.KnownShareTokenRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetShareDataFromClipboardUseCase(
    private val clipboardController: ClipboardController,
    private val validateShareUrlUseCase: ValidateShareUrlUseCase,
    private val getShareTokenFromUrlUseCase: GetShareTokenFromUrlUseCase,
    private val knownShareTokenRepository: KnownShareTokenRepository
) {

    /**
     * If the clip is not valid share text, clipboardText is null, so both token and url come out
     * null.
     */
    private fun extractData(): ShareShoppingListClipboardData {
        val clipboardText = clipboardController
            .primaryClipAsText
            ?.takeIf(validateShareUrlUseCase::execute)

        return ShareShoppingListClipboardData(
            token = getShareTokenFromUrlUseCase.execute(clipboardText),
            url = clipboardText
        )
    }

    private suspend fun filterKnownToken(
        data: ShareShoppingListClipboardData
    ): ShareShoppingListClipboardData {
        val acceptedOrSeenTokens = knownShareTokenRepository.getSeenShareTokens()

        // A token the user already joined yields nothing at all, not even the url.
        if (acceptedOrSeenTokens.any {m-> m.token == data.token && m.joined } ) {
            return ShareShoppingListClipboardData(null, null)
        }

        val seenTokens = knownShareTokenRepository.getSeenShareTokens()

        // Seen but not joined: the token is dropped and the url is kept.
        if (seenTokens.any { m->m.token == data.token } ) {
            return ShareShoppingListClipboardData(null, data.url)

        }

        val userShareTokens = knownShareTokenRepository.getUserListShareTokens()

        if ( userShareTokens.contains(data.token)) {
            //User is on list
            return ShareShoppingListClipboardData(null, null)
        }

        // Reached only when none of the three checks matched.
        return data

    }

    suspend operator fun invoke(): ShareShoppingListClipboardData =
        withContext(Dispatchers.IO) {
            // Without a primary clip there is nothing to read, so both fields are null.
            if (!clipboardController.hasPrimaryClip()) {
                return@withContext ShareShoppingListClipboardData(null, null)
            }

            val shareData = extractData()
            return@withContext filterKnownToken(data = shareData)
        }

    data class ShareShoppingListClipboardData(
        val token: String?,
        val url: String?
    )
}
