/*
 * Supplies ViewPager2 with three pages, building a new HomeFragment, DaSecFragment or SetFragment
 * for position 0, 1 or 2.
 */
package com.company.daka.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.company.daka.fragment.DaSecFragment
import com.company.daka.fragment.HomeFragment
import com.company.daka.fragment.SetFragment

// Adapter for the ViewPager
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3
    /**
     * Positions outside getItemCount's range throw, so the count and these branches must change
     * together.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> DaSecFragment()
            2 -> SetFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
