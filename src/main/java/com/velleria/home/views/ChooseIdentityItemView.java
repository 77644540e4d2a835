/*
 * Shows one checkable identity option as an image with a label. Clicking the row checks the box.
 * When the box becomes checked, the row is disabled and the listener gets identityType; when it is
 * unchecked, the row is enabled again. The bind methods set the image, the label and the initial
 * state.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

/**
 * 可勾选的身份选项
 */
public class ChooseIdentityItemView extends FrameLayout {
    public View itemLayout;
    public AppCompatCheckBox checkBox;
    public SimpleDraweeView identityImage;
    public TextView identityDesc;
    public int identityType;
    public OnIdentitySelectListener listener;

    public ChooseIdentityItemView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseIdentityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseIdentityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ChooseIdentityItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View view = FrameLayout.inflate(getContext(), R.layout.choose_identity_item_layout, this);
        itemLayout = view.findViewById(R.id.item_layout);
        checkBox = view.findViewById(R.id.checkbox);
        identityImage = view.findViewById(R.id.identity_img);
        identityDesc = view.findViewById(R.id.id_des);
        // Every state change reaches setChecked, whether it comes from a tap, a bind call or
        // setCheckBoxUnChecked. CompoundButton fires this listener only when the state actually
        // changes.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setChecked(isChecked);
            }
        });
        // The row can only check the box. Once checked, the row is disabled, so further row clicks
        // do nothing until the box is cleared.
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(true);
            }
        });

    }

    private void setChecked(boolean isChecked) {
        itemLayout.setEnabled(!isChecked);
        if (isChecked && listener != null) {
            listener.onIdentitySelected(identityType);
        }
    }

    /**
     * 绑定本地图片资源
     *
     * @param resId    身份图片资源
     * @param identity 身份标签
     * @param checked  是否默认选择
     */
    public void bindResource(int identityType, int resId, String identity,
                             boolean checked, OnIdentitySelectListener listener) {
        // The box is checked before identityType and listener are stored, so a bind with checked
        // true does not notify the listener passed here. On a rebind, the old listener receives
        // the old type.
        identityImage.setActualImageResource(resId);
        identityDesc.setText(identity);
        checkBox.setChecked(checked);
        this.identityType = identityType;
        this.listener = listener;
    }

    /**
     * 绑定图片地址
     *
     * @param resUri   身份图片地址
     * @param identity 身份标签
     * @param checked  是否默认选择
     */
    public void bindUri(int identityType, String resUri, String identity,
                        boolean checked, OnIdentitySelectListener listener) {
        // Loads the image from resUri instead, with the same order of check and storing.
        identityImage.setImageURI(resUri);
        identityDesc.setText(identity);
        checkBox.setChecked(checked);
        this.identityType = identityType;
        this.listener = listener;
    }

    /**
     * Re-enables the row and does not notify the listener. It has no effect if the box is already
     * unchecked.
     */
    public void setCheckBoxUnChecked() {
        checkBox.setChecked(false);
    }

    public interface OnIdentitySelectListener {
        void onIdentitySelected(int identityType);
    }

}
