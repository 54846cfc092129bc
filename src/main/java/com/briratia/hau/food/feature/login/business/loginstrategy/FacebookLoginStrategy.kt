/*
 * Adapts Facebook sign-in to the app's LoginStrategy, turning FacebookApi's callback-based login,
 * token refresh and Graph profile request into LoginStrategy results. Login needs the mediator's
 * fragment and sends the login screen's activity results back through FacebookApi so the SDK can
 * finish the flow. Refresh runs two suspending steps in order: wait for a token, then fetch the
 * profile with that token, and wrap both into one RefreshResult.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy

import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.repository.EmailAddress
import com.briratia.hau.food.feature.login.repository.UserProfile
import com.briratia.hau.food.feature.login.view.LoginUIMediator
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FacebookLoginStrategy : LoginStrategy, KoinComponent {

    companion object {}

    /**
     * Both collaborators are resolved from Koin on first access, not when the strategy is
     * constructed.
     */
    private val facebookApi: FacebookApi by inject()
    private val loginUIMediator : LoginUIMediator by inject()

    override suspend fun refresh(): RefreshStrategy.RefreshResult {
        Log.d("refresh")
        // Suspends until the tracker reports the next token change, or a failed refresh reports the
        // current token. A null token is treated as logged out.
        val accessToken = suspendCoroutine<AccessToken?> { continuation ->
            facebookApi.refreshToken {
                continuation.resume(it)
            }
        }
        if (accessToken == null) {
            Log.d("Logged out from Facebook")
            return RefreshStrategy.RefreshResult.LoggedOut
        }
        return refreshProfileInternal(accessToken)
    }

    /**
     * A missing key reads as an empty string instead of throwing, so a profile without an email
     * still builds, with email "".
     */
    private fun JSONObject.getJsonString(jsonName:String) : String{
        return if(this.has(jsonName)) this.getString(jsonName) else ""
    }

    /**
     * The Graph callback resumes the coroutine. A JSON body yields Success, pairing the profile
     * with the same token that was used for the request. A null body yields Error.
     */
    private suspend fun refreshProfileInternal(accessToken: AccessToken) : RefreshStrategy.RefreshResult {
        return suspendCoroutine { resume ->
            Log.d("refreshProfileInternal")

            // These must match the keys read below, because a field left out here comes back as ""
            // in the profile.
            val profileFields = "id,name,email"
            facebookApi.refreshProfile(profileFields, object : GraphRequest.GraphJSONObjectCallback {
                override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
                    if (jsonObject != null) {
                        Log.d("Facebook refresh successful")
                        val displayName = jsonObject.getJsonString("name")
                        val userId = jsonObject.getJsonString("id")
                        // The picture link is built from the id and the token; no image is fetched
                        // here.
                        val profilePictureUrl = getProfilePictureUrl(userId, accessToken)
                        val mail = EmailAddress(jsonObject.getJsonString("email"))

                        val profile = UserProfile(providedName = displayName, email = mail, picture = profilePictureUrl, isAnonymousUser = false)
                        val token = accessToken.token

                        val refreshResult = RefreshStrategy.RefreshResult.Success(profile to token)
                        resume.resume(refreshResult)
                    } else {
                        resume.resume(RefreshStrategy.RefreshResult.Error)
                    }
                }
            })
        }
    }

    /**
     * With an empty id no usable link can be built, so the picture stays "". Otherwise the result
     * is the user's Graph picture at normal size, with the token appended as a query parameter.
     */
    internal fun getProfilePictureUrl(id: String, accessToken: AccessToken): String {
        return if (id != "") {
            "https://graph.facebook.com/$id/picture?type=normal&access_token=" + accessToken.token
        } else {
            ""
        }
    }

    override fun login(callback: ((LoginStrategy.LoginResult) -> Unit)) {
        // This is set before the login call so that the result Intent from the Facebook screen
        // reaches the SDK's CallbackManager. That manager then fires the callback registered
        // below.
        loginUIMediator.setExternalCallback { requestCode, resultCode, data ->
            facebookApi.onExternalResult(requestCode, resultCode, data)
        }
        val fragment = loginUIMediator.fragment
        // Without a fragment only an error is logged and the callback is never invoked, so the
        // caller receives no result.
        if (fragment != null) {
            val permissions = listOf("public_profile" , "email")
            facebookApi.login(fragment, permissions, object: FacebookCallback<LoginResult> {
                override fun onCancel() {
                    callback(LoginStrategy.LoginResult.Cancelled)
                }

                override fun onError(error: FacebookException) {
                    callback(LoginStrategy.LoginResult.Error())
                }

                override fun onSuccess(result: LoginResult) {
                    Log.d("Facebook login successful")
                    val token = result.accessToken.token

                    // All profile fields stay empty here. Only the token is passed on.
                    val profile = UserProfile(isAnonymousUser = false)
                    callback(LoginStrategy.LoginResult.Success(profile, token))
                }
            })
        } else {
            Log.e("LoginUIMediator fragment is null")
        }
    }

    /**
     * The callback runs right after the SDK logout call and does not wait for any result.
     */
    override fun logout(callback: () -> Unit) {
        facebookApi.logout()
        callback()
    }
}
