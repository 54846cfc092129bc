/*
 * Builds the NavDirections that leave the email sign-up screen. One leads to the login-with-email
 * action and carries the same four values and keys that SignUpWithEmailFragmentArgs reads. The
 * other forwards to the app-wide get-to-know action. The private constructor leaves the companion
 * factories as the only way in.
 */
package com.briratia.hau.food.feature.login.view.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowVariant
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

class SignUpWithEmailFragmentDirections private constructor() {
    /**
     * Kept private so callers see only the NavDirections returned by the factory below.
     */
    private data class ActionSignupWithEmailToLoginWithEmail(
        val isUpgradeAnonymousUser: Boolean,
        val shareToken: String?,
        val adType: String?,
        val subscriptionType: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_signup_with_email_to_login_with_email

        /**
         * A new Bundle is built on each read. Null strings are still put under their keys, so
         * containsKey is true for them and the stored value reads back as null.
         */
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

    companion object {
        /**
         * Adds no logic of its own: the defaults (not anonymous, GET_TO_KNOW_FLOW) are passed
         * unchanged to AppNavigationDirections.
         */
        fun actionGlobalGetToKnowDestination(isAnonymous: Boolean = false,
                variant: GetToKnowVariant = GetToKnowVariant.GET_TO_KNOW_FLOW):
                NavDirections = AppNavigationDirections.actionGlobalGetToKnowDestination(
            isAnonymous, variant)

        fun actionSignupWithEmailToLoginWithEmail(
            isUpgradeAnonymousUser: Boolean,
            shareToken: String? = null,
            adType: String? = null,
            subscriptionType: String? = null,
        ): NavDirections = ActionSignupWithEmailToLoginWithEmail(
            isUpgradeAnonymousUser = isUpgradeAnonymousUser,
            shareToken = shareToken,
            adType = adType,
            subscriptionType = subscriptionType,
        )
    }
}
