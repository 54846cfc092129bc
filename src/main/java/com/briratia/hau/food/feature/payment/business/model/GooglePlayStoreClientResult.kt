/*
 * Holds either the value of a Play Store client call or its error. Because Error is typed Nothing,
 * it fits any result type.
 */
package com.briratia.hau.food.feature.payment.business.model

sealed class GooglePlayStoreClientResult<out T> {
    data class Success<out T>(val value: T) : GooglePlayStoreClientResult<T>()
    data class Error(val value: GooglePlayStoreClientError) : GooglePlayStoreClientResult<Nothing>()
}
