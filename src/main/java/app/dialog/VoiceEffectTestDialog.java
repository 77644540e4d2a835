/*
 * Gives an eight-slider panel for tuning voice effect parameters and hands the values to a
 * listener. Each slider's listener converts its progress into a parameter value with its own
 * formula, stores it in the matching field, and echoes it in its label. The fields start at -1 and
 * keep that value until their slider changes. setEffectDialog registers the EffectParamsListener
 * and shows the dialog. Confirm sends all eight current values to that listener without closing
 * the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velleria.home.R;

import java.math.BigDecimal;

import v7.BaseDialog2;

public class VoiceEffectTestDialog extends BaseDialog2 {
    public TextView pitchTv,bandFreqTv,bandGainTv,drySignalTv,wetSignalTv,roomSizeTv,wetDelayTv,reverbTv,confirmBtn;
    public SeekBar pitchSeek,bandFreqSeek,bandGainSeek,drySignalSeek,wetSignalSeek,roomSizeSeek,wetDelaySeek,reverbSeek;
    public VoiceEffectTestDialog(Context context) {
        super(context);
    }

    /**
     * Confirming before a slider moves passes -1 for that parameter. For bandGain, drySignal and
     * wetSignal, -1 can also come from the slider: bandGain at progress 46 computes -1.2 and
     * stores -1.
     */
    public double pitch=-1;
    public int bandFreq=-1;
    public int bandGain=-1;
    public int drySignal=-1;
    public int wetSignal=-1;
    public int roomSize=-1;
    public int wetDelay=-1;
    public int reverb=-1;
    @Override
    public int getLayoutId() {
        return R.layout.live_room_voice_effect_test_dialog;
    }

    @Override
    public void initListeners() {
        // fromUser is ignored in every listener, so a change of progress made in code also
        // overwrites the field and label.
        pitchSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // maps progress 0..100 to a pitch of 0.5..2.0, rounded to one decimal
                BigDecimal beBackPoint=new BigDecimal(progress*1.50f/100.0f+0.5f);
                // Example: progress 50 gives 1.25, which HALF_UP rounds to 1.3; progress 0 and 100
                // give 0.5 and 2.0. pitch receives the float widened to double, so it can differ
                // slightly from the decimal shown.
                String finalResult= beBackPoint.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
                float temp=Float.valueOf(finalResult);
                pitch= temp;
                pitchTv.setText("当前设置值："+temp);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        bandFreqSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress*9 is integer math, then divided as a float and truncated: progress 50
                // gives 4.5 and stores 4, and within 0 to 100 only progress 100 yields 9.
                bandFreq = (int) (0 + progress * (9-0)/100.0f);
                bandFreqTv.setText("当前设置值："+bandFreq);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        bandGainSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Spans -15 to 15 over progress 0 to 100. The cast truncates toward zero, so
                // progress 5 gives -13.5 and stores -13, while progress 50 gives 0.
                bandGain = (int) (-15 + progress * (15+15)/100.0f);
                bandGainTv.setText("当前设置值："+bandGain);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        drySignalSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Spans -20 to 10 over progress 0 to 100: progress 50 stores -5, and progress 1
                // gives -19.7 and stores -19.
                drySignal = (int) (-20 + progress * (10+20)/100.0f);
                drySignalTv.setText("当前设置值："+drySignal);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        wetSignalSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Uses the same mapping as the dry signal, stored in its own field.
                wetSignal = (int) (-20 + progress * (10+20)/100.0f);
                wetSignalTv.setText("当前设置值："+wetSignal);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        roomSizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stores the progress unchanged, so the range is whatever the bar allows.
                roomSize = progress;
                roomSizeTv.setText("当前设置值："+roomSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        wetDelaySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Works out to twice the progress, e.g. 50 becomes 100 and 100 becomes 200, so the
                // cast loses nothing.
                wetDelay = (int) (0 + progress * (200-0)/100.0f);
                wetDelayTv.setText("当前设置值："+wetDelay);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        reverbSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stores the raw progress, the same as the room size.
                reverb = progress;
                reverbTv.setText("当前设置值："+reverb);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current values of all eight fields without dismissing, so repeated
                // taps resend them. With no listener set, the tap does nothing.
                if(effectDialog!=null) effectDialog.onApply(pitch,bandFreq,bandGain,drySignal,wetSignal,roomSize,wetDelay,reverb);
            }
        });
    }

    @Override
    public void initViews() {
        pitchTv=(TextView)rootView.findViewById(R.id.pitch_tv);
        bandFreqTv=(TextView)rootView.findViewById(R.id.bandFreq_tv);
        bandGainTv=(TextView)rootView.findViewById(R.id.bandGain_tv);
        drySignalTv=(TextView)rootView.findViewById(R.id.drySignal_tv);
        wetSignalTv=(TextView)rootView.findViewById(R.id.wetSignal_tv);
        roomSizeTv=(TextView)rootView.findViewById(R.id.roomSize_tv);
        wetDelayTv=(TextView)rootView.findViewById(R.id.wetDelay_tv);
        reverbTv=(TextView)rootView.findViewById(R.id.reverb_tv);

        pitchSeek=(SeekBar)rootView.findViewById(R.id.pitch_seek);
        bandFreqSeek=(SeekBar)rootView.findViewById(R.id.bandFreq_seek);
        bandGainSeek=(SeekBar)rootView.findViewById(R.id.bandGain_seek);
        drySignalSeek=(SeekBar)rootView.findViewById(R.id.drySignal_seek);
        wetSignalSeek=(SeekBar)rootView.findViewById(R.id.wetSignal_seek);
        roomSizeSeek=(SeekBar)rootView.findViewById(R.id.roomSize_seek);
        wetDelaySeek=(SeekBar)rootView.findViewById(R.id.wetDelay_seek);
        reverbSeek=(SeekBar)rootView.findViewById(R.id.reverb_seek);
        confirmBtn=(TextView)rootView.findViewById(R.id.normal_confirm_id);
    }

    /**
     * The listener that confirm notifies; it is set only through setEffectDialog.
     */
    public EffectParamsListener effectDialog;

    /**
     * Registers the listener and shows the dialog in one call. Calling it again replaces the
     * listener and calls showDialog again.
     */
    public void setEffectDialog(EffectParamsListener effectDialog) {
        this.effectDialog = effectDialog;
        showDialog();
    }

    @Override
    public boolean isBottomStyle() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Parameters arrive in the order the sliders are declared, with pitch as a double and the rest
     * as ints.
     */
    public interface EffectParamsListener{
        void onApply(double pitch,int bandFreq,int bandGain,
                     int drySignal,int wetSignal,int roomSize,int wetDelay, int reverb);
    }
}
