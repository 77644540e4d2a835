/*
 * Feeds a fixed fragment list to ViewPager2, which creates and resumes pages on demand, so no
 * lazy-load flags are needed.
 */
package com.velleria.androidxlazyload.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 无需任何的懒加载处理，可以在fragment的oncreated相关方法里面处理，本质上就是懒加载
 */
class FragmentLazyStateAdapter(fragmentActivity: FragmentActivity, val fragments: List<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        // Returns the prebuilt instance for that position.
        return fragments[position]
    }
    override fun getItemCount(): Int {
        return fragments.size
    }
}
