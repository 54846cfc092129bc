package com.briratia.hau.food.feature.shoppinglist.repository.remote

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDataRequest
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDataResponse
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDeltaBundle
import com.briratia.hau.food.feature.shoppinglist.repository.consumptiondata.ProductConsumptionData
import com.briratia.hau.food.feature.shoppinglist.repository.statistics.ShoppingListItemStatistic
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListIdSyncData
import java.util.UUID

class ShoppingListWebService(private val apiFactory: ShoppingListWebApiFactory) :
    WebService(apiFactory.hostCount) {

    /**
     * Accepts an invite using the given token.
     *
     * @param token the invite token
     * @return a result containing the id sync data or an exception
     */
    suspend fun acceptInvite(
        token: String
    ): Result<ShoppingListIdSyncData> {
        Log.i("Accept SL invite")
        // The API call is made inside the lambda, so each attempt the wrapper makes issues a fresh
        // request.
        return tryWithMinRetries {
            // Unlike fetchLists, this passes InvitationExceptionSerializer to getResult.
            getResult(
                apiFactory.webApi.acceptInviteAsync(token),
                InvitationExceptionSerializer
            )
        }
    }

    /**
     * Loads a list of ApiShoppingList objects from the server.
     *
     * @param knownLists list with known shopping list ids
     * @return a result containing the list with ApiShoppingLists or an exception
     */
    suspend fun fetchLists(
        knownLists: List<UUID>
    ): Result<List<ApiShoppingList>> {
        Log.i("Fetch lists from server - Known lists: $knownLists")
        // Known ids are sent as their UUID string form, presized to the input. An empty list sends
        // an empty id list.
        val shoppingListIdList = ArrayList<String>(knownLists.size)
        for (knownList in knownLists) {
            shoppingListIdList.add(knownList.toString())
        }
        return tryWithMinRetries {
            getResult(apiFactory.webApi.getListsAsync(shoppingListIdList))
        }
    }

    /**
     * Loads consumption times from server.
     *
     * @param listId the shopping list UUID
     * @return a result containing the consumption times or an exception
     */
    suspend fun getConsumptionTimes(listId: UUID): Result<List<ProductConsumptionData>> {
        Log.i("Get consumption times from server - List: $listId")
        return tryWithMinRetries {
            getResult(apiFactory.webApi.getConsumptionTimes(listId))
        }
    }

    /**
     * Loads shopping list deltas.
     *
     * @param data [ApiShoppingListDataRequest]
     * @return a result containing a [ApiShoppingListDataResponse]
     */
    suspend fun getData(data: ApiShoppingListDataRequest?): Result<ApiShoppingListDataResponse> {
        // data is nullable, but the !! throws NullPointerException on null before any request is
        // attempted.
        Log.i("Get shopping list deltas for SL ${data!!.shoppingListId}")
        return tryWithMinRetries {
            getResult(
                apiFactory.webApi.getData(data),
                ShoppingListExceptionDeserializer
            )
        }
    }

    /**
     * Loads statistics from server.
     *
     * @return a result containing the statistics or an exception
     */
    suspend fun getShoppingListItemsStatistics(): Result<List<ShoppingListItemStatistic>> {
        Log.i("Get shopping list items statistics from server")
        return tryWithMinRetries {
            getResult(apiFactory.webApi.getShoppingListItemsStatistics())
        }
    }

    /**
     * Initializes the camera onboarding for the given shopping list.
     *
     * @return a result or an exception
     */
    suspend fun initCameraOnboarding(listId: UUID): Result<Unit> {
        return tryWithMinRetries {
            getResult(apiFactory.webApi.initCameraOnboarding(listId))
        }
    }

    /**
     * Tries to leave all known lists.
     *
     * @return a result or an exception
     */
    suspend fun leaveAllLists(): Result<Unit> {
        Log.i("Leave all known lists")
        return tryWithMinRetries {
            // getResultIgnoreBody is used because there is no payload to read, so the result is
            // Unit.
            getResultIgnoreBody(apiFactory.webApi.leaveAllLists())
        }
    }

    /**
     * Sends the given delta bundle to the server.
     *
     * @param deltaBundle the deltaBundle to send to the server
     * @param singleTry whether to send without retries
     * @return a result or an exception
     */
    suspend fun putDeltas(
        deltaBundle: ApiShoppingListDeltaBundle,
        singleTry: Boolean
    ): Result<Unit> {
        Log.i("Put shopping list deltas")
        // singleTry picks tryWithoutRetries instead of tryWithRetry, and this is the only method
        // here whose retry mode the caller chooses. Every other method uses tryWithMinRetries.
        return if (singleTry) {
            tryWithoutRetries { putDeltas(deltaBundle) }
        } else {
            tryWithRetry { putDeltas(deltaBundle) }
        }
    }

    /**
     * Single-argument overload that the public putDeltas calls inside its retry lambdas. The call
     * resolves here by signature, so it is not recursion. The bundle id is sent alongside the
     * bundle itself.
     */
    private suspend fun putDeltas(deltaBundle: ApiShoppingListDeltaBundle): Result<Unit> {
        return getResult(
            apiFactory.webApi.putDeltas(deltaBundle.id, deltaBundle),
            ShoppingListExceptionDeserializer
        )
    }
}
