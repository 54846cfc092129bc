package com.briratia.hau.food.feature.shoppinglist.view

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the ViewModelStoreOwner.
class ShoppingListFragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke(): Fragment = fragment
}
