/*
 * Calls lazyInit once per view, only when the fragment is both resumed and visible. Visibility
 * comes from setUserVisibleHint, from onHiddenChanged, or from isHidden when no hint has arrived
 * yet. Each callback updates its own flag and then calls tryLazyInit, so whichever condition is
 * met last triggers the call. onDestroyView clears every flag.
 */
package com.velleria.androidxlazyload

import android.util.Log

/**
 * 传统懒加载，适用于传统FragmentPagerAdapter
 */
abstract class TraditionLazyFragment: LogFragment() {
    private var initialized : Boolean = false //是否已经初始化过
    private var visibleToUser : Boolean = false //是否是用户可见
    private var resumed : Boolean = false //是否是resume状态
    private var hintReceived : Boolean = false //是否接受到过hint事件

    private fun tryLazyInit() {
        if (!initialized && visibleToUser && resumed) {
            lazyInit()
            Log.d(logTag(), "lazyInit:!!!!!!!");
            initialized = true;
        }
    }



    abstract fun lazyInit()

    override fun onDestroyView() {
        super.onDestroyView()
        initialized=false
        visibleToUser=false
        hintReceived=false
        resumed=false
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibleToUser=!hidden
        tryLazyInit()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // A received hint outranks isHidden, so a pager page that was given hint false stays
        // uninitialized when it resumes.
        if (!hintReceived) {
            visibleToUser = !isHidden()
        }
        tryLazyInit()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        hintReceived = true
        tryLazyInit()
    }


}
