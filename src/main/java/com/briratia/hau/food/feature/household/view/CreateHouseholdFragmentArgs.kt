/*
 * Rebuilds the household-creation screen's navigation arguments from a Bundle. Both keys are
 * optional: a missing "detailedList" gives null and a missing "firstList" gives false.
 */
package com.briratia.hau.food.feature.household.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList

import java.io.Serializable

data class CreateHouseholdFragmentArgs(
    val detailedList: ShoppingList? = null,
    val firstList: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateHouseholdFragmentArgs {
            // The class loader is set before reading so that a stored ShoppingList can be
            // unmarshalled with the app's classes.
            bundle.classLoader = CreateHouseholdFragmentArgs::class.java.classLoader
            val __detailedList : ShoppingList?
            if (bundle.containsKey("detailedList")) {
                // A present key is read only if ShoppingList implements Parcelable or
                // Serializable; otherwise fromBundle throws.
                if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java) ||
                    Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
                    // The nullable cast turns a stored null into null, but a value of any other
                    // type throws ClassCastException.
                    __detailedList = bundle.get("detailedList") as ShoppingList?
                } else {
                    throw UnsupportedOperationException(ShoppingList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __detailedList = null
            }
            val __firstList : Boolean
            // If the key is present, its stored boolean is returned as is.
            if (bundle.containsKey("firstList")) {
                __firstList = bundle.getBoolean("firstList")
            } else {
                __firstList = false
            }
            return CreateHouseholdFragmentArgs(__detailedList, __firstList)
        }
    }
}
