/*
 * Declares the Retrofit endpoints for shopping lists: statistics, consumption times, list and data
 * retrieval, invite acceptance, delta upload, camera onboarding and leaving all lists. Every
 * method suspends and returns a Retrofit Response, so non-2xx statuses come back as values the
 * caller must check rather than as thrown exceptions. The leading slash on each path makes
 * Retrofit resolve it against the host root, not against any path in the base URL.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.remote

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.login.repository.remote.Authentication
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDataRequest
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDataResponse
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDeltaBundle
import com.briratia.hau.food.feature.shoppinglist.repository.consumptiondata.ProductConsumptionData
import com.briratia.hau.food.feature.shoppinglist.repository.statistics.ShoppingListItemStatistic
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListIdSyncData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import java.util.UUID

/**
 * Web interface for managing shopping lists.
 */
@Authentication(type = AuthenticationType.TICKET)
interface ShoppingListWebApi {

    @GET("/shoppinglists/v1/statistics")
    suspend fun getShoppingListItemsStatistics(): Response<List<ShoppingListItemStatistic>>

    @GET("/shoppinglists/v1/consumptionTimes/{shoppingListId}")
    suspend fun getConsumptionTimes(@Path("shoppingListId") shoppingListId: UUID): Response<List<ProductConsumptionData>>

    /**
     * The IDs travel in the request body, so this read uses POST; an empty list is sent as-is.
     */
    @POST("/shoppinglists/v1/")
    suspend fun getListsAsync(@Body shoppingListIds: List<String>): Response<List<ApiShoppingList>>

    @POST("/shoppinglists/v1/data/")
    suspend fun getData(@Body request: ApiShoppingListDataRequest): Response<ApiShoppingListDataResponse>

    /**
     * Retrofit URL-encodes the token before inserting it into the path segment.
     */
    @PUT("/shoppinglists/v1/invites/accept/{token}")
    suspend fun acceptInviteAsync(@Path("token") token: String): Response<ShoppingListIdSyncData>

    /**
     * Success carries no body; callers judge the outcome only by the HTTP status.
     */
    @PUT("/shoppinglists/v1/{id}/deltas/")
    suspend fun putDeltas(
        @Path("id") id: UUID,
        @Body deltaBundle: ApiShoppingListDeltaBundle
    ): Response<Unit>

    @POST("/shoppinglists/v1/camerasync/{shoppingListId}")
    suspend fun initCameraOnboarding(@Path("shoppingListId") shoppingListId: UUID):Response<Unit>

    /**
     * Takes no list id and addresses the collection root; with Void the response body is always
     * null.
     */
    @DELETE("/shoppinglists/v1/")
    suspend fun leaveAllLists(): Response<Void>

    companion object
}
