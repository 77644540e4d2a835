/*
 * Calls lazyInit once per view, at the first onResume while the fragment is not hidden;
 * onDestroyView resets the flag so a recreated view initializes again.
 */
package com.velleria.androidxlazyload

import android.util.Log

abstract class LazyFragment:LogFragment() {
    var initialized =false
    override fun onDestroyView() {
        super.onDestroyView()
        initialized=false
    }
    override fun onResume() {
        super.onResume()
        if (!initialized && !isHidden()) {
            lazyInit()
            Log.d(logTag(), "lazyInit:!!!!!!!");
            initialized = true;
        }
    }


    abstract fun lazyInit()
}
