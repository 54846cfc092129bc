/*
 * Builds the two navigation actions that leave the household confirmation screen, one to the
 * upgrade-user destination and one to the shopping list. The companion functions wrap their
 * arguments in private NavDirections data classes. Each class pairs a fixed action id with an
 * arguments getter that packs the fields into a new Bundle every time it is read.
 */
package com.briratia.hau.food.feature.household.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briratia.hau.hngry.R

public class HouseholdConfirmationFragmentDirections private constructor() {
  private data class ActionHouseholdConfirmationDestinationToUpgradeUserDestination(
    val shareToken: String? = null,
    val adType: String? = null,
    val subscriptionType: String? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_household_confirmation_destination_to_upgrade_user_destination

    /**
     * The strings are put even when null, so all three keys are present in the Bundle, holding
     * null where no value was given.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("shareToken", this.shareToken)
      result.putString("adType", this.adType)
      result.putString("subscriptionType", this.subscriptionType)
      return result
    }
  }

  private data class ActionHouseholdConfirmationToShoppinglist(
    val shareToken: String? = null,
    val newList: Boolean = false,
    val silentRefresh: Boolean = true
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_household_confirmation_to_shoppinglist

    /**
     * For example, calling actionHouseholdConfirmationToShoppinglist() with no arguments packs
     * shareToken = null, newList = false and silentRefresh = true.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("shareToken", this.shareToken)
      result.putBoolean("newList", this.newList)
      result.putBoolean("silentRefresh", this.silentRefresh)
      return result
    }
  }

  /**
   * Callers get the private classes only as NavDirections through these functions, and the
   * defaults here match the data class defaults.
   */
  public companion object {
    public fun actionHouseholdConfirmationDestinationToUpgradeUserDestination(
      shareToken: String? = null,
      adType: String? = null,
      subscriptionType: String? = null
    ): NavDirections =
        ActionHouseholdConfirmationDestinationToUpgradeUserDestination(shareToken, adType,
        subscriptionType)

    public fun actionHouseholdConfirmationToShoppinglist(
      shareToken: String? = null,
      newList: Boolean = false,
      silentRefresh: Boolean = true
    ): NavDirections = ActionHouseholdConfirmationToShoppinglist(shareToken, newList, silentRefresh)
  }
}
