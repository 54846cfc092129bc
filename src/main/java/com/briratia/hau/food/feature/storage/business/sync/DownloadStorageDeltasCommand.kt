/*
 * Fetches a shopping list's delta bundle from the web service and validates each delta against the
 * list id. The outcome is either every valid delta or the collected validation errors. Transport
 * failures become DownloadError values, with access denial kept apart from other API errors.
 * Deltas whose errors include an unknown type are logged and left out rather than failing the
 * download, and the outcome is logged before returning.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.core.Validated
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.storage.business.api.StorageWebService
import com.briratia.hau.food.feature.storage.business.api.UserAccessDeniedException
import com.briratia.hau.food.feature.storage.business.model.ApiStorageDeltaBundle
import com.briratia.hau.food.feature.storage.business.model.StorageDelta
import com.briratia.hau.food.feature.storage.business.model.StorageDeltaError
import com.briratia.hau.food.feature.storage.business.model.toValidatedDelta
import com.briratia.hau.food.feature.storage.business.sync.model.DownloadError
import com.briratia.hau.food.feature.storage.business.sync.model.DownloadResult
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads the storage deltas of a shopping list from the backend and validates them.
 */
class DownloadStorageDeltasCommand(
    private val webService: StorageWebService
) {

    suspend operator fun invoke(shoppingListId: UUID): DownloadResult =
        withContext(Dispatchers.IO) {
            // The service result is either data to validate or an exception to translate into a
            // DownloadError.
            when (val serviceResult: Result<ApiStorageDeltaBundle> = webService.getDeltas(shoppingListId)) {
                is Result.Success -> {
                    val validatedDeltas: Validated<List<StorageDeltaError>, List<StorageDelta>> =
                        toDeltas(serviceResult.data, shoppingListId)
                    // If any invalid delta remains after unknown types are filtered out, the whole
                    // download fails and no partial list is returned.
                    return@withContext when (validatedDeltas) {
                        is Validated.Invalid -> {
                            val deltaError: DownloadError.InvalidDeltas = DownloadError.InvalidDeltas(validatedDeltas.value)
                            logErrors(validatedDeltas.value)
                            DownloadResult.Failure(deltaError)
                        }
                        is Validated.Valid -> {
                            val result = DownloadResult.Success(validatedDeltas.value)
                            logSuccessfulDownload(validatedDeltas.value)
                            result
                        }
                    }
                }
                is Result.Error -> {
                    Log.e("Could not download storage deltas", serviceResult.exception)
                    // UserAccessDeniedException gets its own error case, while any other exception
                    // is wrapped as ApiError together with the original exception.
                    return@withContext when (serviceResult.exception) {
                        is UserAccessDeniedException -> DownloadResult.Failure(DownloadError.UserAccessDenied)
                        else -> DownloadResult.Failure(DownloadError.ApiError(serviceResult.exception))
                    }
                }
            }
        }

    private fun logErrors(errors: List<StorageDeltaError>) {
        // All error messages go into a single log entry, one per line.
        Log.e(errors.joinToString(separator = "\n") { it.message })
    }

    private fun logSuccessfulDownload(deltas: List<StorageDelta>) {
        Log.i("Downloaded storage deltas: ${deltas.joinToString(separator = "\n") { it.toString() }}")
    }

    private fun toDeltas(
        response: ApiStorageDeltaBundle,
        shoppingListId: UUID
    ): Validated<List<StorageDeltaError>, List<StorageDelta>> {
        // Each API delta is validated on its own, so one bad delta yields its own error list
        // without stopping the others.
        val validatedDeltas: List<Validated<List<StorageDeltaError>, StorageDelta>> =
            response.deltas.map { it.toValidatedDelta(shoppingListId) }
        val ignoredDeltas: List<Validated<List<StorageDeltaError>, StorageDelta>> =
            ignoreUnknownDeltas(validatedDeltas)
        // Only the filtered list decides failure, so a bundle whose invalid deltas all have
        // unknown types still counts as valid. For example, [Valid A, Invalid(UnknownDeltaType),
        // Valid B] gives Valid([A, B]).
        val hasErrors: Boolean = ignoredDeltas.any { it.isInvalid }
        // In the valid case, mapNotNull keeps only Valid entries, which also drops the
        // unknown-type deltas.
        return when (hasErrors) {
            true -> getErrors(validatedDeltas)
            else -> Validated.Valid(validatedDeltas.mapNotNull { (it as? Validated.Valid)?.value })
        }
    }

    /**
     * Flattens the error lists of every invalid entry into one list, in input order; valid entries
     * contribute nothing.
     */
    private fun getErrors(
        validated: List<Validated<List<StorageDeltaError>, StorageDelta>>
    ): Validated.Invalid<List<StorageDeltaError>, List<StorageDelta>> =
        Validated.Invalid(
            validated
                .filterIsInstance<Validated.Invalid<List<StorageDeltaError>, StorageDelta>>()
                .map { it.value }
                .flatten()
        )

    private fun ignoreUnknownDeltas(deltas: List<Validated<List<StorageDeltaError>, StorageDelta>>): List<Validated<List<StorageDeltaError>, StorageDelta>> {
        val validatedDeltas = mutableListOf<Validated<List<StorageDeltaError>, StorageDelta>>()

        // An invalid entry is dropped whole if any of its errors is UnknownDeltaType, even when it
        // also carries other errors.
        deltas.forEach { validated: Validated<List<StorageDeltaError>, StorageDelta> ->
            val unknownDeltaError = (validated as? Validated.Invalid)
                ?.value
                ?.filterIsInstance<StorageDeltaError.UnknownDeltaType>()
                ?.firstOrNull()
            if (unknownDeltaError != null) {
                // Only the first unknown-type error's type is logged for each dropped entry.
                Log.i("Ignore unknown delta: ${unknownDeltaError.type}")
            }
            if (unknownDeltaError == null) {
                // Valid entries, and invalid ones without an unknown-type error, are kept in their
                // original order.
                validatedDeltas.add(validated)
            }
        }

        return validatedDeltas
    }

}
