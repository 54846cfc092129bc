/*
 * Supplies ViewPager2 with a page count fixed at construction. Each page is a new blank
 * TutorialPageFragment, whatever its position.
 */
package com.briratia.hau.food.feature.tutorial.view

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val numberOfPages: Int)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = numberOfPages

    override fun createFragment(position: Int): TutorialPageFragment {
        return TutorialPageFragment()
    }
}
