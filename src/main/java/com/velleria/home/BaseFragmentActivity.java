package com.velleria.home;

/**
 * Base of the screens that host fragments (the main tabs, notice lists); same life as
 * {@link BaseAppCompactActivity}.
 */
public class BaseFragmentActivity extends BaseAppCompactActivity {
}
