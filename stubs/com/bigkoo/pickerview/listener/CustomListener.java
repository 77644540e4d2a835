// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): only the members
// the app calls. Given the picker's own layout (setLayoutRes) to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
