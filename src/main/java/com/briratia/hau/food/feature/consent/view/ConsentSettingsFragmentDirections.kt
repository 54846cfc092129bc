/*
 * Builds the NavDirections for each navigation action that leaves the consent settings screen.
 * Callers use only the companion factory functions, because the direction classes are private.
 * Each direction pairs a fixed action id with a Bundle built on demand from its fields, under
 * string keys the target destination reads. Actions that take no arguments use
 * ActionOnlyNavDirections and carry just the id.
 */
package com.briratia.hau.food.feature.consent.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.household.view.HouseholdInfoType
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.hngry.R
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, and all access goes through the
 * companion object.
 */
class ConsentSettingsFragmentDirections private constructor() {
  private data class ActionConsentSettingsToConsentChangeAction(
    val shareToken: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_consent_settings_to_consent_change_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is always written, and holds null when no token was given.
        result.putString("shareToken", this.shareToken)
        return result
      }
  }

  private data class ActionConsentSettingsToHouseholdInfoAction(
    val householdInfoType: HouseholdInfoType
  ) : NavDirections {
    override val actionId: Int = R.id.action_consent_settings_to_household_info_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the value, so the branch taken is the
        // same for every call. Parcelable is tried first, so a type that is both Parcelable and
        // Serializable is stored as Parcelable. An enum type falls into the Serializable branch.
        // If neither applies, the exception is thrown when arguments is read, not when the
        // direction is created.
        if (Parcelable::class.java.isAssignableFrom(HouseholdInfoType::class.java)) {
          result.putParcelable("householdInfoType", this.householdInfoType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HouseholdInfoType::class.java)) {
          result.putSerializable("householdInfoType", this.householdInfoType as Serializable)
        } else {
          throw UnsupportedOperationException(HouseholdInfoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionConsentSettingsToLoginAction(
    val shareToken: String? = null,
    val logoutReason: LogoutReason? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_consent_settings_to_login_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shareToken", this.shareToken)
        // The casts are to nullable types, so a null logoutReason is stored as null. Unlike the
        // household action, a type that is neither Parcelable nor Serializable does not throw
        // here; the key is simply left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(LogoutReason::class.java)) {
          result.putParcelable("logoutReason", this.logoutReason as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LogoutReason::class.java)) {
          result.putSerializable("logoutReason", this.logoutReason as Serializable?)
        }
        return result
      }
  }

  private data class ActionConsentSettingsToShoppingListAction(
    val shareToken: String? = null,
    val newList: Boolean = false,
    val silentRefresh: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_consent_settings_to_shopping_list_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shareToken", this.shareToken)
        // Both flags are always written. When the caller omits them, newList is false and
        // silentRefresh is true.
        result.putBoolean("newList", this.newList)
        result.putBoolean("silentRefresh", this.silentRefresh)
        return result
      }
  }

  private data class ActionConsentSettingsToUserUpgradeAction(
    val shareToken: String? = null,
    val adType: String? = null,
    val subscriptionType: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_consent_settings_to_user_upgrade_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shareToken", this.shareToken)
        result.putString("adType", this.adType)
        result.putString("subscriptionType", this.subscriptionType)
        return result
      }
  }

  companion object {
    /**
     * Carries only the action id, with no arguments.
     */
    public fun actionConsentSettingsToTutorialLogoAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_consent_settings_to_tutorial_logo_action)

    /**
     * householdInfoType has no default and cannot be null, so the caller must always supply one.
     */
    public fun actionConsentSettingsToHouseholdInfoAction(householdInfoType: HouseholdInfoType):
        NavDirections = ActionConsentSettingsToHouseholdInfoAction(householdInfoType)

    public fun actionConsentSettingsToLoginTeaserDestination(): NavDirections =
        ActionOnlyNavDirections(R.id.action_consent_settings_to_login_teaser_destination)

    public fun actionConsentSettingsToLoginAction(shareToken: String? = null, logoutReason:
        LogoutReason? = null): NavDirections = ActionConsentSettingsToLoginAction(shareToken,
        logoutReason)

    /**
     * Unlike the other factories, shareToken has no default, so the caller must pass it
     * explicitly, even when it is null.
     */
    public fun actionConsentSettingsToConsentChangeAction(shareToken: String?): NavDirections
        = ActionConsentSettingsToConsentChangeAction(shareToken)

    public fun actionConsentSettingsToShoppingListAction(
      shareToken: String? = null,
      newList: Boolean = false,
      silentRefresh: Boolean = true
    ): NavDirections = ActionConsentSettingsToShoppingListAction(shareToken, newList,
        silentRefresh)

    public fun actionConsentSettingsToUserUpgradeAction(
      shareToken: String? = null,
      adType: String? = null,
      subscriptionType: String? = null
    ): NavDirections = ActionConsentSettingsToUserUpgradeAction(shareToken, adType,
        subscriptionType)
  }
}
