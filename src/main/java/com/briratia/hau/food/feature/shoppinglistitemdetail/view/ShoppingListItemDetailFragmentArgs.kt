/*
 * Turns the item-detail screen's navigation Bundle into a typed argument object. fromBundle reads
 * itemName, productId and note in that order, and all three are required non-null strings. It
 * throws IllegalArgumentException at the first one that is missing or null, so no partial object
 * is built.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.view

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ShoppingListItemDetailFragmentArgs(
    public val itemName: String,
    public val productId: String,
    public val note: String
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ShoppingListItemDetailFragmentArgs {
            // The Bundle gets this class's class loader before any value is read from it, so that
            // stored values can be unmarshalled with the app's classes.
            bundle.classLoader = ShoppingListItemDetailFragmentArgs::class.java.classLoader
            val __itemName : String?
            if (bundle.containsKey("itemName")) {
                __itemName = bundle.getString("itemName")
                // A key that is present but holds null fails with a different message from an
                // absent key, so the error tells the two cases apart.
                if (__itemName == null) {
                    throw IllegalArgumentException("Argument \"itemName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemName\" is missing and does not have an android:defaultValue")
            }
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val __note : String?
            if (bundle.containsKey("note")) {
                __note = bundle.getString("note")
                if (__note == null) {
                    throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all three strings were found.
            return ShoppingListItemDetailFragmentArgs(__itemName, __productId, __note)
        }
    }
}
