/*
 * Lets the signed-in user edit their profile: onCreate finds the views, fills them from
 * UserSession and then attaches listeners. Inline nickname editing, one-time pickers, two child
 * editor activities and an avatar upload each write their result into a row view and set a
 * matching changed flag. When the user taps Save, submitProfile checks that the required rows are
 * filled, builds a JSON body holding only the flagged fields, pushes nickname, avatar and gender
 * to the Tencent IM profile, and sends the body through UserProfileUpdateRequest. After the server
 * reports success, the profile is queried again, applied to UserSession, and the activity closes.
 */
package com.velleria.home.fragments.mefragment;

import dialog.DialogProvider;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.emoji.widget.EmojiTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.huantansheng.easyphotos.ISListConfig;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.http.api.apibeans.UploadImageBean;
import com.velleria.base.http.api.apibeans.UserSingleProfileBean;
import com.velleria.base.http.body.UIProgressResponseCallBack;
import com.velleria.base.http.callback.ProgressDialogCallBack;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.picker.bean.SexBean;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.userstatus.UserInfo;
import com.velleria.home.views.FeedMeEditItemView;

import util.KeyboardUtils;
import util.Logger;
import utils.ActivityUtils;
import util.StringUtils;
import util.DateUtils;

import event.BaseEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import app.picker.AddressPicker;
import app.picker.IndustryPicker;
import app.picker.SexPicker;
import app.picker.TimePicker;
import app.dialog3.SimpleLoadingDialog;
import app.prefs.UserSession;
import app.api.request.UploadImageRequest;
import app.api.request.UserProfileApi;
import app.api.request.UserProfileUpdateRequest;

import toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import imagepicker.ImagePicker;

import statusbar.StatusBarUtils;

@Route(path = "/me/edit_profile")
public class FindmeEditProfileActivity extends BaseAppCompactActivity {
    /**
     * Request code passed to ImagePicker.open and matched in onActivityResult to handle the chosen
     * avatar photo.
     */
    public static final int REQUEST_PICK_AVATAR = 0;

    /**
     * Request codes for the introduction and temporary-name editor activities; onActivityResult
     * reads each one's text from the "result" extra.
     */
    public static final int REQUEST_INTRODUCE = 100;

    public static final int REQUEST_TMP_NAME = 101;

    public TitleBarLayout titleBar = null;

    public SimpleDraweeView avatarView = null;

    public FrameLayout nickLayout;
    public com.velleria.home.views.FeedMeEditItemView birthdayView;
    public com.velleria.home.views.FeedMeEditItemView starView;
    public com.velleria.home.views.FeedMeEditItemView sexView;
    public com.velleria.home.views.FeedMeEditItemView tmpNickView;
    public com.velleria.home.views.FeedMeEditItemView industryView;
    public com.velleria.home.views.FeedMeEditItemView zoneView;
    public com.velleria.home.views.FeedMeEditItemView introduceView;

    public TimePicker birthdayPicker;
    public SexPicker sexPicker;
    /**
     * Set by the sex picker callback; submitProfile reads its getValue() when sexChanged is true
     * and sends it to both the server and updateGender.
     */
    public SexBean selectedSex;

    public AddressPicker zonePicker;

    public IndustryPicker industryPicker;


    /**
     * Both are set only by a successful upload. avatarId goes into the JSON "avatar" key and
     * counts as a custom avatar in the default-avatar check; avatarUrl becomes the IM face URL.
     */
    public String avatarUrl;
    public String avatarId;

    /**
     * Each flag is set to true by its row's listener or result handler and is never cleared in
     * this class. submitProfile adds only flagged fields to the JSON and closes without a request
     * when none are set.
     */
    public boolean nickChanged;
    public boolean birthdayChanged;
    public boolean sexChanged;
    public boolean avatarChanged;
    public boolean tmpNameChanged;
    public boolean industryChanged;
    public boolean zoneChanged;

    public EmojiEditText nickEdit;
    public EmojiTextView nickText;

    /**
     * Created on first use by dialogProvider and shown or dismissed by the upload progress
     * callback.
     */
    public SimpleLoadingDialog progressDialog;

    /**
     * Blocks a second avatar upload while one is running. It is set before the upload starts and
     * cleared on success, on error, and whenever the progress dialog is dismissed.
     */
    public AtomicBoolean uploadingFlag = new AtomicBoolean(false);

