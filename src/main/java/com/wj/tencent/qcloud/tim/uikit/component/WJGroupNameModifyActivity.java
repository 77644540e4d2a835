/*
 * Shows one text field for entering a new name, prefilled and optionally length-limited from the
 * launcher's bundle, and hands the accepted text back through a static callback. launchForEdit and
 * launchForCreate start the screen and then store the callback. onCreate reads the bundle and
 * wires the buttons. The confirm button reaches submit through confirm; submit rejects empty or
 * unchanged text with a toast, and otherwise delivers the text and finishes. onStop drops the
 * callback once the screen is finishing.
 */
package com.wj.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import statusbar.StatusBarUtils;

import util.StringUtils;

import toast.ToastUtils;

public class WJGroupNameModifyActivity extends AppCompatActivity {
    public EditText editText;
    public ImageView clearIcon;
    public TextView sureButton;
    /**
     * Static so the launcher can hand it over without serializing it; it is cleared when the
     * screen stops on its way out, which also stops a stale callback from being held.
     */
    public static WJGroupNameModifyActivity.Callback callback;
    /**
     * The text the screen opened with; submit compares against it, so confirming the same name
     * again is refused.
     */
    public String initContent;

    public static void confirm(WJGroupNameModifyActivity v) {
        v.submit();
    }

    public WJGroupNameModifyActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wj_groupname_modify_activity);
        this.getSupportActionBar().hide();
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(true, this);
        TitleBarLayout titleBar = this.findViewById(R.id.edit_title_bar);
        this.editText = this.findViewById(R.id.edit_content_et);
        this.clearIcon = this.findViewById(R.id.clear_icon);
        this.sureButton = this.findViewById(R.id.sure_btn);
        // The intent must carry a bundle under "content", as startActivityWithCallback puts it;
        // title, init_content and limit are read from it.
        Bundle data = this.getIntent().getBundleExtra("content");
        this.initContent = data.getString("init_content");
        // Bundle.getInt gives 0 when limit is absent, and the check below then leaves input
        // unlimited; a limit of 10 caps the field at 10 characters.
        int limit = data.getInt("limit");
        if (!StringUtils.isEmpty(this.initContent)) {
            this.editText.setText(this.initContent);
            this.editText.setSelection(this.initContent.length());
        }

        if (limit > 0) {
            this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        }

        titleBar.setTitle(data.getString("title"), ITitleBarLayout.POSITION.MIDDLE);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                WJGroupNameModifyActivity.this.finish();
            }
        });
        titleBar.getRightGroup().setVisibility(View.GONE);
        this.sureButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                confirm(WJGroupNameModifyActivity.this);
            }
        });
        this.clearIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing fires the text watcher, which then hides the clear icon.
                WJGroupNameModifyActivity.this.editText.setText("");
            }

        });
        this.editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Visibility changes only when it differs from the current state: typing into an empty
            // field shows the icon, and deleting the last character hides it.
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString()) && s.toString().length() > 0 && !WJGroupNameModifyActivity.this.clearIcon.isShown()) {
                    WJGroupNameModifyActivity.this.clearIcon.setVisibility(View.VISIBLE);
                } else if ((StringUtils.isEmpty(s.toString()) || s.toString().length() == 0) && WJGroupNameModifyActivity.this.clearIcon.isShown()) {
                    WJGroupNameModifyActivity.this.clearIcon.setVisibility(View.GONE);
                }

            }
        });
    }

    private void submit() {
        if (TextUtils.isEmpty(this.editText.getText().toString())) {
            ToastUtils.show("没有输入，请重新填写");
            return;
        }
        if (StringUtils.equals(this.initContent, this.editText.getText().toString())) {
            ToastUtils.show("没有改动，请重新填写");
            return;
        }
        // With no callback stored, the text is dropped but the screen still closes.
        if (callback != null) {
            callback.onResult(this.editText.getText().toString());
        }

        this.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A stop that is not finishing, such as another app coming to the front, keeps the
        // callback so that a later submit still delivers.
        if (isFinishing()) {
            callback = null;
        }
    }

    public static void launchForEdit(Context context, Bundle bundle, WJGroupNameModifyActivity.Callback callback) {
        bundle.putInt("type", 2);
        startActivityWithCallback(context, bundle, callback);
    }

    public static void launchForCreate(Context context, Bundle bundle, WJGroupNameModifyActivity.Callback callback) {
        bundle.putInt("type", 1);
        startActivityWithCallback(context, bundle, callback);
    }

    // The callback is kept statically until the activity stops while finishing
    public static void startActivityWithCallback(Context context, Bundle bundle, WJGroupNameModifyActivity.Callback resultCallback) {
        Intent intent = new Intent(context, WJGroupNameModifyActivity.class);
        intent.putExtra("content", bundle);
        // NEW_TASK lets a non-Activity context, such as an application context, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // startActivity only queues the launch, so the callback stored after it is in place before
        // the screen can submit; the field holds one callback, so a later launch replaces it.
        callback = resultCallback;
    }

    /**
     * onResult receives the entered String, typed as Object.
     */
    public interface Callback {
        void onResult(Object result);
    }
}
