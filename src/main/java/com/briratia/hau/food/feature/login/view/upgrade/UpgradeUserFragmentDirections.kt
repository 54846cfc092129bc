/*
 * Builds the navigation requests that leave the upgrade-user screen. Each companion factory wraps
 * its arguments in a private data class implementing NavDirections, which pairs a fixed action id
 * with a Bundle rebuilt on every read of arguments. The email login and signup actions carry the
 * same four values under the same keys. The third action carries only a share token and an
 * optional logout reason.
 */
package com.briratia.hau.food.feature.login.view.upgrade

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.hngry.R
import java.io.Serializable

class UpgradeUserFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal arguments compare equal.
     */
    private data class ActionUpgradeUserToLoginWithEmail(
        val isUpgradeAnonymousUser: Boolean,
        val shareToken: String?,
        val adType: String?,
        val subscriptionType: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_upgrade_user_to_login_with_email

        /**
         * Nulls are written as null entries, so every key is present in the Bundle even when its
         * value is absent.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These keys are the argument names the receiving destination looks up, so
                // renaming one here breaks that lookup.
                result.putBoolean("isUpgradeAnonymousUser", this.isUpgradeAnonymousUser)
                result.putString("shareToken", this.shareToken)
                result.putString("adType", this.adType)
                result.putString("subscriptionType", this.subscriptionType)
                return result
            }
    }

    private data class ActionUpgradeUserToSignupWithEmail(
        val isUpgradeAnonymousUser: Boolean,
        val shareToken: String?,
        val adType: String?,
        val subscriptionType: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_upgrade_user_to_signup_with_email

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isUpgradeAnonymousUser", this.isUpgradeAnonymousUser)
                result.putString("shareToken", this.shareToken)
                result.putString("adType", this.adType)
                result.putString("subscriptionType", this.subscriptionType)
                return result
            }
    }

    private data class ActionUpgradeUserDestinationToLoginDestination(
        val shareToken: String? = null,
        val logoutReason: LogoutReason? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_upgrade_user_destination_to_login_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("shareToken", this.shareToken)
                // The check runs on LogoutReason's class, not its value. Parcelable is tried
                // first, then Serializable. If it implements neither, no logoutReason entry is
                // written at all.
                if (Parcelable::class.java.isAssignableFrom(LogoutReason::class.java)) {
                    // A null reason casts to a null Parcelable and is stored as a null entry.
                    result.putParcelable("logoutReason", this.logoutReason as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LogoutReason::class.java)) {
                    result.putSerializable("logoutReason", this.logoutReason as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * Only the boolean is required here, while the signup factory makes every argument
         * explicit, even if null.
         */
        fun actionUpgradeUserToLoginWithEmail(
            isUpgradeAnonymousUser: Boolean,
            shareToken: String? = null,
            adType: String? = null,
            subscriptionType: String? = null
        ): NavDirections = ActionUpgradeUserToLoginWithEmail(isUpgradeAnonymousUser, shareToken,
                adType, subscriptionType)

        fun actionUpgradeUserToSignupWithEmail(
            isUpgradeAnonymousUser: Boolean,
            shareToken: String?,
            adType: String?,
            subscriptionType: String?
        ): NavDirections = ActionUpgradeUserToSignupWithEmail(isUpgradeAnonymousUser, shareToken,
                adType, subscriptionType)

        fun actionUpgradeUserDestinationToLoginDestination(
            shareToken: String? = null,
            logoutReason: LogoutReason? = null
        ): NavDirections = ActionUpgradeUserDestinationToLoginDestination(shareToken, logoutReason)
    }
}
