/*
 * Builds and shows a custom dialog from the view_dialog layout, with an optional title and up to
 * two buttons. create() must run first. It inflates the layout, caches the title, button and
 * divider views, makes the Dialog and sizes the outer background to widthRatio of the screen
 * width. Every setter after it writes into those cached views or the Dialog. Setters only record
 * flags such as hasTitle and hasPosButton, and show() turns those flags into visibility just
 * before the dialog appears. Setters return the builder so calls chain, e.g.
 * create().setTitle(...).setPositiveButton(...).show().
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wj.tencent.qcloud.tim.uikit.R;

/**
 *AlertDialog封装类
 */
public class DialogBuilder
{
    public Context context;                //上下文
    public Dialog dialog;                  //Dialog
    public LinearLayout alertLayout;       //文档布局
    public LinearLayout background;        //外层背景
    public TextView titleView;             //动态生成的抬头

    public Button negButton;               //动态生成的左侧按钮
    public Button posButton;               //动态生成的右侧按钮
    public ImageView divider;              //按钮分隔线

    public Display display;                //设备屏幕显示
    /**
     * The three has* flags only ever change from false to true in this class, and they are read by
     * updateButtonVisibility when show() runs.
     */
    public boolean hasTitle    = false;    //设置是否有标题
    public boolean hasPosButton = false;   //设置是否有右侧按钮
    public boolean hasNegButton = false;   //设置是否有左侧按钮
    /**
     * Read by create(). If setWidthRatio is called before create(), it only stores the ratio here.
     * With 0.7 on a 1080 px wide display, the background is 756 px wide.
     */
    public float widthRatio = 0.7f;        //窗口宽度占父视图宽度比例

    //构造函数
    public DialogBuilder(Context context)
    {
        this.context = context;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        display = windowManager.getDefaultDisplay();
    }

    //====================工具方法========================
    public int px2dp(float pxValue)
    {
        final float scale = this.context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds to the nearest value instead of truncating: 15 px
        // at density 2.0 gives 7.5 + 0.5 = 8 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public int dp2px(float dipValue)
    {
        final float scale = this.context.getResources().getDisplayMetrics().density;

        return (int) (dipValue * scale + 0.5f);
    }

    public int px2sp(float pxValue)
    {
        // The sp conversions use scaledDensity, which also reflects the user's font size setting,
        // unlike the density used above.
        final float fontScale = this.context.getResources().getDisplayMetrics().scaledDensity;

        return (int) (pxValue / fontScale + 0.5f);
    }

    public int sp2px(float sp)
    {
        final float scale = this.context.getResources().getDisplayMetrics().scaledDensity;

        return (int) (sp * scale + 0.5f);
    }

    //=====================自定义方法======================
    public Button getNegButton()
    {
        return negButton;
    }

    public Button getPosButton()
    {
        return posButton;
    }

    public TextView getTitleView()
    {
        return titleView;
    }

    public LinearLayout getAlertLayout()
    {
        return alertLayout;
    }

    /*
        目标: 设置控件显示
     */
    private void updateButtonVisibility()
    {
        //标题
        if (!hasTitle)
        {
            // Apart from the no-button case, buttons and the divider are only ever made VISIBLE
            // here. Their GONE starting state from create() decides what stays hidden.
            this.titleView.setVisibility(View.GONE);
        }
        if (hasTitle)
        {
            this.titleView.setVisibility(View.VISIBLE);
        }

        //如果没有按钮，隐藏右侧按钮并让其点击关闭对话框
        if (!hasPosButton && !hasNegButton)
        {
            this.posButton.setVisibility(View.GONE);
            this.posButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        //双按钮显示
        if (hasPosButton && hasNegButton)
        {
            // The divider appears only when both buttons do. Single-button dialogs leave it GONE.
            this.posButton.setVisibility(View.VISIBLE);
            this.negButton.setVisibility(View.VISIBLE);
            this.divider.setVisibility(View.VISIBLE);
        }

        //显示右侧按钮(按下确定)
        if (hasPosButton && !hasNegButton)
        {
            this.posButton.setVisibility(View.VISIBLE);
        }

        //显示左侧按钮(按下取消)
        if (!hasPosButton && hasNegButton)
        {
            this.negButton.setVisibility(View.VISIBLE);
        }
    }

    /*
        目标：设置视图属性
     */
    public DialogBuilder create()
    {
        //获得布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with a null parent, so its root layout attributes are not
        // applied; the background size is set explicitly below instead.
        View view = inflater.inflate(R.layout.view_dialog, null);

        this.background = (LinearLayout) view.findViewById(R.id.ll_background);
        this.alertLayout = (LinearLayout) view.findViewById(R.id.ll_alert);
        this.alertLayout.setVerticalGravity(View.GONE);


        //title
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.titleView.setVisibility(View.GONE);

        //按钮
        this.negButton = (Button) view.findViewById(R.id.btn_neg);
        this.negButton.setVisibility(View.GONE);

        this.posButton = (Button) view.findViewById(R.id.btn_pos);
        this.posButton.setVisibility(View.GONE);

        //分隔符
        this.divider = (ImageView) view.findViewById(R.id.img_line);
        this.divider.setVisibility(View.GONE);

        // The Dialog exists only after this line, so setCancelable, setCanceledOnTouchOutside,
        // dismiss and show all need create() to have run.
        this.dialog = new Dialog(context, R.style.TUIKit_AlertDialogStyle);
        this.dialog.setContentView(view);

        // Width is display width times widthRatio, cast down to int (1080 × 0.7 = 756 px). Height
        // wraps the content.
        this.background.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (this.display.getWidth() * widthRatio),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;
    }

    //===================对话框设置========================
    //设置标题
    public DialogBuilder setTitle(@NonNull String title)
    {
        // This only marks the title for display; it becomes visible when show() runs.
        this.hasTitle = true;
        this.titleView.setText(title);

        return this;
    }

    //设置是否点击周边空白处可以取消
    public DialogBuilder setCanceledOnTouchOutside(boolean cancel)
    {
        this.dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    //设置是否可以取消
    public DialogBuilder setCancelable(boolean cancel)
    {
        this.dialog.setCancelable(cancel);
        return this;
    }

    //=====================设置按钮=========================
    //设置负面按钮
    public DialogBuilder setNegativeButton(View.OnClickListener listener)
    {
        this.setNegativeButton("取消", listener);
        return this;
    }

    public DialogBuilder setNegativeButton(String text, final View.OnClickListener listener)
    {
        this.hasNegButton = true;
        this.negButton.setText(text);
        this.negButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The caller's listener runs first and the dialog is dismissed after it, so every
                // press closes the dialog whatever the listener does.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    //设置确认按钮
    public DialogBuilder setPositiveButton(View.OnClickListener listener)
    {
        this.setPositiveButton("确定", listener);
        return this;
    }

    public DialogBuilder setPositiveButton(String text, final View.OnClickListener listener)
    {
        this.hasPosButton = true;
        this.posButton.setText(text);
        this.posButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void dismiss()
    {
        this.dialog.dismiss();
    }

    public void show()
    {
        // Visibility is recomputed from the flags on each show, so a title or buttons added after
        // show() appear only on the next show() call.
        this.updateButtonVisibility();
        this.dialog.show();
    }

    //====================其余宽度============================
    public DialogBuilder setWidthRatio(float ratio)
    {
        // Before create() the background is null, so only the ratio is stored and create() applies
        // it later. After create() the width changes at once.
        if (background != null)
        {
            background.setLayoutParams(new FrameLayout.LayoutParams(
                    (int) (this.display.getWidth() * ratio),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        widthRatio = ratio;
        return this;
    }
}
