/*
 * Both cases are data classes, so equals, hashCode and copy follow their single field.
 */
package com.briratia.hau.food.core.endpoint

/**
 * Outcome of a call: its data, or the exception that stopped it.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()
}
