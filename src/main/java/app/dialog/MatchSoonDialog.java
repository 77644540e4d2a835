/*
 * Collects a topic tag and a dialogue identity in a bottom-style dialog that is not cancelable,
 * before starting a chat. Both values come from pickers supplied by the caller. Tapping a row
 * dismisses this dialog and hands the picker a listener, which writes the choice into selectedTag
 * or selectedIdentity and sets the matching label. Each chat button checks that both values are
 * set and shows a toast when one is empty. Otherwise it dismisses the dialog and calls the
 * SubmitListener given to show, with a null intro and type 0 or 1.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.chat.AppConfig;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.home.R;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;
import v7.BaseDialog2;

public class MatchSoonDialog extends BaseDialog2 {
    public TextView chatWithLurenBtn,chatWithZxsBtn,chooseTagTv,chooseIdentityTv;
    public FrameLayout chooseTagLayout,chooseIdentityLayout;
    public ViewPager feedViewPager;
    /**
     * Stays null until the tag listener fires. show does not reset it, so a choice survives the
     * dismiss before picking and the later reshow.
     */
    public String selectedTag;
    public String selectedIdentity;
    public List<FeedBean> feedList= new ArrayList<>();
    public LinearLayout feedChooseLayout;
    public TagPicker tagPicker;
    public IdentityPicker identityPicker;


    public MatchSoonDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.match_soon_dialog_layout;
    }

    @Override
    public void initListeners() {
        // Uses the views assigned in initViews; if they are not yet found, these
        // setOnClickListener calls throw NullPointerException.
        chooseTagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no picker set, the tap does nothing and the dialog stays open. Otherwise
                // the dialog is dismissed before the picker opens, and tagListener later updates
                // this same instance.
                if(tagPicker!=null){
                    dismissDialog();
                    tagPicker.pick(tagListener);
                }
            }
        });

        chooseIdentityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(identityPicker!=null) {
                    dismissDialog();
                    identityPicker.pick(identityListener);
                }
            }
        });

        chatWithLurenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values must be non-empty. The toast names the tag when the tag is empty and
                // the identity otherwise: tag "a" with identity null asks for the dialogue
                // identity.
                if(isSelectionMissing()){
                    ToastUtils.show("请选择"+(TextUtils.isEmpty(selectedTag)?"话题标签":"对话身份"));
                    return;
                }
                // The dialog is dismissed even with no submit listener. Passing type 0 here and 1
                // on the other button is the only difference between the two chat paths.
                dismissDialog();
                if(submitListener!=null){
                    submitListener.submit(null,selectedTag,selectedIdentity,0);
                }
            }
        });


        chatWithZxsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSelectionMissing()){
                    ToastUtils.show("请选择"+(TextUtils.isEmpty(selectedTag)?"话题标签":"对话身份"));
                    return;
                }
                dismissDialog();
                if(submitListener!=null){
                    submitListener.submit(null,selectedTag,selectedIdentity,1);
                }
            }
        });
    }

    public TagListener tagListener=new TagListener() {
        @Override
        public void onSelect(String tag) {
            MatchSoonDialog.this.selectedTag=tag;
            // The label shows the title AppConfig returns for the tag, while the field keeps the
            // raw tag that is later submitted.
            String tagDesc=AppConfig.getInstance().getTitle(tag);
            chooseTagTv.setText(tagDesc);
        }
    };

    public IdentityListener identityListener=new IdentityListener() {
        @Override
        public void onSelect(String identity) {
            MatchSoonDialog.this.selectedIdentity=identity;
            // Codes "0", "1" and "2" become the self, temporary-identity and counselor labels. Any
            // other code, including null since the literal is the receiver, keeps the self label,
            // but the raw code is still stored.
            String identityDesc="本人";
            if("0".equalsIgnoreCase(identity)){
                identityDesc="本人";
            }else if("1".equalsIgnoreCase(identity)){
                identityDesc="临时身份";
            }else if("2".equalsIgnoreCase(identity)){
                identityDesc="咨询师";
            }
            chooseIdentityTv.setText(identityDesc);
        }
    };

    /**
     * True when either value is null or empty; both chat buttons check it.
     */
    private boolean isSelectionMissing() {
        return TextUtils.isEmpty(selectedIdentity)||TextUtils.isEmpty(selectedTag);
    }

    @Override
    public void initViews() {
        feedChooseLayout=(LinearLayout)rootView.findViewById(R.id.my_feed_choose_layout);
        feedViewPager=(ViewPager)rootView.findViewById(R.id.my_feed_viewpager);
        chooseTagLayout=(FrameLayout) rootView.findViewById(R.id.choose_my_tag_layout);
        chooseIdentityLayout=(FrameLayout) rootView.findViewById(R.id.choose_my_identity_layout);
        feedViewPager=(ViewPager)rootView.findViewById(R.id.my_feed_viewpager);
        chooseTagTv=(TextView)rootView.findViewById(R.id.choose_tag_tv);
        chooseIdentityTv=(TextView)rootView.findViewById(R.id.choose_identity_tv);
        chatWithLurenBtn=(TextView)rootView.findViewById(R.id.chat_with_luren);
        chatWithZxsBtn=(TextView)rootView.findViewById(R.id.chat_with_zxs);
    }

    @Override
    public boolean isBottomStyle() {
        return true;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getAnimStyle() {
        return 0;
    }

    public void setIdentityPicker(IdentityPicker identityPicker) {
        this.identityPicker = identityPicker;
    }

    public void setTagPicker(TagPicker tagPicker) {
        this.tagPicker = tagPicker;
    }

    public SubmitListener submitListener;
    public void show(SubmitListener submitListener){
        // With the list just cleared, the feed chooser is hidden on every show.
        feedList.clear();
        if(feedList.size()==0){
            feedChooseLayout.setVisibility(View.GONE);
        }else{
            feedChooseLayout.setVisibility(View.VISIBLE);
        }
        feedChooseLayout.setVisibility(View.GONE);
        // Replaces the submit listener on each call; earlier tag and identity choices are kept.
        this.submitListener=submitListener;
        super.showDialog();
    }


    /**
     * type is 0 from the first chat button and 1 from the second; intro is null from both.
     */
    public interface SubmitListener{void submit(String intro, String tagName,String identity,int type);}
    /**
     * The listener passed in updates this dialog's field and label when its onSelect runs.
     */
    public interface TagPicker{void pick(TagListener listener);}
    public interface IdentityPicker{void pick(IdentityListener listener);}
    public interface TagListener{void onSelect(String tagName);}
    public interface IdentityListener{void onSelect(String identityType);}
}
