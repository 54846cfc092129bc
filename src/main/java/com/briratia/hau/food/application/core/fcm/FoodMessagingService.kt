/*
 * Acts on FCM token refreshes and data pushes only while a user is logged in. A push's data is
 * rebuilt as one JSON object and handed to the path its keys select. Shopping-list deltas go
 * through onDeltas, which applies them only for the intended user and refreshes the users on a
 * membership change.
 */
package com.briratia.hau.food.application.core.fcm

import com.briratia.hau.food.core.Validated
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.model.CameraNotificationContentWrapper
import com.briratia.hau.food.feature.camera.business.model.CameraNotificationSchemaWrapper
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDeltaBundle
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.repository.toDeltas
import com.briratia.hau.food.feature.shoppinglist.repository.toHashData
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Push messages. Each data value is read as JSON where it parses (else as a string; lenient, so a bare
 * id or hash, which the reader takes as an unquoted literal, decodes as a string), and the message
 * is told by its keys: "deltas" is a shopping-list delta bundle, "schema" with "content" a camera
 * notification, "review" = "reset" starts the app-review counting over. Runs on FCM's worker thread,
 * so the work is done before the call returns.
 */
class FoodMessagingService : FirebaseMessagingService() {

    /**
     * Each collaborator is built by its initializer on first access and then reused; SYNCHRONIZED
     * makes concurrent first accesses share one instance.
     */
    private val loginRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoginRepositoryInject(this, null, null))
    private val userRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, UserRepositoryInject(this, null, null))
    private val shoppingListRemote by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ShoppingListRemoteInterfaceInject(this, null, null))
    private val storeReviewManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, StoreReviewManagerInject(this, null, null))
    private val cameraNotificationUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED, CameraNotificationUseCaseInject(this, null, null))

    /**
     * ignoreUnknownKeys matters because the whole body is decoded into each wrapper, so keys meant
     * for other fields or other wrappers must not fail decoding.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    override fun onNewToken(token: String) {
        Log.d("onNewToken")
        // Without a login there is no user to register the token for; the login registers it later.
        if (loginRepository.isLoggedIn()) runBlocking { loginRepository.registerFcmToken(token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        Log.i("Push message with ${data.keys}")
        // A push that arrives while logged out is dropped once its keys have been logged.
        if (!loginRepository.isLoggedIn()) return
        // Rebuilding the map as a JSON object lets the serializers read nested values as real
        // JSON: a deltas value holding a JSON array becomes an array, not a quoted string.
        val body = JsonObject(data.mapValues { (_, value) -> runCatching { json.parseToJsonElement(value) }.getOrElse { JsonPrimitive(value) } })
        runBlocking {
            // The first matching branch wins, so a message with both deltas and review keys only
            // applies the deltas; a message matching none is ignored.
            when {
                "deltas" in data -> onDeltas(json.decodeFromJsonElement(ApiShoppingListDeltaBundle.serializer(), body))
                "schema" in data && "content" in data -> cameraNotificationUseCase(
                    json.decodeFromJsonElement(CameraNotificationSchemaWrapper.serializer(), body).schema.type,
                    json.decodeFromJsonElement(CameraNotificationContentWrapper.serializer(), body).content
                )
                // This compares the raw string value, not the parsed JSON, so only the exact text
                // reset triggers it.
                data["review"] == "reset" -> storeReviewManager.resetReview()
            }
        }
    }

    private suspend fun onDeltas(bundle: ApiShoppingListDeltaBundle) {
        // A bundle without receiverUserId applies to any logged-in user; one with an id applies
        // only when it equals the current user's.
        if (bundle.receiverUserId != null && bundle.receiverUserId != loginRepository.userId) return
        when (val deltas = bundle.toDeltas()) {
            // Deltas this app can't read: the list is downloaded instead.
            is Validated.Invalid -> shoppingListRemote.updateItems(bundle.id, false)
            is Validated.Valid -> {
                // A null deltaClean counts as false.
                shoppingListRemote.onSyncNotificationReceived(deltas.value, bundle.toHashData(), bundle.deltaClean == true)
                // Membership deltas also refresh the user records, after the list sync has been
                // handed the deltas.
                if (deltas.value.any { it is ShoppingListDelta.AddUser || it is ShoppingListDelta.RemoveUser }) {
                    userRepository.updateUsers()
                }
            }
        }
    }
}
