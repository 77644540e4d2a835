// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): only the members
// the app calls. A wheel of items; here a NumberPicker (a real scrolling wheel) showing the items' texts.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the texts, keeping the current index when it is still in range. */
    public void setItems(String[] texts) {
        int current = Math.min(getValue(), Math.max(texts.length - 1, 0));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(texts.length - 1, 0));
        setDisplayedValues(texts.length == 0 ? new String[]{""} : texts);
        setValue(current);
        setWrapSelectorWheel(false);
    }
}
