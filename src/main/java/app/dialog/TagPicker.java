/*
 * Copies the non-null entries of a TagListBeanData into PickerTag objects and builds a
 * single-wheel OptionsPickerView over them. The chosen entry is reported to the listener wrapped
 * in a TagSelection. Construction only builds the picker; callers then call show. show and dismiss
 * do nothing if no picker was built.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.home.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

// Wraps a single-column picker for choosing one tag
public class TagPicker {
    public OptionsPickerView<PickerTag> picker;
    public ArrayList<PickerTag> tags = new ArrayList<>();
    public OnTagSelectedListener dismissListener;

    public static class TagSelection {
        public PickerTag tag;

        public TagSelection(PickerTag tag) {
            this.tag = tag;
        }
    }

    public interface OnTagSelectedListener {
        void onTagSelected(TagSelection param);
    }

    public TagPicker(TagListBean.TagListBeanData tagListBeanData, Context context, OnTagSelectedListener listener) {

        // When the data or its list is null, no picker is built and picker stays null.
        // setDismissListener calls picker directly, so it needs a built picker.
        if (tagListBeanData != null && tagListBeanData.getData() != null) {
            for (TagListBean.TagListBeanData.DataBean bean : tagListBeanData.getData()) {
                if (bean != null) {
                    // Null beans are skipped, so a wheel index counts only non-null entries and
                    // can differ from the index of the same bean in the source list.
                    PickerTag pickerTag = new PickerTag();
                    pickerTag.setTitle(bean.getTitle());
                    pickerTag.setId(bean.getId());
                    tags.add(pickerTag);
                }
            }

            showPicker(context, listener);
        }
    }

    private void showPicker(Context context, OnTagSelectedListener listener) {

        picker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes into tags in the order they were passed to picker.setPicker.
                PickerTag tag = tags.get(options1);
                if (listener != null) {
                    listener.onTagSelected(new TagSelection(tag));
                }
            }
        }).setTitleText("选择标签").setContentTextSize(18).setDividerColor(context.getColor(R.color.wj_divider_line_color))
                .setSelectOptions(0, 1).setBgColor(context.getColor(R.color.white)).setTitleBgColor(context.getColor(R.color.white)).setTitleColor(context.getColor(R.color.wj_dark_color)).setCancelColor(context.getColor(R.color.wj_cancel_color)).setSubmitColor(context.getColor(R.color.wj_main_color)).setTextColorCenter(context.getColor(R.color.wj_dark_color)).isCenterLabel(true).isDialog(false).setLabels("", "", "").setOutSideColor(0).setDecorView(null).<PickerTag>build();

        // setPicker is given the same tags list that onOptionsSelect indexes, so the wheel
        // position and tags.get follow one order.
        picker.setPicker(tags);
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        picker.setOnDismissListener(dismissListener);
    }


    public void dismiss() {
        if (picker != null) {
            picker.dismiss();
        }
    }

    public void show() {
        if (picker != null) {
            picker.show();
        }
    }


    /**
     * Supplies the bean's title as the text shown on the wheel.
     */
    public static class PickerTag extends TagListBean.TagListBeanData.DataBean implements IPickerViewData {
        @Override
        public String getPickerViewText() {
            return getTitle();
        }
    }
}
