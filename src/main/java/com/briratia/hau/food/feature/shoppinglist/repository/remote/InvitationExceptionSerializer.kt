/*
 * Turns an error name and message into the matching invitation exception by comparing the name
 * with each exception class's simple name. Unknown or null names yield null.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.remote

import com.briratia.hau.food.core.endpoint.FoodException
import com.briratia.hau.food.core.endpoint.FoodExceptionSerializer

object InvitationExceptionSerializer : FoodExceptionSerializer() {

    /**
     * Example: name "InvitationExpiredException" with message m returns
     * InvitationExpiredException(m). The message is passed along as given, including null.
     */
    override fun parseException(name: String?, message: String?): FoodException? {
        return when {
            // Matching relies on Java simple class names, so renaming any of these classes changes
            // the string it accepts.
            name == InvitationAcceptedByUserTooManyTimesException::class.java.simpleName ->
                InvitationAcceptedByUserTooManyTimesException(message)
            name == InvitationExpiredException::class.java.simpleName ->
                InvitationExpiredException(message)
            name == InvitationMaxLimitReachedException::class.java.simpleName ->
                InvitationMaxLimitReachedException(message)
            name == InvitationNotFoundException::class.java.simpleName ->
                InvitationNotFoundException(message)
            name == InvitationRateLimitAppliedException::class.java.simpleName ->
                InvitationRateLimitAppliedException(message)
            name == InvitingUserNoLongerHasAccessException::class.java.simpleName ->
                InvitingUserNoLongerHasAccessException(message)
            name == InvitationAcceptedByCreatorException::class.java.simpleName ->
                InvitationAcceptedByCreatorException(message)
            else -> null
        }
    }
}
