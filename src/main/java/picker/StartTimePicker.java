/*
 * Builds a bigkoo TimePickerView limited to hours and minutes, preset from an "HH:mm" string, and
 * shows it anchored to a view. showPicker only builds the picker and showPickerAt displays it, so
 * the two must be called in that order.
 */
package picker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

import util.StringUtils;

/** Start-time picker (hour and minute), starting at initialTime ("HH:mm") when given, else now. */
public class StartTimePicker {
    public final OnTimeSelectListener selectListener;
    public final OnTimeSelectChangeListener changeListener;
    public final String initialTime;
    public TimePickerView picker;

    public StartTimePicker(OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener, String initialTime) {
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.initialTime = initialTime;
    }

    public void showPicker(Context context) {
        // Now is the fallback when initialTime is empty or cannot be parsed.
        Calendar selected = Calendar.getInstance();
        if (!StringUtils.isEmpty(initialTime)) {
            try {
                String[] split = initialTime.split(":");
                // Example: "09:30" sets 9 and 30; "9" has one part and is ignored; "09:30:15" uses
                // only the first two parts.
                if (split.length >= 2) {
                    // Calendar is lenient by default, so "25:00" rolls into the next day at 1:00
                    // rather than failing.
                    selected.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
                    selected.set(Calendar.MINUTE, Integer.parseInt(split[1]));
                }
            } catch (NumberFormatException e) {
                // A bad number only logs; the hour may already be set when the minute fails, so
                // "09:xx" keeps hour 9 with the current minute.
                e.printStackTrace();
            }
        }
        TimePickerBuilder builder = new TimePickerBuilder(context, selectListener)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDate(selected)
                .setTitleText("选择开始时间");
        if (changeListener != null) {
            builder.setTimeSelectChangeListener(changeListener);
        }
        // Each call replaces the previous picker, and the start time comes from initialTime again,
        // not from the last pick.
        picker = builder.build();
    }

    public void showPickerAt(View v) {
        // Does nothing until showPicker has built a picker.
        if (picker != null) {
            picker.show(v);
        }
    }
}