    // 上传头像时的进度对话框，首次使用时创建
    public DialogProvider dialogProvider = ()-> {
        // The dismiss listener is attached only once, when the dialog is created, so every later
        // dismissal, whether from the 100% progress tick or from the user, also clears the upload
        // flag.
        if (getProgressDialog() == null) {
            setProgressDialog(new SimpleLoadingDialog(this));
            getProgressDialog().hideMessage();
            getProgressDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getUploadingFlag().set(false);
                }
            });
        }
        return getProgressDialog();
    };

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {

    }

    /**
     * Only non-empty session values overwrite a row, so rows with no stored value keep their
     * layout text. The row-to-getter pairing below is what the screen displays and what the
     * one-time checks in bindListeners rely on.
     */
    private void populateViews() {
        if (!StringUtils.isEmpty(UserSession.getInstance().getUserIdentifier())) {
            avatarView.setImageURI(UserSession.getInstance().getUserIdentifier());
        }

        // If there is a stored alias, the read-only text is shown and the editor is prefilled
        // behind it. Without one, the editor is shown directly so the user can type a nickname.
        if (!StringUtils.isEmpty(UserSession.getInstance().getUserAlias())) {
            nickText.setText(UserSession.getInstance().getUserAlias());
            nickEdit.setText(UserSession.getInstance().getUserAlias());
            nickText.setVisibility(View.VISIBLE);
            nickEdit.setVisibility(View.GONE);
        } else {
            nickText.setVisibility(View.GONE);
            nickEdit.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(UserSession.getInstance().getUserIndustry())) {
            birthdayView.setItemRightTitle(UserSession.getInstance().getUserIndustry());
        }

        if (!StringUtils.isEmpty(UserSession.getInstance().getUserIcon())) {
            starView.setItemRightTitle(UserSession.getInstance().getUserIcon());
        }

        if (!StringUtils.isEmpty(UserSession.getInstance().getUserNumber())) {
            industryView.setItemRightTitle(UserSession.getInstance().getUserNumber());
        }


        // The stored value maps "m" to 男 and "f" to 女, ignoring case. Any other non-empty value
        // clears the sex row's text.
        if (!StringUtils.isEmpty(UserSession.getInstance().getUserName())) {
            String sexText = "";
            if ("m".equalsIgnoreCase(UserSession.getInstance().getUserName())) {
                sexText = "男";
            } else if ("f".equalsIgnoreCase(UserSession.getInstance().getUserName())) {
                sexText = "女";
            }
            sexView.setItemRightTitle(sexText);
        }

        if (!StringUtils.isEmpty(UserSession.getInstance().getUserCode())) {
            tmpNickView.setItemRightTitle(UserSession.getInstance().getUserCode());
        }

        if (!StringUtils.isEmpty(UserSession.getInstance().getUserAccount())) {
            zoneView.setItemRightTitle(UserSession.getInstance().getUserAccount());
        }

        if (!StringUtils.isEmpty(UserSession.getInstance().getUserIntroduction())) {
            introduceView.setItemRightTitle(UserSession.getInstance().getUserIntroduction());
        }
    }

    /**
     * Built once from initViews. Only the city from the selection is shown and later sent as
     * "city"; province and area are dropped.
     */
    private void initZonePicker() {
        if (zonePicker != null)
            return;
       zonePicker=new AddressPicker((province, city, area, v) -> {
           zoneChanged=true;
           zoneView.setItemRightTitle(city);
       });

    }

    /**
     * Runs after populateViews, so the setText calls there happen before the TextWatcher exists
     * and do not mark the nickname as changed.
     */
    private void bindListeners() {
        nickLayout.setOnClickListener((view)->{
            nickText.setVisibility(View.GONE);
            nickEdit.setVisibility(View.VISIBLE);
            nickEdit.requestFocus();
            // Setting the same text again fires the afterTextChanged watcher registered below, so
            // tapping the nickname row by itself sets nickChanged.
            nickEdit.setText(nickEdit.getText().toString());
            nickEdit.setSelection(nickEdit.getText().toString().length());

            KeyboardUtils.showKeyboard(this, nickEdit);
        });

        nickEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Mirrors every edit into nickText. submitProfile and updateNickname read the nickname
            // from nickText, not from the editor.
            public void afterTextChanged(Editable s) {
                nickText.setText(s.toString());
                nickEdit.requestFocus();
                nickChanged=true;
            }
        });

        // When the editor loses focus, the screen goes back to the read-only text, which already
        // holds the mirrored value.
        nickEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                //如果失去焦点
                nickText.setVisibility(View.VISIBLE);
                nickEdit.setVisibility(View.GONE);
            }
        });

        tmpNickView.setOnClickListener((view)->{
            // Only one change is allowed: once the session has a temporary-name value, the editor
            // is not opened and a toast explains why.
            if (!StringUtils.isEmpty(UserSession.getInstance().getUserCode())) {
                ToastUtils.show("仅能修改一次 你已经修改过了");
            } else {
                launchTmpNameEditor();
            }
        });

        introduceView.setOnClickListener((view)->{
            launchIntroduceEditor();
        });

        birthdayView.setOnClickListener((view)->{
            // Hiding the keyboard is wrapped in try/catch so that a failure there cannot stop the
            // picker from opening. The same pattern is used for the other picker rows.
            try {
                KeyboardUtils.hideKeyboard(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Builds the picker on the first tap only; later taps reuse the same instance and just
            // show it.
            showBirthdayPicker();
            if (getBirthdayPicker() != null) {
                getBirthdayPicker().show(view);
            }
        });

        sexView.setOnClickListener((view)->{
            try {
                KeyboardUtils.hideKeyboard(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sex follows the same one-time rule as the temporary name: a stored value blocks the
            // picker.
            if (!StringUtils.isEmpty(UserSession.getInstance().getUserName())) {
                ToastUtils.show("仅能修改一次 你已经修改过了");
            } else {
                showSexPicker();
                if (getSexPicker() != null) {
                    getSexPicker().show();
                }
            }
        });

        zoneView.setOnClickListener((view)->{
            try {
                KeyboardUtils.hideKeyboard(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The zone picker is created in initViews, so here it only needs to be shown.
            if (getZonePicker() != null) {
                getZonePicker().show(this);
            }
        });

        industryView.setOnClickListener((view)->{
            try {
                KeyboardUtils.hideKeyboard(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showIndustryPicker();
            if (getIndustryPicker() != null) {
                getIndustryPicker().show();
            }

        });

    }

    /**
     * Despite the name, this only builds and initializes the picker once; the click listener shows
     * it.
     */
    private void showIndustryPicker() {
        if (industryPicker != null)
            return;
        industryPicker=new IndustryPicker((industry, view) -> {
            industryChanged=true;
            industryView.setItemRightTitle(industry);
        });

        industryPicker.init(this);
    }

    private void showSexPicker() {
        if (sexPicker != null)
            return;
        // sexChanged is set even if the picker returns a null sex; only the row text update is
        // guarded by the null check.
        sexPicker=new SexPicker((sex, view) -> {
            sexChanged = true;
            selectedSex = sex;
            if (sex!= null) {
                sexView.setItemRightTitle(sex.getPickerViewText());
            }
        });

        sexPicker.init(this);
    }

    /**
     * Both callbacks below apply the same formatting. For example, a picked 1995-03-25 becomes the
     * row text "1995-03-25"; Calendar.MONTH gives 2, plus 1 is 3, and
     * DateUtils.getConstellation(3, 25) fills the star row only if it returns a non-empty string.
     */
    private void showBirthdayPicker() {
        if (birthdayPicker != null)
            return;
        birthdayPicker=new TimePicker((date, v) -> {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String time = formatter.format(date);
                birthdayView.setItemRightTitle(time);
                birthdayChanged = true;
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                String start = DateUtils.getConstellation(month, day);
                if (!StringUtils.isEmpty(start)) {
                    starView.setItemRightTitle(start);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, (date)-> {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String time = formatter.format(date);
                birthdayView.setItemRightTitle(time);
                birthdayChanged = true;
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                String start = DateUtils.getConstellation(month, day);
                if (!StringUtils.isEmpty(start)) {
                    starView.setItemRightTitle(start);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        },birthdayView.getItemRightTitle());

        birthdayPicker.init(this);
    }

    /**
     * Every close path, including the back arrow, the no-change save and the post-update refresh,
     * goes through here and plays the same exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }

    public void initViews() {
        getSupportActionBar().hide();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(true, this);
        titleBar = findViewById(R.id.edit_toolbar);
        titleBar.setTitle("编辑资料", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        titleBar.getRightTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        titleBar.getRightTitle().setGravity(Gravity.RIGHT);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.getRightTitle()
                .setText("保存");
        titleBar.getRightTitle().setTextColor(getColor(R.color.wj_black_color));
        titleBar.getLeftGroup().setOnClickListener((view)->{
            finish();
        });

        // The right-hand "保存" title starts the save flow.
        titleBar.getRightGroup().setOnClickListener((view)->{
           triggerSubmit();
        });

        avatarView = findViewById(R.id.my_header);
        nickLayout = findViewById(R.id.nick_layout);
        nickEdit = findViewById(R.id.nick_ev);
        nickText = findViewById(R.id.nick_tv);

        birthdayView = findViewById(R.id.age_view);
        starView = findViewById(R.id.xz_view);
        sexView = findViewById(R.id.sex_view);
        tmpNickView = findViewById(R.id.tmp_nick_view);
        industryView = findViewById(R.id.industry_view);
        zoneView = findViewById(R.id.zone_view);
        introduceView = findViewById(R.id.introduce_view);

        // Opens a single-photo picker with the camera enabled and a 1:1 crop at 600×600; the
        // result comes back under REQUEST_PICK_AVATAR.
        avatarView.setOnClickListener((v)->{
            ISListConfig config = new ISListConfig.Builder()
                    // 是否多选图片
                    .multiSelect(false)
                    // 是否裁剪
                    .needCrop(true)
                    // 裁剪大小
                    .cropSize(1, 1, 600, 600)
                    // 是否开启拍照
                    .needCamera(true)
                    // 最大选择图片数量
                    .maxNum(1)
                    .build();

            ImagePicker.getInstance().open(this, config, REQUEST_PICK_AVATAR);
        });

        initZonePicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch also requires RESULT_OK and a non-null Intent, so cancelled pickers and
        // editors leave the screen unchanged.
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == RESULT_OK && data != null) {
            ArrayList<String> resultList = new ArrayList<>();
            ArrayList<com.huantansheng.easyphotos.models.album.entity.Photo>
                    photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (null != photos) {
                resultList.clear();
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i) != null && StringUtils.isNotEmpty(photos.get(i).path)) {
                        resultList.add(photos.get(i).path);
                    }
                }
            }

            if (resultList.isEmpty()) {
                return;
            }

            // The local file preview is shown before the in-progress check, so the image changes
            // on screen even if this upload is then refused.
            avatarView.setImageURI(Uri.parse("file://" + resultList.get(0)));

            if (uploadingFlag.get()) {
                ToastUtils.show("正在上传,请稍后再试");
                return;
            }

            uploadingFlag.set(true);

            UIProgressResponseCallBack progressCallback=new UIProgressResponseCallBack() {
                @Override
                public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                    // The progress value is a whole percentage; for example, 512 of 2048 bytes
                    // gives 512×100/2048 = 25. Below 100 the dialog is shown if hidden, and at 100
                    // it is dismissed, which also clears the upload flag through the dismiss
                    // listener.
                    int progress = (int) ((bytesRead * 100) / contentLength);
                    Logger.debug("UploadImageRequest", "progress :" + progress);
                    try {
                        if (progress == 100) {
                            getProgressDialog().dismiss();
                        } else if (!getProgressDialog().isShowing()){
                            getProgressDialog().show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // The upload callback receives dialogProvider, so it uses the same lazily created
            // dialog as the progress handler.
            UploadImageRequest.uploadImage(resultList.get(0), new ProgressDialogCallBack<UploadImageBean.UploadImageData>(dialogProvider,true,true) {
                @Override
                public void onSuccess(UploadImageBean.UploadImageData result) {
                    getUploadingFlag().set(false);
                    if (result != null && StringUtils.isNotEmpty(result.getUrl())) {
                        // The new avatar is recorded only while the activity is still alive, but
                        // the success toast is shown either way.
                        if (ActivityUtils.isAlive(FindmeEditProfileActivity.this)) {
                            avatarChanged=true;
                            avatarView.setImageURI(result.getUrl());
                            avatarUrl = result.getUrl();
                            avatarId = result.getId();
                        }
                        ToastUtils.show("图片更新成功");
                    }
                }

                @Override
                public void onError(ApiException ex) {
                    if (ex != null) {
                        ToastUtils.showError(ex.getMessage());
                    }
                    getUploadingFlag().set(false);
                }
            },progressCallback);

        } else if (requestCode==REQUEST_INTRODUCE && resultCode==RESULT_OK && data!=null) {
            // Only the displayed row changes here; no changed flag is set.
            String introduce = data.getStringExtra("result");
            if (!StringUtils.isEmpty(introduce)) {
                introduceView.setItemRightTitle(introduce);
            }
        } else if (requestCode==REQUEST_TMP_NAME && resultCode==RESULT_OK && data!=null) {
            String tmpName = data.getStringExtra("result");
            if (!StringUtils.isEmpty(tmpName)) {
                tmpNickView.setItemRightTitle(tmpName);
                // The flag is set only for a non-empty name, so an empty result keeps the previous
                // row text and state.
                tmpNameChanged=true;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before initViews looks up views, and views must be filled before
        // bindListeners attaches the nickname watcher.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_me_edit_profile);
        initViews();
        populateViews();
        bindListeners();
    }


    private void launchIntroduceEditor() {
        Intent intent = new Intent(this, FindmeEditProfileIntroduceActivity.class);
        // The editor receives the stored session introduction, not the current row text.
        intent.putExtra("introduce", UserSession.getInstance().getUserIntroduction());
        overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        startActivityForResult(intent, REQUEST_INTRODUCE);
    }

    private void launchTmpNameEditor() {
        Intent intent = new Intent(this, FindmeEditProfileTmpNameActivity.class);
        intent.putExtra("tmp_name", UserSession.getInstance().getUserCode());
        overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        startActivityForResult(intent, REQUEST_TMP_NAME);
    }

    private void submitProfile() {
        // The default-avatar check fails only when the session has no identifier value and no
        // image has been uploaded on this screen.
        boolean assignDefaultAvatar = StringUtils.isEmpty(UserSession.getInstance().getUserIdentifier()) && StringUtils.isEmpty(avatarId);
        String actualNickname = null;
        if (null != nickText && null != nickText.getText() && !StringUtils.isEmpty(nickText.getText().toString())) {
            actualNickname = nickText.getText().toString().trim();
        }
        // The nickname is trimmed before checking. An empty name or one starting with "用户" (for
        // example "用户123") is treated as the default and rejected.
        boolean useDefaultNickname = StringUtils.isEmpty(actualNickname) || actualNickname.startsWith("用户");
        String actualBirthday = null;
        actualBirthday=null!= birthdayView && null!= birthdayView.getItemRightTitle() && !StringUtils.isEmpty(birthdayView.getItemRightTitle()) ? birthdayView.getItemRightTitle() : null;
        boolean missingBirthday = StringUtils.isEmpty(actualBirthday);
        String computedStar=null;
        computedStar=null!=starView && !StringUtils.isEmpty(starView.getItemRightTitle()) ? starView.getItemRightTitle() :null;
        boolean missingStar = StringUtils.isEmpty(computedStar);
        String selectedGender=null;
        selectedGender=null!=sexView && !StringUtils.isEmpty(sexView.getItemRightTitle()) ? sexView.getItemRightTitle() :null;
        boolean missingGender = StringUtils.isEmpty(selectedGender);
        // The checks run in a fixed order (avatar, nickname, birthday, star sign, gender,
        // temporary name) and stop at the first failure, so only one toast is shown per tap.
        if (assignDefaultAvatar) {
            ToastUtils.show("请修改默认头像");
            return;
        }

        if (useDefaultNickname) {
            ToastUtils.show("请修改默认昵称");
            return;
        }

        if (missingBirthday) {
            ToastUtils.show("请填写出生日期");
            return;
        }

        if (missingStar) {
            ToastUtils.show("请选择出生日期 自动填充星座");
            return;
        }

        if (missingGender) {
            ToastUtils.show("请选择性别");
            return;
        }

        // The temporary nickname is required; a changed one is sent with the update.
        if (StringUtils.isEmpty(tmpNickView.getItemRightTitle())) {
            ToastUtils.show("请设置临时昵称");
            return;
        }

        String json = null;
        JSONObject jsonRoot = new JSONObject();
        JSONObject jsonInfo = new JSONObject();
        JSONObject jsonExt = new JSONObject();
        try {
            jsonRoot.put("type", "all");
            if (nickChanged) {
                jsonInfo.put("nick_name", nickText.getText().toString());
                // The IM profile updates fire here, while the JSON is being built, so they go out
                // before the server update and whatever its result turns out to be.
                updateNickname();
            }
            if (avatarChanged) {
                jsonInfo.put("avatar", avatarId);
                updateAvatarInfo(avatarUrl);
            }
            if (birthdayChanged) {
                // A birthday change also sends star and industry in "ext", and an industry change
                // sends the same pair. The two blocks write the same keys, so either one is enough
                // to include both.
                jsonInfo.put("birthday", birthdayView.getItemRightTitle());
                jsonExt.put("star", starView.getItemRightTitle());
                jsonExt.put("industry", industryView.getItemRightTitle());
            }
            if (sexChanged) {
                jsonInfo.put("sex", selectedSex.getValue());
                updateGender(selectedSex.getValue());
            }

            if (industryChanged) {
                 jsonExt.put("industry", industryView.getItemRightTitle());
                jsonExt.put("star", starView.getItemRightTitle());
            }

            if (zoneChanged) {
                jsonInfo.put("city", zoneView.getItemRightTitle());
            }

            if (tmpNameChanged) {
                jsonInfo.put(UserProfileUpdateRequest.KEY_TEMP_NAME, tmpNickView.getItemRightTitle());
            }

            jsonInfo.put("ext", jsonExt);

            jsonRoot.put("info", jsonInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        json = jsonRoot.toString();
        // Nothing changed: the activity closes without a network call.
        if(!nickChanged && !avatarChanged && !birthdayChanged && !sexChanged && !industryChanged && !zoneChanged && !tmpNameChanged){
            ToastUtils.show("更新完毕");
            finish();
            return;
        }
        UserProfileUpdateRequest.updateProfileJson(json, new UserProfileUpdateRequest.UserProfileUpdateCallback() {
            @Override
            public void onError() {
                ToastUtils.show("更新失败 稍后再试");
            }

            @Override
            public void onSuccess(Boolean result) {
                // A false result only shows the failure toast and keeps the screen open, so the
                // user can try saving again.
                if (result) {
                    ToastUtils.show("更新成功");
                    // 重新刷新一次
                    UserProfileApi.queryUserProfile(new UserProfileApi.UserProfileCallback() {
                        @Override
                        public void onError(ApiException ex) {
                            finish();
                        }

                        @Override
                        public void onSuccess(UserSingleProfileBean.DataBean data) {
                            if (null != data) {
                                UserSession.getInstance().applyProfile(data);
                            }
                            finish();
                        }
                    });

                } else {
                    ToastUtils.show("更新失败 稍后再试");
                }
            }
        });
    }

    /**
     * With an empty URL the IM info is still sent, but with no face URL set; the local UserInfo
     * avatar is updated only for a non-empty URL.
     */
    private void updateAvatarInfo(String avatar) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(avatar)){
            info.setFaceUrl(avatar);
            UserInfo.getInstance().setAvatar(avatar);
        }

        // Both IM callbacks are empty, so the save flow neither waits for these updates nor
        // reports their failure.
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Maps the stored gender code to the IM integer: "m" is 1 and "f" is 2, ignoring case, and any
     * other non-empty value is 0. An empty value sends an info object with no gender set.
     */
    private void updateGender(String gender){
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(gender)){
            int intGender = 0;
            if ("m".equalsIgnoreCase(gender)) {
                intGender=1;
            } else if ("f".equalsIgnoreCase(gender)) {
                intGender=2;
            }
            info.setGender(intGender);
        }

        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    private void updateNickname() {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        // Uses the mirrored read-only text, which matches what submitProfile put in "nick_name".
        info.setNickname(nickText.getText().toString());

        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * The only entry point for saving; it is called from the title bar's Save group.
     */
    private void triggerSubmit() {
        submitProfile();
    }

    private SexPicker getSexPicker() {
        return sexPicker;
    }

    private TimePicker getBirthdayPicker() {
        return birthdayPicker;
    }

    private AddressPicker getZonePicker() {
        return zonePicker;
    }

    private IndustryPicker getIndustryPicker() {
        return industryPicker;
    }

    private SimpleLoadingDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Returns the assigned dialog so the caller can use it in the same expression.
     */
    private SimpleLoadingDialog setProgressDialog(SimpleLoadingDialog dialog) {
        return this.progressDialog = dialog;
    }

    /**
     * Shared by the dialog's dismiss listener and both upload callbacks, which all clear it.
     */
    private AtomicBoolean getUploadingFlag() {
        return uploadingFlag;
    }
}
