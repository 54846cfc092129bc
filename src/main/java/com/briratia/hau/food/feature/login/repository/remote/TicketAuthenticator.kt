/*
 * OkHttp Authenticator that handles challenge responses for requests that carry an Authorization
 * header and target a host HostFactory knows. On a 401 it renews the ticket through a freshly
 * obtained RenewTicketCommand, blocking until that finishes, and then retries the original request
 * with the new bearer ticket. A 401 from the renew endpoint itself, or an Unauthorized renewal
 * result, logs the user out through MainActivity. In every case where it returns null, OkHttp
 * stops retrying and passes the response back to the caller.
 */
package com.briratia.hau.food.feature.login.repository.remote

import android.content.Context
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.business.RenewTicketCommand
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TicketAuthenticator(
    private val context: Context,
    private val loginPreferences: LoginPreferences,
    private val hostFactory: HostFactory,
    private val renewTicketCommand: () -> RenewTicketCommand,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val url = response.request.url
        val requiresAuthentication = getRequiresAuthentication(response.request)
        // Requests without an Authorization header, or to unknown hosts, fall to the else branch
        // and return null.
        if (requiresAuthentication && hostFactory.isHostKnown(url.host)) {
            Log.d("authenticate, $url")
            if(response.code == 401){
                // A 401 from renew itself means the ticket cannot be renewed, and retrying would
                // only loop, so the user is logged out.
                if(url.encodedPath != "/authentication/v1/renew"){
                    Log.i("Request ${response.request.method} ${url.host}${url.encodedPath} - ${response.code} ${response.message}")
                    return reAuthenticate(response.request)
                }else{
                    Log.d("Renew ticket request unauthorized.")
                    logout()
                    return null
                }
            }
            // Any status other than 401 returns the original request unchanged, so OkHttp sends it
            // again as it is.
            return response.request
        } else {
            Log.d("No authentication required for $url")
            return null
        }
    }

    /**
     * Synchronized so that concurrent 401s renew one at a time; each waiting caller still runs its
     * own renewal afterwards.
     */
    @Synchronized
    private fun reAuthenticate(request: Request): Request? {
        Log.i("Attempting to renew the ticket")

        return when(val result = renewTicket()){
            is RenewTicketResult.Failure -> {
                Log.w("Ticket could not be renewed. ${result.error?.message}")
                null
            }
            is RenewTicketResult.Success -> {
                Log.i("Ticket was renewed. Retry request.")
                rewriteRequest(request, result.newTicket)
            }
            is RenewTicketResult.Unauthorized -> {
                Log.w("Ticket could not be renewed. Logout user.")
                logout()
                null
            }
        }
    }

    /**
     * Replaces any existing Authorization header; for example, a ticket abc becomes the header
     * value "Bearer abc".
     */
    private fun rewriteRequest(request: Request?, newTicket: String): Request?{
        return request?.newBuilder()
            ?.header(
                "Authorization",
                "Bearer $newTicket",
            )
            ?.build()
    }

    private fun logout() {
        MainActivity.externalLogout(context)
    }

    /**
     * The presence of the header, whatever its value, is what marks a request as authenticated.
     */
    private fun getRequiresAuthentication(request: Request): Boolean {
        return request.header("Authorization") != null
    }

    /**
     * runBlocking bridges the suspend renewal into OkHttp's synchronous callback, blocking the
     * network thread until the renewal completes.
     */
    private fun renewTicket(): RenewTicketResult {
        return runBlocking {
            with(renewTicketCommand()) {
                renewTicket()
            }
        }
    }
}
