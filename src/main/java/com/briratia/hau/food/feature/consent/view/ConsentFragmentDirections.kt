/*
 * Builds the navigation targets for every action that leaves the consent screen, each pairing an
 * R.id action id with a Bundle of named arguments. Callers go through the companion's factory
 * functions. Actions with arguments return a private data class whose arguments getter builds a
 * new Bundle on each read. Actions without arguments use ActionOnlyNavDirections, and the global
 * create-household action is handed to AppNavigationDirections. Bundle keys must match the
 * argument names the target destinations read.
 */
package com.briratia.hau.food.feature.consent.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.household.view.HouseholdInfoType
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import java.io.Serializable

class ConsentFragmentDirections {
  /**
   * Private, so instances come only from actionConsentToLoginAction; being a data class, two
   * directions with equal fields compare equal.
   */
  private data class ActionConsentToLoginAction(
    public val shareToken: String? = null,
    public val logoutReason: LogoutReason? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_consent_to_login_action

    public override val arguments: Bundle
      get() {
        // A fresh Bundle per read means changes to one returned Bundle never reach later reads; a
        // null shareToken is still stored under its key with a null value.
        val result = Bundle()
        result.putString("shareToken", this.shareToken)
        // The check is on the class, not the value, so the same branch is taken for every
        // instance; if LogoutReason is neither Parcelable nor Serializable, no logoutReason key is
        // written at all, and a null logoutReason is stored as null under the key.
        if (Parcelable::class.java.isAssignableFrom(LogoutReason::class.java)) {
          result.putParcelable("logoutReason", this.logoutReason as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LogoutReason::class.java)) {
          result.putSerializable("logoutReason", this.logoutReason as Serializable?)
        }
        return result
      }
  }

  private data class ActionConsentToConsentSettings(
    public val onlyNewConsent: Boolean = false,
    public val shareToken: String? = null,
    public val returnToInfo: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_consent_to_consent_settings

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both booleans are always written, so the receiver sees false rather than a missing key
        // when defaults are used.
        result.putBoolean("onlyNewConsent", this.onlyNewConsent)
        result.putString("shareToken", this.shareToken)
        result.putBoolean("returnToInfo", this.returnToInfo)
        return result
      }
  }

  private data class ActionConsentToConsentChangeAction(
    public val shareToken: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_consent_to_consent_change_action

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shareToken", this.shareToken)
        return result
      }
  }

  private data class ActionConsentToUserUpgradeAction(
    public val shareToken: String? = null,
    public val adType: String? = null,
    public val subscriptionType: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_consent_to_user_upgrade_action

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shareToken", this.shareToken)
        result.putString("adType", this.adType)
        result.putString("subscriptionType", this.subscriptionType)
        return result
      }
  }

  private data class ActionConsentToHouseholdInfoAction(
    public val householdInfoType: HouseholdInfoType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_consent_to_household_info_action

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // An enum type passes the Serializable branch, since Kotlin enums extend java.lang.Enum,
        // which implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(HouseholdInfoType::class.java)) {
          result.putParcelable("householdInfoType", this.householdInfoType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HouseholdInfoType::class.java)) {
          result.putSerializable("householdInfoType", this.householdInfoType as Serializable)
        } else {
          // Thrown only when arguments is read, not when the direction is created, so a bad type
          // fails at navigation time.
          throw UnsupportedOperationException(HouseholdInfoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionConsentToShoppingListAction(
    public val shareToken: String? = null,
    public val newList: Boolean = false,
    public val silentRefresh: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_consent_to_shopping_list_action

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shareToken", this.shareToken)
        result.putBoolean("newList", this.newList)
        result.putBoolean("silentRefresh", this.silentRefresh)
        return result
      }
  }

  public companion object {
    public fun actionConsentToLoginTeaserDestination(): NavDirections =
        ActionOnlyNavDirections(R.id.action_consent_to_login_teaser_destination)

    /**
     * The parameter is named reason but is stored as logoutReason and written under the
     * "logoutReason" key.
     */
    public fun actionConsentToLoginAction(shareToken: String? = null, reason: LogoutReason? = null):
        NavDirections = ActionConsentToLoginAction(shareToken, reason)

    public fun actionConsentToConsentSettings(
      onlyNewConsent: Boolean = false,
      shareToken: String? = null,
      returnToInfo: Boolean = false
    ): NavDirections = ActionConsentToConsentSettings(onlyNewConsent, shareToken, returnToInfo)

    /**
     * Unlike the other factories, shareToken has no default here, so callers must pass it
     * explicitly, even if only null.
     */
    public fun actionConsentToConsentChangeAction(shareToken: String?): NavDirections =
        ActionConsentToConsentChangeAction(shareToken)

    public fun actionConsentToUserUpgradeAction(
      shareToken: String? = null,
      adType: String? = null,
      subscriptionType: String? = null
    ): NavDirections = ActionConsentToUserUpgradeAction(shareToken, adType, subscriptionType)

    /**
     * Carries no arguments, so the returned directions hold only the action id and an empty
     * Bundle.
     */
    public fun actionConsentToTutorialLogoAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_consent_to_tutorial_logo_action)

    public fun actionConsentToHouseholdInfoAction(householdInfoType: HouseholdInfoType):
        NavDirections = ActionConsentToHouseholdInfoAction(householdInfoType)

    public fun actionConsentToShoppingListAction(
      shareToken: String? = null,
      newList: Boolean = false,
      silentRefresh: Boolean = true
    ): NavDirections = ActionConsentToShoppingListAction(shareToken, newList, silentRefresh)

    /**
     * Delegates to the app-wide graph's directions, so the consent screen can trigger that global
     * action with the same list and invite defaults.
     */
    public fun actionGlobalCreateHouseholdDestination(list: ShoppingList? = null, invite: Boolean =
        false): NavDirections = AppNavigationDirections.actionGlobalCreateHouseholdDestination(list,
        invite)
  }
}
