/*
 * Builds the NavDirections the payment destination can follow: one action to the upgrade-user
 * screen, which carries three optional string arguments, and two argument-free actions to the
 * benefits and successful payment screens.
 */
package com.briratia.hau.food.feature.payment.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.hngry.R

public class PaymentFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two directions with the same three strings compare
   * equal.
   */
  private data class ActionPaymentDestinationToUpgradeUserDestination(
    public val shareToken: String? = null,
    public val adType: String? = null,
    public val subscriptionType: String? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_payment_destination_to_upgrade_user_destination

    /**
     * Built fresh on each read, and every key is written even when its value is null, so the
     * target sees the key as present with a null value.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shareToken", this.shareToken)
        result.putString("adType", this.adType)
        result.putString("subscriptionType", this.subscriptionType)
        return result
      }
  }

  public companion object {
    /**
     * Every argument defaults to null; enum-like values have to be passed as strings, for example
     * as their name.
     */
    public fun actionPaymentDestinationToUpgradeUserDestination(
      shareToken: String? = null,
      adType: String? = null,
      subscriptionType: String? = null,
    ): NavDirections = ActionPaymentDestinationToUpgradeUserDestination(shareToken, adType,
        subscriptionType)

    public fun actionPaymentDestinationToBenefits(): NavDirections =
        ActionOnlyNavDirections(R.id.action_payment_destination_to_benefits)

    public fun actionPaymentDestinationToSuccessfulPaymentDestination(): NavDirections =
        ActionOnlyNavDirections(R.id.action_payment_destination_to_successful_payment_destination)
  }
}
