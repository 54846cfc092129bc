package com.briratia.hau.food.feature.shoppinglist.business.sync.usecase

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.extensions.dateFromTimestamp
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import com.briratia.hau.food.feature.notification.HouseholdNotificationType
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.notification.business.ScheduledNotification
import com.briratia.hau.food.feature.notification.business.ShoppingListUiNotification
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.DeltaSource
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * This use case is responsible for interpret [ShoppingListDelta]s and scheduling respective notifications.
 */
class ShowUserNotificationUseCase(
    private val notificationHandler: NotificationHandler,
    private val loginPreferences: LoginPreferences,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * A whitespace-only name also counts as empty. A ChangeName anywhere in the batch is enough;
     * its position does not matter.
     */
    private fun isInitialListDownload(
        oldShoppingListName: String,
        deltas: List<ShoppingListDelta>,
    ): Boolean {
        // Heuristic: The current name is empty. Upon initial list download,
        // there would be a name change delta from "" --> Actual list name.
        return oldShoppingListName.isBlank() && deltas.any { it is ShoppingListDelta.ChangeName }
    }

    private fun shouldShowNotification(delta: ShoppingListDelta): Boolean {
        // Do not show notifications for own actions
        if (delta.userId == loginPreferences.userId.get()) {
            Log.i("Ignore delta. It was created by current user")
            return false
        }

        // Do not show notifications that are too old
        val deltaAge = Duration.between(Instant.now(), dateFromTimestamp(delta.timestamp).toInstant()).abs()
        // The limit comes from remote config in seconds, so a configured value of zero drops every
        // delta.
        val maxDeltaAge = Duration.ofSeconds(remoteConfig.getMaxDeltaAgeForNotification(TimeUnit.SECONDS))
        // The limit is exclusive: with a 300 s limit, a delta exactly 300 s old is dropped.
        // Because the age is absolute, timestamps in the future are measured the same way.
        if (deltaAge >= maxDeltaAge) {
            Log.i("Ignore delta. It is too old. Age: ${deltaAge.seconds}, max age: ${maxDeltaAge.seconds}")
            return false
        }

        return true
    }

    private fun ShoppingListDelta.toNotification(
        shoppingListId: UUID,
        oldShoppingListName: String,
        currentUserId: UUID?,
    ) = when (this) {
        is ShoppingListDelta.ChangeName -> ShoppingListUiNotification(
            type = HouseholdNotificationType.NAME_CHANGE,
            shoppingListId = shoppingListId,
            oldShoppingListName = oldShoppingListName
        )
        is ShoppingListDelta.AddUser -> {
            // No notification when the delta's user is the current user.
            if (userId == currentUserId) {
                null
            } else {
                ShoppingListUiNotification(
                    type = HouseholdNotificationType.ADD_MEMBER,
                    shoppingListId = shoppingListId,
                    userId = userId
                )
            }
        }
        is ShoppingListDelta.ChangeBoughtUser -> userId?.let {
            // A null userId yields no notification instead of failing.
            ShoppingListUiNotification(
                type = HouseholdNotificationType.PRODUCT_BUY,
                shoppingListId = shoppingListId,
                userId = it
            )
        }
        is ShoppingListDelta.ChangeAddUser -> userId?.let {
            ShoppingListUiNotification(
                type = HouseholdNotificationType.PRODUCT_ADD,
                shoppingListId = shoppingListId,
                userId = it
            )
        }
        is ShoppingListDelta.RemoveUser -> {
            if (userId == currentUserId) {
                null
            } else {
                ShoppingListUiNotification(
                    type = HouseholdNotificationType.REMOVE_MEMBER,
                    shoppingListId = shoppingListId,
                    userId = userId
                )
            }
        }
        else -> {
            // Unsupported delta types are skipped silently, and the rest of the batch still
            // produces notifications.
            Log.d("Notification for delta $this is not supported")
            null
        }
    }

    private fun Collection<ShoppingListDelta>.toNotifications(
        shoppingListId: UUID,
        oldShoppingListName: String,
        currentUserId: UUID?,
    ) = this.filter {
        // Age and own-user filtering run before mapping, so deltas rejected here never reach
        // toNotification.
        shouldShowNotification(it)
    }.mapNotNull {
        it.toNotification(shoppingListId, oldShoppingListName, currentUserId)
    }

    /**
     * @param shoppingListId shopping list id
     * @param oldShoppingListName Shopping list name before processing of the delta list
     * @param deltaSource Indicates where the deltas come from
     *
     * This method has the side effect that corresponding notifications will be scheduled
     */
    operator fun invoke(
        shoppingListId: UUID,
        oldShoppingListName: String,
        deltas: List<ShoppingListDelta>,
        deltaSource: DeltaSource,
    ) {
        // Heuristic 1: If the list name was initially empty and received a "change name delta",
        // the assumption is that we are dealing with an initial shopping list download
        // of an unknown list and no notification must be scheduled.
        if (isInitialListDownload(oldShoppingListName, deltas)) {
            Log.d("Skip user notifications for initial download")
            return
        }
        // Heuristic 2: If there is a clean-delta, no notification is scheduled
        if (deltas.any { it is ShoppingListDelta.Clean }) {
            // A single Clean delta suppresses notifications for every other delta in the same
            // batch.
            return
        }
        // Heuristic 3: If the deltas came from a push notification, schedule delayed versions of the notification.
        val makeScheduledNotification = if (deltaSource == DeltaSource.NOTIFICATION) {
            // The factory is picked once, so the whole batch shares one delivery mode.
            ScheduledNotification::DelayedShoppingListNotification
        } else {
            ScheduledNotification::ImmediateShoppingListNotification
        }
        // The user id is read once per call and may be null, in which case no AddUser or
        // RemoveUser delta matches it.
        val currentUserId = loginPreferences.userId.get()
        deltas.toNotifications(
            shoppingListId = shoppingListId,
            oldShoppingListName = oldShoppingListName,
            currentUserId = currentUserId,
        ).forEach {
            // Each notification is scheduled separately, in the order of the incoming deltas.
            notificationHandler.schedule(makeScheduledNotification(it))
        }
    }
}
