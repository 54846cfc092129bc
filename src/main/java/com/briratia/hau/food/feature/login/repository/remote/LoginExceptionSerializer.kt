/*
 * Turns an exception name into the matching login FoodException subtype by overriding
 * FoodExceptionSerializer's parseException hook.
 */
package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.core.endpoint.FoodException
import com.briratia.hau.food.core.endpoint.FoodExceptionSerializer

object LoginExceptionSerializer : FoodExceptionSerializer() {
    /**
     * Names match each class's simple Java name, so renaming a class changes what it matches;
     * unknown or null names give null.
     */
    override fun parseException(name: String?, message: String?): FoodException? = when (name) {
        OngoingUserDeletionException::class.java.simpleName -> OngoingUserDeletionException(message)
        ForeignUserAlreadyAttachedException::class.java.simpleName -> ForeignUserAlreadyAttachedException(message)
        EmailNotVerifiedException::class.java.simpleName -> EmailNotVerifiedException(message)
        else -> null
    }
}
