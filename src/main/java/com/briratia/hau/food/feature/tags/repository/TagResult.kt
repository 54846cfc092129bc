/*
 * Either-style result: Error holds the left value, Success the right; both types are covariant.
 */
package com.briratia.hau.food.feature.tags.repository

sealed class TagResult<out L, out R> {

    data class Error<out L, out R>(val value: L) : TagResult<L, R>()
    data class Success<out L, out R>(val value: R) : TagResult<L, R>()

    companion object
}
