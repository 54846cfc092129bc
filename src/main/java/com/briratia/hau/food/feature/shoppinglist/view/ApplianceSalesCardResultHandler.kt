/*
 * Passes each fragment result, by request key and bundle, unchanged to the fragment's appliance
 * sales card handler.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.os.Bundle

internal class ApplianceSalesCardResultHandler(private val fragment: ShoppingListFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.handleApplianceSalesCardResult(requestKey, bundle)
    }
}
