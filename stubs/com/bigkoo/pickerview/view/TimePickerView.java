// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): only the members
// the app calls. Wheels for the fields set in setType (year, month, day, hour, minute, second) within
// the range date, starting at the given date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder b;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar current;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.title,
                builder.outSideCancelable, builder.cancelClick);
        b = builder;
        current = (Calendar) (builder.date != null ? builder.date.clone() : Calendar.getInstance());
        clamp();
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) continue;
            wheels[i] = wheel(IDS[i]);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    clamp();
                    fillWheels();
                    if (b.changeListener != null) b.changeListener.onTimeSelectChanged(current.getTime());
                }
            });
        }
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) {
                int id = context.getResources().getIdentifier(IDS[i], "id", context.getPackageName());
                View unused = id != 0 ? contentView.findViewById(id) : null;
                if (unused != null) unused.setVisibility(View.GONE);
            }
        }
        fillWheels();
    }

    private void clamp() {
        if (b.startDate != null && current.before(b.startDate)) current.setTimeInMillis(b.startDate.getTimeInMillis());
        if (b.endDate != null && current.after(b.endDate)) current.setTimeInMillis(b.endDate.getTimeInMillis());
    }

    private int min(int i) {
        if (i == 0) return b.startDate != null ? b.startDate.get(Calendar.YEAR) : 1900;
        return i == 2 ? 1 : 0;
    }

    private int max(int i) {
        switch (i) {
            case 0: return b.endDate != null ? b.endDate.get(Calendar.YEAR) : 2100;
            case 1: return 11;
            case 2: return current.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    private void fillWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int lo = min(i), hi = max(i);
            String[] texts = new String[hi - lo + 1];
            for (int v = lo; v <= hi; v++) texts[v - lo] = String.valueOf(i == 1 ? v + 1 : v);
            wheels[i].setItems(texts);
            wheels[i].setValue(current.get(FIELDS[i]) - lo);
        }
    }

    private void readWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int value = wheels[i].getValue() + min(i);
            if (i == 2) value = Math.min(value, current.getActualMaximum(Calendar.DAY_OF_MONTH));
            if (i == 1) current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[i], value);
        }
    }

    public Date getDate() {
        readWheels();
        clamp();
        return current.getTime();
    }

    @Override
    public void returnData() {
        if (b.selectListener != null) b.selectListener.onTimeSelect(getDate(), clickView);
    }
}
