/*
 * Builds the navigation actions that lead away from the storage profile creation screen, each
 * pairing a fixed action id with a Bundle of arguments. The action classes are private, so callers
 * get instances only through the companion factory functions. StorageProfileCreationRouter uses
 * these functions and passes the result to its NavController. The arguments Bundle is rebuilt on
 * every read, and each argument is stored with putParcelable or putSerializable depending on what
 * its declared type implements. The keys written here must match the keys the destination reads,
 * such as "mode", "questionType" and "isCompartmentActive" in
 * StorageProfileQuestionFragmentArgs.fromBundle.
 */
package com.briratia.hau.food.feature.storage.view.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.storage.business.StorageProfileQuestion
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.hngry.R
import java.io.Serializable

/**
 * Instances of this class are never needed; only the nested action classes and the companion
 * factories matter.
 */
class StorageProfileCreationFragmentDirections {
  private data class ActionStorageProfileCreationToStorage(
    val reason: StorageDestinationReason = StorageDestinationReason.None
  ) : NavDirections {
    override val actionId: Int = R.id.action_storage_profile_creation_to_storage

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the value. If StorageDestinationReason is
        // neither Parcelable nor Serializable, nothing is written and the destination finds no
        // "reason" key.
        if (Parcelable::class.java.isAssignableFrom(StorageDestinationReason::class.java)) {
          result.putParcelable("reason", this.reason as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StorageDestinationReason::class.java)
            ) {
          result.putSerializable("reason", this.reason as Serializable)
        }
        return result
      }
  }

  private data class ActionStorageProfileCreationToStorageProfileQuestion(
    val mode: Mode,
    val questionType: StorageProfileQuestion = StorageProfileQuestion.FRIDGE,
    val isCompartmentActive: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_storage_profile_creation_to_storageProfileQuestion

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // mode has no default, so a type that can't go into a Bundle throws here instead of being
        // dropped silently like the optional arguments.
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(Mode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(StorageProfileQuestion::class.java)) {
          result.putParcelable("questionType", this.questionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StorageProfileQuestion::class.java)) {
          result.putSerializable("questionType", this.questionType as Serializable)
        }
        // Booleans go straight into the Bundle with no type check, so this key is always present.
        result.putBoolean("isCompartmentActive", this.isCompartmentActive)
        return result
      }
  }

  private data class ActionStorageToHouseholdSettings(
    val detailedList: ShoppingList? = null,
    val firstList: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_storage_to_household_settings

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
          // detailedList may be null. The nullable cast lets null through, so the key is still
          // written, only with a null value.
          result.putParcelable("detailedList", this.detailedList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
          result.putSerializable("detailedList", this.detailedList as Serializable?)
        }
        result.putBoolean("firstList", this.firstList)
        return result
      }
  }

  companion object {
    /**
     * With no argument given, the default None is still put into the Bundle, so the storage screen
     * receives an explicit reason.
     */
    fun actionStorageProfileCreationToStorage(reason: StorageDestinationReason =
        StorageDestinationReason.None): NavDirections =
        ActionStorageProfileCreationToStorage(reason)

    /**
     * The router calls this with only Mode.Wizard, which yields questionType FRIDGE and
     * isCompartmentActive false.
     */
    fun actionStorageProfileCreationToStorageProfileQuestion(
      mode: Mode,
      questionType: StorageProfileQuestion = StorageProfileQuestion.FRIDGE,
      isCompartmentActive: Boolean = false
    ): NavDirections =
        ActionStorageProfileCreationToStorageProfileQuestion(mode, questionType,
        isCompartmentActive)

    /**
     * Unlike the other factories, this one has no defaults, so both values must be passed. The
     * router always passes false for firstList.
     */
    fun actionStorageToHouseholdSettings(detailedList: ShoppingList?, firstList: Boolean):
        NavDirections = ActionStorageToHouseholdSettings(detailedList, firstList)
  }
}
