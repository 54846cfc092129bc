/*
 * Retrofit declaration of the storage delta endpoints for a shopping list, read with GET and
 * written with PUT on the same path; requests are tagged for ticket authentication, and
 * StorageWebApiFactory builds the implementation.
 */
package com.briratia.hau.food.feature.storage.business.api

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.login.repository.remote.Authentication
import com.briratia.hau.food.feature.storage.business.model.ApiStorageDeltaBundle
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@Authentication(type = AuthenticationType.TICKET)
interface StorageWebApi {


    /**
     * Fetches the delta bundle for one list; lastHandledHash is sent as query parameter h, and
     * StorageWebService leaves it at its default.
     */
    @GET("/storage/v1/{shoppingListId}/deltas")
    @Headers("appHashVersion: 0")
    suspend fun getDeltas(
        @Path("shoppingListId") shoppingListId: UUID,
        @Query("h") lastHandledHash: String = "",
    ): Response<ApiStorageDeltaBundle>


    /**
     * The path id is passed separately from the body, and StorageWebService takes it from the
     * bundle's own shoppingListId.
     */
    @PUT("/storage/v1/{shoppingListId}/deltas")
    suspend fun putDeltas(
        @Path("shoppingListId") shoppingListId: UUID,
        @Body bundle: ApiStorageDeltaBundle
    ): Response<Unit>
}
