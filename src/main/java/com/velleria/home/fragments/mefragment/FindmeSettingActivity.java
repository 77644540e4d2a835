/*
 * Builds the settings screen: on creation it binds views and fills in the user id, a masked login
 * name, the app version and a red dot chosen by an intent extra. It also starts a background task
 * that totals two caches and shows the size. Click handlers bound by ButterKnife do one of four
 * things: open web pages in BrowserActivity, fetch match or push settings from the server before
 * opening their editors, clear both caches on a second background task, or log out and return to
 * SplashActivity. The two inner AsyncTasks work off the UI thread and write to mUsingMemory and
 * mMemoryLayout only while the activity is neither finishing nor destroyed.
 */
package com.velleria.home.fragments.mefragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.http.api.apibeans.UserGetPushSettingBean;
import com.velleria.base.http.api.apibeans.UserGetSettingBean;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.fragments.conversationfragment.SocialNoticeSettingActivity;
import com.velleria.home.webviews.BrowserActivity;
import com.velleria.im.SplashActivity;

import util.StringUtils;

import app.webbridge.JsBridge;

import event.BaseEvent;

import java.math.BigDecimal;

import toast.ToastUtils;

import app.api.request.LogoutApi;
import app.api.request.UserPushSettingRequest;
import app.api.request.UserSettingRequest;

import app.prefs.UserSession;

import statusbar.StatusBarUtils;

import app.chat.ImageCacheManager;
import manager.DiskCacheManager;
import app.chat.AppConfig;

/**
 * Registered under this ARouter path, so other code can open the screen by path rather than by
 * class.
 */
@Route(path = "/my/mySet")
public class FindmeSettingActivity extends BaseAppCompactActivity {

    @BindView(R.id.version_check_layout)
    public FrameLayout mVersionCheckLayout;
    @BindView(R.id.new_version_red_dot)

    public View mVersionRedView;
    @BindView(R.id.setting_toolbar)
    public TitleBarLayout mTitleBarLayout;
    @BindView(R.id.my_id)
    public TextView mIdTv;
    @BindView(R.id.my_phone)
    public TextView mPhoneTv;
    @BindView(R.id.memory_using_tv)
    public TextView mUsingMemory;
    @BindView(R.id.memory_layout)
    public FrameLayout mMemoryLayout;
    @BindView(R.id.version_text)
    public TextView mVersionTv;
    @BindView(R.id.protocol_user)
    public TextView mProtocolAGreementTv;

    public TextView mSettingTitleTv;

    /**
     * Created with the activity and started once in initView; its result becomes the cache size
     * text in mUsingMemory.
     */
    public MemoryInfoTask memoryInfoTask = new MemoryInfoTask();

    /**
     * Created lazily on the first tap of the memory row and kept, so clearMemoryUseingOfBitmap can
     * ask isRunning before starting it.
     */
    public MemoryClearTask memoryClearTask;

    /**
     * Intent extra read in initView; when it is absent the red dot stays hidden because the
     * default is false.
     */
    public static final String KEY_HAS_RED_VERSION = "hasRedVersion";

