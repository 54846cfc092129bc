/*
 * Collects the navigation requests that leave the login screen: to the login teaser, email login,
 * email sign-up, list creation and the app-wide login destination. Each companion factory wraps
 * its arguments in a small NavDirections value. Its actionId selects the navigation action, and
 * its arguments getter packs the fields into a fresh Bundle under fixed keys. The teaser route
 * carries no arguments, and the global route delegates to AppNavigationDirections.
 */
package com.briratia.hau.food.feature.login.view.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import java.io.Serializable

class LoginFragmentDirections private constructor() {
  /**
   * Writes the same four keys as the sign-up action below; the two differ only in actionId.
   */
  private data class ActionLoginDestinationToLoginWithEmailDestination(
    val isUpgradeAnonymousUser: Boolean,
    val shareToken: String? = null,
    val adType: String? = null,
    val subscriptionType: String? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_login_destination_to_login_with_email_destination

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isUpgradeAnonymousUser", this.isUpgradeAnonymousUser)
      result.putString("shareToken", this.shareToken)
      result.putString("adType", this.adType)
      result.putString("subscriptionType", this.subscriptionType)
      return result
    }
  }

  private data class ActionLoginDestinationToSignupWithEmailDestination(
    val isUpgradeAnonymousUser: Boolean,
    val shareToken: String? = null,
    val adType: String? = null,
    val subscriptionType: String? = null
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_login_destination_to_signup_with_email_destination

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isUpgradeAnonymousUser", this.isUpgradeAnonymousUser)
      result.putString("shareToken", this.shareToken)
      result.putString("adType", this.adType)
      result.putString("subscriptionType", this.subscriptionType)
      return result
    }
  }

  private data class LoginToCreateListAction(
    val detailedList: ShoppingList? = null,
    val firstList: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.login_to_create_list_action

    override val arguments: Bundle get() {
      val result = Bundle()
      // The branch depends on the ShoppingList type, not the value, and Parcelable is checked
      // first. A null detailedList is still written as a null entry. If ShoppingList is neither
      // Parcelable nor Serializable, no detailedList key is added.
      if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
        result.putParcelable("detailedList", this.detailedList as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
        result.putSerializable("detailedList", this.detailedList as Serializable?)
      }
      // firstList is always written, and it is false unless the caller passes true.
      result.putBoolean("firstList", this.firstList)
      return result
    }
  }

  companion object {
    /**
     * This route carries no arguments, so the plain ActionOnlyNavDirections wrapper is used and
     * its Bundle is empty.
     */
    fun actionLoginDestinationToLoginTeaserDestination(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_destination_to_login_teaser_destination)

    fun actionLoginDestinationToLoginWithEmailDestination(
      isUpgradeAnonymousUser: Boolean,
      shareToken: String? = null,
      adType: String? = null,
      subscriptionType: String? = null
    ): NavDirections =
        ActionLoginDestinationToLoginWithEmailDestination(isUpgradeAnonymousUser, shareToken,
        adType, subscriptionType)

    fun actionLoginDestinationToSignupWithEmailDestination(
      isUpgradeAnonymousUser: Boolean,
      shareToken: String? = null,
      adType: String? = null,
      subscriptionType: String? = null
    ): NavDirections =
        ActionLoginDestinationToSignupWithEmailDestination(isUpgradeAnonymousUser, shareToken,
        adType, subscriptionType)

    fun loginToCreateListAction(detailedList: ShoppingList? = null, firstList: Boolean = false):
        NavDirections = LoginToCreateListAction(detailedList, firstList)

    /**
     * Makes the app-wide login action reachable from this class. shareToken and logoutReason pass
     * straight through to AppNavigationDirections.
     */
    fun actionGlobalLoginDestination(shareToken: String? = null, logoutReason: LogoutReason? =
        null): NavDirections =
        AppNavigationDirections.actionGlobalLoginDestination(shareToken, logoutReason)
  }
}
