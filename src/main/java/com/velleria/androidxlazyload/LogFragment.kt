/*
 * The tag is the simple name of the runtime class, so each subclass logs under its own name.
 */
package com.velleria.androidxlazyload

import androidx.fragment.app.Fragment

/**
 * Base of the lazy fragments: the log tag they write under (the fragment's class name).
 */
open class LogFragment : Fragment() {
    open fun logTag(): String = javaClass.simpleName
}
