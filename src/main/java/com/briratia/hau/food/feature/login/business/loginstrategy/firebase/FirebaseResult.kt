/*
 * Outcome of a Firebase call: success with data, failure with an optional cause, or cancellation.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy.firebase

sealed class FirebaseResult<out T> {
    data class Success<out T>(val data: T) : FirebaseResult<T>()
    data class Failure(val exception: Exception? = null) : FirebaseResult<Nothing>()
    object Cancelled : FirebaseResult<Nothing>()
}
