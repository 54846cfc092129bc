/*
 * Builds the navigation actions that leave the about screen: plain action ids for screens without
 * arguments, and two private NavDirections classes that carry arguments. Each class reports its
 * action id and packs its fields into a fresh Bundle, under keys that the target destination reads
 * by name. Value-based equals and hashCode let two directions with equal arguments compare as
 * equal.
 */
package com.briratia.hau.food.feature.about.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.food.application.core.view.optionselection.OptionSelectionType
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.hngry.R
import java.io.Serializable

/**
 * Cannot be instantiated; callers use only the companion factory functions.
 */
class AboutFragmentDirections private constructor() {
  companion object {
    fun openCameraPromotionScreenAction(): NavDirections =
        ActionOnlyNavDirections(R.id.open_camera_promotion_screen_action)

    fun openCameraSneakPeekScreenAction(): NavDirections =
        ActionOnlyNavDirections(R.id.open_camera_sneak_peek_screen_action)

    /**
     * Every argument is optional; with no arguments both flags are false and the share token is
     * null.
     */
    fun openConsentSettingsAction(
      onlyNewConsent: Boolean = false,
      shareToken: String? = null,
      returnToInfo: Boolean = false
    ): NavDirections = OpenConsentSettingsAction(onlyNewConsent, shareToken, returnToInfo)

    /**
     * Only the selection type and shopping-list id are required; the unit defaults to
     * QuantityUnit.EMPTY and the rest default to null or false.
     */
    fun openLanguageSelectionAction(
      optionSelectionType: OptionSelectionType,
      shoppinglistId: String,
      selectedUnit: QuantityUnit = QuantityUnit.EMPTY,
      selectedCategoryId: String? = null,
      selectedLanguage: String? = null,
      isManagedProduct: Boolean = false
    ): NavDirections = OpenLanguageSelectionAction(optionSelectionType, shoppinglistId,
        selectedUnit, selectedCategoryId, selectedLanguage, isManagedProduct)

    fun openNotificationSettingsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.open_notification_settings_action)

    private class OpenConsentSettingsAction(
      private val onlyNewConsent: Boolean = false,
      private val shareToken: String? = null,
      private val returnToInfo: Boolean = false
    ) : NavDirections {
      override val actionId: Int get() = R.id.open_consent_settings_action

      // A new Bundle is built on every read; a null share token is stored as a null string value
      // rather than left out.
      override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("onlyNewConsent", this.onlyNewConsent)
        result.putString("shareToken", this.shareToken)
        result.putBoolean("returnToInfo", this.returnToInfo)
        return result
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses exact class comparison, so only another OpenConsentSettingsAction can be equal.
        if (other == null || other::class.java != javaClass) return false

        other as OpenConsentSettingsAction

        if (onlyNewConsent != other.onlyNewConsent) return false
        if (shareToken != other.shareToken) return false
        if (returnToInfo != other.returnToInfo) return false

        return true
      }

      override fun hashCode(): Int {
        // Example: false, null, true gives 0, then 31*0+0 = 0, then 31*0+1 = 1.
        var result = if (onlyNewConsent) 1 else 0
        result = 31 * result + (shareToken?.hashCode() ?: 0)
        result = 31 * result + (if (returnToInfo) 1 else 0)
        return result
      }

      override fun toString(): String =
          "OpenConsentSettingsAction(onlyNewConsent=$onlyNewConsent, shareToken=$shareToken, returnToInfo=$returnToInfo)"
    }

    private class OpenLanguageSelectionAction(
      private val optionSelectionType: OptionSelectionType,
      private val shoppinglistId: String,
      private val selectedUnit: QuantityUnit,
      private val selectedCategoryId: String?,
      private val selectedLanguage: String?,
      private val isManagedProduct: Boolean
    ) : NavDirections {
      override val actionId: Int get() = R.id.open_language_selection_action

      override val arguments: Bundle get() {
        val result = Bundle()
        // The type is checked at runtime because the Bundle accepts it only as Parcelable or
        // Serializable; if neither applies, reading the arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OptionSelectionType::class.java)) {
          result.putParcelable("optionSelectionType", this.optionSelectionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OptionSelectionType::class.java)) {
          result.putSerializable("optionSelectionType", this.optionSelectionType as Serializable)
        } else {
          throw UnsupportedOperationException(OptionSelectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the selection type, a unit that is neither Parcelable nor Serializable is left
        // out of the Bundle without an error.
        if (Parcelable::class.java.isAssignableFrom(QuantityUnit::class.java)) {
          result.putParcelable("selectedUnit", this.selectedUnit as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuantityUnit::class.java)) {
          result.putSerializable("selectedUnit", this.selectedUnit as Serializable)
        }
        result.putString("selectedCategoryId", this.selectedCategoryId)
        result.putString("shoppinglistId", this.shoppinglistId)
        result.putString("selectedLanguage", this.selectedLanguage)
        result.putBoolean("isManagedProduct", this.isManagedProduct)
        return result
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two directions are equal only when all six fields match, and hashCode below combines the
        // same six fields, so equal objects share a hash.
        if (other == null || other::class.java != javaClass) return false

        other as OpenLanguageSelectionAction

        if (optionSelectionType != other.optionSelectionType) return false
        if (shoppinglistId != other.shoppinglistId) return false
        if (selectedUnit != other.selectedUnit) return false
        if (selectedCategoryId != other.selectedCategoryId) return false
        if (selectedLanguage != other.selectedLanguage) return false
        if (isManagedProduct != other.isManagedProduct) return false

        return true
      }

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
          "OpenLanguageSelectionAction(optionSelectionType=$optionSelectionType, shoppinglistId=$shoppinglistId, selectedUnit=$selectedUnit, selectedCategoryId=$selectedCategoryId, selectedLanguage=$selectedLanguage, isManagedProduct=$isManagedProduct)"
    }
  }
}
