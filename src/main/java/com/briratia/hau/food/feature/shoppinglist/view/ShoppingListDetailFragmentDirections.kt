/*
 * Supplies the NavDirections that leave the shopping list detail screen. Two private action
 * classes pair an action id with a Bundle that is built on each read of arguments, and the
 * companion exposes factories for them. The global shopping list and create-household actions are
 * handed to AppNavigationDirections. Bundle keys match the parameter names.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import java.io.Serializable

class ShoppingListDetailFragmentDirections {
  private data class ActionShoppingListDetailsDestinationToUpgradeUserDestination(
    private val shareToken: String? = null,
    private val adType: String? = null,
    private val subscriptionType: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_shopping_list_details_destination_to_upgrade_user_destination

    /**
     * All three strings are always put, so a null parameter still leaves its key present with a
     * null value.
     */
    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putString("shareToken", this.shareToken)
        __result.putString("adType", this.adType)
        __result.putString("subscriptionType", this.subscriptionType)
        return __result
      }
  }

  private data class ActionShoppingListDetailsToCameraDetails(
    public val cameraId: String,
    public val mode: Mode,
    public val goToStorageAfterSetup: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_shopping_list_details_to_camera_details

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putString("cameraId", this.cameraId)
        // Mode is stored as Parcelable if it implements it, else as Serializable. If it is
        // neither, the exception comes when arguments is read, not when the action is constructed.
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
          __result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
          __result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(Mode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putBoolean("goToStorageAfterSetup", this.goToStorageAfterSetup)
        return __result
      }
  }

  companion object {
    /**
     * Unlike the other boolean defaults here, fromSetup defaults to true.
     */
    public fun actionGlobalShoppingListDestination(
      shareToken: String? = null,
      firstList: Boolean = false,
      fromSetup: Boolean = true
    ): NavDirections = AppNavigationDirections.actionGlobalShoppingListDestination(shareToken, firstList, fromSetup)

    public fun actionShoppingListDetailsToCameraDetails(
      cameraId: String,
      mode: Mode,
      goToStorageAfterSetup: Boolean = false
    ): NavDirections = ActionShoppingListDetailsToCameraDetails(cameraId, mode, goToStorageAfterSetup)

    public fun actionGlobalCreateHouseholdDestination(items: ShoppingList?, firstList: Boolean):
        NavDirections = AppNavigationDirections.actionGlobalCreateHouseholdDestination(items,
        firstList)

    /**
     * Calling with no arguments gives a Bundle with all three keys set to null.
     */
    public fun
        actionShoppingListDetailsDestinationToUpgradeUserDestination(shareToken: String? = null,
        adType: String? = null, subscriptionType: String? = null): NavDirections =
        ActionShoppingListDetailsDestinationToUpgradeUserDestination(shareToken, adType,
        subscriptionType)
  }
}
