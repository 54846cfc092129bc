/*
 * Holds the payment screen's navigation arguments: a required PaymentAdType and an optional
 * subscription type string. fromBundle rebuilds them from a Bundle, throwing when adType is
 * missing or null and falling back to null when subscriptionType is missing. Equality and hashing
 * both cover the two fields.
 */
package com.briratia.hau.food.feature.payment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public class PaymentFragmentArgs(
  public val adType: PaymentAdType,
  public val subscriptionType: String?,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PaymentFragmentArgs) {
      return false
    }
    if (this.adType != other.adType) {
      return false
    }
    if (this.subscriptionType != other.subscriptionType) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = adType.hashCode()
    // A null subscriptionType adds 0, so (X, null) hashes as 31 * X.hashCode().
    result = 31 * result + (subscriptionType?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "PaymentFragmentArgs(adType=$adType, subscriptionType=$subscriptionType)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
      // The class loader is set before any read so that a Parcelable or Serializable adType can be
      // rebuilt with this app's classes.
      bundle.setClassLoader(PaymentFragmentArgs::class.java.classLoader)
      val __adType : PaymentAdType
      if (bundle.containsKey("adType")) {
        // Any Kotlin enum is Serializable, so this passes for an enum PaymentAdType; other types
        // end in the UnsupportedOperationException below.
        if (Parcelable::class.java.isAssignableFrom(PaymentAdType::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentAdType::class.java)) {
          __adType = bundle.get("adType") as PaymentAdType?
              ?: throw IllegalArgumentException("Argument \"adType\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(PaymentAdType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adType\" is missing and does not have an android:defaultValue")
      }
      val __subscriptionType : String?
      if (bundle.containsKey("subscriptionType")) {
        __subscriptionType = bundle.getString("subscriptionType")
      } else {
        __subscriptionType = null
      }
      return PaymentFragmentArgs(__adType, __subscriptionType)
    }
  }
}
