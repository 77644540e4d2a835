/*
 * Shows the fixed INDUSTRIES list as a one-column picker and reports the chosen name to the
 * listener. init must run before show, which does nothing until then.
 */
package app.picker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.Arrays;
import java.util.List;

/** One-column picker of the user's industry. */
public class IndustryPicker {
    public interface OnIndustrySelectListener {
        void onIndustrySelect(String industry, View v);
    }

    public static final List<String> INDUSTRIES = Arrays.asList("IT/互联网", "金融", "教育", "医疗健康", "文化传媒",
            "制造业", "房地产", "服务业", "政府/公共事业", "学生", "自由职业", "其他");

    public final OnIndustrySelectListener listener;
    public OptionsPickerView<String> picker;

    public IndustryPicker(OnIndustrySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Each call builds a new picker and replaces the one kept before.
     */
    public void init(Context context) {
        picker = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            // The index is checked against the list so that a stray selection never reaches the
            // listener.
            if (listener != null && options1 >= 0 && options1 < INDUSTRIES.size()) {
                listener.onIndustrySelect(INDUSTRIES.get(options1), v);
            }
        }).setTitleText("选择行业").<String>build();
        picker.setPicker(INDUSTRIES);
    }

    public void show() {
        if (picker != null) {
            picker.show();
        }
    }
}
