// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): only the members
// the app calls. One wheel per list given to setPicker (the second list is the sub-items of the
// first wheel's item); items show getPickerViewText() or toString().
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OptionsPickerBuilder b;
    private final WheelView wheel1;
    private WheelView wheel2;
    private List<T> items1;
    private List<List<T>> items2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, 0, null, builder.title, builder.outSideCancelable, null);
        b = builder;
        wheel1 = wheel("options1");
    }

    private static String text(Object o) {
        return o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
    }

    private static String[] texts(List<?> list) {
        String[] out = new String[list == null ? 0 : list.size()];
        for (int i = 0; i < out.length; i++) out[i] = text(list.get(i));
        return out;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        items1 = options1;
        items2 = options2;
        wheel1.setItems(texts(items1));
        if (b.option1 < wheel1.getMaxValue() + 1) wheel1.setValue(b.option1);
        if (items2 != null) {
            if (wheel2 == null) wheel2 = wheel("options2");
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillSecond();
                }
            });
            fillSecond();
            if (b.option2 < wheel2.getMaxValue() + 1) wheel2.setValue(b.option2);
        }
    }

    private void fillSecond() {
        int i = wheel1.getValue();
        wheel2.setItems(texts(i < items2.size() ? items2.get(i) : null));
    }

    @Override
    public void returnData() {
        if (b.selectListener == null || items1 == null || items1.isEmpty()) return;
        b.selectListener.onOptionsSelect(wheel1.getValue(), wheel2 != null ? wheel2.getValue() : 0, 0, clickView);
    }
}
