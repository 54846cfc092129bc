/*
 * Turns failures from accepting a shared shopping list invitation into user-facing errors, and
 * each constant carries the title and text string resources a dialog can show. fromException is
 * the single entry point. It tests the exception's runtime type against the repository's
 * invitation exceptions, then against common socket and DNS failures, and falls back to Unknown.
 * Several constants point at identical resources, so different causes can look the same to the
 * user.
 */
package com.briratia.hau.food.application

import com.briratia.hau.food.feature.shoppinglist.repository.remote.InvitationAcceptedByCreatorException
import com.briratia.hau.food.feature.shoppinglist.repository.remote.InvitationAcceptedByUserTooManyTimesException
import com.briratia.hau.food.feature.shoppinglist.repository.remote.InvitationAlreadyAcceptedByUserException
import com.briratia.hau.food.feature.shoppinglist.repository.remote.InvitationExpiredException
import com.briratia.hau.food.feature.shoppinglist.repository.remote.InvitationListsLimitReachedException
import com.briratia.hau.food.feature.shoppinglist.repository.remote.InvitationMaxLimitReachedException
import com.briratia.hau.food.feature.shoppinglist.repository.remote.InvitationNotFoundException
import com.briratia.hau.food.feature.shoppinglist.repository.remote.InvitationRateLimitAppliedException
import com.briratia.hau.hngry.R
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

enum class InvitationError : FoodError {
    /**
     * InvitationNotFound, InvitationExpired and InvitationAcceptedByUserTooManyTimes all use the
     * same invalid-invitation strings, so editing those resources changes the message for all
     * three.
     */
    InvitationNotFound {
        override val title: Int = R.string.shopping_list_share_dialog_invalidInvitation_title
        override val text: Int = R.string.shopping_list_share_dialog_invalidInvitation_text
    },
    InvitationExpired {
        override val title: Int = R.string.shopping_list_share_dialog_invalidInvitation_title
        override val text: Int = R.string.shopping_list_share_dialog_invalidInvitation_text
    },
    InvitationAcceptedByUserTooManyTimes {
        override val title: Int = R.string.shopping_list_share_dialog_invalidInvitation_title
        override val text: Int = R.string.shopping_list_share_dialog_invalidInvitation_text
    },
    /**
     * Reuses the accepted-by-creator strings instead of its own, so the user sees the same text as
     * for InvitationAcceptedByCreator.
     */
    InvitationAlreadyAcceptedByUser {
        override val title: Int = R.string.shopping_list_share_dialog_invitationAcceptedByCreator_title
        override val text: Int = R.string.shopping_list_share_dialog_invitationAcceptedByCreator_text
    },
    InvitationRateLimitApplied {
        override val title: Int = R.string.shopping_list_share_dialog_invitationRateLimitApplied_title
        override val text: Int = R.string.shopping_list_share_dialog_invitationRateLimitApplied_text
    },
    InvitationMaxLimitReached {
        override val title: Int = R.string.shopping_list_share_dialog_invitationMaxLimitReached_title
        override val text: Int = R.string.shopping_list_share_dialog_invitationMaxLimitReached_text
    },
    InvitationListsLimitReached {
        override val title: Int = R.string.shopping_list_share_dialog_invitationListsLimitReached_title
        override val text: Int = R.string.shopping_list_share_dialog_invitationListsLimitReached_text
    },
    InvitationAcceptedByCreator {
        override val title: Int = R.string.shopping_list_share_dialog_invitationAcceptedByCreator_title
        override val text: Int = R.string.shopping_list_share_dialog_invitationAcceptedByCreator_text
    },
    NetworkError {
        override val title: Int = R.string.backend_dialog_networkError_title
        override val text: Int = R.string.backend_dialog_networkError_text
    },
    /**
     * Catch-all for any exception fromException does not recognize, shown with the generic backend
     * error strings.
     */
    Unknown {
        override val title: Int = R.string.backend_unknown_error_title
        override val text: Int = R.string.backend_unknown_error_text
    };

    companion object {
        /**
         * Branches are tested from top to bottom and the first type match wins, so a subclass must
         * be listed before any parent type it would otherwise fall under. ConnectException,
         * UnknownHostException, SocketException and SocketTimeoutException map to NetworkError.
         * Any other exception, such as a different IOException or an unrecognized backend error,
         * yields Unknown. Example: a SocketTimeoutException while accepting gives NetworkError.
         */
        fun fromException(exception: Exception): InvitationError {
            return when (exception) {
                is InvitationNotFoundException -> InvitationNotFound
                is InvitationExpiredException -> InvitationExpired
                is InvitationAcceptedByUserTooManyTimesException -> InvitationAcceptedByUserTooManyTimes
                is InvitationRateLimitAppliedException -> InvitationRateLimitApplied
                is InvitationMaxLimitReachedException -> InvitationMaxLimitReached
                is InvitationListsLimitReachedException -> InvitationListsLimitReached
                is InvitationAcceptedByCreatorException -> InvitationAcceptedByCreator
                is InvitationAlreadyAcceptedByUserException -> InvitationAlreadyAcceptedByUser

                is ConnectException,
                is UnknownHostException,
                is SocketException,
                is SocketTimeoutException -> NetworkError

                else -> Unknown
            }
        }
    }
}
