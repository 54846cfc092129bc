/*
 * Before sending a ticket-authenticated request, blocks the calling thread until any ticket
 * renewal in progress finishes, then forwards the request.
 */
package com.briratia.hau.food.application.network

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.login.business.RenewTicketCommand
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class RenewInterceptor(private val renewTicketCommand: () -> RenewTicketCommand) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (chain.request().authenticationType == AuthenticationType.TICKET && renewTicketCommand().isRenewInProgress()) {
            Log.i("Renew in progress. Waiting.")
            runBlocking {
                renewTicketCommand().awaitRenew()
            }
        }

        // The request goes on exactly as received, and this interceptor does not change it after
        // waiting.
        return chain.proceed(chain.request())
    }
}
