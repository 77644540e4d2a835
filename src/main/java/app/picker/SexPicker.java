/*
 * Offers the two SexBean entries made in the constructor in a one-column picker and hands the
 * chosen bean to the listener. init builds the picker and must come before show, which otherwise
 * does nothing.
 */
package app.picker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velleria.base.ui.picker.bean.SexBean;

import java.util.ArrayList;
import java.util.List;

/** One-column picker of the sex, 男 (m) or 女 (f). */
public class SexPicker {
    public interface OnSexSelectListener {
        void onSexSelect(SexBean sex, View v);
    }

    public final List<SexBean> sexes = new ArrayList<>();
    public final OnSexSelectListener listener;
    public OptionsPickerView<SexBean> picker;

    public SexPicker(OnSexSelectListener listener) {
        this.listener = listener;
        sexes.add(new SexBean("男", "m"));
        sexes.add(new SexBean("女", "f"));
    }

    public void init(Context context) {
        picker = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            // Index 0 is the first entry added and index 1 the second. Any other index is dropped.
            if (listener != null && options1 >= 0 && options1 < sexes.size()) {
                listener.onSexSelect(sexes.get(options1), v);
            }
        }).setTitleText("选择性别").<SexBean>build();
        picker.setPicker(sexes);
    }

    public void show() {
        if (picker != null) {
            picker.show();
        }
    }
}
