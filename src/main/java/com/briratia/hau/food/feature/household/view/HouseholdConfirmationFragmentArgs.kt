/*
 * Turns the navigation Bundle handed to the household confirmation screen into a typed value
 * holding the household info type and a first-time flag. fromBundle requires householdInfoType to
 * be present and non-null and throws otherwise, while firstTimeShown is optional and falls back to
 * false.
 */
package com.briratia.hau.food.feature.household.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class HouseholdConfirmationFragmentArgs(
  val householdInfoType: HouseholdInfoType,
  val firstTimeShown: Boolean
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HouseholdConfirmationFragmentArgs {
      // Setting the class loader to this class's loader before reading lets the Parcelable or
      // Serializable value be rebuilt from the app's own classes.
      bundle.classLoader = HouseholdConfirmationFragmentArgs::class.java.classLoader
      val __householdInfoType : HouseholdInfoType?
      if (bundle.containsKey("householdInfoType")) {
        // The declared type is checked before the cast, so a type that is neither Parcelable nor
        // Serializable fails with UnsupportedOperationException instead of a cast error.
        if (Parcelable::class.java.isAssignableFrom(HouseholdInfoType::class.java) ||
            Serializable::class.java.isAssignableFrom(HouseholdInfoType::class.java)) {
          __householdInfoType = bundle.get("householdInfoType") as HouseholdInfoType?
        } else {
          throw UnsupportedOperationException(HouseholdInfoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__householdInfoType == null) {
          throw IllegalArgumentException("Argument \"householdInfoType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"householdInfoType\" is missing and does not have an android:defaultValue")
      }
      val __firstTimeShown : Boolean
      // The key is optional: a Bundle holding only householdInfoType yields firstTimeShown =
      // false.
      if (bundle.containsKey("firstTimeShown")) {
        __firstTimeShown = bundle.getBoolean("firstTimeShown")
      } else {
        __firstTimeShown = false
      }
      return HouseholdConfirmationFragmentArgs(__householdInfoType, __firstTimeShown)
    }
  }
}
