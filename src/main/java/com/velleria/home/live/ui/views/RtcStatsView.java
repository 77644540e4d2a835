/*
 * Displays the live room's audio receive and send bitrates, packet-loss rates and delay as
 * formatted text inside an inflated layout. Callers push new values through setLocalStats, and can
 * hide and clear the panel, show it, or attach a close-button handler.
 */
package com.velleria.home.live.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velleria.home.R;

/**
 * 直播间音频收发码率等数据显示
 */
public class RtcStatsView extends RelativeLayout {

    public AppCompatTextView statsText;
    public AppCompatImageView closeButton;
    /**
     * Expects four floats and then one int, in the order setLocalStats passes them; a mismatched
     * type makes String.format throw.
     */
    public String statsFormat;

    public RtcStatsView(Context context) {
        super(context);
        initView();
    }

    public RtcStatsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        statsFormat = "音频接收码率: %.2f kbps%n音频接收丢包率: %.2f%% %n音频发送码率: %.2f kbps%n音频发送丢包率: %.2f%% %n延迟: %d ms";
        // Passing this as root attaches the inflated children, so the findViewById lookups below
        // only work after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.rtc_stats_layout, this);
        statsText = findViewById(R.id.stats_text);
        closeButton = findViewById(R.id.stats_close_btn);
        // Fills the panel with zeroed placeholders, such as 0.00 kbps and 0 ms, before any real
        // stats arrive.
        setLocalStats(0.0f, 0.0f, 0.0f, 0.0f, 0);
    }

    /**
     * 清理统计数据并隐藏
     */
    public void clearStats() {
        statsText.setText("");
        // show() does not restore the text, so the panel stays blank until setLocalStats runs
        // again.
        setVisibility(GONE);
    }

    /**
     * 显示统计
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 设置关闭按钮的点击监听
     * @param l
     */
    public void setCloseListener(View.OnClickListener l){
        closeButton.setOnClickListener(l);
    }

    /**
     * 更新当前的音频统计数据
     * @param AudioRecvBitrate 音频接收（下行）时的码率
     * @param AudioRecvLossRate 音频接收（下行）时的丢包率
     * @param AudioSendBitrate 音频发送（上行）时的码率
     * @param AudioSendLossRate 音频发送（上行）时的丢包率
     * @param delay 延迟（毫秒）
     */
    public void setLocalStats(float AudioRecvBitrate, float AudioRecvLossRate, float AudioSendBitrate, float AudioSendLossRate, int delay){
        // Uses the default locale and rounds to two decimals, so 12.3456 becomes 12.35, and a loss
        // rate of 1.5 shows as 1.50%.
        String stats = String.format(statsFormat, AudioRecvBitrate, AudioRecvLossRate, AudioSendBitrate, AudioSendLossRate, delay);
        statsText.setText(stats);
    }
}
