/*
 * Retrofit interface for the authentication endpoints: sign-in by email, Facebook, Firebase or
 * Google, logout, ticket and passport renewal, account upgrades and account deletion. The four
 * sign-in methods carry their own NONE authentication annotation, while the rest fall under the
 * PASSPORT annotation placed on the interface. Every method returns a Retrofit Response, so a
 * non-2xx status reaches the caller as a value to inspect rather than as a thrown exception.
 */
package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.core.network.RenewPassportRequest
import com.briratia.hau.food.core.network.RenewPassportResponse
import com.briratia.hau.food.core.network.RenewTicketResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

/**
 * Interface-wide PASSPORT annotation; the method-level NONE annotations below stand apart from it.
 */
@Authentication(AuthenticationType.PASSPORT)
interface LoginWebApi {
    @Authentication(AuthenticationType.NONE)
    @POST("/authentication/v1/email")
    suspend fun authenticateViaEmailAsync(@Body body: EmailLoginRequestBody): Response<LoginInformation>

    @Authentication(AuthenticationType.NONE)
    @POST("/authentication/v1/facebook")
    suspend fun authenticateViaFacebookAsync(@Body body: LoginRequestBody): Response<LoginInformation>

    @Authentication(AuthenticationType.NONE)
    @POST("/authentication/v1/firebase")
    suspend fun authenticateViaFirebaseAsync(@Body body: LoginRequestBody): Response<LoginInformation>

    @Authentication(AuthenticationType.NONE)
    @POST("/authentication/v1/google")
    suspend fun authenticateViaGoogleAsync(@Body body: LoginRequestBody): Response<LoginInformation>

    @POST("/authentication/v1/logout")
    suspend fun logoutAsync(@Body body: LoginRequestBody): Response<Unit>

    @POST("/authentication/v1/renew")
    suspend fun renewTicket(
        @Body body: LoginRequestBody,
    ): Response<RenewTicketResponse>

    @POST("/authentication/v1/renewPassport")
    suspend fun renewPassport(
        @Body body: RenewPassportRequest,
    ): Response<RenewPassportResponse>

    /**
     * These three upgrade methods post to one path, so the request body type alone tells the
     * server which upgrade is meant.
     */
    @POST("/authentication/v1/upgrade")
    suspend fun upgradeToSocialAccount(@Body body: UpgradeRequestBody): Response<LoginInformation>

    @POST("/authentication/v1/upgrade")
    suspend fun upgradeToEmailSignUpAccount(@Body body: UpgradeSignUpRequestBody): Response<LoginInformation>

    @POST("/authentication/v1/upgrade")
    suspend fun upgradeToEmailLoginAccount(@Body body: UpgradeLoginRequestBody): Response<LoginInformation>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody sends the token along with the delete.
     */
    @HTTP(method = "DELETE", path = "/authentication/v1", hasBody = true)
    suspend fun deleteAccount(@Body body: LoginRequestBody): Response<Unit>

    companion object
}
