/*
 * Builds the navigation request that leaves the forgot-password screen for email sign-up. It packs
 * the upgrade flag and three optional strings into a Bundle under fixed keys, and the destination
 * must read them back under the same names. The private constructor means callers only go through
 * the companion factory.
 */
package com.briratia.hau.food.feature.login.view.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briratia.hau.hngry.R

class ForgotPasswordFragmentDirections private constructor() {
  private data class ActionForgotPasswordToSignupWithEmail(
    val isUpgradeAnonymousUser: Boolean,
    val shareToken: String? = null,
    val adType: String? = null,
    val subscriptionType: String? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_forgot_password_to_signup_with_email

    /**
     * A new Bundle is built on each read. Null strings are still written, so all four keys are
     * always present, some with null values.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isUpgradeAnonymousUser", this.isUpgradeAnonymousUser)
      result.putString("shareToken", this.shareToken)
      result.putString("adType", this.adType)
      result.putString("subscriptionType", this.subscriptionType)
      return result
    }
  }

  companion object {
    fun actionForgotPasswordToSignupWithEmail(
      isUpgradeAnonymousUser: Boolean,
      shareToken: String? = null,
      adType: String? = null,
      subscriptionType: String? = null
    ): NavDirections =
        ActionForgotPasswordToSignupWithEmail(isUpgradeAnonymousUser, shareToken, adType,
        subscriptionType)
  }
}
