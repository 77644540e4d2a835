/*
 * A state-saving ViewPager adapter over a fixed fragment list and a title list.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the selected page, so LazyFragment subclasses
 * initialize when they are first shown.
 */
package com.velleria.androidxlazyload.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

open class FragmentLazyStatePageAdapter(
    fragmentManager: FragmentManager,
    val fragments: List<Fragment>,
    val titles: List<String>
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    override fun getPageTitle(position: Int): String {
        // Throws if titles is shorter than fragments.
        return titles[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
