/*
 * Builds the navigation directions for every action that leaves the splash screen. Callers use
 * only the companion factory functions. Actions without arguments return ActionOnlyNavDirections,
 * which carry just the action id. Actions with arguments return private data classes whose
 * arguments getter writes their fields into a new Bundle each time it is read. The Bundle keys
 * have to match the argument names the destination screens read, and because these are data
 * classes, two directions with equal fields compare equal.
 */
package com.briratia.hau.food.feature.splash.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.household.view.HouseholdInfoType
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.hngry.R
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; all access goes through the companion
 * object.
 */
class SplashFragmentDirections private constructor() {
  private data class SplashToShoppingListAction(
    private val shareToken: String? = null,
    private val newList: Boolean = false,
    private val silentRefresh: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.splash_to_shopping_list_action

    /**
     * A null shareToken is still written, so the key is present with a null value rather than
     * missing.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shareToken", this.shareToken)
        result.putBoolean("newList", this.newList)
        result.putBoolean("silentRefresh", this.silentRefresh)
        return result
      }
  }

  private data class SplashToLoginAction(
    private val shareToken: String? = null,
    private val logoutReason: LogoutReason? = null
  ) : NavDirections {
    override val actionId: Int = R.id.splash_to_login_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shareToken", this.shareToken)
        // The runtime type check decides how logoutReason is stored. If LogoutReason is neither
        // Parcelable nor Serializable, neither branch runs, so no logoutReason key is written and
        // no exception is thrown.
        if (Parcelable::class.java.isAssignableFrom(LogoutReason::class.java)) {
          result.putParcelable("logoutReason", this.logoutReason as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LogoutReason::class.java)) {
          result.putSerializable("logoutReason", this.logoutReason as Serializable?)
        }
        return result
      }
  }

  private data class SplashToHouseholdInfoAction(
    private val householdInfoType: HouseholdInfoType
  ) : NavDirections {
    override val actionId: Int = R.id.splash_to_household_info_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // householdInfoType is non-null, so the casts here have no question mark. If the type is
        // neither Parcelable nor Serializable, the exception is thrown when arguments is read, not
        // when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(HouseholdInfoType::class.java)) {
          result.putParcelable("householdInfoType", this.householdInfoType as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HouseholdInfoType::class.java)) {
          result.putSerializable("householdInfoType", this.householdInfoType as Serializable)
        } else {
          throw UnsupportedOperationException(HouseholdInfoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class SplashToCreateHouseholdAction(
    private val detailedList: ShoppingList? = null,
    private val firstList: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.splash_to_create_household_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // detailedList is checked the same way as logoutReason, and a null list is stored as a
        // null value under the key.
        if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
          result.putParcelable("detailedList", this.detailedList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
          result.putSerializable("detailedList", this.detailedList as Serializable?)
        }
        // firstList is written in every case, whichever branch ran for detailedList.
        result.putBoolean("firstList", this.firstList)
        return result
      }
  }

  private data class SplashToConsentChangeAction(
    private val shareToken: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.splash_to_consent_change_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shareToken", this.shareToken)
        return result
      }
  }

  private data class SplashToUserUpgradeAction(
    private val shareToken: String? = null,
    private val adType: String? = null,
    private val subscriptionType: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.splash_to_user_upgrade_action

    /**
     * All three strings are written even when null, so the destination always finds the keys.
     */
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
     * These three actions take no arguments, so each needs only its action id.
     */
    fun splashToForceUpdateAction(): NavDirections =
        ActionOnlyNavDirections(R.id.splash_to_force_update_action)

    fun splashToTutorialLogoAction(): NavDirections =
        ActionOnlyNavDirections(R.id.splash_to_tutorial_logo_action)

    fun actionSplashDestinationToLoginTeaserDestination(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_destination_to_login_teaser_destination)

    /**
     * The defaults repeat those of the data class. For example, splashToShoppingListAction()
     * produces shareToken null, newList false and silentRefresh true.
     */
    fun splashToShoppingListAction(
      shareToken: String? = null,
      newList: Boolean = false,
      silentRefresh: Boolean = true
    ): NavDirections = SplashToShoppingListAction(shareToken, newList, silentRefresh)

    fun splashToLoginAction(shareToken: String? = null, logoutReason: LogoutReason? = null):
        NavDirections = SplashToLoginAction(shareToken, logoutReason)

    fun splashToHouseholdInfoAction(householdInfoType: HouseholdInfoType): NavDirections =
        SplashToHouseholdInfoAction(householdInfoType)

    fun splashToCreateHouseholdAction(detailedList: ShoppingList? = null, firstList: Boolean =
        false): NavDirections = SplashToCreateHouseholdAction(detailedList, firstList)

    /**
     * Unlike the other factories, shareToken has no default here, so callers must pass a value
     * even when it is null.
     */
    fun splashToConsentChangeAction(shareToken: String?): NavDirections =
        SplashToConsentChangeAction(shareToken)

    /**
     * Any argument left out is stored as a null string under its key.
     */
    fun splashToUserUpgradeAction(
      shareToken: String? = null,
      adType: String? = null,
      subscriptionType: String? = null
    ): NavDirections = SplashToUserUpgradeAction(shareToken, adType, subscriptionType)
  }
}
