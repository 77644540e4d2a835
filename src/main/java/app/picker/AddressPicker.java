/*
 * Shows a two-column province and city picker built from the REGIONS table and reports the chosen
 * pair to the listener. The constructor splits each table row into the two column lists once. show
 * builds the picker on its first call and reuses it after that.
 */
package app.picker;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Province / city picker for the user's region (built on first show). */
public class AddressPicker {
    public interface OnAddressSelectListener {
        void onAddressSelect(String province, String city, String area, View v);
    }

    /**
     * Each row is a province followed by its cities. Single-city rows repeat the name so that the
     * city column is never empty.
     */
    static final String[][] REGIONS = {
            {"北京", "北京"}, {"上海", "上海"}, {"天津", "天津"}, {"重庆", "重庆"},
            {"广东", "广州", "深圳", "珠海", "佛山", "东莞"}, {"浙江", "杭州", "宁波", "温州", "绍兴"},
            {"江苏", "南京", "苏州", "无锡", "常州"}, {"四川", "成都", "绵阳", "德阳"},
            {"湖北", "武汉", "宜昌", "襄阳"}, {"湖南", "长沙", "株洲", "湘潭"},
            {"山东", "济南", "青岛", "烟台"}, {"福建", "福州", "厦门", "泉州"},
            {"河南", "郑州", "洛阳", "开封"}, {"陕西", "西安", "宝鸡", "咸阳"},
            {"海外", "海外"}};

    public final OnAddressSelectListener listener;
    public final List<String> provinces = new ArrayList<>();
    public final List<List<String>> cities = new ArrayList<>();
    public OptionsPickerView<String> picker;

    public AddressPicker(OnAddressSelectListener listener) {
        this.listener = listener;
        for (String[] r : REGIONS) {
            provinces.add(r[0]);
            // Copies every entry after the first, so a row of six names gives five cities, kept at
            // the same index as its province.
            cities.add(new ArrayList<>(Arrays.asList(r).subList(1, r.length)));
        }
    }

    public void show(Activity activity) {
        // The picker is built only once, with the activity of the first call, and later calls
        // reuse it.
        if (picker == null) {
            picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
                if (listener != null && options1 >= 0 && options1 < provinces.size()) {
                    List<String> c = cities.get(options1);
                    // A city index out of range falls back to the province name, and the area is
                    // always empty.
                    String city = options2 >= 0 && options2 < c.size() ? c.get(options2) : provinces.get(options1);
                    listener.onAddressSelect(provinces.get(options1), city, "", v);
                }
            }).setTitleText("选择地区").<String>build();
            picker.setPicker(provinces, cities);
        }
        picker.show();
    }
}
