/*
 * Builds a date picker limited to year, month and day, from 1 January 1900 up to the moment init
 * runs, and passes selections to the library's listeners. init must run before either show, which
 * does nothing until then. The starting date comes from initialDate, or falls back to 1 January
 * 1995.
 */
package app.picker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

import util.StringUtils;

/** Birthday picker: a year-month-day date from 1900 to today, starting at initialDate ("yyyy-MM-dd") when given. */
public class TimePicker {
    public final OnTimeSelectListener selectListener;
    public final OnTimeSelectChangeListener changeListener;
    public final String initialDate;
    public TimePickerView picker;

    public TimePicker(OnTimeSelectListener selectListener, String initialDate) {
        this(selectListener, null, initialDate);
    }

    public TimePicker(OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener, String initialDate) {
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.initialDate = initialDate;
    }

    public void init(Context context) {
        Calendar start = Calendar.getInstance();
        // Calendar months count from 0, so 0 is January.
        start.set(1900, 0, 1);
        // The upper bound is the current time, so dates after today cannot be chosen.
        Calendar end = Calendar.getInstance();
        Calendar selected = Calendar.getInstance();
        selected.set(1995, 0, 1);
        if (!StringUtils.isEmpty(initialDate)) {
            try {
                String[] split = initialDate.split("-");
                // Any other shape, such as a value with no dashes, keeps the 1995 default.
                if (split.length == 3) {
                    // The month is shifted to zero-based, so "1990-05-20" sets 1990, 4, 20. All
                    // three parts are parsed before set runs, so a part that is not a number
                    // leaves the default whole. A lenient Calendar rolls an impossible day over,
                    // so "1990-02-30" becomes 2 March 1990.
                    selected.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        TimePickerBuilder builder = new TimePickerBuilder(context, selectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(start, end)
                .setDate(selected)
                .setTitleText("选择出生日期");
        // The change listener is optional and is set only when one is given.
        if (changeListener != null) {
            builder.setTimeSelectChangeListener(changeListener);
        }
        picker = builder.build();
    }

    public void show(View v) {
        if (picker != null) {
            picker.show(v);
        }
    }

    public void show() {
        if (picker != null) {
            picker.show();
        }
    }
}
