/*
 * Immutable row of a picker wheel: the wheel shows getPickerViewText, and the chosen row's
 * getValue gives the code kept apart from the shown text.
 */
package com.velleria.base.ui.picker.bean;

import com.contrarywind.interfaces.IPickerViewData;

/** One row of the sex picker: the text shown and the code sent to the server ("m" / "f"). */
public class SexBean implements IPickerViewData {
    public final String name;
    public final String value;

    public SexBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
