/*
 * Hosts a two-page ViewPager with a tab strip. The pager is built in lazyInit, once the fragment
 * is first resumed and visible; onCreateView only inflates the binding. lazyInit rebuilds the
 * fragments list, attaches a FragmentLazyStatePageAdapter on childFragmentManager, and forwards
 * each page selection to both child pages. An EventBus subscriber on the main thread listens for
 * tab switch events and, after a delay, selects the requested sub page through switchToPage.
 */
package com.velleria.home.fragments.businessfragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.velleria.androidxlazyload.LazyFragment
import com.velleria.androidxlazyload.adapter.FragmentLazyStatePageAdapter
import com.velleria.home.databinding.FindBusinessFragmentBinding

import event.BaseEvent
import event.TabSwitchEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindBusinessFragment : LazyFragment() {


    companion object {
        fun newInstance(): FindBusinessFragment {
            return FindBusinessFragment()
        }
        private fun switchToPage(findBusinessFragment: FindBusinessFragment, i: Int) {
            // Ignores indices outside the current fragments list: subIndex 2 with two pages does
            // nothing. Before lazyInit runs, the list is empty, so every index is ignored.
            if (findBusinessFragment.binding.viewpagerBusiness != null && i < findBusinessFragment.fragments.size && i >= 0) {
                findBusinessFragment.binding.viewpagerBusiness.currentItem = i
            }
        }
    }

    lateinit var binding:FindBusinessFragmentBinding
    var pagerAdapter:FragmentLazyStatePageAdapter? = null
    override fun lazyInit() {
        // Clearing first keeps the list at two entries when lazyInit runs again for a recreated
        // view.
        fragments.clear()
        val  subFragment: SubProfessionItemFragment=SubProfessionItemFragment.newInstance()
        val  subSuperHuobanItemFragment: SubSuperHuobanItemFragment=SubSuperHuobanItemFragment.newInstance()
        fragments.add(subFragment)
        fragments.add(subSuperHuobanItemFragment)
        pagerAdapter = FragmentLazyStatePageAdapter(childFragmentManager,fragments, titles)
        binding.viewpagerBusiness.adapter = pagerAdapter
        binding.viewpagerBusiness.offscreenPageLimit = 2
        binding.tablayoutMsg.setViewPager(binding.viewpagerBusiness)
        binding.tablayoutMsg.setCurrentTab(0)
        binding.viewpagerBusiness.currentItem = 0
        binding.viewpagerBusiness.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Both children are told of every selection so each can compare the position with
                // its own. The casts rely on the add order above.
                if (fragments != null && fragments.size == 2) {
                    (fragments[0] as SubProfessionItemFragment).onPageChanged(position)
                    (fragments[1] as SubSuperHuobanItemFragment).onPageChanged(position)
                }
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * The order matches the pages added in lazyInit.
     */
    val titles :MutableList<String> = mutableListOf("青禾导师", "青禾红人")
    var fragments: MutableList<Fragment> = mutableListOf<Fragment>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FindBusinessFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

        var handler = Handler(Looper.getMainLooper())
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessageEvent(baseEvent: BaseEvent) {
            // tab switch event: when it targets this tab, select the requested sub page
            if (baseEvent.getType() == 28) {
                try {
                    val tabSwitchEvent = baseEvent as TabSwitchEvent
                    val tabIndex = tabSwitchEvent.tabIndex
                    val subIndex = tabSwitchEvent.subIndex
                    if (tabIndex == 2) {
                        // Runs on the main looper 800 ms later. switchToPage then checks the index
                        // against the list as it stands at that time.
                        handler.postDelayed({ switchToPage(this, subIndex) }, 800L)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

}
