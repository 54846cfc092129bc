/*
 * Rebuilds the fragment's single required argument from a navigation Bundle. `fromBundle` checks
 * that the key is present, that the type can travel in a bundle and that the value is not null,
 * and throws otherwise.
 */
package com.briratia.hau.food.feature.household.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class HouseholdInfoFragmentArgs(
    val householdInfoType: HouseholdInfoType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HouseholdInfoFragmentArgs {
            // Sets the class loader so the bundle can unmarshal `HouseholdInfoType` values.
            bundle.classLoader = HouseholdInfoFragmentArgs::class.java.classLoader
            val __householdInfoType : HouseholdInfoType?
            if (bundle.containsKey("householdInfoType")) {
                // Checks the class, not the value; a type that is neither Parcelable nor
                // Serializable leads to UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(HouseholdInfoType::class.java) ||
                        Serializable::class.java.isAssignableFrom(HouseholdInfoType::class.java)) {
                    __householdInfoType = bundle.get("householdInfoType") as HouseholdInfoType?
                } else {
                    throw UnsupportedOperationException(HouseholdInfoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__householdInfoType == null) {
                    throw IllegalArgumentException("Argument \"householdInfoType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"householdInfoType\" is missing and does not have an android:defaultValue")
            }
            return HouseholdInfoFragmentArgs(__householdInfoType)
        }
    }
}
