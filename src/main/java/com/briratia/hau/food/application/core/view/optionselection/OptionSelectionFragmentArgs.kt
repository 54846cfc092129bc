/*
 * Holds the six navigation arguments of the option selection screen and rebuilds them from a
 * Bundle. fromBundle reads each key and throws IllegalArgumentException when optionSelectionType
 * or shoppinglistId is missing or null. The optional values get defaults: QuantityUnit.EMPTY for
 * the unit, null for category and language, and false for the managed flag. equals, hashCode and
 * toString all cover the same six properties, so two bundles with equal values produce equal,
 * equally hashed instances.
 */
package com.briratia.hau.food.application.core.view.optionselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briratia.hau.food.feature.products.QuantityUnit
import java.io.Serializable

class OptionSelectionFragmentArgs(
  val optionSelectionType: OptionSelectionType,
  val shoppinglistId: String,
  val selectedUnit: QuantityUnit,
  val selectedCategoryId: String?,
  val selectedLanguage: String?,
  val isManagedProduct: Boolean,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OptionSelectionFragmentArgs) return false
    if (optionSelectionType != other.optionSelectionType) return false
    if (shoppinglistId != other.shoppinglistId) return false
    if (selectedUnit != other.selectedUnit) return false
    if (selectedCategoryId != other.selectedCategoryId) return false
    if (selectedLanguage != other.selectedLanguage) return false
    if (isManagedProduct != other.isManagedProduct) return false
    return true
  }

  /**
   * Uses the usual multiply-by-31 chain, in constructor order. A null category or language adds 0,
   * and the flag adds 1 or 0. So two instances differing only in the flag have hashes that differ
   * by exactly 1.
   */
  override fun hashCode(): Int {
    var result = optionSelectionType.hashCode()
    result = 31 * result + shoppinglistId.hashCode()
    result = 31 * result + selectedUnit.hashCode()
    result = 31 * result + (selectedCategoryId?.hashCode() ?: 0)
    result = 31 * result + (selectedLanguage?.hashCode() ?: 0)
    result = 31 * result + (if (isManagedProduct) 1 else 0)
    return result
  }

  override fun toString(): String =
      "OptionSelectionFragmentArgs(optionSelectionType=$optionSelectionType, shoppinglistId=$shoppinglistId, selectedUnit=$selectedUnit, selectedCategoryId=$selectedCategoryId, selectedLanguage=$selectedLanguage, isManagedProduct=$isManagedProduct)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OptionSelectionFragmentArgs {
      // Sets the class loader before any value is read, so Parcelable or Serializable values of
      // this app's classes can be unmarshalled from the bundle.
      bundle.classLoader = OptionSelectionFragmentArgs::class.java.classLoader
      val __optionSelectionType : OptionSelectionType?
      if (bundle.containsKey("optionSelectionType")) {
        // OptionSelectionType is an enum, and every Java enum is Serializable, so this check
        // passes for it.
        if (Parcelable::class.java.isAssignableFrom(OptionSelectionType::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionSelectionType::class.java)) {
          // The cast targets the nullable type, so a stored null reaches the explicit null check
          // below instead of failing in the cast.
          __optionSelectionType = bundle.get("optionSelectionType") as OptionSelectionType?
        } else {
          throw UnsupportedOperationException(OptionSelectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__optionSelectionType == null) {
          throw IllegalArgumentException("Argument \"optionSelectionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"optionSelectionType\" is missing and does not have an android:defaultValue")
      }
      val __selectedUnit : QuantityUnit?
      if (bundle.containsKey("selectedUnit")) {
        // The same check is made for QuantityUnit. If it fails, reading throws
        // UnsupportedOperationException whenever the key is present.
        if (Parcelable::class.java.isAssignableFrom(QuantityUnit::class.java) ||
            Serializable::class.java.isAssignableFrom(QuantityUnit::class.java)) {
          __selectedUnit = bundle.get("selectedUnit") as QuantityUnit?
        } else {
          throw UnsupportedOperationException(QuantityUnit::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedUnit == null) {
          throw IllegalArgumentException("Argument \"selectedUnit\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key falls back to EMPTY, but a key that is present with a null value is
        // rejected above. Absence and explicit null are handled differently.
        __selectedUnit = QuantityUnit.EMPTY
      }
      val __selectedCategoryId : String?
      if (bundle.containsKey("selectedCategoryId")) {
        // A present key holding null and an absent key both give a null category.
        __selectedCategoryId = bundle.getString("selectedCategoryId")
      } else {
        __selectedCategoryId = null
      }
      // Required: a missing key and a null value both throw, so shoppinglistId is never null after
      // this block.
      val __shoppinglistId : String?
      if (bundle.containsKey("shoppinglistId")) {
        __shoppinglistId = bundle.getString("shoppinglistId")
        if (__shoppinglistId == null) {
          throw IllegalArgumentException("Argument \"shoppinglistId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shoppinglistId\" is missing and does not have an android:defaultValue")
      }
      val __selectedLanguage : String?
      if (bundle.containsKey("selectedLanguage")) {
        __selectedLanguage = bundle.getString("selectedLanguage")
      } else {
        __selectedLanguage = null
      }
      val __isManagedProduct : Boolean
      // getBoolean would also return false for a missing key. The explicit branch just makes the
      // default visible.
      if (bundle.containsKey("isManagedProduct")) {
        __isManagedProduct = bundle.getBoolean("isManagedProduct")
      } else {
        // set default value
        __isManagedProduct = false
      }
      // Values are read in a different order than the constructor takes them. They are passed
      // positionally, so this call must follow the constructor's parameter order.
      return OptionSelectionFragmentArgs(__optionSelectionType, __shoppinglistId, __selectedUnit,
          __selectedCategoryId, __selectedLanguage, __isManagedProduct)
    }
  }
}
