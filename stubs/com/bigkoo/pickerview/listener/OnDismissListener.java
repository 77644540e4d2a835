// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): only the members
// the app calls. Told that a picker closed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
