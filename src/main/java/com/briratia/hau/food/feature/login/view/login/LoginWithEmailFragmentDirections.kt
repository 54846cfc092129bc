/*
 * Builds the navigation actions that leave the email login screen, each as a NavDirections pairing
 * an action id with an argument Bundle. The constructor is private, so the companion methods are
 * the only entry points; they fill in defaults and wrap the values in private action classes. Each
 * action class copies its fields into a fresh Bundle whenever arguments is read, and compares,
 * hashes and prints by value. The forgot-password action carries no arguments, and the get-to-know
 * action is forwarded to the app-wide directions.
 */
package com.briratia.hau.food.feature.login.view.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowVariant
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import java.io.Serializable

class LoginWithEmailFragmentDirections private constructor() {
    companion object {
        /**
         * This action needs no arguments, so a plain action id with an empty bundle is enough.
         */
        fun actionLoginWithEmailToForgotPassword(): NavDirections =
                ActionOnlyNavDirections(R.id.action_login_with_email_to_forgot_password)

        /**
         * Both values default to null, so a call with no arguments yields a bundle that still
         * holds the shareToken key with a null value and, because LogoutReason is Serializable, a
         * null logoutReason entry.
         */
        fun actionLoginWithEmailToLogin(
            shareToken: String? = null,
            logoutReason: LogoutReason? = null
        ): NavDirections =
                ActionLoginWithEmailToLogin(shareToken, logoutReason)

        /**
         * The defaults give a shopping list that is not new and refreshes silently, and they
         * repeat the defaults of the action class constructor.
         */
        fun actionLoginWithEmailToShoppingList(
            shareToken: String? = null,
            newList: Boolean = false,
            silentRefresh: Boolean = true
        ): NavDirections =
                ActionLoginWithEmailToShoppingList(shareToken, newList, silentRefresh)

        /**
         * Only isUpgradeAnonymousUser must be given; the same four keys appear in
         * LoginWithEmailFragmentArgs, where it is also the one required value.
         */
        fun actionLoginWithEmailToSignupWithEmail(
            isUpgradeAnonymousUser: Boolean,
            shareToken: String? = null,
            adType: String? = null,
            subscriptionType: String? = null
        ): NavDirections =
                ActionLoginWithEmailToSignupWithEmail(
                        isUpgradeAnonymousUser, shareToken, adType, subscriptionType)

        /**
         * Forwards both values unchanged to AppNavigationDirections, so the defaults here decide
         * what the global action receives when callers omit them.
         */
        fun actionGlobalGetToKnowDestination(
            loadData: Boolean = false,
            variant: GetToKnowVariant = GetToKnowVariant.GET_TO_KNOW_FLOW
        ): NavDirections =
                AppNavigationDirections.actionGlobalGetToKnowDestination(
                        loadData, variant)
    }

    private class ActionLoginWithEmailToSignupWithEmail(
        private val isUpgradeAnonymousUser: Boolean,
        private val shareToken: String?,
        private val adType: String?,
        private val subscriptionType: String?
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_login_with_email_to_signup_with_email

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            // A new Bundle is built on every read, so changing the returned bundle does not affect
            // later reads; null strings are still stored under their keys.
            val result = Bundle()
            result.putBoolean("isUpgradeAnonymousUser", this.isUpgradeAnonymousUser)
            result.putString("shareToken", this.shareToken)
            result.putString("adType", this.adType)
            result.putString("subscriptionType", this.subscriptionType)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLoginWithEmailToSignupWithEmail) return false

            if (this.isUpgradeAnonymousUser != other.isUpgradeAnonymousUser) {
                return false
            }
            if (this.shareToken != other.shareToken) {
                return false
            }
            if (this.adType != other.adType) {
                return false
            }
            if (this.subscriptionType != other.subscriptionType) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Uses the same 31-based folding as LoginWithEmailFragmentArgs, so equal field values
            // give equal hashes in both classes.
            var result = if (this.isUpgradeAnonymousUser) 1 else 0
            result = 31 * result + (this.shareToken?.hashCode() ?: 0)
            result = 31 * result + (this.adType?.hashCode() ?: 0)
            result = 31 * result + (this.subscriptionType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionLoginWithEmailToSignupWithEmail(isUpgradeAnonymousUser=" +
                  "${this.isUpgradeAnonymousUser}, shareToken=${this.shareToken}, adType=" +
                  "${this.adType}, subscriptionType=${this.subscriptionType})"
        }
    }

    private class ActionLoginWithEmailToShoppingList(
        private val shareToken: String? = null,
        private val newList: Boolean = false,
        private val silentRefresh: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_login_with_email_to_shopping_list

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("shareToken", this.shareToken)
            result.putBoolean("newList", this.newList)
            result.putBoolean("silentRefresh", this.silentRefresh)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLoginWithEmailToShoppingList) return false

            if (this.shareToken != other.shareToken) {
                return false
            }
            if (this.newList != other.newList) {
                return false
            }
            if (this.silentRefresh != other.silentRefresh) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Starts from the token's hash, or 0 when it is null, then folds in each flag as 1 or
            // 0; with no token and the defaults false and true, the result is 31 * (31 * 0 + 0) +
            // 1 = 1.
            var result = this.shareToken?.hashCode() ?: 0
            result = 31 * result + (if (this.newList) 1 else 0)
            result = 31 * result + (if (this.silentRefresh) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionLoginWithEmailToShoppingList(shareToken=" +
                  "${this.shareToken}, newList=${this.newList}, silentRefresh=" +
                  "${this.silentRefresh})"
        }
    }

    private class ActionLoginWithEmailToLogin(
        private val shareToken: String? = null,
        private val logoutReason: LogoutReason? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_login_with_email_to_login

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("shareToken", this.shareToken)
            // The type check picks how logoutReason is stored. LogoutReason as declared implements
            // Serializable and not Parcelable, so the putSerializable branch runs, and a null
            // reason is stored as a null entry.
            if (Parcelable::class.java.isAssignableFrom(LogoutReason::class.java)) {
                result.putParcelable("logoutReason", this.logoutReason as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LogoutReason::class.java)) {
                result.putSerializable("logoutReason", this.logoutReason as Serializable?)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLoginWithEmailToLogin) return false

            if (this.shareToken != other.shareToken) {
                return false
            }
            // The reasons are objects, so this is true only when both hold the same reason kind or
            // both are null.
            if (this.logoutReason != other.logoutReason) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = this.shareToken?.hashCode() ?: 0
            result = 31 * result + (this.logoutReason?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionLoginWithEmailToLogin(shareToken=" +
                  "${this.shareToken}, logoutReason=${this.logoutReason})"
        }
    }
}
