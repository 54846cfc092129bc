/*
 * Either-style result: Error carries an L failure and Success carries an R value; because the
 * class is sealed, a when over it can be exhaustive.
 */
package com.briratia.hau.food.feature.storage.repository

sealed class StorageResult<out L, out R> {
    data class Error<out L, out R>(val value: L) : StorageResult<L, R>()
    data class Success<out L, out R>(val value: R) : StorageResult<L, R>()

    companion object {
        /**
         * A non-null r becomes Success(r); a null r yields Error(l).
         */
        fun<L, R> ofNullable(r: R?, l: L): StorageResult<L, R> {
            return if(r != null) {
                Success(r)
            } else {
                Error(l)
            }
        }
    }
}
