/*
 * Hands back the same fragment it was built with on every call.
 */
package com.briratia.hau.food.feature.storage.view.detail

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
