/*
 * Builds the NavDirections for the four navigation actions that leave the storage item detail
 * screen. Each private data class pairs a fixed action id from R.id with an arguments getter that
 * packs its constructor values into a new Bundle on every read. Callers reach the classes only
 * through the companion factories, which return the NavDirections interface and repeat the
 * classes' defaults. Non-primitive argument types are written as Parcelable when their class
 * implements it, otherwise as Serializable. Java enums implement Serializable, so enum types take
 * the Serializable branch.
 */
package com.briratia.hau.food.feature.storage.view.detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.briratia.hau.food.application.core.view.optionselection.OptionSelectionType
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingsDestination
import com.briratia.hau.hngry.R

import java.io.Serializable

class StorageItemDetailFragmentDirections private constructor() {
  /**
   * The destination is optional and defaults to null. A null value is still stored under the key.
   */
  private data class ActionStorageItemDetailsToStorageSettings(
    val destination: StorageSettingsDestination? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_storage_item_details_to_storage_settings

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not on the runtime value, so the same branch is
        // taken on every call. If StorageSettingsDestination is neither Parcelable nor
        // Serializable, no destination key is written.
        if (Parcelable::class.java.isAssignableFrom(StorageSettingsDestination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StorageSettingsDestination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable?)
        }
        return result
      }
  }

  private data class ActionStorageItemDetailsToPayment(
    val adType: PaymentAdType,
    val subscriptionType: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_storage_item_details_to_payment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentAdType::class.java)) {
          result.putParcelable("adType", this.adType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentAdType::class.java)) {
          result.putSerializable("adType", this.adType as Serializable)
        } else {
          // adType is required, so an unsupported type fails when the arguments are built instead
          // of being dropped silently as destination would be.
          throw UnsupportedOperationException(PaymentAdType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null subscriptionType is still put, so the receiver finds the key with a null value.
        result.putString("subscriptionType", this.subscriptionType)
        return result
      }
  }

  /**
   * All four fields are plain Strings despite their plural names. The router in this package fills
   * each with a single value, such as one product UUID turned into text.
   */
  private data class ActionItemDetailDestinationToStoreTagSelection(
    val shoppingListId: String,
    val productIds: String,
    val productNames: String,
    val noteIds: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_item_detail_destination_to_store_tag_selection

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shoppingListId", this.shoppingListId)
        result.putString("productIds", this.productIds)
        result.putString("productNames", this.productNames)
        result.putString("noteIds", this.noteIds)
        return result
      }
  }

  /**
   * Only optionSelectionType and shoppinglistId are required. selectedUnit defaults to
   * QuantityUnit.EMPTY rather than null, so it is never null here.
   */
  private data class ActionItemDetailDestinationToOptionSelection(
    val optionSelectionType: OptionSelectionType,
    val shoppinglistId: String,
    val selectedUnit: QuantityUnit = QuantityUnit.EMPTY,
    val selectedCategoryId: String? = null,
    val selectedLanguage: String? = null,
    val isManagedProduct: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_item_detail_destination_to_option_selection

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OptionSelectionType::class.java)) {
          result.putParcelable("optionSelectionType", this.optionSelectionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OptionSelectionType::class.java)) {
          result.putSerializable("optionSelectionType", this.optionSelectionType as Serializable)
        } else {
          throw UnsupportedOperationException(OptionSelectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike optionSelectionType, this branch has no throwing fallback. If QuantityUnit is
        // neither Parcelable nor Serializable, the selectedUnit key is skipped.
        if (Parcelable::class.java.isAssignableFrom(QuantityUnit::class.java)) {
          result.putParcelable("selectedUnit", this.selectedUnit as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuantityUnit::class.java)) {
          result.putSerializable("selectedUnit", this.selectedUnit as Serializable)
        }
        result.putString("selectedCategoryId", this.selectedCategoryId)
        // Key spellings, including the lowercase l in shoppinglistId, must match the receiving
        // destination's argument names, or the value is not read there.
        result.putString("shoppinglistId", this.shoppinglistId)
        result.putString("selectedLanguage", this.selectedLanguage)
        result.putBoolean("isManagedProduct", this.isManagedProduct)
        return result
      }
  }

  /**
   * The factories are the only way to build these private classes. Their defaults equal the data
   * classes' own, so leaving out an argument produces the same Bundle either way.
   */
  companion object {
    fun actionStorageItemDetailsToStorageSettings(destination: StorageSettingsDestination?):
        NavDirections = ActionStorageItemDetailsToStorageSettings(destination)

    fun actionStorageItemDetailsToPayment(adType: PaymentAdType, subscriptionType: String? = null):
        NavDirections = ActionStorageItemDetailsToPayment(adType, subscriptionType)

    fun actionItemDetailDestinationToStoreTagSelection(
      shoppingListId: String,
      productIds: String,
      productNames: String,
      noteIds: String
    ): NavDirections = ActionItemDetailDestinationToStoreTagSelection(
        shoppingListId,
        productIds,
        productNames,
        noteIds
        )

    fun actionItemDetailDestinationToOptionSelection(
      optionSelectionType: OptionSelectionType,
      shoppinglistId: String,
      selectedUnit: QuantityUnit = QuantityUnit.EMPTY,
      selectedCategoryId: String? = null,
      selectedLanguage: String? = null,
      isManagedProduct: Boolean = false
    ): NavDirections = ActionItemDetailDestinationToOptionSelection(
        optionSelectionType,
        shoppinglistId,
        selectedUnit,
        selectedCategoryId,
        selectedLanguage,
        isManagedProduct
        )
  }
}
