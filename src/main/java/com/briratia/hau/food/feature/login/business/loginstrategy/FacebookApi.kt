package com.briratia.hau.food.feature.login.business.loginstrategy

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookApi {
    /**
     * Each refreshToken call replaces this, so only the most recent caller is notified of a token
     * change.
     */
    internal var refreshTokenCallback: ((AccessToken?) -> Unit)? = null
        private set
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Lazy, so every refresh reuses one tracker instance, which stops itself after the first
     * change it sees.
     */
    internal val accessTokenTracker by lazy {
        object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(oldToken: AccessToken?, newToken: AccessToken?) {
                // AccessTokenTracker.startTracking() only listens permanently until you stop it, so
                // stop listening.
                stopTracking()
                refreshTokenCallback?.invoke(newToken)
            }
        }
    }

    fun login(fragment: Fragment, permissions: List<String>, callback: FacebookCallback<LoginResult>) {
        // The callback must be registered on this callbackManager before login starts, because the
        // result reaches it through onExternalResult.
        LoginManager.getInstance().registerCallback(callbackManager, callback)
        LoginManager.getInstance().logInWithReadPermissions(
            fragment,
            callbackManager,
            permissions
        )
    }

    fun logout() = LoginManager.getInstance().logOut()

    /**
     * Only Intent data is forwarded. Any other value is dropped, and no login callback fires for
     * it.
     */
    fun onExternalResult(requestCode: Int, resultCode: Int, data: Any?) {
        if (data is Intent) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun refreshProfile(profileFields: String, callback: GraphRequest.GraphJSONObjectCallback) {
        val parameters = Bundle()
        parameters.putString("fields", profileFields)
        // Uses whatever token is current when this is called. The "fields" parameter limits which
        // profile fields come back.
        GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), callback).apply {
            this.parameters = parameters
            executeAsync()
        }
    }

    fun refreshToken(callback: ((AccessToken?) -> Unit)) {
        refreshTokenCallback = callback
        // Tracking starts before the refresh request so that the resulting token change cannot be
        // missed.
        accessTokenTracker.startTracking()
        AccessToken.refreshCurrentAccessTokenAsync(object : AccessToken.AccessTokenRefreshCallback {
            // A refreshed token is reported by the tracker.
            override fun OnTokenRefreshed(accessToken: AccessToken?) = Unit

            // A failed refresh (no token, a failed request or one already pending) changes no
            // token, so the caller gets the current one, null when there is none, unless the
            // tracker has already reported a change.
            override fun OnTokenRefreshFailed(exception: FacebookException?) {
                if (accessTokenTracker.isTracking) {
                    accessTokenTracker.stopTracking()
                    refreshTokenCallback?.invoke(AccessToken.getCurrentAccessToken())
                }
            }
        })
    }
}
