/*
 * An EditText limited to digits and six characters that reports each edit to one InputEndCallback.
 * Every change calls onInputChanged with the whole current text. When the length reaches
 * CODE_LENGTH, onInputEnd is called as well. Nothing is reported while no callback is set.
 */
package com.wj.editcode.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input for a six-digit SMS code: reports every change, and the whole code once six digits are in.
 */
public class EditCode2View extends EditText {
    /**
     * Sets both the length filter and the completion check below, so changing it moves both.
     */
    public static final int CODE_LENGTH = 6;
    /**
     * Public, so it can also be assigned directly instead of through setOnInputEndCallBack.
     */
    public InputEndCallback callback;

    public interface InputEndCallback {
        void onInputEnd(String code);

        void onInputChanged(String text);
    }

    public EditCode2View(Context context) {
        this(context, null);
    }

    public EditCode2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callback == null) {
                    return;
                }
                callback.onInputChanged(s.toString());
                // Fires on every change that leaves exactly six characters, so replacing one digit
                // of a full code reports it again.
                if (s.length() == CODE_LENGTH) {
                    callback.onInputEnd(s.toString());
                }
            }
        });
    }

    public void setOnInputEndCallBack(InputEndCallback callback) {
        this.callback = callback;
    }

    public void clearInput() {
        // Triggers afterTextChanged, so a set callback receives onInputChanged with an empty
        // string.
        setText("");
    }
}
