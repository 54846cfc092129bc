/*
 * Asks the fragment to open the appliance sale webshop for the given id.
 */
package com.briratia.hau.food.feature.shoppinglist.view

internal class ApplianceSalesWebshopOpener(private val fragment: ShoppingListFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        fragment.openAppliancesSaleWebshop(id)
    }
}
