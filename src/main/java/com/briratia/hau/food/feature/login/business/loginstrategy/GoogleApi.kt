/*
 * Wraps Google Sign-In. setClientId builds sign-in options that request an ID token for the given
 * client id and the email. Every other call builds a fresh client from those options and the
 * injected context. setClientId must therefore run first, or reading the lateinit options throws.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GoogleApi : KoinComponent {
    private lateinit var gso: GoogleSignInOptions
    private val context by inject<Context>()
    private val signInClient: GoogleSignInClient
        get() = GoogleSignIn.getClient(context, gso)

    /**
     * A value that is not an Intent is passed on as null. getResult throws ApiException when the
     * sign-in failed.
     */
    fun getAccountFromData(data: Any?): GoogleSignInAccount {
        val task = data as? Intent
        return GoogleSignIn.getSignedInAccountFromIntent(task).getResult(ApiException::class.java)
    }

    fun getSignInIntent(): Intent {
        return signInClient.signInIntent
    }

    fun setClientId(clientId: String) {
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(clientId)
            .requestEmail()
            .build()
    }

    fun signOut(): Task<Void> {
        return signInClient.signOut()
    }

    fun silentSignIn(): Task<GoogleSignInAccount> {
        return signInClient.silentSignIn()
    }
}
