/*
 * Adds, shows and hides fragments in a container through a FragmentManager, with thin extensions
 * on Fragment (child manager) and FragmentActivity (support manager) delegating to two private
 * helpers. addFragments adds every fragment in one transaction, leaving only the selected one
 * visible and capped at RESUMED while the rest are hidden and capped at STARTED. showFragment
 * later moves that role to another fragment among all the manager holds. The JvmName annotations
 * give Java callers the FragmentUtils, loadFragments and showFragment names.
 */
@file:JvmName("FragmentUtils")

package jalnevo

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * 一次性addFragments多个 fragment 只显示selectedIndex指定的那个,其他的hide
 */
fun Fragment.addChildFragments(
    @IdRes fragmentContainerId: Int,
    selectedIndex: Int = 0,
    vararg fragments: Fragment
) {
    addFragments(fragmentContainerId, selectedIndex, childFragmentManager, *fragments)
}

/**
 * 一次性addFragments多个 fragment 只显示selectedIndex指定的那个,其他的hide
 */
@JvmName("loadFragments")
fun FragmentActivity.addActivityFragments(
    @IdRes fragmentContainerId: Int,
    selectedIndex: Int = 0,
    vararg fragments: Fragment
) {
    addFragments(fragmentContainerId, selectedIndex, supportFragmentManager, *fragments)
}

/**
 * 一次性addFragments多个 fragment 只显示selectedIndex指定的那个,其他的hide
 */
private fun addFragments(
    @IdRes fragmentContainerId: Int,
    selectedIndex: Int,
    fragmentManager: FragmentManager,
    vararg fragments: Fragment
) {
    if (fragments.isNotEmpty()) {
        val trans = fragmentManager.beginTransaction()
        // Each fragment is tagged with its class name, so two instances of one class share a tag.
        fragments.forEachIndexed { index, fragment ->
            trans
                .add(fragmentContainerId, fragment, fragment::class.java.name)
            //只显示selectedIndex指定的那个,其他的隐藏
            //并设置Fragment的最大生命周期，Lifecycle.State.RESUMED是只有一个Fragment可见，其他的都小于等于Lifecycle.State.STARTED
            if (selectedIndex == index) {
                // With selectedIndex 1 and three fragments, index 1 stays shown and may reach
                // RESUMED while 0 and 2 are hidden and stop at STARTED; an out-of-range index
                // leaves all three hidden.
                trans.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                trans.hide(fragment)
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
        // commitAllowingStateLoss lets the add run even after the host saved its state, at the
        // cost that the change may be lost when that state is restored.
        trans.commitAllowingStateLoss()
    } else {//没有fragment传进来 就要抛出这个错
        throw IllegalStateException("fragments must not empty")
    }
}

/**
 * 添加根 fragment
 */
fun Fragment.addChildRootFragment(@IdRes fragmentContainerId: Int, rootFragment: Fragment) {
    // A root fragment is a one-element call with index 0, so it is shown and capped at RESUMED.
    addFragments(fragmentContainerId, 0, childFragmentManager, rootFragment)
}

/**
 * 添加根 fragment
 */
fun FragmentActivity.addActivityRootFragment(@IdRes fragmentContainerId: Int, rootFragment: Fragment) {
    addFragments(fragmentContainerId, 0, supportFragmentManager, rootFragment)
}

/**
 * 显示fragment
 */
fun Fragment.showChildFragment(showFragment: Fragment) {
    showFragment(childFragmentManager, showFragment)
}

/**
 * 显示fragment
 */
@JvmName("showFragment")
fun FragmentActivity.showActivityFragment(showFragment: Fragment) {
    showFragment(supportFragmentManager, showFragment)
}

/**
 * Unlike addFragments, this commits with commit(), which throws if called after the host's state
 * was saved.
 */
private fun showFragment(fragmentManager: FragmentManager, showFragment: Fragment) {
    val trans = fragmentManager.beginTransaction()
    val fragments = fragmentManager.fragments
    trans.show(showFragment).setMaxLifecycle(showFragment, Lifecycle.State.RESUMED)//showFragment最大的生命周期是show状态
    // Loops over every fragment the manager holds, not only those added by addFragments, so any
    // other fragment in it is hidden and capped too.
    fragments.forEach {
        if (it != showFragment) {
            trans.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)//其他的Fragment只能到最大的生命周期是hide状态
        }
    }
    trans.commit()
}
