/*
 * Lets the user pick one of three voice options in a centered dialog that is not cancelable, and
 * reports the choice as selectedVoice 0, 1 or 2. Each option tap stores its index and repaints all
 * three views, so the chosen one carries the main-colour circle and text colour and the others
 * turn grey. Confirm dismisses the dialog and passes the stored index to the callback. Three entry
 * methods each set the callback, the title visibility and the starting highlight:
 * showWithSelection keeps a given index, while showWithTitle and show reset it to 0.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velleria.home.R;

import util.ResourceUtils;
import v7.BaseDialog2;

public class VoiceEffectDialog extends BaseDialog2 {
    public TextView originalVoiceTv,boyVoiceTv,girlVoiceTv,confirmBtn,cancelBtn,titleTip;
    public LinearLayout bgLayout;
    public ImageView iconView;
    /**
     * Index of the chosen option as wired in the click listeners (0 original, 1 boy, 2 girl); it
     * is the value confirm reports.
     */
    public int selectedVoice=0;
    public int tapCount;
    public VoiceEffectDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_voice_effect_dialog;
    }

    /**
     * Left empty because every listener is attached in initViews.
     */
    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        bgLayout = (LinearLayout) rootView.findViewById(R.id.bg_layout);
        cancelBtn = (TextView) rootView.findViewById(R.id.cancel_btn);
        titleTip = (TextView) rootView.findViewById(R.id.title_tip);
        originalVoiceTv=(TextView) rootView.findViewById(R.id.original_voice);
        boyVoiceTv=(TextView) rootView.findViewById(R.id.boy_voice);
        girlVoiceTv=(TextView) rootView.findViewById(R.id.girl_voice);
        confirmBtn=(TextView) rootView.findViewById(R.id.normal_confirm_id);
        // Each option tap sets the index and repaints all three views, so exactly one shows the
        // main-colour circle and text colour and the other two turn grey.
        originalVoiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedVoice=0;
                originalVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_main_color_no_padding));
                boyVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
                girlVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
                originalVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_text_color));
                girlVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
                boyVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
            }
        });

        // Same repaint pattern, with index 1 for the boy option.
        boyVoiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedVoice=1;
                boyVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_main_color_no_padding));
                originalVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
                girlVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
                boyVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_text_color));
                girlVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
                originalVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
            }
        });

        // Same repaint pattern, with index 2 for the girl option.
        girlVoiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedVoice=2;
                girlVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_main_color_no_padding));
                boyVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
                originalVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
                girlVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_text_color));
                boyVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
                originalVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. The callback, if set, then receives the index last set
                // by a tap or by the show method used.
                dismissDialog();
                if(callback!=null) callback.onSelect(selectedVoice);
            }
        });

        // counts taps on the background
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapCount++;
            }
        });
    }

    /**
     * Set by every show variant; when it is null, confirm only closes the dialog.
     */
    public VoiceEffectListener callback;

    /**
     * The selectedVoice parameter is copied into the field and also sets the highlight. A value
     * other than 0, 1 or 2 leaves all three options grey.
     */
    public void showWithSelection(VoiceEffectListener callback,boolean showTitle,int selectedVoice){
        this.callback=callback;
        this.selectedVoice=selectedVoice;
        // INVISIBLE rather than GONE keeps the title's space, so the layout does not shift between
        // titled and untitled use.
        titleTip.setVisibility(showTitle?View.VISIBLE:View.INVISIBLE);

        // All three start grey so an earlier highlight never lingers, and the branch below marks
        // one option. Example: selectedVoice 1 highlights the boy option, and confirming without a
        // tap reports 1.
        originalVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
        boyVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
        girlVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
        originalVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
        girlVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
        boyVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
        if (selectedVoice==0){
            originalVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_main_color_no_padding));
            originalVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_text_color));
        }else if (selectedVoice==1){
            boyVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_main_color_no_padding));
            boyVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_text_color));
        }else if (selectedVoice==2){
            girlVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_main_color_no_padding));
            girlVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_text_color));
        }

        showDialog();
    }

    /**
     * Resets to the original voice with the title hidden, but unlike the other two variants it
     * does not call showDialog itself.
     */
    public void show(VoiceEffectListener callback){
        this.callback=callback;
        selectedVoice=0;
        titleTip.setVisibility(View.INVISIBLE);

        originalVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_main_color_no_padding));
        boyVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
        girlVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
        originalVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_text_color));
        girlVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
        boyVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
    }

    /**
     * Always highlights and selects the original voice.
     */
    public void showWithTitle(VoiceEffectListener callback,boolean showTitle){
        this.callback=callback;
        selectedVoice=0;
        // showTitle only toggles the title; the selection returns to 0 regardless of any earlier
        // choice.
        titleTip.setVisibility(showTitle?View.VISIBLE:View.INVISIBLE);

        originalVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_main_color_no_padding));
        boyVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
        girlVoiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.circle_view_gray2_color_no_padding));
        originalVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_text_color));
        girlVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
        boyVoiceTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
        showDialog();
    }


    /**
     * Receives 0, 1 or 2 when the value was set by a tap, show or showWithTitle; showWithSelection
     * passes through whatever int it was given.
     */
    public interface VoiceEffectListener{void onSelect(int selectedVoice);}

    @Override
    public boolean isBottomStyle() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
