/*
 * Builds the NavDirections the profile screen navigates with. Each companion factory pairs an
 * action id with its arguments, and a fresh Bundle is packed every time arguments is read. The
 * upgrade and payment directions are private data classes, so callers only see NavDirections. The
 * subscription-info action carries no arguments.
 */
package com.briratia.hau.food.feature.profile.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.hngry.R
import java.io.Serializable

class ProfileFragmentDirections {
  /**
   * Each string is written even when null, so the destination always finds all three keys present.
   */
  private data class ActionProfileDestinationToUpgradeUserDestination(
    val shareToken: String? = null,
    val adType: String? = null,
    val subscriptionType: String? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_profile_destination_to_upgrade_user_destination

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("shareToken", this.shareToken)
        result.putString("adType", this.adType)
        result.putString("subscriptionType", this.subscriptionType)
        return result
      }
  }

  private data class ActionProfileToPayment(
    val adType: PaymentAdType,
    val subscriptionType: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profile_to_payment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The type check picks how adType is stored, and Parcelable is tried before Serializable.
        // The cast in each branch relies on its check. An enum type is Serializable and would take
        // the second branch.
        if (Parcelable::class.java.isAssignableFrom(PaymentAdType::class.java)) {
          result.putParcelable("adType", this.adType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentAdType::class.java)) {
          result.putSerializable("adType", this.adType as Serializable)
        } else {
          // The error comes when arguments is read, not when the direction is built.
          throw UnsupportedOperationException(PaymentAdType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("subscriptionType", this.subscriptionType)
        return result
      }
  }

  public companion object {
    /**
     * The defaults match the data class, so a call with no arguments gives three null strings.
     */
    public fun actionProfileDestinationToUpgradeUserDestination(
      shareToken: String? = null,
      adType: String? = null,
      subscriptionType: String? = null,
    ): NavDirections = ActionProfileDestinationToUpgradeUserDestination(shareToken, adType,
        subscriptionType)

    public fun actionProfileToPayment(adType: PaymentAdType, subscriptionType: String? = null):
        NavDirections = ActionProfileToPayment(adType, subscriptionType)

    /**
     * ActionOnlyNavDirections carries only the id, with an empty argument Bundle.
     */
    public fun actionProfileToSubscriptionInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_subscription_info)
  }
}
