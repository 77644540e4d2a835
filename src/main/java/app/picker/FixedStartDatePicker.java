package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velleria.base.ui.R;

import util.StringUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 开始时间,选择当前时间之前的的单选日期控件
 */
public class FixedStartDatePicker {

  public d1.c picker;

  public b1.g_2 timeSelectListener;
  public b1.f_2 timeChangeListener;
  public String initialDate;

  public FixedStartDatePicker(b1.g_2 timeSelectListener,
      b1.f_2 timeChangeListener, String initialDate) {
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
    selectedDate.set(year, month, day);

    if (!StringUtils.isEmpty(initialDate)) {
      try {
        String[] split = initialDate.split("-");
        if (split != null && split.length == 3) {
          selectedDate.set(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1,
              Integer.valueOf(split[2]));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    Calendar startDate = Calendar.getInstance();
    startDate.set(2021, 3, 1);
    Calendar endDate = Calendar.getInstance();
    endDate.set(year, month, day);

    picker = new z0.b_2(context, new b1.g_2() {
      @Override
      public void a(Date date, View v) {
        if (getTimeSelectListener() != null) {
          getTimeSelectListener().a(date, v);
        }
      }
    }).E(new b1.f_2() {
      @Override
      public void a(Date date) {
        if (getTimeChangeListener() != null) {
          getTimeChangeListener().a(date);
        }
      }
    }).s(R.layout.this_year_custom_picker_layout, new b1.a_2() {
      @Override
      public void a(View v) {
        TextView sureTxt = (TextView) v.findViewById(R.id.sure_btn);
        TextView cancelTxt = (TextView) v.findViewById(R.id.cancel_btn);
        sureTxt.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            getPicker().K();
            getPicker().g();//完成按钮
          }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            getPicker().g();
          }
        });

      }
    }).J(new boolean[]{true, true, false, false, false, false}).a(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    }).q(7).t(2.0f).c(true).v(true).x(startDate, endDate).l(selectedDate).b();

  }

  public void showPickerAt(View v) {
    if (picker != null) {
      picker.B(v);
    }
  }

  private d1.c getPicker() {
    return picker;
  }

  private b1.g_2 getTimeSelectListener() {
    return timeSelectListener;
  }

  private b1.f_2 getTimeChangeListener() {
    return timeChangeListener;
  }
}
