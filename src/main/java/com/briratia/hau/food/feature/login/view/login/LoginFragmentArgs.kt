/*
 * Holds the login screen's two optional arguments and rebuilds them from a Bundle. fromBundle
 * reads each key only when it is present and falls back to null otherwise. The equals, hashCode
 * and toString overrides compare and print both fields by value.
 */
package com.briratia.hau.food.feature.login.view.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class LoginFragmentArgs(
  val shareToken: String? = null,
  val logoutReason: LogoutReason? = null
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as LoginFragmentArgs

    if (shareToken != other.shareToken) return false
    if (logoutReason != other.logoutReason) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses the usual multiply-by-31 combine, where a null field contributes 0. For example, an
    // instance with both fields null hashes to 31 * 0 + 0 = 0.
    var result = shareToken?.hashCode() ?: 0
    result = 31 * result + (logoutReason?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "LoginFragmentArgs(shareToken=$shareToken, logoutReason=$logoutReason)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // The class loader is set before any read so that a Parcelable or Serializable LogoutReason
      // can be unmarshalled using the app's classes.
      bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
      val __shareToken : String?
      if (bundle.containsKey("shareToken")) {
        __shareToken = bundle.getString("shareToken")
      } else {
        __shareToken = null
      }
      val __logoutReason : LogoutReason?
      if (bundle.containsKey("logoutReason")) {
        // This check runs against the LogoutReason type, not the stored value. If the type is
        // neither Parcelable nor Serializable, a present key throws instead of being read.
        if (Parcelable::class.java.isAssignableFrom(LogoutReason::class.java) ||
            Serializable::class.java.isAssignableFrom(LogoutReason::class.java)) {
          __logoutReason = bundle.get("logoutReason") as LogoutReason?
        } else {
          throw UnsupportedOperationException(LogoutReason::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __logoutReason = null
      }
      return LoginFragmentArgs(__shareToken, __logoutReason)
    }
  }
}
