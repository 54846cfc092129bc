/*
 * Supplies three pages to a ViewPager2, each one a SalesCardPageFragment built from its position.
 */
package com.briratia.hau.food.feature.sales.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SalesCardPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    override fun getItemCount() = 3
    override fun createFragment(position: Int) = SalesCardPageFragment.newInstance(position)
}
