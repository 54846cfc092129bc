/*
 * Provides a navigation action from the storage sort screen to the payment screen. The action
 * carries the ad type and an optional subscription type as Bundle arguments.
 */
package com.briratia.hau.food.feature.storage.view.sort

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.hngry.R

import java.io.Serializable

class SortStorageFragmentDirections private constructor() {
  private data class ActionSortStorageToPayment(
    val adType: PaymentAdType,
    val subscriptionType: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_sort_storage_to_payment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The type check runs each time arguments is read, and Parcelable is tried first. A Kotlin
      // enum falls to the Serializable branch because enums implement Serializable. Any other type
      // throws here rather than when the action is built.
      if (Parcelable::class.java.isAssignableFrom(PaymentAdType::class.java)) {
        result.putParcelable("adType", this.adType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentAdType::class.java)) {
        result.putSerializable("adType", this.adType as Serializable)
      } else {
        throw UnsupportedOperationException(PaymentAdType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null subscriptionType is still stored under its key, as a null value.
      result.putString("subscriptionType", this.subscriptionType)
      return result
    }
  }

  companion object {
    fun actionSortStorageToPayment(adType: PaymentAdType, subscriptionType: String? = null):
        NavDirections = ActionSortStorageToPayment(adType, subscriptionType)
  }
}
