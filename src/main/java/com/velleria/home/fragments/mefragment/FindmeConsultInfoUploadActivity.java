/*
 * Collects a consultant's application form and submits it as one JSON object through AppApplyApi.
 * The form has text fields, sex and birthday pickers, two ID-card images and up to five optional
 * extra images. onCreate inflates the layout, then initViews binds the views and sizes the image
 * slots, then initListeners wires the clicks; listeners depend on fields and lists that initViews
 * fills, so that order matters. Each image is chosen through ImagePicker under its own request
 * code and comes back in onActivityResult, where it is previewed and passed to uploadImage;
 * uploadImage's index decides which of seven UploadImageData fields receives the server result.
 * The submit handler reads only those fields, so an image counts toward the request only after its
 * upload has succeeded, and the shared uploading flag refuses a new upload while one is in
 * progress.
 */
package com.velleria.home.fragments.mefragment;

import dialog.DialogProvider;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.huantansheng.easyphotos.ISListConfig;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.http.api.apibeans.UploadImageBean;
import com.velleria.base.http.body.UIProgressResponseCallBack;
import com.velleria.base.http.callback.ProgressDialogCallBack;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.picker.bean.SexBean;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;

import util.DateUtils;
import utils.DensityUtils;
import util.KeyboardUtils;
import util.Logger;
import util.StringUtils;

import event.BaseEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import imagepicker.ImagePicker;

import app.api.request.AppApplyApi;
import app.api.request.UploadImageRequest;

import app.dialog3.SimpleLoadingDialog;

import app.picker.SexPicker;
import app.picker.TimePicker;

import statusbar.StatusBarUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Registered with ARouter under this path, so other screens can open it by path instead of by
 * class reference.
 */
@Route(path = "/me/consult_upload")
public class FindmeConsultInfoUploadActivity extends BaseAppCompactActivity {

    /**
     * Assigned in initViews; the back arrow in its left group finishes the activity.
     */
    public TitleBarLayout titleBar = null;

    /**
     * Text inputs that are read only when the accept button is pressed; each must be non-empty for
     * the submit to proceed.
     */
    public EmojiEditText nameEt = null;
    public EmojiEditText mobileEt = null;
    public FrameLayout sexLayout = null;
    public TextView sexTv;
    public EmojiEditText idEt = null;
    public FrameLayout birthdayLayout = null;
    public TextView birthdayTv;
    public TextView ageTv;
    public EmojiEditText serviceHoursEt;
    public EmojiEditText priceEt;
    public EmojiEditText bankEt;
    public EmojiEditText bankCardEt;
    /**
     * ID-card preview and camera icon pairs; tapping either member of a pair opens the same
     * picker, and the preview shows the chosen file before its upload finishes.
     */
    public SimpleDraweeView idFrontImg;
    public ImageView cameraFront;
    public SimpleDraweeView idBackImg;
    public ImageView cameraBack;
    public TextView acceptBtn;

    //其他资料
    public LinearLayout add0Btn;
    public SimpleDraweeView profileImg0;
    public ImageView removeImg0;
    /**
     * Each extra slot is an add button, a preview and a remove icon; picking an image hides the
     * add button and shows the preview, and removing does the reverse.
     */
    public LinearLayout add1Btn;
    public SimpleDraweeView profileImg1;
    public ImageView removeImg1;
    public LinearLayout add2Btn;
    public SimpleDraweeView profileImg2;
    public ImageView removeImg2;
    public LinearLayout add3Btn;
    public SimpleDraweeView profileImg3;
    public ImageView removeImg3;
    public LinearLayout add4Btn;
    public SimpleDraweeView profileImg4;
    public ImageView removeImg4;

    /**
     * Set only by the picker callbacks and checked by the submit handler instead of reading the
     * label text; birthdaySelected falls back to false when the date callback throws.
     */
    public boolean birthdaySelected = false;
    public boolean sexSelected = false;

    // 上传图片前状态锁，防止重复提交
    public AtomicBoolean uploading = new AtomicBoolean(false);

