/*
 * Adds no behaviour of its own to the AppCompat button; its pressed and enabled looks come wholly
 * from the background and attributes it is given.
 */
package com.velleria.base.ui.botton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose look follows its pressed/enabled state (from its background selector).
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
