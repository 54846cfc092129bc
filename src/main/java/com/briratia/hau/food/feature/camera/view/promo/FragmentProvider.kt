/*
 * Supplier that returns the same Fragment it was built with on every call.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
