package app.dialog;

import android.content.Context;
import android.view.View;

import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.home.R;

import java.util.ArrayList;

// Wraps a single-column picker for choosing one tag
public class TagPicker {
    public d1.b_2 picker;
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

    /**
     * Copies non-null tags into PickerTag entries and shows the picker right away; with null data
     * no picker is built and picker stays null.
     */
    public TagPicker(TagListBean.TagListBeanData tagListBeanData, Context context, OnTagSelectedListener listener) {

        if (tagListBeanData != null && tagListBeanData.getData() != null) {
            for (TagListBean.TagListBeanData.DataBean bean : tagListBeanData.getData()) {
                if (bean != null) {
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

        picker = new z0.a_2(context, new b1.e_2() {

            @Override
            public void a(int options1, int options2, int options3, View v) {
                // options1 indexes into tags in the order they were passed to picker.J.
                PickerTag tag = tags.get(options1);
                if (listener != null) {
                    listener.onTagSelected(new TagSelection(tag));
                }
            }
        }).I("选择标签").k(18).n(context.getColor(R.color.wj_divider_line_color))
                .x(0, 1).h(context.getColor(R.color.white)).F(context.getColor(R.color.white)).G(context.getColor(R.color.wj_dark_color)).i(context.getColor(R.color.wj_cancel_color)).A(context.getColor(R.color.wj_main_color)).C(context.getColor(R.color.wj_dark_color)).f(true).d(false).q("", "", "").v(0).t(null).b();

        picker.J(tags);
    }

    /**
     * Calls picker directly without a null check, so this fails if the constructor got null tag
     * data.
     */
    public void setDismissListener(d1.a_2.g_2 dismissListener) {
        picker.w(dismissListener);
    }


    public void dismiss() {
        if (picker != null) {
            picker.g();
        }
    }

    public void show() {
        if (picker != null) {
            picker.A();
        }
    }


    /**
     * Adds the picker text interface to a tag, showing its title as the row text.
     */
    public static class PickerTag extends TagListBean.TagListBeanData.DataBean implements a3.a_2 {
        @Override
        public String getPickerViewText() {
            return getTitle();
        }
    }
}
