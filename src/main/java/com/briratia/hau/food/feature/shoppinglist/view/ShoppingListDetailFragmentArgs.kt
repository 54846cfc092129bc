/*
 * Holds the detail screen's two arguments and rebuilds them from a Bundle. Any missing key falls
 * back to the constructor's default: a null list and false.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import java.io.Serializable

data class ShoppingListDetailFragmentArgs(
  val detailedList: ShoppingList? = null,
  val firstList: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShoppingListDetailFragmentArgs {
      // The class loader is set before reading so a Parcelable ShoppingList can be unmarshalled
      // with the app's classes.
      bundle.classLoader = ShoppingListDetailFragmentArgs::class.java.classLoader
      val __detailedList : ShoppingList?
      if (bundle.containsKey("detailedList")) {
        // The type check runs whenever the key is present. If ShoppingList is neither Parcelable
        // nor Serializable, reading fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java) ||
            Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
          __detailedList = bundle.get("detailedList") as ShoppingList?
        } else {
          throw UnsupportedOperationException(ShoppingList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __detailedList = null
      }
      val __firstList : Boolean
      if (bundle.containsKey("firstList")) {
        __firstList = bundle.getBoolean("firstList")
      } else {
        __firstList = false
      }
      return ShoppingListDetailFragmentArgs(__detailedList, __firstList)
    }
  }
}
