/*
 * Lets the user create, edit or close their own scheduled live room by entering a topic and a
 * start date and time. setRoomData supplies the room returned by the server, and lazyInit then
 * switches the screen into create mode or modify mode and registers with EventBus. Date and time
 * pickers write into liveDate and liveTime. The create, modify and close handlers combine those
 * values into one millisecond start time, call the room APIs, and post a RoomExitEvent when a call
 * succeeds. tryFinish uses hasRoom and roomCreated to decide whether leaving the screen needs a
 * confirmation dialog.
 */
package com.velleria.home.fragments.mefragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveQueryMyRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;

import app.api.request.LiveCloseRoomRequest;
import app.api.request.LiveRoomModifyRequest;
import app.api.request.LiveRoomPrepareApi;
import app.picker.StartDatePicker;
import picker.StartTimePicker;

import util.KeyboardUtils;
import util.StringUtils;
import util.DateUtils;

import event.BaseEvent;
import event.RoomExitEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PrepareLiveRoomConsultTableFragment extends LazyFragment {
    @BindView(R.id.create_room)
    public TextView mCreateRoomTv;
    @BindView(R.id.input_edit_text)
    public EmojiEditText mInputEv;

    @BindView(R.id.input_edit_layout)
    public FrameLayout mInputOuterLayout;

    @BindView(R.id.count_tips)
    public TextView mCountTipsTv;

    @BindView(R.id.live_time_date_setting)
    public FrameLayout mLiveDateSetting;

    @BindView(R.id.date_tv)
    public TextView mLiveDateTv;

    @BindView(R.id.live_time_setting)
    public FrameLayout mLiveTimeSetting;

    @BindView(R.id.time_tv)
    public TextView mLiveTimeTv;

    @BindView(R.id.modify_layout)
    public LinearLayout mModifyLayout;

    @BindView(R.id.modify_tv)
    public TextView mModifyTv;

    @BindView(R.id.close_tv)
    public TextView mCloseTv;

    public Unbinder unbinder;
    public View rootView;

    /**
     * True while the screen is in modify mode for an existing room. bindRoomState and closeRoom
     * set it, and tryFinish reads it.
     */
    public boolean hasRoom;


    public StartDatePicker datePicker;
    public StartTimePicker timePicker;

    /**
     * Both dates stay null until a picker reports a value or an existing room supplies one. Create
     * and modify refuse to submit while either one is null.
     */
    public Date liveDate;
    public Date liveTime;

    /**
     * Set only after a create succeeds, so that tryFinish closes the screen without asking about
     * the input.
     */
    public AtomicBoolean roomCreated = new AtomicBoolean(false);

    /**
     * Only the first entry of its list is ever read. It must be set through setRoomData before
     * lazyInit runs, or the screen starts in create mode.
     */
    public LiveQueryMyRoomBean.DataBean roomData;


    private void showDatePicker(View v){
        // The picker is built and given the activity only once. Every later tap just re-shows the
        // same instance at the tapped view.
        if(datePicker==null){
            datePicker = new StartDatePicker(new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String format = DateUtils.formatDate(date);
                    mLiveDateTv.setText(format);
                    liveDate = date;
                }
            }, new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                    String format = DateUtils.formatDate(date);
                    mLiveDateTv.setText(format);
                    liveDate = date;
                }
            },null);

            datePicker.showPicker(getActivity());
        }
        datePicker.showPickerAt(v);
    }

    private void showTimePicker(View v){
        if(timePicker==null){
            timePicker = new StartTimePicker(new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String format = DateUtils.formatTime(date);
                    mLiveTimeTv.setText(format);
                    liveTime  = date;
                }
            }, new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                    String format = DateUtils.formatTime(date);
                    mLiveTimeTv.setText(format);
                    liveTime  = date;
                }
            },null);

            timePicker.showPicker(getActivity());
        }
        timePicker.showPickerAt(v);
    }

    private void bindRoomState(){
        // A null bean, a null or empty list, or a null first item all count as having no room. Any
        // of these shows only the create button.
        if(roomData==null || roomData.getList() == null || roomData.getList().size() <= 0 || roomData.getList().get(0) == null){
            hasRoom = false;
            mModifyLayout.setVisibility(View.GONE);
            mCreateRoomTv.setVisibility(View.VISIBLE);
        }else{
            hasRoom = true;
            mModifyLayout.setVisibility(View.VISIBLE);
            mCreateRoomTv.setVisibility(View.GONE);
            if(StringUtils.isNotEmpty(roomData.getList().get(0).getTitle())){
                mInputEv.setText(roomData.getList().get(0).getTitle());
                mInputEv.setSelection(roomData.getList().get(0).getTitle().length());
                // The counter shows the title's character count out of 30, so a five-character
                // title gives "5/30字".
                mCountTipsTv.setText(String.format("%s/30字", roomData.getList().get(0).getTitle().length()));
            }

            // A non-positive openTime leaves the date and time labels and fields empty. A positive
            // one fills both from the same instant, so liveDate and liveTime end up referring to
            // the same Date object.
            if(roomData.getList().get(0).getOpenTime() > 0){
                long openTime  = roomData.getList().get(0).getOpenTime();
                String temp = DateUtils.formatDate(openTime);
                mLiveDateTv.setText(temp);
                temp = DateUtils.formatTime(openTime);
                mLiveTimeTv.setText(temp);
                liveDate  = new Date(openTime);
                liveTime = liveDate;
            }
        }

        // Keeps the counter in step with every later edit, including text set by closeRoom.
        mInputEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCountTipsTv.setText(String.format("%s/30字", s.length()));
            }
        });


        mLiveDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure while hiding the keyboard is only logged, so the picker still opens.
                try {
                    KeyboardUtils.hideKeyboard(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showDatePicker(v);
            }
        });

        mLiveTimeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    KeyboardUtils.hideKeyboard(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showTimePicker(v);
            }
        });
    }

    public static PrepareLiveRoomConsultTableFragment newInstance() {
        return new PrepareLiveRoomConsultTableFragment();
    }

    @OnClick(R.id.close_tv)
    public void closeRoom(){
        // Uses the room id of the first list entry, which only exists in modify mode, when that
        // layout and this button are visible.
        LiveCloseRoomRequest.closeLiveRoom(roomData.getList().get(0).getRoomId(), new LiveCloseRoomRequest.LiveCloseRoomCallback() {
            @Override
            public void onError(ApiException excp) {
                if(excp!=null){
                    ToastUtils.showToast(excp.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveCloseRoomBean.DataBean dataBean) {
                // A null payload is treated as a failed close even though no error was reported.
                if(dataBean!=null){
                    ToastUtils.showToast("已经关闭该房间， 你可以重新创建一个新的聊天房间");
                    mModifyLayout.setVisibility(View.GONE);
                    mCreateRoomTv.setVisibility(View.VISIBLE);
                    liveDate = null;
                    liveTime = null;
                    hasRoom = false;
                    mInputEv.setText("");
                    mLiveDateTv.setText("");
                    mLiveTimeTv.setText("");
                    // After a successful close the screen returns to create mode: the fields and
                    // labels are cleared, hasRoom is reset, and other listeners are told through
                    // the posted event.
                    EventBus.getDefault().post(new RoomExitEvent());
                }else{
                    ToastUtils.showToast("提交失败， 稍后重试");
                }
            }
        });
    }

    @OnClick(R.id.create_room)
    public void creatOneLiveRoom(){
        String topic = mInputEv.getEditableText().toString();
        if(StringUtils.isEmpty(topic)){
            ToastUtils.showToast("输入话题内容为空");
            return;
        }

        if(liveDate==null){
            ToastUtils.showToast("日期未选择");
            return;
        }

        if(liveTime==null){
            ToastUtils.showToast("时间未选择");
            return;
        }

        // The seconds value from secondsBetween is scaled to milliseconds. This start time is what
        // gets compared with the clock and sent to the server.
        long openTime = DateUtils.secondsBetween(liveDate, liveTime)*1000L;
        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        calendar.setTime(now);
        // A start time up to one minute in the past is still accepted. With the clock at T ms, a
        // start of T-30000 passes because T+30000 is not less than T, while T-90000 is rejected.
        if(openTime + 60000 < calendar.getTimeInMillis()){
            ToastUtils.showToast("开播时间不能小于当前时间");
            return;
        }

        // The start time is sent as a decimal string of milliseconds.
        LiveRoomPrepareApi.prepareRoom(null, topic, null, "MULTI_VOICE_LIVE", openTime + "", "", 6, "POINT", false, false,
                new LiveRoomPrepareApi.Callback() {
                    @Override
                    public void onError(ApiException excp) {
                        ToastUtils.showToast(excp.getMessage());
                    }

                    @Override
                    public void onSuccess(LiveRoomListBean.ListBean listBean) {
                        EventBus.getDefault().post(new RoomExitEvent());
                        roomCreated.set(true);
                        ToastUtils.showToast("设置成功");
                        // roomCreated is set before tryFinish runs, so the activity finishes
                        // without the unsaved-input dialog.
                        tryFinish();
                    }
                });
    }

    @Override
    public void lazyInit() {
        bindRoomState();
        // Registration happens here, after the view exists, and is undone in onDestroyView.
        // onMessageEvent supplies the @Subscribe method that EventBus requires for register to
        // succeed.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.modify_tv)
    public void modifyLiveRoomInfo(){
        // The topic is trimmed here, so input made only of whitespace is rejected as empty.
        String topic = mInputEv.getEditableText().toString().trim();
        if(StringUtils.isEmpty(topic)){
            ToastUtils.showToast("输入话题内容为空");
            return;
        }
        if(liveDate==null){
            ToastUtils.showToast("日期未选择");
            return;
        }
        if(liveTime==null){
            ToastUtils.showToast("时间未选择");
            return;
        }
        long openTime = DateUtils.secondsBetween(liveDate, liveTime)*1000L;
        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        calendar.setTime(now);
        if(openTime + 60000 < calendar.getTimeInMillis()){
            ToastUtils.showToast("开播时间不能小于当前时间");
            return;
        }
        String reqJson;
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body is a JSON object holding roomId, title and the millisecond
            // openTime.
            jsonObject.put("roomId", roomData.getList().get(0).getRoomId());
            jsonObject.put("title", topic);
            jsonObject.put("openTime", openTime);
            reqJson  = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // If building the JSON throws, the request is still sent, with an empty object as its
            // body.
            reqJson = "{}";
        }
        LiveRoomModifyRequest.request(reqJson, new LiveRoomModifyRequest.LiveRoomModifyCallback() {
            @Override
            public void onError(ApiException e) {
                if(e!=null){
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void onSuccess(Boolean val) {
                // The toast and the event are chosen by the returned Boolean alone. The screen
                // stays open in both cases.
                if(val){
                    ToastUtils.showToast("修改成功");
                    EventBus.getDefault().post(new RoomExitEvent());
                }else{
                    ToastUtils.showToast("修改失败 请稍后再试");
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.find_me_consult_live_prepare_fragment, container, false);
        // This binds every @BindView field and @OnClick method to the inflated layout. The
        // returned Unbinder is kept so the bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The fragment is unregistered before unbinding, so no event can reach it after its views
        // are cleared.
        EventBus.getDefault().unregister(this);
        if(unbinder!=null)
            unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Exits directly when a room exists, when the topic box is empty, or after a successful
     * create. Otherwise it asks for confirmation before discarding input. Without an attached
     * activity it does nothing.
     */
    public void tryFinish(){
        if(getActivity() == null){
            return;
        }
        if(hasRoom){
            getActivity().finish();
            return;
        }
        if(roomCreated.get() || StringUtils.isEmpty(mInputEv.getEditableText().toString())) {
            getActivity().finish();
            return;
        }
        //有未保存的输入时询问是否确定离开

        MAlertDialog.create(getActivity(), "尚未保存成功, 确定要离开吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        }).show();
    }

    @OnClick(R.id.input_edit_layout)
    public void supportOuterLaunchEdit(){
        if(mInputEv!=null) {
            mInputEv.requestFocus();
            KeyboardUtils.showKeyboard(mInputEv);
        }
    }

    /**
     * The back press goes through the same exit checks as a successful create.
     */
    public void onBackPressed() {
        tryFinish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

    public void setRoomData(LiveQueryMyRoomBean.DataBean roomData) {
        this.roomData = roomData;
    }
}
