/*
 * Lets the user switch three interaction push notices on or off, starting from settings passed in
 * as a Parcelable under EXTRA_PUSH_SETTING_DATA. pushSetting holds the values last known to the
 * server and is the baseline the toggles are compared with when leaving. Leaving through the back
 * arrow or the back key sends only the switches that differ, and the screen closes once the
 * request answers; with no difference it closes at once. The right title button turns all three on
 * in one request. On success it updates both pushSetting and the toggles, so a later back sends
 * nothing.
 */
package com.velleria.home.fragments.conversationfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.http.api.apibeans.UserGetPushSettingBean;
import com.velleria.base.ui.botton.WJToggleButton;
import com.velleria.home.BaseFragmentActivity;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.R;

import app.api.request.PushSettingApi;

import dc.NetworkUtils;

import event.BaseEvent;

import toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

@Route(path = "/chat/socialMsg_setting")
public class SocialNoticeSettingActivity extends BaseFragmentActivity {
  /**
   * Key the list activity uses to pass the current settings in.
   */
  public static final String EXTRA_PUSH_SETTING_DATA = "push_setting_data";
  @BindView(R.id.sys_notice_title)
  public TitleBarLayout mTitleBar;
  @BindView(R.id.baobao_layout)
  public FrameLayout mBaobaoLayout;
  @BindView(R.id.baobao_toggle)
  public WJToggleButton mBaobaoToggle;
  @BindView(R.id.beizan_layout)
  public FrameLayout mBeizanLayout;
  @BindView(R.id.beizan_toggle)
  public WJToggleButton mBeizanToggle;
  @BindView(R.id.reply_layout)
  public FrameLayout mReplyLayout;
  @BindView(R.id.reply_toggle)
  public WJToggleButton mReplyToggle;
  /**
   * Baseline for hug, support and reply, each read as on when above 0; only the enable-all success
   * path changes it.
   */
  public UserGetPushSettingBean.DataBean pushSetting;

  @Override
  public void onCustomMessageEvent(BaseEvent baseEvent) {

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
    initData();
  }

  private void initData() {
  }

  private void initViews() {
    setContentView(R.layout.activity_social_notice_setting);
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.setLightStatusBar(true, this);
    mTitleBar = (TitleBarLayout)findViewById(R.id.sys_notice_title);
    mTitleBar.setTitle("推送管理", ITitleBarLayout.POSITION.MIDDLE);
    mTitleBar.getRightTitle().setGravity(Gravity.RIGHT);
    mTitleBar.getRightIcon().setVisibility(View.GONE);
    mTitleBar.getRightTitle().setText("一键开启");
    mTitleBar.getRightTitle().setTextColor(this.getColor(R.color.wj_main_color));
    mTitleBar.getLeftGroup().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackClicked();
      }
    });
    mTitleBar.getRightGroup().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Taps while offline are ignored without a message.
        if (!NetworkUtils.isNetworkAvailable()) return;
        try {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("hug", 1);
          jsonObject.put("support", 1);
          jsonObject.put("reply", 1);
          PushSettingApi.setPushSetting(jsonObject.toString(), new PushSettingApi.PushSettingCallback() {
            @Override
            public void onSuccess(Boolean success) {
              if (!Boolean.TRUE.equals(success)) {
                ToastUtils.show("更新失败，请稍后再试");
                return;
              }
              ToastUtils.show("一键开启, 设置成功");
              // Updating the baseline here keeps onBackClicked from resending. Starting from all
              // 0, after this every toggle and field is 1, so back just closes.
              pushSetting.setHug(1);
              pushSetting.setReply(1);
              pushSetting.setSupport(1);
              mBaobaoToggle.setToggleOn();
              mBeizanToggle.setToggleOn();
              mReplyToggle.setToggleOn();
            }

            @Override
            public void onFailure() {
              ToastUtils.show("更新失败，请稍后再试");
            }
          });
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
    // Without the parceled settings there is nothing to show or compare against, so the screen
    // closes before any toggle is set.
    @Nullable Bundle bundle = getIntent().getExtras();
    if (bundle == null) {
      finish();
      return;
    }
    pushSetting = bundle.getParcelable(EXTRA_PUSH_SETTING_DATA);
    if (pushSetting == null) {
      finish();
      return;
    }
    // Any value above 0 shows as on.
    if (pushSetting.getHug() > 0) {
      mBaobaoToggle.setToggleOn();
    } else {
      mBaobaoToggle.setToggleOff();
    }
    if (pushSetting.getSupport() > 0) {
      mBeizanToggle.setToggleOn();
    } else {
      mBeizanToggle.setToggleOff();
    }
    if (pushSetting.getReply() > 0) {
      mReplyToggle.setToggleOn();
    } else {
      mReplyToggle.setToggleOff();
    }
  }

  @Override
  public void onBackPressed() {
    // The back key goes through the same save logic as the back arrow.
    onBackClicked();
  }

  // only the switches that changed are sent before closing
  private void onBackClicked() {
    int hug = mBaobaoToggle.isToggleOn() ? 1 : 0;
    int support = mBeizanToggle.isToggleOn() ? 1 : 0;
    int reply = mReplyToggle.isToggleOn() ? 1 : 0;
    if (hug == pushSetting.getHug() && support == pushSetting.getSupport() && reply == pushSetting.getReply()) {
      finish();
      return;
    }

    try {
      JSONObject jsonObject = new JSONObject();
      // Example: from hug 1, support 0, reply 1, turning support on sends {"support":1} alone.
      if (hug != pushSetting.getHug()) {
        jsonObject.put("hug", hug);
      }
      if (support != pushSetting.getSupport()) {
        jsonObject.put("support", support);
      }
      if (reply != pushSetting.getReply()) {
        jsonObject.put("reply", reply);
      }
      // finish runs in both callbacks, so the screen stays open until the request answers. If
      // building the JSON throws, the screen stays open.
      PushSettingApi.setPushSetting(jsonObject.toString(), new PushSettingApi.PushSettingCallback() {
        @Override
        public void onSuccess(Boolean success) {
          if (success) {
            ToastUtils.show("设置成功");
          } else {
            ToastUtils.show("更新失败，请稍后再试");
          }
          finish();
        }

        @Override
        public void onFailure() {
          ToastUtils.show("更新失败，请稍后再试");
          finish();
        }
      });
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean needsIMLogin() {
    return false;
  }
}
