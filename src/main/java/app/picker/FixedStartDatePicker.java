/*
 * Builds a year-and-month picker whose range runs from a fixed earliest month up to today, and
 * preselects initialDate when it parses. showPicker must run first and stores the built dialog in
 * picker, because showPickerAt and the custom buttons work on that field. Final and scroll
 * selections are forwarded to the listeners in the public fields. Those fields are read at
 * callback time, so replacing them after building still takes effect.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velleria.base.ui.R;

import util.StringUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 开始时间,选择当前时间之前的的单选日期控件
 */
public class FixedStartDatePicker {

  public TimePickerView picker;

  public OnTimeSelectListener timeSelectListener;
  public OnTimeSelectChangeListener timeChangeListener;
  /**
   * Expected as year, month and day joined by "-"; null or empty keeps today preselected.
   */
  public String initialDate;

  public FixedStartDatePicker(OnTimeSelectListener timeSelectListener,
      OnTimeSelectChangeListener timeChangeListener, String initialDate) {
    this.timeSelectListener = timeSelectListener;
    this.timeChangeListener = timeChangeListener;
    this.initialDate = initialDate;
  }

  public void showPicker(Context context) {

    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);

    Calendar selectedDate = Calendar.getInstance();
    // set changes only the date fields, so the time of day stays at the moment of the call.
    selectedDate.set(year, month, day);

    if (!StringUtils.isEmpty(initialDate)) {
      try {
        String[] split = initialDate.split("-");
        // Calendar months start at zero, hence the minus one: "2021-05-10" would select month
        // index 4. Input that does not split into exactly three parts, or whose parts are not all
        // numeric, leaves today selected, because set runs only after all three values parse.
        if (split != null && split.length == 3) {
          selectedDate.set(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1,
              Integer.valueOf(split[2]));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    Calendar startDate = Calendar.getInstance();
    // Fixed lower bound. Month index 3 is the fourth calendar month, because Calendar months count
    // from zero.
    startDate.set(2021, 3, 1);
    Calendar endDate = Calendar.getInstance();
    // The upper bound is today, so no later month can be chosen.
    endDate.set(year, month, day);

    picker = new TimePickerBuilder(context, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        if (getTimeSelectListener() != null) {
          getTimeSelectListener().onTimeSelect(date, v);
        }
      }
    }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
      @Override
      public void onTimeSelectChanged(Date date) {
        if (getTimeChangeListener() != null) {
          getTimeChangeListener().onTimeSelectChanged(date);
        }
      }
    }).setLayoutRes(R.layout.this_year_custom_picker_layout, new CustomListener() {
      @Override
      public void customLayout(View v) {
        TextView sureTxt = (TextView) v.findViewById(R.id.sure_btn);
        TextView cancelTxt = (TextView) v.findViewById(R.id.cancel_btn);
        sureTxt.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // returnData() makes the picker hand its current wheel date to the
            // OnTimeSelectListener above, and dismiss() then closes it. Cancel only closes, with
            // no callback.
            getPicker().returnData();
            getPicker().dismiss();//完成按钮
          }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            getPicker().dismiss();
          }
        });

      }
    }).setType(new boolean[]{true, true, false, false, false, false}).addOnCancelClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    }).setItemVisibleCount(7).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).setOutSideCancelable(true).setRangDate(startDate, endDate).setDate(selectedDate).build();

  }

  /**
   * Does nothing until showPicker has built the picker.
   */
  public void showPickerAt(View v) {
    if (picker != null) {
      picker.show(v);
    }
  }

  private TimePickerView getPicker() {
    return picker;
  }

  private OnTimeSelectListener getTimeSelectListener() {
    return timeSelectListener;
  }

  private OnTimeSelectChangeListener getTimeChangeListener() {
    return timeChangeListener;
  }
}
