/*
 * Turns bought shopping-list items that are older than a remotely configured number of days into
 * removal deltas, and does this at most once per day. invoke checks the stored last-run time,
 * reads all items from the DAO, keeps the bought ones that fall before a lazily computed cutoff,
 * and then stores the new run time. Nothing is deleted here: the result is Skipped, NoExpiredItems
 * or ItemsToRemove.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.isToday
import com.briratia.hau.food.core.extensions.toOffsetDateTime
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.preferences.OffsetDateTimePreference
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.RemoveExpiredItemsResult
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime

class RemoveExpiredBoughtItemsCommand(
    private val shoppingListDao: ShoppingListDao,
    private val lastBoughtItemsCleanUp: OffsetDateTimePreference,
    private val remoteConfig: RemoteConfig
) {

    suspend operator fun invoke(): RemoveExpiredItemsResult = withContext(Dispatchers.IO) {
        val isSkipped = lastBoughtItemsCleanUp.get().isToday()
        if (isSkipped) {
            Log.d("Clean up was already performed today")
            return@withContext RemoveExpiredItemsResult.Skipped
        }

        // An empty match becomes NoExpiredItems rather than an ItemsToRemove with an empty list.
        val result = shoppingListDao.getAllItems()
            .filter { it.isBought }
            .filter { isTooOld(it) }
            .takeIf { it.isNotEmpty() }
            ?.let { removeItems(it) }
            ?: run {
                Log.i("No expired SL items to remove")
                RemoveExpiredItemsResult.NoExpiredItems
            }
        // The run time is stored on both non-skipped paths, so a second call on the same day is
        // skipped even before the caller applies the returned deltas.
        lastBoughtItemsCleanUp.put(OffsetDateTime.now())

        return@withContext result
    }

    /**
     * The cutoff is midnight at the start of the day that many days back. For example, a limit of
     * 7 days read at 15:00 on a Wednesday gives 00:00 on the previous Wednesday. Because the value
     * is lazy, it is computed once per instance.
     */
    private val maxAge: LocalDateTime by lazy {
        OffsetDateTime.now()
            .minusDays(remoteConfig.getMaxAgeForBoughtItem(TimeUnit.DAYS))
            .toLocalDate()
            .atStartOfDay()
    }

    private fun isTooOld(item: ShoppingListItem): Boolean {
        // The last modification time counts as the purchase time. Only items modified strictly
        // before the cutoff are expired, so an item changed on the cutoff day is kept.
        val boughtAt = item.lastModified.toOffsetDateTime().toLocalDateTime()
        return boughtAt < maxAge
    }

    private fun removeItems(list: List<ShoppingListItem>): RemoveExpiredItemsResult {
        return list.map {
            Log.i("Remove expired bought SL item ${it.productId}")
            ShoppingListDelta.Remove(
                shoppingListId = it.listId,
                identifier = it.productId.getIdentifier(it.internalDatabaseName),
                noteId = ObfuscatedString(it.noteId)
            )
        }.let {
            RemoveExpiredItemsResult.ItemsToRemove(it)
        }
    }

    /**
     * An empty UUID marks a custom product, which is identified by its stored name.
     */
    private fun UUID.getIdentifier(name: String): ProductIdentifier =
        if (this == emptyUUID) ProductIdentifier.Custom(name) else ProductIdentifier.Managed(this)
}
