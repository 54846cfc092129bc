/*
 * Retrofit interface for the product-image server, which requires ticket authentication. Calls
 * assign images in batches, upload one image and delete one image. Upload and delete each have two
 * overloads, one with a note path segment and one without, and the caller picks one by whether the
 * note is empty. The companion builds the download address by hand, outside Retrofit.
 */
package com.briratia.hau.food.feature.productimages.business.api

import android.net.Uri
import com.briratia.hau.food.core.network.PlainHttpPortInterceptor

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.login.repository.remote.Authentication
import com.briratia.hau.food.feature.productimages.business.model.ApiProductImages
import com.briratia.hau.food.feature.productimages.business.model.ProductImage

import java.util.UUID

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

@Authentication(AuthenticationType.TICKET)
interface ProductImageWebApi {

    @POST("/productimages/v2/assign/")
    suspend fun assignProductImageList(@Body images: ApiProductImages): Response<Unit>

    /**
     * The full upload path carries the note as its own segment, between the product and the image
     * id.
     */
    @POST("/productimages/v2/upload/{shoppingListId}/{product}/{note}/{imageId}")
    suspend fun uploadProductImage(
        @Path("shoppingListId") shoppingListId: UUID,
        @Path("product") product: String,
        @Path("note") note: String,
        @Path("imageId") imageId: UUID,
        @Body body: RequestBody
    ): Response<Unit>

    /**
     * The same upload without the note segment, for images whose product note is empty.
     */
    @POST("/productimages/v2/upload/{shoppingListId}/{product}/{imageId}")
    suspend fun uploadProductImage(
        @Path("shoppingListId") shoppingListId: UUID,
        @Path("product") product: String,
        @Path("imageId") imageId: UUID,
        @Body body: RequestBody
    ): Response<Unit>

    /**
     * Delete follows the same two-path scheme as upload.
     */
    @DELETE("/productimages/v2/{shoppingListId}/{product}/{note}/{imageId}")
    suspend fun deleteImage(
        @Path("shoppingListId") shoppingListId: UUID,
        @Path("product") product: String,
        @Path("note") note: String,
        @Path("imageId") imageId: UUID
    ): Response<Unit>

    @DELETE("/productimages/v2/{shoppingListId}/{product}/{imageId}")
    suspend fun deleteImage(
        @Path("shoppingListId") shoppingListId: UUID,
        @Path("product") product: String,
        @Path("imageId") imageId: UUID
    ): Response<Unit>

    companion object {

        fun getProductImageUrl(host: String, image: ProductImage): Uri {
            // Scheme and port follow the setting the Retrofit calls use (PlainHttpPortInterceptor).
            val base = System.getProperty(PlainHttpPortInterceptor.PORT_PROPERTY)?.let { "http://$host:$it" } ?: "https://$host"
            // Only the shopping list id and the image id address a download, unlike upload and
            // delete, which also need the product and the note.
            return Uri.parse("$base/productimages/v2/download/${image.shoppingListId}/${image.imageId.stringValue}")
        }
    }
}
