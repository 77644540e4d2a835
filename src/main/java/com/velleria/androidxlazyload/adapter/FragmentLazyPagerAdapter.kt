/*
 * Serves a fixed fragment list to a ViewPager. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only
 * the current page, which is the signal LazyFragment relies on.
 */
package com.velleria.androidxlazyload.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class FragmentLazyPagerAdapter(
    fragmentManager: FragmentManager,
    val fragments: List<Fragment>,
    val titles: List<String>
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getPageTitle(position: Int): String {
        // titles needs at least fragments.size entries, or this throws.
        return titles[position]
    }
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
