/*
 * Rebuilds the four string arguments of the store tag selection screen from a navigation Bundle.
 * Each key is checked in declaration order, presence first and then value. It stops with an
 * IllegalArgumentException at the first key that is absent or holds null. The result is an
 * immutable data class whose fields match the bundle keys one to one.
 */
package com.briratia.hau.food.feature.tags.view

import android.os.Bundle

import androidx.navigation.NavArgs

data class StoreTagSelectionFragmentArgs(
    val shoppingListId: String,
    val productIds: String,
    val productNames: String,
    val noteIds: String,
) : NavArgs {
    companion object {
        @SuppressWarnings("all")
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreTagSelectionFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read
            // from the bundle.
            bundle.classLoader = StoreTagSelectionFragmentArgs::class.java.classLoader
            // containsKey is checked before getString because getString alone cannot tell an
            // absent key from one stored as null, and each case gets its own message.
            if (!bundle.containsKey("shoppingListId")) {
                throw IllegalArgumentException("Required argument \"shoppingListId\" is missing and does not have an android:defaultValue")
            }
            // A key present but mapped to null falls to the elvis branch, so it reports the
            // non-null message, not the missing one.
            val shoppingListId = bundle.getString("shoppingListId")
                ?: throw IllegalArgumentException("Argument \"shoppingListId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("productIds")) {
                throw IllegalArgumentException("Required argument \"productIds\" is missing and does not have an android:defaultValue")
            }
            val productIds = bundle.getString("productIds")
                ?: throw IllegalArgumentException("Argument \"productIds\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("productNames")) {
                throw IllegalArgumentException("Required argument \"productNames\" is missing and does not have an android:defaultValue")
            }
            val productNames = bundle.getString("productNames")
                ?: throw IllegalArgumentException("Argument \"productNames\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("noteIds")) {
                throw IllegalArgumentException("Required argument \"noteIds\" is missing and does not have an android:defaultValue")
            }
            val noteIds = bundle.getString("noteIds")
                ?: throw IllegalArgumentException("Argument \"noteIds\" is marked as non-null but was passed a null value.")
            return StoreTagSelectionFragmentArgs(shoppingListId, productIds, productNames, noteIds)
        }
    }
}
