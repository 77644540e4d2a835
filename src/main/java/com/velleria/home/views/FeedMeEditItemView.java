/*
 * A settings-style row view that inflates its own layout into itself and sets up its title,
 * right-hand text and right icon from WJListItemView XML attributes. Every constructor runs the
 * same initView setup once. After that, callers read or change the row through the public fields
 * and three small text accessors. The visibility flags switch between VISIBLE and INVISIBLE, so a
 * hidden part still takes up its space in the row.
 */
package com.velleria.home.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import com.velleria.home.R;

import util.ResourceUtils;

public class FeedMeEditItemView extends FrameLayout {
  public View itemLayout;
  public TextView itemTitle;
  public FrameLayout rightLayout;
  public EmojiTextView rightTitle;
  public ImageView rightIcon;
  public int titleColor, rightTitleColor;
  /**
   * Cached attribute values. The visibility flags default to true and showRedPoint to false. They
   * are applied only in initView, so changing a field later does not update the views.
   */
  public boolean titleVisible, rightTitleVisible, rightLayoutVisible, rightIconVisible, showRedPoint;

  public FeedMeEditItemView(@NonNull Context context) {
    super(context);
    initView(context, null);
  }

  public FeedMeEditItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public FeedMeEditItemView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  public FeedMeEditItemView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs);
  }

  private void initView(Context context, @Nullable AttributeSet attrs) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // attachToRoot is true, so the returned view is this FrameLayout itself and the lookups below
    // search its newly inflated children.
    View view = inflater.inflate(R.layout.find_me_edit_item_layout, this, true);
    itemLayout = view.findViewById(R.id.item_layout);
    itemTitle = view.findViewById(R.id.item_title);
    rightLayout = view.findViewById(R.id.right_layout);
    rightTitle = view.findViewById(R.id.right_title);
    rightIcon = view.findViewById(R.id.icon_right);

    // Reads the WJListItemView attributes from the given set through the theme, with no default
    // style attribute or default style resource.
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WJListItemView,
        0, 0);
    try {
      titleColor = typedArray.getColor(R.styleable.WJListItemView_title_text_color,
          ResourceUtils.getColor(R.color.wj_gray_color));
      rightTitleColor = typedArray.getColor(R.styleable.WJListItemView_right_title_text_color,
          ResourceUtils.getColor(R.color.wj_black_color));
      titleVisible = typedArray.getBoolean(R.styleable.WJListItemView_title_text_visible, true);
      rightIconVisible = typedArray.getBoolean(R.styleable.WJListItemView_right_icon_visible, true);
      rightLayoutVisible = typedArray.getBoolean(R.styleable.WJListItemView_right_layout_visible, true);
      rightTitleVisible = typedArray.getBoolean(R.styleable.WJListItemView_right_title_text_visible, true);
      showRedPoint = typedArray.getBoolean(R.styleable.WJListItemView_is_show_red_point, false);

      // getText returns null for an unset attribute, and a TextView shows null text as empty.
      itemTitle.setText(typedArray.getText(R.styleable.WJListItemView_title_text));
      rightTitle.setText(typedArray.getText(R.styleable.WJListItemView_right_title_text));
      itemTitle.setTextColor(titleColor);
      rightTitle.setTextColor(rightTitleColor);
      // INVISIBLE rather than GONE keeps the space of each hidden part, so the row does not shift
      // when one element is switched off.
      itemTitle.setVisibility(titleVisible ? View.VISIBLE : View.INVISIBLE);
      rightLayout.setVisibility(rightLayoutVisible ? View.VISIBLE : View.INVISIBLE);
      rightTitle.setVisibility(rightTitleVisible ? View.VISIBLE : View.INVISIBLE);
      rightIcon.setVisibility(rightIconVisible ? View.VISIBLE : View.INVISIBLE);
      if (showRedPoint) {
        // 必选项打点
        Drawable drawable =
            context.getResources().getDrawable(R.mipmap.icon_must_item);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the marker is
        // first sized to its minimum width and height and then placed at the right of the title
        // text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        itemTitle.setCompoundDrawables(null, null, drawable, null);
      }
    } finally {
      // Recycling in finally releases the TypedArray even if a lookup above throws. It must not be
      // read after this point.
      typedArray.recycle();
    }
  }

  public String getItemRightTitle() {
    // Converts whatever CharSequence is shown, including text set from XML, to a plain String.
    return rightTitle.getText().toString();
  }

  public void setItemRightTitle(String str) {
    this.rightTitle.setText(str);
  }

  public void setItemTitle(String title) {
    this.itemTitle.setText(title);
  }
}
