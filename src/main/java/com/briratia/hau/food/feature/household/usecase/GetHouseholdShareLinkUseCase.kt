/*
 * Fetches a household's share URL once the repository reports no pending deltas, polling the web
 * service with all local list ids until the household appears. Runs on the IO dispatcher; backend
 * errors, exhausted retries, and a delta stream ending without an empty emission all become
 * Result.Error.
 */
package com.briratia.hau.food.feature.household.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.UUID

class GetHouseholdShareLinkUseCase(
    private val webService: ShoppingListWebService,
    private val listRepository: ShoppingListRepositoryInterface,
) {

    // Waits until no local deltas are pending, then polls the backend for the household's share link.
    suspend operator fun invoke(householdId: UUID): Result<String> = withContext(Dispatchers.IO) {
        listRepository.observeDeltas()
            .filter { it.isEmpty() }
            .map {
                // Six attempts with a 5-second delay after each, about 30 seconds before giving
                // up.
                repeat(6) {
                    webService.fetchLists(listRepository.getLists().map { list -> list.id })
                        .let { result ->
                            if (result is Result.Error) return@map result
                            // A success lacking the household falls through to the delay and
                            // another attempt.
                            if (result is Result.Success) {
                                result.data.firstOrNull { household -> household.id == householdId }
                                    ?.let { household -> return@map Result.Success(household.shareUrl) }
                            }
                        }
                    delay(5000L)
                }
                // Reached only after every attempt passed without an error or a match.
                Result.Error(Exception("Household $householdId not received."))
            }
            .firstOrNull() ?: Result.Error(Exception("Deltas not empty."))
    }

    private companion object
}
