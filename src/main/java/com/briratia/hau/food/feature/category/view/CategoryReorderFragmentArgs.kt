/*
 * Reads the required shoppingListId navigation argument from a Bundle and wraps it as NavArgs, so
 * the fragment can get it through navArgs(). fromBundle throws IllegalArgumentException when the
 * key is missing and also when its value is null.
 */
package com.briratia.hau.food.feature.category.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategoryReorderFragmentArgs(val shoppingListId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryReorderFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = CategoryReorderFragmentArgs::class.java.classLoader
            val __shoppingListId : String?
            if (bundle.containsKey("shoppingListId")) {
                __shoppingListId = bundle.getString("shoppingListId")
                if (__shoppingListId == null) {
                    throw IllegalArgumentException("Argument \"shoppingListId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shoppingListId\" is missing and does not have an android:defaultValue")
            }
            return CategoryReorderFragmentArgs(__shoppingListId
            )
        }
    }
}
