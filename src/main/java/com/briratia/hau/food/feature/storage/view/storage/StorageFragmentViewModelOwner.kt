/*
 * Returns the fragment it was built with, to serve as the view model owner.
 */
package com.briratia.hau.food.feature.storage.view.storage

import androidx.fragment.app.Fragment

class StorageFragmentViewModelOwner(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