    @Override
    public void onCustomMessageEvent(BaseEvent event) {

    }

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it,
        // and initView must follow bind because it writes to those fields.
        setContentView(R.layout.find_me_setting_activity);
        ButterKnife.bind(this);
        initView();
        initListeners();
    }

    public void initView() {
        // The window action bar is hidden since mTitleBarLayout serves as the title bar.
        getSupportActionBar().hide();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setDarkFont(true, this);//字体颜色,true为深色

        mTitleBarLayout.setTitle("设置", ITitleBarLayout.POSITION.MIDDLE);
        mTitleBarLayout.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);//字体大小
        mTitleBarLayout.getRightGroup().setVisibility(View.GONE);//右边消失
        // Runs asynchronously, so the size text is filled in later by
        // MemoryInfoTask.onPostExecute.
        memoryInfoTask.execute();

        mIdTv.setText(UserSession.getInstance().getAvailableUserId());
        mVersionTv.setText(String.format("版本 %s", AppConfig.getInstance().getAppVersionName()));
        String phone = UserSession.getInstance().getLoginDisplayName();
        // Strings of 11 or more characters have indices 3 to 6 replaced by four asterisks, e.g.
        // 13812345678 becomes 138****5678; shorter or empty names are shown unchanged.
        if (StringUtils.isNotEmpty(phone) && phone.length() >= 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        mPhoneTv.setText(phone);
        boolean redVersion = getIntent().getBooleanExtra(KEY_HAS_RED_VERSION, false);
        mVersionRedView.setVisibility(redVersion ? View.VISIBLE : View.GONE);
    }



    private void initListeners() {
        //顶部导航返回
        mTitleBarLayout.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The version row is hidden here whatever KEY_HAS_RED_VERSION says; that extra only
        // toggles the red dot.
        mVersionCheckLayout.setVisibility(View.GONE);
        mVersionCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void finish() {
        // Runs for every call to finish, including the title bar back button and a successful
        // logout, so those exits share the same slide animation.
        super.finish();
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }

    /**
     * Shared by the two agreement links; it sends mode 1 with no user id and stamps the click
     * time.
     */
    private void openWebPage(String url) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("param_url", url);
        intent.putExtra("userDetailType", "");
        intent.putExtra("param_user_id", "");
        intent.putExtra("param_mode", 1);
        intent.putExtra("clickTime", System.currentTimeMillis());
        startActivity(intent);
    }

    /**
     * 退出
     */
    @OnClick( R.id.log_out_layout)
    public void logoutRequest() {
        // Outcome arrives only through the callback; on success the local session is cleared
        // before SplashActivity starts, and any exception in that sequence is printed rather than
        // thrown, so a failure before finish leaves this screen open.
        LogoutApi.logout(new LogoutApi.LogoutCallback() {
            @Override
            public void onSuccess() {
                try {
                    ToastUtils.show("账号登出成功");
                    UserSession.getInstance().logout("api/logout");
                    startActivity(new Intent(FindmeSettingActivity.this, SplashActivity.class));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                ToastUtils.show("账号登出失败");
            }
        });
    }

    /**
     * 删除缓存文件&bitmap的内存缓存
     */
    @OnClick(R.id.memory_layout)
    public void clearMemoryUseingOfBitmap() {
        // The isRunning check keeps a second tap from starting the same task while it is still
        // clearing.
        if (memoryClearTask == null) {
            memoryClearTask = new MemoryClearTask();
        }
        if (!memoryClearTask.isRunning()) {
            memoryClearTask.execute();
        }

    }

    @OnClick({R.id.qa_layout})
    public void gotoFQAH5Page() {
        Intent intenth5= new Intent(this, BrowserActivity.class);
        // Unlike openWebPage, this page gets the current user id and a userDetailType of -1.
        intenth5.putExtra("param_url", JsBridge.getRefundApplicationUrl());
        intenth5.putExtra("param_mode", 1);
        intenth5.putExtra("userDetailType", -1);
        intenth5.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intenth5.addFlags(268435456);
        intenth5.putExtra("clickTime", System.currentTimeMillis());
        overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        startActivity(intenth5);
    }

    @OnClick(R.id.match_soon_layout)
    public void gotoMatchrSetting() {
        // The editor opens only after the current settings arrive; on failure a toast is shown and
        // nothing opens.
        UserSettingRequest.request(new UserSettingRequest.UserSettingCallback() {
            @Override
            public void onError() {
                ToastUtils.show("网络请求失败,稍后再试");
            }

            @Override
            public void onSuccess(UserGetSettingBean.DataBean setting) {
                Intent intent = new Intent(FindmeSettingActivity.this, FindmeMatchSettingActivity.class);
                Bundle data = new Bundle();
                // FindmeMatchSettingActivity receives the fetched settings under the key "bean".
                data.putParcelable("bean", setting);
                intent.putExtras(data);
                overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.push_manager_layout)
    public void gotoPushManagerSetting() {
        UserPushSettingRequest.request(new UserPushSettingRequest.UserPushSettingCallback() {
            @Override
            public void onError() {
                ToastUtils.show("网络请求错误，请稍后再试");
            }

            @Override
            public void onSuccess(UserGetPushSettingBean.DataBean setting) {
                // A null payload is ignored silently, with neither a toast nor navigation.
                if (setting != null) {
                    Intent intent = new Intent(FindmeSettingActivity.this, SocialNoticeSettingActivity.class);
                    Bundle data = new Bundle();
                    data.putParcelable("push_setting_data", setting);
                    intent.putExtras(data);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.protocol_user)
    public void gotoProtocolUser() {
        openWebPage(JsBridge.getUserAgreementUrl());
    }

    @OnClick(R.id.protocol_private)
    public void gotoProtocolProvate() {
        openWebPage(JsBridge.getPrivacyAgreementUrl());
    }




    //统计内存使用

    public class MemoryInfoTask extends AsyncTask<Void, Void, Pair> {

        @Override
        public Pair doInBackground(Void... params) {
            // Both cache sizes are summed and treated as kilobytes, the unit of the initial
            // result.
            double cacheSize1 = ImageCacheManager.getInstance().getCacheSize();
            double cacheSize2 = DiskCacheManager.getInstance().getCacheSize();
            double cacheSize = cacheSize1 + cacheSize2;

            Pair<Double, String> ret = new Pair<>(cacheSize, "KB");
            // each level shows the previous value while the next unit would still be below 1
            double sizeInMb = cacheSize / 1024;
            // Each branch rounds to two decimals, half up; e.g. 512.456 stays in KB as 512.46,
            // while 2560 gives 2.5 MB because 2.5 is at least 1 and 2.5/1024 is below 1.
            if (sizeInMb < 1) {
                // Going through Double.toString makes BigDecimal round the printed decimal value
                // rather than the exact binary expansion of the double.
                BigDecimal bd = new BigDecimal(Double.toString(cacheSize));
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                double size = bd.doubleValue();
                ret = new Pair<>(size, "KB");
            } else {
                double sizeInGb = sizeInMb / 1024;

                if (sizeInGb < 1) {
                    BigDecimal bd = new BigDecimal(Double.toString(sizeInMb));
                    bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                    double size = bd.doubleValue();
                    ret = new Pair<>(size, "MB");
                } else {
                    // Anything of 1024 GB or more falls through to TB, the largest unit.
                    double sizeInTb = sizeInGb / 1024;

                    if (sizeInTb < 1) {
                        BigDecimal bd = new BigDecimal(Double.toString(sizeInGb));
                        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                        double size = bd.doubleValue();
                        ret = new Pair<>(size, "GB");
                    } else {
                        BigDecimal bd = new BigDecimal(sizeInTb);
                        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                        double size = bd.doubleValue();
                        ret = new Pair<>(size, "TB");
                    }
                }
            }

            return ret;
        }

        @Override
        public void onPostExecute(Pair pair) {
            try {
                // The raw Pair is unpacked by casting, matching the Double and String that
                // doInBackground stores.
                double size = (double) pair.first;
                String unit = (String) pair.second;

                // The views are updated only while the activity is still alive, since the task can
                // finish after the user has left the screen.
                if (FindmeSettingActivity.this != null && !FindmeSettingActivity.this.isFinishing() && !FindmeSettingActivity.this.isDestroyed()) {
                    // Concatenation uses Double's string form, so 2.5 shows as 2.5MB, not 2.50MB.
                    mUsingMemory.setText(size + unit);

                    // An empty cache leaves the row unclickable, so there is nothing to clear.
                    mMemoryLayout.setClickable(size > 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public class MemoryClearTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set in onPreExecute and cleared on completion or cancellation; volatile so a value
         * written by these callbacks is visible to any thread that reads it.
         */
        public volatile boolean running = false;

        @Override
        public Void doInBackground(Void... params) {
            // Both caches are cleared in this order on the background thread; the size is not
            // measured again but shown as 0KB afterwards.
            ImageCacheManager.getInstance().clearCache();
            DiskCacheManager.getInstance().clearAll();

            return null;
        }

        @Override
        public void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
            running = false;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            running = false;
            try {
                if (FindmeSettingActivity.this != null && !FindmeSettingActivity.this.isFinishing() && !FindmeSettingActivity.this.isDestroyed()) {
                    mUsingMemory.setText("0KB");
                    mMemoryLayout.setClickable(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            running = true;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            running = false;
        }

        public boolean isRunning() {
            return running;
        }
    }
}
