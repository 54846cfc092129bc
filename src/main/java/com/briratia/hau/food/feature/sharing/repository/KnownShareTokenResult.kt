/*
 * Holds the result of a share token lookup: either a success value or an error value.
 */
package com.briratia.hau.food.feature.sharing.repository

sealed class KnownShareTokenResult<out L, out R> {
    data class Success<out L, out R>(val value: R) : KnownShareTokenResult<L, R>()
    data class Error<out L, out R>(val value: L) : KnownShareTokenResult<L, R>()
}
