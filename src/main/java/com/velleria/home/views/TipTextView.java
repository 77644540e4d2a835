/*
 * A dismissible tip that inflates tip_text_view_layout into itself and shows text through
 * setShowTipText. It exposes its check button and close icon so callers can attach their own click
 * handlers, and it sets no listeners itself.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velleria.home.R;

public class TipTextView extends LinearLayout {

    public FrameLayout innerContainer;
    public FrameLayout container;
    public TextView checkBtn;
    public TextView contentText;
    public ImageView closeIcon;

    public TipTextView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // The local variable shadows the container field. It holds this view as returned by
        // inflate, and the field is then set to the child with id container.
        View container = LinearLayout.inflate(getContext(), R.layout.tip_text_view_layout,
                this);
        this.container = container.findViewById(R.id.container);
        this.innerContainer = container.findViewById(R.id.container_inner);
        this.contentText = container.findViewById(R.id.content_tv);
        this.checkBtn = container.findViewById(R.id.check_btn);
        this.closeIcon = container.findViewById(R.id.close_icon);
    }

    public TextView getCheckBtn() {
        return checkBtn;
    }

    public ImageView getCloseImg() {
        return closeIcon;
    }

    public void setShowTipText(String content) {
        // No null check here, so the layout must contain content_tv.
        contentText.setText(content);
    }

    public TipTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TipTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public TipTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }
}
