/*
 * Builds NavDirections for the two actions that leave the shopping-list item detail screen.
 * Callers use the companion factories, which hide the private data classes. Each class returns its
 * action id and builds a fresh Bundle every time arguments is read, storing each field under a key
 * equal to its property name.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.food.application.core.view.optionselection.OptionSelectionType
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.hngry.R
import java.io.Serializable

class ShoppingListItemDetailFragmentDirections private constructor() {
  private data class ActionItemDetailsDestinationToUnitSelection(
    public val optionSelectionType: OptionSelectionType,
    public val shoppinglistId: String,
    public val selectedUnit: QuantityUnit,
    public val selectedCategoryId: String?,
    public val selectedLanguage: String?,
    public val isManagedProduct: Boolean) : NavDirections {
    public override val actionId: Int = R.id.action_item_details_destination_to_unit_selection

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // optionSelectionType is stored as a Parcelable if its class implements Parcelable,
        // otherwise as a Serializable. If it is neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OptionSelectionType::class.java)) {
          result.putParcelable("optionSelectionType", this.optionSelectionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OptionSelectionType::class.java)) {
          result.putSerializable("optionSelectionType", this.optionSelectionType as Serializable)
        } else {
          throw UnsupportedOperationException(OptionSelectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // selectedUnit follows the same choice but has no error branch, so if QuantityUnit is
        // neither Parcelable nor Serializable, the key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(QuantityUnit::class.java)) {
          result.putParcelable("selectedUnit", this.selectedUnit as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuantityUnit::class.java)) {
          result.putSerializable("selectedUnit", this.selectedUnit as Serializable)
        }
        result.putString("shoppinglistId", this.shoppinglistId)
        // Null category or language values are stored as null under their keys rather than being
        // left out.
        result.putString("selectedCategoryId", this.selectedCategoryId)
        result.putString("selectedLanguage", this.selectedLanguage)
        result.putBoolean("isManagedProduct", this.isManagedProduct)
        return result
      }
  }

  private data class ActionItemDetailsDestinationToStoreTagSelection(
    public val shoppingListId: String,
    public val productIds: String,
    public val productNames: String,
    public val noteIds: String) : NavDirections {
    public override val actionId: Int =
        R.id.action_item_details_destination_to_store_tag_selection

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Bundle keys are case-sensitive, and this action uses "shoppingListId" while the
        // unit-selection action uses "shoppinglistId", so the two actions write the id under
        // different keys.
        result.putString("shoppingListId", this.shoppingListId)
        result.putString("productIds", this.productIds)
        result.putString("productNames", this.productNames)
        result.putString("noteIds", this.noteIds)
        return result
      }
  }

  public companion object {
    /**
     * Only optionSelectionType and shoppinglistId are required; the rest default to
     * QuantityUnit.EMPTY, null, null and false.
     */
    public fun actionItemDetailsDestinationToUnitSelection(
      optionSelectionType: OptionSelectionType,
      shoppinglistId: String,
      selectedUnit: QuantityUnit = QuantityUnit.EMPTY,
      selectedCategoryId: String? = null,
      selectedLanguage: String? = null,
      isManagedProduct: Boolean = false,
    ): NavDirections =
        ActionItemDetailsDestinationToUnitSelection(optionSelectionType, shoppinglistId,
          selectedUnit, selectedCategoryId, selectedLanguage, isManagedProduct)

    /**
     * All four values are passed through as single strings, with no splitting or joining here.
     */
    public fun actionItemDetailsDestinationToStoreTagSelection(
      shoppingListId: String,
      productIds: String,
      productNames: String,
      noteIds: String,
    ): NavDirections = ActionItemDetailsDestinationToStoreTagSelection(shoppingListId,
        productIds, productNames, noteIds)
  }
}
