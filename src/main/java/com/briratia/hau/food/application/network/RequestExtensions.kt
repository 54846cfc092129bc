/*
 * Finds the AuthenticationType of a Retrofit call from the Authentication annotation on the
 * invoked method, falling back to its declaring class. It throws IllegalStateException when
 * neither has one or the request lacks an Invocation tag.
 */
package com.briratia.hau.food.application.network

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.login.repository.remote.Authentication
import okhttp3.Request
import retrofit2.Invocation

val Request.authenticationType: AuthenticationType
    get() {
        tag(Invocation::class.java)?.method()?.getAnnotation(Authentication::class.java)?.type?.also {
            return it
        }

        tag(Invocation::class.java)?.method()?.declaringClass?.getAnnotation(Authentication::class.java)?.type?.also {
            return it
        }

        throw IllegalStateException("An AuthenticationType was not set on the API call")
    }
