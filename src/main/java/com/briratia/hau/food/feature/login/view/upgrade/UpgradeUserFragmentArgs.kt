/*
 * Holds this screen's three optional string arguments with value equality, and can rebuild them
 * from a Bundle in which each missing key becomes null.
 */
package com.briratia.hau.food.feature.login.view.upgrade

import android.os.Bundle
import androidx.navigation.NavArgs

class UpgradeUserFragmentArgs(
  val shareToken: String? = null,
  val adType: String? = null,
  val subscriptionType: String? = null
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact same class, so an instance of a subclass never equals this one.
    if (other == null || this::class != other::class) return false

    other as UpgradeUserFragmentArgs

    if (shareToken != other.shareToken) return false
    if (adType != other.adType) return false
    if (subscriptionType != other.subscriptionType) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the fields with the usual 31 multiplier and 0 for null, so args with every field
    // null hash to 0.
    var result = shareToken?.hashCode() ?: 0
    result = 31 * result + (adType?.hashCode() ?: 0)
    result = 31 * result + (subscriptionType?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "UpgradeUserFragmentArgs(shareToken=" + shareToken + ", adType=" + adType + ", subscriptionType=" +
      subscriptionType + ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpgradeUserFragmentArgs {
      // Sets the class loader so that values read from the bundle resolve against this class's
      // loader.
      bundle.classLoader = UpgradeUserFragmentArgs::class.java.classLoader
      val __shareToken : String?
      if (bundle.containsKey("shareToken")) {
        __shareToken = bundle.getString("shareToken")
      } else {
        __shareToken = null
      }
      val __adType : String?
      if (bundle.containsKey("adType")) {
        __adType = bundle.getString("adType")
      } else {
        __adType = null
      }
      val __subscriptionType : String?
      if (bundle.containsKey("subscriptionType")) {
        __subscriptionType = bundle.getString("subscriptionType")
      } else {
        __subscriptionType = null
      }
      return UpgradeUserFragmentArgs(__shareToken, __adType, __subscriptionType)
    }
  }
}
