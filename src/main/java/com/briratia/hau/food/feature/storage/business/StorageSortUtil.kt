/*
 * Comparators that order storage items and item groups for three views: expiring soonest, not in
 * stock, and smart availability. Each mode has a private core that compares a primary key (an
 * expiration, or a nullable in-stock probability), falling back to bought date. Public Items and
 * Groups wrappers feed that core. Group wrappers use only the group's first item:
 * firstItemExpiration, firstItemBoughtDate, or storageItems.first() for the probability lookup.
 * The probability modes read probabilities from a caller-supplied sortingKeys map keyed by item
 * id, and each function returns a negative, zero or positive Int suitable for sortedWith.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.core.extensions.isEqualTo
import com.briratia.hau.food.feature.storage.business.model.StorageItemExpiration
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.usecase.GetStorageItemAvailabilityUseCase
import com.briratia.hau.food.feature.storage.view.storage.StorageViewItem
import com.briratia.hau.food.feature.storage.view.storage.StorageViewItemGroup

import org.threeten.bp.OffsetDateTime

/**
 * True only for expirations that carry a meaningful remainingDuration. The comparator reads days
 * only after this check or an equality test.
 */
private fun hasExpiration(expiration: StorageItemExpiration) =
    expiration != StorageItemExpiration.Unknown && expiration != StorageItemExpiration.NoExpiration

// Known expirations come first (fewest remaining days first), then unknown, then no expiration;
// ties fall back to the bought date.
private fun sortExpiringSoonest(
    firstExpiration: StorageItemExpiration,
    secondExpiration: StorageItemExpiration,
    firstBoughtDate: OffsetDateTime,
    secondBoughtDate: OffsetDateTime
): Int =
    if (firstExpiration == StorageItemExpiration.NoExpiration && secondExpiration != StorageItemExpiration.NoExpiration) 1
    else if (firstExpiration != StorageItemExpiration.NoExpiration && secondExpiration == StorageItemExpiration.NoExpiration) -1
    else if (firstExpiration == StorageItemExpiration.Unknown && hasExpiration(secondExpiration)) 1
    else if (hasExpiration(firstExpiration) && secondExpiration == StorageItemExpiration.Unknown) -1
    else if (firstExpiration == StorageItemExpiration.Unknown
        || firstExpiration == StorageItemExpiration.NoExpiration
        || firstExpiration.remainingDuration.days == secondExpiration.remainingDuration.days
    ) firstBoughtDate.compareTo(secondBoughtDate)
    else if (hasExpiration(firstExpiration)) firstExpiration.remainingDuration.days.compareTo(secondExpiration.remainingDuration.days)
    else 0

/**
 * Example: A with 2 days left against B with 5 days gives a negative result, so A comes first. A
 * with 5 days against B with Unknown expiration also puts A first. Two NoExpiration items are
 * ordered by bought date, oldest first.
 */
fun sortExpiringSoonestItems(first: StorageViewItem, second: StorageViewItem): Int =
    sortExpiringSoonest(
        firstExpiration = first.expiration,
        secondExpiration = second.expiration,
        firstBoughtDate = first.boughtDate,
        secondBoughtDate = second.boughtDate,
    )

/**
 * Other items in a group do not affect its position. Two groups whose first items have equal
 * remaining days are ordered by their first items' bought dates.
 */
fun sortExpiringSoonestGroups(first: StorageViewItemGroup, second: StorageViewItemGroup): Int =
    sortExpiringSoonest(
        firstExpiration = first.firstItemExpiration,
        secondExpiration = second.firstItemExpiration,
        firstBoughtDate = first.firstItemBoughtDate,
        secondBoughtDate = second.firstItemBoughtDate
    )

