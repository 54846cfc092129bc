/*
 * Builds the NavDirections values that the storage settings screen hands to the navigation
 * controller, one for each outgoing action. Three private data classes hold the arguments of the
 * actions that need them and pack those arguments into a Bundle under fixed keys when arguments is
 * read. The two actions without arguments use ActionOnlyNavDirections. Callers reach all of these
 * only through the companion factory functions, because both the constructor and the argument
 * classes are private.
 */
package com.briratia.hau.food.feature.storage.view.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.storage.business.StorageProfileQuestion
import com.briratia.hau.hngry.R
import java.io.Serializable
import com.briratia.hau.food.feature.storage.view.profile.Mode as ProfileMode

class StorageSettingsFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with equal cameraId, mode and flag compare equal.
   */
  private data class ActionStorageSettingsToCameraDetails(
    val cameraId: String,
    val mode: Mode,
    val goToStorageAfterSetup: Boolean
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_storage_settings_to_camera_details

    @Suppress("CHECKRESULT")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("cameraId", this.cameraId)
      // The check is made on the declared class rather than on the value. If Mode implements
      // neither interface, reading arguments throws UnsupportedOperationException instead of
      // returning a Bundle.
      if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
      } else {
        throw UnsupportedOperationException(Mode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("goToStorageAfterSetup", this.goToStorageAfterSetup)
      return result
    }
  }

  /**
   * Both properties have defaults, but the companion factory still requires callers to pass both.
   */
  private data class ActionStorageSettingsToHouseholdSettings(
    val detailedList: ShoppingList? = null,
    val firstList: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_storage_settings_to_household_settings

    @Suppress("CHECKRESULT")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The nullable casts allow a null detailedList to be stored under its key. There is no else
      // branch, so if ShoppingList implements neither interface the key is left out and nothing is
      // thrown.
      if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
        result.putParcelable("detailedList", this.detailedList as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
        result.putSerializable("detailedList", this.detailedList as Serializable?)
      }
      result.putBoolean("firstList", this.firstList)
      return result
    }
  }

  private data class ActionStorageSettingsToStorageProfileQuestion(
    val mode: ProfileMode,
    val questionType: StorageProfileQuestion,
    val isCompartmentActive: Boolean
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_storage_settings_to_storage_profile_question

    @Suppress("CHECKRESULT")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProfileMode::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProfileMode::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
      } else {
        throw UnsupportedOperationException(ProfileMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // As with detailedList, there is no else branch here, so a questionType class that is
      // neither Parcelable nor Serializable simply leaves its key out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(StorageProfileQuestion::class.java)) {
        result.putParcelable("questionType", this.questionType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StorageProfileQuestion::class.java)) {
        result.putSerializable("questionType", this.questionType as Serializable)
      }
      result.putBoolean("isCompartmentActive", this.isCompartmentActive)
      return result
    }
  }

  companion object {
    /**
     * goToStorageAfterSetup defaults to false, so a caller that passes only a camera id and a mode
     * gets false.
     */
    public fun actionStorageSettingsToCameraDetails(
      cameraId: String,
      mode: Mode,
      goToStorageAfterSetup: Boolean = false
    ): NavDirections =
        ActionStorageSettingsToCameraDetails(cameraId, mode, goToStorageAfterSetup)

    public fun actionStorageSettingsToHouseholdSettings(detailedList: ShoppingList?,
        firstList: Boolean): NavDirections = ActionStorageSettingsToHouseholdSettings(detailedList,
        firstList)

    public fun actionStorageSettingsToStorageProfileQuestion(mode: ProfileMode, questionType:
        StorageProfileQuestion, isCompartmentActive: Boolean): NavDirections =
        ActionStorageSettingsToStorageProfileQuestion(mode, questionType, isCompartmentActive)

    /**
     * These two actions carry no arguments, so only the action id is wrapped.
     */
    public fun actionStorageSettingsToStorageSettingsOption(): NavDirections =
        ActionOnlyNavDirections(R.id.action_storage_settings_to_storage_settings_option)

    public fun actionStorageSettingsToStorageOnboarding(): NavDirections =
        ActionOnlyNavDirections(R.id.action_storage_settings_to_storage_onboarding)
  }
}
