/*
 * Turns an exception name and message reported by the storage endpoints into one of two typed
 * FoodExceptions, for StorageWebService to use through getResult.
 */
package com.briratia.hau.food.feature.storage.business.api

import com.briratia.hau.food.core.endpoint.FoodException
import com.briratia.hau.food.core.endpoint.FoodExceptionSerializer

internal object StorageApiExceptionDeserializer : FoodExceptionSerializer() {

    /**
     * Matches on the simple class name, so renaming either exception class breaks the match; a
     * null message becomes an empty message, and any other name, including null, yields null.
     */
    override fun parseException(exceptionName: String?, message: String?): FoodException? =
        if (exceptionName == StorageAlreadyUpdatedException::class.java.simpleName) {
            StorageAlreadyUpdatedException(message ?: "")
        } else if (exceptionName == UserAccessDeniedException::class.java.simpleName) {
            UserAccessDeniedException(message ?: "")
        } else {
            null
        }
}