    /**
     * Server results for the five extra slots, filled by uploadImage indexes 0 to 4; null means
     * the slot is empty, was removed, or its upload has not succeeded.
     */
    public UploadImageBean.UploadImageData profileImage0Data;
    public UploadImageBean.UploadImageData profileImage1Data;
    public UploadImageBean.UploadImageData profileImage2Data;
    public UploadImageBean.UploadImageData profileImage3Data;
    public UploadImageBean.UploadImageData profileImage4Data;
    /**
     * Server results for the ID front (uploadImage index 5) and back (index 6); submit refuses to
     * build the request while either is null.
     */
    public UploadImageBean.UploadImageData cardFrontData;
    public UploadImageBean.UploadImageData cardBackData;

    /**
     * Built lazily by dialogProvider on first request, then also shown and dismissed directly by
     * the upload progress callback.
     */
    public SimpleLoadingDialog loadingDialog;
    /**
     * Supplies the loading dialog to ProgressDialogCallBack. The dialog is created once and reused
     * for every later upload, and its dismiss listener clears the uploading flag, so any dismissal
     * releases the lock.
     */
    public DialogProvider dialogProvider = new DialogProvider(){
        @Override
        public Dialog getDialog(){
            if(loadingDialog == null){
                loadingDialog = new SimpleLoadingDialog(FindmeConsultInfoUploadActivity.this);
                loadingDialog.hideMessage();
                loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // 允许重复提交
                        uploading.set(false);
                    }
                });
            }
            return loadingDialog;
        }
    };
    //request_id start with 100
    public static final int REQUEST_ID_FRONT = 100;
    public static final int REQUEST_ID_BACK = 101;
    /**
     * The five profile codes are consecutive so pickAddImage can compute REQUEST_PROFILE_0 +
     * index; for example, slot 3 gives 105, and onActivityResult maps 105 back to profileImg3.
     */
    public static final int REQUEST_PROFILE_0 = 102;
    public static final int REQUEST_PROFILE_1 = 103;
    public static final int REQUEST_PROFILE_2 = 104;
    public static final int REQUEST_PROFILE_3 = 105;
    public static final int REQUEST_PROFILE_4 = 106;

    /**
     * Created on the first tap of the sex row and kept, so later taps reopen the same picker.
     */
    public SexPicker sexPicker;
    /**
     * Its getValue() is what the request sends under sex.
     */
    public SexBean selectedSex;
    public TimePicker timePicker;
    /**
     * Derived from the chosen birthday by DateUtils.getAge and sent under age; set to -1 when the
     * date callback throws.
     */
    public int age;
    public ISListConfig imageConfig; // 选择图片的基础配置

    // 5个添加按钮
    public List<LinearLayout> addButtons = new ArrayList<>();
    // 5个图片容器
    public List<SimpleDraweeView> profileImages = new ArrayList<>();
    // 5个删除按钮
    public List<ImageView> removeButtons = new ArrayList<>();

    /**
     * Overrides the base event hook with an empty body, so events delivered to this screen have no
     * effect here.
     */
    @Override
    public void onCustomMessageEvent(BaseEvent event) {

    }


    /**
     * Answers the base activity's needsIMLogin query with false.
     */
    @Override
    public boolean needsIMLogin() {
        return false;
    }

    /**
     * Creates the picker only when none exists; the click handler shows it afterwards. The
     * selection callback marks sex as chosen, stores the bean, and updates the label when the bean
     * is non-null.
     */
    private void showSexPicker() {
        if (sexPicker != null) {
            return;
        }
        sexPicker = new SexPicker(new SexPicker.OnSexSelectListener() {
            @Override
            public void onSexSelect(SexBean sexBean, View v) {
                sexSelected = true;
                selectedSex = sexBean;
                if (sexBean != null) {
                    sexTv.setText(sexBean.getPickerViewText());
                }

            }
        });
        sexPicker.init(this);
    }

    /**
     * Creates the date picker once. On selection it computes the age, writes it with a suffix into
     * ageTv, writes the date to birthdayTv and marks the birthday chosen. If any step throws, it
     * resets age to -1, restores both labels, and clears the flag so submit stays blocked.
     */
    private void showTimePicker() {
        if (timePicker != null) {
            return;
        }
        timePicker = new TimePicker(new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    int age = DateUtils.getAge(date);
                    FindmeConsultInfoUploadActivity.this.age = age;
                    ageTv.setText(age + "岁");
                    // yyyy-MM-dd is four-digit year, two-digit month and two-digit day; submit
                    // sends birthdayTv's text as birth, so this pattern is also the format the
                    // request carries.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = formatter.format(date);
                    birthdayTv.setText(dateStr);
                    birthdaySelected = true;
                }catch (Exception e){
                    ToastUtils.show("出生日期选择错误");
                    birthdaySelected = false;
                    ageTv.setText("年龄");
                    FindmeConsultInfoUploadActivity.this.age = -1;
                    birthdayTv.setText("出生日期");
                }
            }
        }, null, null);
        timePicker.init(this);
    }

    /**
     * 初始化本layout下所有View,须在setContentView()后调用
     */
    public void initViews() {
        // The layout's own TitleBarLayout serves as the header, so the action bar is hidden here.
        getSupportActionBar().hide();
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(true, this);
        titleBar = (TitleBarLayout) findViewById(R.id.edit_second_toolbar);
        titleBar.setTitle("资料填写", ITitleBarLayout.POSITION.MIDDLE);
        // Title text size is given in dp units rather than sp.
        titleBar.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        titleBar.getRightGroup().setVisibility(View.GONE);
        nameEt = (EmojiEditText) findViewById(R.id.name_et);
        mobileEt = (EmojiEditText) findViewById(R.id.mobile_et);
        sexLayout = (FrameLayout) findViewById(R.id.sex_layout);
        sexTv = (TextView) findViewById(R.id.sex_tv);
        idEt = (EmojiEditText) findViewById(R.id.id_et);
        birthdayLayout = (FrameLayout) findViewById(R.id.birthday_layout);
        birthdayTv = (TextView) findViewById(R.id.birthday_tv);
        ageTv = (TextView) findViewById(R.id.age_tv);
        serviceHoursEt = (EmojiEditText) findViewById(R.id.service_hours_et);
        priceEt = (EmojiEditText) findViewById(R.id.price_et);
        bankEt = (EmojiEditText) findViewById(R.id.bank_et);
        bankCardEt = (EmojiEditText) findViewById(R.id.bank_card_et);
        idFrontImg = (SimpleDraweeView) findViewById(R.id.id_front);
        cameraFront = (ImageView) findViewById(R.id.camera_font);
        idBackImg = (SimpleDraweeView) findViewById(R.id.id_back);
        cameraBack = (ImageView) findViewById(R.id.camera_back);
        acceptBtn = (TextView) findViewById(R.id.accept_btn);

        // 初始化添加图片相关
        add0Btn = (LinearLayout) findViewById(R.id.add_0_btn);
        profileImg0 = (SimpleDraweeView) findViewById(R.id.img_added_0);
        removeImg0 = (ImageView) findViewById(R.id.remove_0);
        add1Btn = (LinearLayout) findViewById(R.id.add_1_btn);
        profileImg1 = (SimpleDraweeView) findViewById(R.id.img_added_1);
        removeImg1 = (ImageView) findViewById(R.id.remove_1);
        add2Btn = (LinearLayout) findViewById(R.id.add_2_btn);
        profileImg2 = (SimpleDraweeView) findViewById(R.id.img_added_2);
        removeImg2 = (ImageView) findViewById(R.id.remove_2);
        add3Btn = (LinearLayout) findViewById(R.id.add_3_btn);
        profileImg3 = (SimpleDraweeView) findViewById(R.id.img_added_3);
        removeImg3 = (ImageView) findViewById(R.id.remove_3);
        add4Btn = (LinearLayout) findViewById(R.id.add_4_btn);
        profileImg4 = (SimpleDraweeView) findViewById(R.id.img_added_4);
        removeImg4 = (ImageView) findViewById(R.id.remove_4);
        // The three lists share positions 0 to 4, so index i in each list refers to the same slot;
        // bindAddButton and bindRemoveButton rely on this alignment.
        addButtons.add(add0Btn);
        addButtons.add(add1Btn);
        addButtons.add(add2Btn);
        addButtons.add(add3Btn);
        addButtons.add(add4Btn);
        profileImages.add(profileImg0);
        profileImages.add(profileImg1);
        profileImages.add(profileImg2);
        profileImages.add(profileImg3);
        profileImages.add(profileImg4);
        removeButtons.add(removeImg0);
        removeButtons.add(removeImg1);
        removeButtons.add(removeImg2);
        removeButtons.add(removeImg3);
        removeButtons.add(removeImg4);

        // 初始化布局宽度/高度
        float width = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(30))/5.0f;
        float addWidth = width - DensityUtils.dp2px(14);
        float addHeight = width - DensityUtils.dp2px(14);
        // addWidth and addHeight hold the same value, so every preview and add button is sized as
        // the same square.
        profileImg0.getLayoutParams().width = (int)addWidth;
        profileImg0.getLayoutParams().height = (int)addHeight;
        add0Btn.getLayoutParams().width = (int)addWidth;
        add0Btn.getLayoutParams().height = (int)addWidth;
        profileImg1.getLayoutParams().width = (int)addWidth;
        profileImg1.getLayoutParams().height = (int)addHeight;
        add1Btn.getLayoutParams().width = (int)addWidth;
        add1Btn.getLayoutParams().height = (int)addWidth;
        profileImg2.getLayoutParams().width = (int)addWidth;
        profileImg2.getLayoutParams().height = (int)addHeight;
        add2Btn.getLayoutParams().width = (int)addWidth;
        add2Btn.getLayoutParams().height = (int)addWidth;
        profileImg3.getLayoutParams().width = (int)addWidth;
        profileImg3.getLayoutParams().height = (int)addHeight;
        add3Btn.getLayoutParams().width = (int)addWidth;
        add3Btn.getLayoutParams().height = (int)addWidth;
        profileImg4.getLayoutParams().width = (int)addWidth;
        profileImg4.getLayoutParams().height = (int)addHeight;
        add4Btn.getLayoutParams().width = (int)addWidth;
        add4Btn.getLayoutParams().height = (int)addWidth;
    }

    /**
     * The final index is captured so each add button opens the picker under its own slot's request
     * code.
     */
    private void bindAddButton(final int index) {
        addButtons.get(index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAddImage(index);
            }

        });
    }

    /**
     * Restores the add button and hides the preview, then nulls that slot's data field; the nulled
     * field is what keeps the image out of other_profile on submit.
     */
    private void bindRemoveButton(final int index) {
        removeButtons.get(index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addButtons.get(index).setVisibility(View.VISIBLE);
                profileImages.get(index).setVisibility(View.GONE);
                if(index == 0){
                    profileImage0Data = null;
                }else if(index == 1){
                    profileImage1Data = null;
                }else if(index == 2){
                    profileImage2Data = null;
                }else if(index == 3){
                    profileImage3Data = null;
                }else if(index == 4){
                    profileImage4Data = null;
                }
            }

        });
    }

    /**
     * Must run after initViews because it loops over the lists initViews fills; if those lists
     * were empty, no slot button would be bound.
     */
    private void initListeners() {
        for (int i = 0; i < addButtons.size(); i++) {
            bindAddButton(i);
        }
        for(int i = 0;i<removeButtons.size();i++){
            bindRemoveButton(i);
        }

        titleBar.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hides the soft keyboard from the tapped view, creates the picker if needed, then shows
        // it.
        sexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(v);
                showSexPicker();
                if (sexPicker != null) {
                    sexPicker.show();
                }
            }
        });
        // Same pattern as the sex row; the date picker's show takes the tapped view.
        birthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(v);
                showTimePicker();
                if (timePicker != null) {
                    timePicker.show(v);
                }
            }
        });
        // The preview and the camera icon both lead to pickIdFront, so either tap target works.
        idFrontImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickIdFront();
            }
        });
        cameraFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickIdFront();
            }
        });
        idBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickIdBack();
            }
        });
        cameraBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickIdBack();
            }
        });
        // Validates in a fixed order and stops at the first missing item with a toast, so the user
        // sees one prompt at a time.
        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(nameEt.getEditableText().toString())){
                    ToastUtils.show("请补充真实姓名");
                    return;
                }
                if(StringUtils.isEmpty(mobileEt.getEditableText().toString())){
                    ToastUtils.show("请补充手机号");
                    return;
                }
                if(!sexSelected){
                    ToastUtils.show("请选择性别");
                    return;
                }
                if(StringUtils.isEmpty(idEt.getEditableText().toString())){
                    ToastUtils.show("请补充身份证号码");
                    return;
                }
                if(!birthdaySelected){
                    ToastUtils.show("请选择出生日期");
                    return;
                }
                if(StringUtils.isEmpty(serviceHoursEt.getEditableText().toString())){
                    ToastUtils.show("请补充累计服务时长");
                    return;
                }
                if(StringUtils.isEmpty(priceEt.getEditableText().toString())){
                    ToastUtils.show("请补充价格");
                    return;
                }
                if(StringUtils.isEmpty(bankEt.getEditableText().toString())){
                    ToastUtils.show("请补充开户行");
                    return;
                }
                if(StringUtils.isEmpty(bankCardEt.getEditableText().toString())){
                    ToastUtils.show("请补充银行卡号");
                    return;
                }
                // Text fields, sex and birthday are checked above. Both ID card images must have
                // finished uploading before the request is built.
                if(cardFrontData == null || cardBackData == null){
                    ToastUtils.show("请上传身份证照片");
                    return;
                }
                // Keys here are the request's field names. Text fields are sent as strings, birth
                // is the label text, age is the int from the date picker, and the card images are
                // the uploaded URLs.
                JSONObject object = new JSONObject();
                try {
                    object.put("nick_name",nameEt.getEditableText().toString());
                    object.put("phone",mobileEt.getEditableText().toString());
                    object.put("sex",selectedSex.getValue());
                    object.put("card_id",idEt.getEditableText().toString());
                    object.put("birth",birthdayTv.getText());
                    object.put("age",age);
                    object.put("service_hour",serviceHoursEt.getEditableText().toString());
                    object.put("price",priceEt.getEditableText().toString());
                    object.put("bank",bankEt.getEditableText().toString());
                    object.put("bank_id",bankCardEt.getEditableText().toString());
                    object.put("card_front",cardFrontData.getUrl());
                    object.put("card_back",cardBackData.getUrl());
                    // Only slots with a successful upload are added, in slot order, so gaps close
                    // up; images in slots 0 and 3 alone give a two-element array.
                    JSONArray jsonArray = new JSONArray();
                    if(profileImage0Data != null){
                        jsonArray.put(profileImage0Data.getUrl());
                    }
                    if(profileImage1Data != null){
                        jsonArray.put(profileImage1Data.getUrl());
                    }
                    if(profileImage2Data != null){
                        jsonArray.put(profileImage2Data.getUrl());
                    }
                    if(profileImage3Data != null){
                        jsonArray.put(profileImage3Data.getUrl());
                    }
                    if(profileImage4Data != null){
                        jsonArray.put(profileImage4Data.getUrl());
                    }

                    object.put("other_profile",jsonArray);

                    // A result of 1 counts as success and any other value shows the failure toast;
                    // the screen stays open in both cases.
                    AppApplyApi.submit(object, new AppApplyApi.ApplyCallback() {
                        @Override
                        public void onSuccess(Integer result) {
                            if(result == 1){
                                ToastUtils.show("提交成功");
                            }else{
                                ToastUtils.show("提交失败");
                            }
                        }

                        @Override
                        public void onError(ApiException exception) {
                            // A null exception produces no toast.
                            if(exception != null){
                                ToastUtils.show(exception.getMessage());
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A JSONException here is only printed, and no request is sent.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ensureImageConfig must run first because open reads imageConfig.
     */
    private void pickIdFront() {
        ensureImageConfig();
        ImagePicker.getInstance().open(this, imageConfig, REQUEST_ID_FRONT);
    }

    private void pickIdBack() {
        ensureImageConfig();
        ImagePicker.getInstance().open(this, imageConfig, REQUEST_ID_BACK);
    }

    /**
     * Slot index 0 to 4 becomes request code 102 to 106.
     */
    private void pickAddImage(int index){
        ensureImageConfig();
        ImagePicker.getInstance().open(this, imageConfig, REQUEST_PROFILE_0+index);
    }

    /**
     * Built on first use and shared by all seven pickers: one image, single-select, cropping on
     * with arguments 1, 1, 600, 600, and the camera allowed.
     */
    private void ensureImageConfig(){
        if(imageConfig == null){
            imageConfig = new ISListConfig.Builder()
                    .multiSelect(false)
                    .needCrop(true)
                    .cropSize(1, 1, 600, 600)
                    .needCamera(true)
                    // 最大选择图片数量
                    .maxNum(1)
                    .build();

        }
    }

    /**
     * Overridden so every exit, including the title bar's back arrow, plays the same left-in,
     * right-out transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ID_FRONT && resultCode == RESULT_OK && data != null) {
            List<String> imagePaths = new ArrayList<>();
            // The extra key under which the photo picker returns its result list.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null) {
                imagePaths.clear();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    if (resultPhotos.get(i) != null && StringUtils.isNotEmpty(resultPhotos.get(i).path)) {
                        imagePaths.add(resultPhotos.get(i).path);
                    }
                }
            }
            // Only the first path is used; the picker config already limits selection to one
            // image.
            if(imagePaths.size()>0){
                idFrontImg.setImageURI(Uri.parse("file://"+imagePaths.get(0)));
                // Index 5 routes the upload result into cardFrontData.
                uploadImage(imagePaths.get(0),5);
            }
        }else if (requestCode == REQUEST_ID_BACK && resultCode == RESULT_OK && data != null) {
            List<String> imagePaths = new ArrayList<>();
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null) {
                imagePaths.clear();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    if (resultPhotos.get(i) != null && StringUtils.isNotEmpty(resultPhotos.get(i).path)) {
                        imagePaths.add(resultPhotos.get(i).path);
                    }
                }
            }
            if(imagePaths.size()>0){
                idBackImg.setImageURI(Uri.parse("file://"+imagePaths.get(0)));
                // Index 6 routes the upload result into cardBackData.
                uploadImage(imagePaths.get(0),6);
            }
        }else if(requestCode == REQUEST_PROFILE_0 && resultCode == RESULT_OK && data != null){
            List<String> imagePaths = new ArrayList<>();
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null) {
                imagePaths.clear();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    if (resultPhotos.get(i) != null && StringUtils.isNotEmpty(resultPhotos.get(i).path)) {
                        imagePaths.add(resultPhotos.get(i).path);
                    }
                }
            }
            if(imagePaths.size()>0){
                // For slot 0 the add button is hidden before uploadImage runs; slots 1 to 4 do the
                // same swap after the call.
                profileImg0.setImageURI(Uri.parse("file://"+imagePaths.get(0)));
                profileImg0.setVisibility(View.VISIBLE);
                add0Btn.setVisibility(View.GONE);
                uploadImage(imagePaths.get(0),0);
            }
        }else if(requestCode == REQUEST_PROFILE_1 && resultCode == RESULT_OK && data != null){
            List<String> imagePaths = new ArrayList<>();
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null) {
                imagePaths.clear();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    if (resultPhotos.get(i) != null && StringUtils.isNotEmpty(resultPhotos.get(i).path)) {
                        imagePaths.add(resultPhotos.get(i).path);
                    }
                }
            }
            if(imagePaths.size()>0){
                profileImg1.setImageURI(Uri.parse("file://"+imagePaths.get(0)));
                uploadImage(imagePaths.get(0),1);
                profileImg1.setVisibility(View.VISIBLE);
                add1Btn.setVisibility(View.GONE);
            }
        }else if(requestCode == REQUEST_PROFILE_2 && resultCode == RESULT_OK && data != null){
            List<String> imagePaths = new ArrayList<>();
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null) {
                imagePaths.clear();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    if (resultPhotos.get(i) != null && StringUtils.isNotEmpty(resultPhotos.get(i).path)) {
                        imagePaths.add(resultPhotos.get(i).path);
                    }
                }
            }
            if(imagePaths.size()>0){
                profileImg2.setImageURI(Uri.parse("file://"+imagePaths.get(0)));
                uploadImage(imagePaths.get(0),2);
                profileImg2.setVisibility(View.VISIBLE);
                add2Btn.setVisibility(View.GONE);
            }
        }else if(requestCode == REQUEST_PROFILE_3 && resultCode == RESULT_OK && data != null){
            List<String> imagePaths = new ArrayList<>();
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null) {
                imagePaths.clear();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    if (resultPhotos.get(i) != null && StringUtils.isNotEmpty(resultPhotos.get(i).path)) {
                        imagePaths.add(resultPhotos.get(i).path);
                    }
                }
            }
            if(imagePaths.size()>0){
                profileImg3.setImageURI(Uri.parse("file://"+imagePaths.get(0)));
                uploadImage(imagePaths.get(0),3);
                profileImg3.setVisibility(View.VISIBLE);
                add3Btn.setVisibility(View.GONE);
            }
        }else if(requestCode == REQUEST_PROFILE_4 && resultCode == RESULT_OK && data != null){
            List<String> imagePaths = new ArrayList<>();
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null) {
                imagePaths.clear();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    if (resultPhotos.get(i) != null && StringUtils.isNotEmpty(resultPhotos.get(i).path)) {
                        imagePaths.add(resultPhotos.get(i).path);
                    }
                }
            }
            if(imagePaths.size()>0){
                profileImg4.setImageURI(Uri.parse("file://"+imagePaths.get(0)));
                uploadImage(imagePaths.get(0),4);
                profileImg4.setVisibility(View.VISIBLE);
                add4Btn.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The layout must be set before initViews looks up views, and initViews must finish before
     * initListeners binds to them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_me_consult_upload_info_activity);

        initViews();
        initListeners();
    }

    /**
     * Refuses to start while uploading is set, showing a toast and returning; otherwise it sets
     * the flag and starts the request. The flag is cleared on success, on error, or when the
     * loading dialog is dismissed.
     */
    private void uploadImage(String path,final int index){
        if(uploading.get()){
            ToastUtils.show("正在上传,请稍后再试");
            return;
        }
        uploading.set(true);

        UIProgressResponseCallBack progressCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWrite, long contentLength, boolean done) {
                // Computed in long arithmetic before the cast; 51200 of 204800 bytes gives 25. At
                // 100 the dialog is dismissed, which also clears uploading through the dismiss
                // listener; below 100 the dialog is shown if it is hidden.
                int progress = (int)(bytesWrite*100/contentLength);
                Logger.debug("UploadImageRequest", "progress :" + progress);
                try{
                    if(progress == 100){
                        loadingDialog.dismiss();
                    }else{
                        if(!loadingDialog.isShowing()){
                            loadingDialog.show();
                        }
                    }
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        };

        UploadImageRequest.uploadImage(path, new ProgressDialogCallBack<UploadImageBean.UploadImageData>(dialogProvider,true,true) {
            @Override
            public void onSuccess(UploadImageBean.UploadImageData data) {
                uploading.set(false);
                if(index == 0){
                    profileImage0Data = data;
                }else if(index == 0){
                    profileImage0Data = data;
                }else if(index == 1){
                    profileImage1Data = data;
                }else if(index == 2){
                    profileImage2Data = data;
                }else if(index == 3){
                    profileImage3Data = data;
                }else if(index == 4){
                    profileImage4Data = data;
                }else if(index == 5){
                    cardFrontData = data;
                }else if(index == 6){
                    cardBackData = data;
                }
            }

            // Shows the error text when an exception is given, and always clears the lock so the
            // user can pick again.
            @Override
            public void onError(ApiException exception) {
                if(exception != null){
                    // 显示提示
                    ToastUtils.showError(exception.getMessage());
                }
                // 释放锁，允许重复提交
                uploading.set(false);

            }
        }, progressCallBack);
    }
}
