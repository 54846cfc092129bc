/*
 * Models the kinds of rows a storage settings screen shows, as a sealed hierarchy whose variants
 * carry each row's data. Nested enums and small value classes turn section ids, removal codes and
 * day counts into localized text, reading Android resources through a passed Context.
 */
package com.briratia.hau.food.feature.storage.view.settings

import android.content.Context
import androidx.annotation.StringRes
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.hngry.R

sealed class StorageSettingViewType {
  data class Location(val compartment: StorageCompartmentType) : StorageSettingViewType()
  data class LocationAutoRemoval(
    val compartment: StorageCompartmentType,
    val removalTime: AutoRemovalTime
  ) : StorageSettingViewType()
  data class NoExpirationAutoRemoval(val noExpirationAutoRemovalTime: NoExpirationAutoRemovalTime) : StorageSettingViewType()

  data class HouseholdCamera(val cameras: List<CameraDetails>) : StorageSettingViewType()
  data class HouseholdHeader(val shoppingListName: String) : StorageSettingViewType()

  /**
   * Singleton row with no data, so all uses share one instance.
   */
  object StorageOnboarding : StorageSettingViewType()

  /**
   * Header and footer are separate types for the same section, so a row list can bracket each
   * section's rows.
   */
  data class SectionHeader(val section: SettingSection) : StorageSettingViewType()
  data class SectionFooter(val section: SettingSection) : StorageSettingViewType()

  enum class SettingSection {
    StorageLocations, LocationAutoRemoval, HouseholdCameras;

    /**
     * The when has no else branch, so adding a constant fails to compile until it gets a title.
     */
    fun getTitle(context: Context): String {
      return when (this) {
        StorageLocations -> context.getString(R.string.storage_settings_compartments_title)
        LocationAutoRemoval -> context.getString(R.string.storage_settings_removal_days_title)
        HouseholdCameras -> context.getString(R.string.shopping_list_detail_cameras_title)
      }
    }
  }

  data class NoExpirationAutoRemovalTime(val code: Int) {
    // Codes are the removal period in days; unknown codes format as an empty string.
    fun getFormattedTime(context: Context): String = when (this.code) {
      // For example, code 180 picks MONTH_6's string, while code 100 falls to the else branch.
      90 -> context.resources.getString(NoExpirationRemovalTime.MONTH_3.res)
      180 -> context.resources.getString(NoExpirationRemovalTime.MONTH_6.res)
      365 -> context.resources.getString(NoExpirationRemovalTime.YEAR_1.res)
      730 -> context.resources.getString(NoExpirationRemovalTime.YEAR_2.res)
      else -> ""
    }
  }

  /**
   * Holds only string resources; the day value of each constant lives in the code mapping above.
   */
  enum class NoExpirationRemovalTime(@StringRes val res: Int) {
    MONTH_3(R.string.storage_settings_removal_month3),
    MONTH_6(R.string.storage_settings_removal_month6),
    YEAR_1(R.string.storage_settings_removal_year1),
    YEAR_2(R.string.storage_settings_removal_year2)
  }

  data class AutoRemovalTime(val days: Int) {
    fun getFormattedTime(context: Context): String {
      // Zero uses its own "immediately" string instead of a plural form.
      return if (this.days == 0) {
        context.getString(R.string.storage_settings_removal_days_immediately)
      } else {
        // days is passed twice, once as the quantity that chooses the plural form and once as the
        // format argument, so days = 1 picks the "one" form and fills in 1.
        context.resources.getQuantityString(
          R.plurals.storage_settings_removal_days, days, days
        )
      }
    }
  }
}
