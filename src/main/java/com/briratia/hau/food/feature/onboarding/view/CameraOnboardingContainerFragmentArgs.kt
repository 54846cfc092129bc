/*
 * Carries the camera onboarding container's two navigation arguments and rebuilds them from a
 * Bundle. Equality, hashing and the text form all use both values, so two instances holding the
 * same pair compare equal.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.os.Bundle
import androidx.navigation.NavArgs

class CameraOnboardingContainerFragmentArgs(
  val householdId: String,
  val goToStorageAfterSetup: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CameraOnboardingContainerFragmentArgs) return false

    if (householdId != other.householdId) return false
    if (goToStorageAfterSetup != other.goToStorageAfterSetup) return false

    return true
  }

  override fun hashCode(): Int {
    var result = householdId.hashCode()
    // A Boolean hashes as 1 or 0, so if householdId hashes to h, the result is 31h+1 when the flag
    // is true and 31h when it is false.
    result = 31 * result + if (goToStorageAfterSetup) 1 else 0

    return result
  }

  override fun toString(): String {
    return "CameraOnboardingContainerFragmentArgs(householdId=$householdId, goToStorageAfterSetup=$goToStorageAfterSetup)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CameraOnboardingContainerFragmentArgs {
      bundle.setClassLoader(CameraOnboardingContainerFragmentArgs::class.java.classLoader)
      val __householdId : String?
      if (bundle.containsKey("householdId")) {
        __householdId = bundle.getString("householdId")
        if (__householdId == null) {
          throw IllegalArgumentException("Argument \"householdId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"householdId\" is missing and does not have an android:defaultValue")
      }
      val __goToStorageAfterSetup : Boolean
      // The flag is optional and falls back to false when the key is absent.
      if (bundle.containsKey("goToStorageAfterSetup")) {
        __goToStorageAfterSetup = bundle.getBoolean("goToStorageAfterSetup")
      } else {
        __goToStorageAfterSetup = false
      }
      return CameraOnboardingContainerFragmentArgs(__householdId, __goToStorageAfterSetup)
    }
  }
}
