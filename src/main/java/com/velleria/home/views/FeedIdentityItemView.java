/*
 * A selectable identity row with an image, a mark, a description and a checkbox. Every change of
 * the checkbox goes through setChecked, which disables the row's views while checked and reports
 * the stored identityId to the listener only on checking. Tapping the row can only check it, so
 * unchecking is left to callers through setCheckBoxUnChecked.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

/**
 * @Description: 身份模块item view
 */
public class FeedIdentityItemView extends RelativeLayout {
    public AppCompatCheckBox checkbox;
    public SimpleDraweeView identityImg;
    public TextView idMarks;
    public TextView idDes;
    public View itemLayout;

    /**
     * The id reported on checking; both binders set it before touching the checkbox.
     */
    public int identityId;
    public IdentityCheckListener callback;

    public interface IdentityCheckListener {
        void onIdentityChecked(int id);
    }

    /**
     * While checked, the row no longer responds to taps, since a disabled view does not fire its
     * click listener; unchecking enables it again and sends no notification.
     */
    private void setChecked(boolean isChecked) {
        itemLayout.setEnabled(!isChecked);
        idDes.setEnabled(!isChecked);
        idMarks.setEnabled(!isChecked);

        if (isChecked && callback != null) {
            callback.onIdentityChecked(identityId);
        }
    }

    /**
     * The id and listener are stored before the checkbox is changed, so with isDefault true the
     * listener is told this item's id.
     */
    public void setIdentityRes(int id, int imgDrawableRes, String marks, String des, boolean isDefault, IdentityCheckListener callback) {
        identityImg.setActualImageResource(imgDrawableRes);
        idDes.setText(des);
        idMarks.setText(marks);
        this.identityId = id;
        this.callback = callback;

        // CompoundButton fires its change listener only when the state actually flips, so binding
        // isDefault true onto a row that is already checked does not call the listener again, and
        // isDefault false on a checked row re-enables it.
        checkbox.setChecked(isDefault);
    }

    /**
     * Same as setIdentityRes but loads the image from a URL.
     */
    public void setIdentityUrl(int id, String imgUrl, String marks, String des, boolean isDefault, IdentityCheckListener callback) {
        identityImg.setImageURI(imgUrl);
        idDes.setText(des);
        idMarks.setText(marks);
        this.identityId = id;
        this.callback = callback;

        checkbox.setChecked(isDefault);
    }

    /**
     * Unchecking re-enables the row's views and does not call the listener.
     */
    public void setCheckBoxUnChecked() {
        checkbox.setChecked(false);
    }

    private void initView(Context context) {
        View root = RelativeLayout.inflate(getContext(), R.layout.identity_item_layout, this);
        itemLayout = root.findViewById(R.id.item_layout);
        checkbox = root.findViewById(R.id.checkbox);
        identityImg = root.findViewById(R.id.identity_img);
        idMarks = root.findViewById(R.id.id_marks);
        idDes = root.findViewById(R.id.id_des);

        // User taps on the box and programmatic setChecked calls both go through this one handler.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setChecked(isChecked);
            }
        });

        // Sets the box to true rather than toggling it, so a tap on the row can select but never
        // deselect.
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(true);
            }
        });
    }

    public FeedIdentityItemView(Context context) {
        super(context);
        initView(context);
    }

    public FeedIdentityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedIdentityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FeedIdentityItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