// Lowest in-stock probability first; falls back to the oldest bought date.
private fun sortNotInStock(
    firstProbability: Double?,
    secondProbability: Double?,
    firstBoughtDate: OffsetDateTime,
    secondBoughtDate: OffsetDateTime
) =
    if (firstProbability == null && secondProbability != null) 1
    else if (firstProbability != null && secondProbability == null) -1
    else if (firstProbability == null || secondProbability == null || firstProbability.isEqualTo(secondProbability, 1e-10)) {
        // Also used when both probabilities are null, so items missing from sortingKeys are
        // ordered by bought date alone, oldest first, after all items that have a probability.
        // Probabilities within 1e-10 of each other count as equal.
        firstBoughtDate.compareTo(secondBoughtDate)
    } else firstProbability.compareTo(secondProbability)

/**
 * Items with no entry in sortingKeys get a null probability and sort last, in bought date order.
 */
fun sortNotInStockItems(
    first: StorageViewItem,
    second: StorageViewItem,
    sortingKeys: Map<StorageItemId, GetStorageItemAvailabilityUseCase.StorageItemAvailability>
): Int =
    sortNotInStock(
        firstProbability = sortingKeys[first.id]?.inStockProbability,
        secondProbability = sortingKeys[second.id]?.inStockProbability,
        firstBoughtDate = first.boughtDate,
        secondBoughtDate = second.boughtDate
    )

/**
 * Requires every group to be non-empty, because storageItems.first() throws on an empty list. The
 * probability comes from the first item's id, while the date comes from firstItemBoughtDate.
 */
fun sortNotInStockGroups(
    first: StorageViewItemGroup,
    second: StorageViewItemGroup,
    sortingKeys: Map<StorageItemId, GetStorageItemAvailabilityUseCase.StorageItemAvailability>
): Int =
    sortNotInStock(
        firstProbability = sortingKeys[first.storageItems.first().id]?.inStockProbability,
        secondProbability = sortingKeys[second.storageItems.first().id]?.inStockProbability,
        firstBoughtDate = first.firstItemBoughtDate,
        secondBoughtDate = second.firstItemBoughtDate
    )

// Highest in-stock probability first; falls back to the newest bought date.
private fun sortSmartAvailability(
    firstProbability: Double?,
    secondProbability: Double?,
    firstBoughtDate: OffsetDateTime,
    secondBoughtDate: OffsetDateTime
) =
    if (firstProbability == null && secondProbability != null) 1
    else if (firstProbability != null && secondProbability == null) -1
    else if (firstProbability == null || secondProbability == null || firstProbability.isEqualTo(secondProbability, 1e-10)) {
        // The arguments are swapped relative to sortNotInStock, so ties and items without a
        // probability are ordered newest bought first. Example: items bought on the 3rd and the
        // 1st sort as 3rd, then 1st.
        secondBoughtDate.compareTo(firstBoughtDate)
    } else secondProbability.compareTo(firstProbability)

/**
 * Items absent from sortingKeys sort after every item that has a probability, and among themselves
 * newest bought first. Example: probabilities 0.9 and 0.4 give the 0.9 item first.
 */
fun sortSmartAvailabilityItems(
    first: StorageViewItem,
    second: StorageViewItem,
    sortingKeys: Map<StorageItemId, GetStorageItemAvailabilityUseCase.StorageItemAvailability>
): Int =
    sortSmartAvailability(
        sortingKeys[first.id]?.inStockProbability,
        sortingKeys[second.id]?.inStockProbability,
        first.boughtDate,
        second.boughtDate
    )

/**
 * Groups must be non-empty for the same reason as in sortNotInStockGroups. Only the first item's
 * probability and bought date decide a group's position.
 */
fun sortSmartAvailabilityGroups(
    first: StorageViewItemGroup,
    second: StorageViewItemGroup,
    sortingKeys: Map<StorageItemId, GetStorageItemAvailabilityUseCase.StorageItemAvailability>
): Int =
    sortSmartAvailability(
        sortingKeys[first.storageItems.first().id]?.inStockProbability,
        sortingKeys[second.storageItems.first().id]?.inStockProbability,
        first.firstItemBoughtDate,
        second.firstItemBoughtDate
    )
