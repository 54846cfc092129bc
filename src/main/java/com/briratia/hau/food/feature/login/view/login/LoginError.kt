/*
 * Models the failures a login or sign-up flow can surface and maps thrown exceptions onto them.
 * Objects under SimpleDialogError and CancelableGoToLoginDialogError also implement FoodError and
 * supply a title and a message string resource for a dialog. The two families differ only by type,
 * so any difference in handling depends on callers matching on which family an error belongs to.
 * The three bare objects at the end carry no strings at all.
 */
package com.briratia.hau.food.feature.login.view.login

import androidx.annotation.StringRes
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.briratia.hau.food.application.FoodError
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseExpiredActionCodeException
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseInvalidActionCodeException
import com.briratia.hau.food.feature.login.repository.remote.ForeignUserAlreadyAttachedException
import com.briratia.hau.food.feature.login.repository.remote.OngoingUserDeletionException
import com.briratia.hau.hngry.R

sealed class LoginError {

    /**
     * Both dialog families are sealed, so a when over them can cover every case without an else
     * branch.
     */
    sealed class SimpleDialogError : LoginError(), FoodError
    sealed class CancelableGoToLoginDialogError : LoginError(), FoodError

    object Unspecified : SimpleDialogError() {
        @StringRes
        override val text: Int = R.string.login_fail_dialog_message

        @StringRes
        override val title: Int = R.string.login_fail_dialog_title
    }

    object EmailNotFound : SimpleDialogError() {
        @StringRes
        override val text: Int = R.string.login_email_not_found_alert_message

        @StringRes
        override val title: Int = R.string.login_email_not_found_alert_title
    }

    object EmailUserBlocked : SimpleDialogError() {
        @StringRes
        override val text: Int = R.string.login_email_user_blocked_alert_message

        @StringRes
        override val title: Int = R.string.login_email_user_blocked_alert_title
    }

    object OngoingUserDeletion : SimpleDialogError() {
        @StringRes
        override val text: Int = R.string.login_account_ongoing_deletion_alert_message

        @StringRes
        override val title: Int = R.string.login_account_ongoing_deletion_alert_title
    }

    /**
     * Unlike the dialog errors above it, this one belongs to the CancelableGoToLoginDialogError
     * family rather than the simple one.
     */
    object EmailAlreadyInUse : CancelableGoToLoginDialogError() {
        @StringRes
        override val text: Int = R.string.login_email_already_in_use_alert_message

        @StringRes
        override val title: Int = R.string.login_email_already_in_use_alert_title
    }

    object LinkInvalid : SimpleDialogError() {
        @StringRes
        override val text: Int = R.string.login_invalid_action_code_alert_message

        @StringRes
        override val title: Int = R.string.login_invalid_action_code_alert_title
    }

    object LinkExpired : SimpleDialogError() {
        @StringRes
        override val text: Int = R.string.login_expired_action_code_alert_message

        @StringRes
        override val title: Int = R.string.login_expired_action_code_alert_title
    }

    /**
     * These three do not implement FoodError, so they have no title or text. fromException can
     * return UserAlreadyExists and UserNotFound, but it never returns EmailInvalidFormat.
     */
    object EmailInvalidFormat : LoginError()
    object UserAlreadyExists : LoginError()
    object UserNotFound : LoginError()

    companion object {
        /**
         * Branches are tested top to bottom and the first match wins, so an exception that is an
         * instance of two listed types maps to the earlier result. A null argument fails every is
         * check and yields Unspecified, as does any unlisted exception type. The inferred return
         * type is LoginError, the common supertype of all branch results.
         */
        fun fromException(e: Exception?) = when {
            e is OngoingUserDeletionException -> OngoingUserDeletion
            e is FirebaseAuthUserCollisionException -> EmailAlreadyInUse
            e is FirebaseTooManyRequestsException -> EmailUserBlocked
            // The invalid-user and invalid-credentials cases both collapse into UserNotFound, so
            // callers cannot tell a wrong password from an unknown account.
            e is FirebaseAuthInvalidUserException -> UserNotFound
            e is FirebaseAuthInvalidCredentialsException -> UserNotFound
            e is FirebaseInvalidActionCodeException -> LinkInvalid
            e is FirebaseExpiredActionCodeException -> LinkExpired
            e is ForeignUserAlreadyAttachedException -> UserAlreadyExists
            else -> Unspecified
        }
    }
}
