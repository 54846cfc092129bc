/*
 * Wraps the login-related remote endpoints (sign-in by email, Facebook, Google or Firebase token,
 * logout, account deletion and upgrade, and passport and ticket renewal) behind suspend functions
 * that return Result. Every method follows the same path: it logs its own name, runs the API call
 * inside the inherited tryWithMinRetries block, and turns the raw response into a Result with
 * getResult or toResult. Most calls decode error bodies with LoginExceptionSerializer.
 * deleteAccount, logout and renewPassport use the default getResult overload instead.
 */
package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.RenewPassportRequest
import com.briratia.hau.food.core.network.RenewTicketResponse
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserRequest
import java.net.HttpURLConnection

/**
 * The factory's hostCount goes to the WebService base class, and webApi is read from the factory
 * inside each call.
 */
class LoginWebService(private val apiFactory: LoginWebApiFactory) : WebService(apiFactory.hostCount) {

    /**
     * The optional names and email default to null and go into EmailLoginRequestBody unchanged.
     */
    suspend fun authenticateViaEmail(token: String,
                                     firstName: String? = null,
                                     lastName: String? = null,
                                     email: String? = null): Result<LoginInformation> {
        Log.i("authenticateViaEmail")
        return tryWithMinRetries {
            val response = apiFactory.webApi.authenticateViaEmailAsync(
                    EmailLoginRequestBody(
                            token,
                            firstName,
                            lastName,
                            email
                    )
            )
            getResult(response, LoginExceptionSerializer)
        }
    }

    suspend fun authenticateViaFacebook(token: String): Result<LoginInformation> {
        Log.i("authenticateViaFacebook")
        return tryWithMinRetries {
            val response = apiFactory.webApi.authenticateViaFacebookAsync(LoginRequestBody(token))
            getResult(response, LoginExceptionSerializer)
        }
    }

    suspend fun authenticateViaGoogle(token: String): Result<LoginInformation> {
        Log.i("authenticateViaGoogle")
        return tryWithMinRetries {
            val response = apiFactory.webApi.authenticateViaGoogleAsync(LoginRequestBody(token))
            getResult(response, LoginExceptionSerializer)
        }
    }

    suspend fun authenticateViaFirebase(token: String): Result<LoginInformation> {
        Log.i("authenticateViaFirebase")
        return tryWithMinRetries {
            val response = apiFactory.webApi.authenticateViaFirebaseAsync(LoginRequestBody(token))
            getResult(response, LoginExceptionSerializer)
        }
    }

    /**
     * The passport travels in the same LoginRequestBody that the sign-in methods use for their
     * tokens.
     */
    suspend fun deleteAccount(passport: String): Result<Unit> {
        Log.i("deleteAccount")
        return tryWithMinRetries {
            val response = apiFactory.webApi.deleteAccount(LoginRequestBody(passport))
            getResult(response)
        }
    }

    suspend fun logout(passport: String): Result<Unit> {
        Log.i("logout")
        return tryWithMinRetries {
            val response = apiFactory.webApi.logoutAsync(LoginRequestBody(passport))
            getResult(response)
        }
    }

    suspend fun renewPassport(currentPassport: String): Result<String> {
        Log.i("renewPassport")
        return tryWithMinRetries {
            // Only the passport string is taken from a successful response, and an Error is
            // returned unchanged.
            when (val result = getResult(apiFactory.webApi.renewPassport(RenewPassportRequest(currentPassport)))) {
                is Result.Error -> result
                is Result.Success -> {
                    Result.Success(result.data.passport)
                }
            }
        }
    }

    suspend fun renewTicket(currentPassport: String): Result<RenewTicketResult> {
        Log.i("renewTicket")
        return tryWithMinRetries {
            // The first lambda handles an error response and the second handles a successful one.
            toResult<RenewTicketResponse, RenewTicketResult>(apiFactory.webApi.renewTicket(LoginRequestBody(currentPassport)),
                    {
                        // A 401 is returned as Success(Unauthorized), not as an Error, so the
                        // caller can tell a rejected passport from other failures. For example, a
                        // 401 yields Success(Unauthorized), while a 500 goes to
                        // deserializeException.
                        if (HttpURLConnection.HTTP_UNAUTHORIZED == it.code())
                            Result.Success(RenewTicketResult.Unauthorized)
                        else deserializeException(it, LoginExceptionSerializer)
                    },
                    {
                        // A successful response carries only its ticket into
                        // RenewTicketResult.Success.
                        Result.Success(RenewTicketResult.Success(it.ticket))
                    })
        }
    }

    suspend fun upgradeAccount(token: String,
                               request: UpgradeUserRequest): Result<LoginInformation> {
        Log.i("upgradeAccount")
        return tryWithMinRetries {
            // Facebook and Google share upgradeToSocialAccount and differ only in the provider
            // string. EmailLogin and EmailSignUp both send "EMAIL" but to separate endpoints, and
            // only sign-up also sends first and last name.
            val response = when (request) {
                UpgradeUserRequest.Facebook -> apiFactory.webApi.upgradeToSocialAccount(UpgradeRequestBody(token, "FACEBOOK"))
                UpgradeUserRequest.Google -> apiFactory.webApi.upgradeToSocialAccount(UpgradeRequestBody(token, "GOOGLE"))
                is UpgradeUserRequest.EmailLogin -> apiFactory.webApi.upgradeToEmailLoginAccount(
                        UpgradeLoginRequestBody(
                                token,
                                "EMAIL",
                                request.email
                        )
                )
                is UpgradeUserRequest.EmailSignUp -> apiFactory.webApi.upgradeToEmailSignUpAccount(
                        UpgradeSignUpRequestBody(
                                token,
                                "EMAIL",
                                request.firstName,
                                request.lastName,
                                request.email
                        )
                )
            }
            // Whichever branch ran, its response is decoded with LoginExceptionSerializer.
            getResult(response, LoginExceptionSerializer)
        }
    }

}
