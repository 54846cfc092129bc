package com.briratia.hau.food.feature.sharing.business.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.sharing.repository.KnownShareTokenRepository
import com.briratia.hau.food.feature.sharing.repository.KnownShareTokenResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Failures are only logged, never thrown, so callers cannot tell whether a save succeeded.
 */
class SaveShareTokenUseCase(
    private val knownShareTokenRepository: KnownShareTokenRepository,
    private val getShareTokenFromUrlUseCase: GetShareTokenFromUrlUseCase
) {
    /**
     * Saves the share token to the repository without specifying whether it was used to join a list
     */
    suspend operator fun invoke(token: String) {
        // Repository writes run on the IO dispatcher, so this may be called from the main thread.
        withContext(Dispatchers.IO) {
            when (val result = knownShareTokenRepository.updateSeenShareTokens(token)) {
                is KnownShareTokenResult.Error -> Log.e("Error saving share token: ${result.value}")
                is KnownShareTokenResult.Success -> Log.d("Successfully saved share token $token")
            }
        }
    }

    /**
     * Save the share token to the repository.
     * @param token The token to be saved.
     * @param isProcessed Whether or not this token was used to join a list.
     */
    suspend operator fun invoke(token: String, isProcessed: Boolean) {
        withContext(Dispatchers.IO) {
            val result = knownShareTokenRepository.updateSeenShareTokens(token, isProcessed)
            when (result) {
                is KnownShareTokenResult.Error -> Log.e("Error saving share token: ${result.value}")
                is KnownShareTokenResult.Success -> Log.d("Successfully saved share token $token")
            }
        }
    }

    /**
     * Save all tokens of shopping lists to the repository.
     * @param urlByListId A map to update the shopping list tokens with. Links not associated with tokens are skipped.
     */
    suspend operator fun invoke(urlByListId: Map<UUID, String>) {
        withContext(Dispatchers.IO) {
            // URLs yielding a null or empty token are dropped; of three URLs where one yields
            // none, two entries are saved.
            val tokenByListId = urlByListId.mapValues { getShareTokenFromUrlUseCase.execute(it.value).orEmpty() }.filterValues { it.isNotEmpty() }

            // With nothing left, the repository is not called at all.
            if (tokenByListId.isEmpty()) {
                Log.e("No shopping lists with valid tokens")
                return@withContext
            }

            // All remaining lists are saved in a single repository call.
            when (val result = knownShareTokenRepository.updateUserListShareTokens(tokenByListId)) {
                is KnownShareTokenResult.Error -> Log.e("Error saving share tokens: ${result.value}")
                is KnownShareTokenResult.Success -> Log.d("Successfully saved share tokens")
            }
        }
    }
}
