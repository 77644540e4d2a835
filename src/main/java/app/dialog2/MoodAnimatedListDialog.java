/*
 * Lets the user pick one mood emoji from a four-column grid and, on confirm, hands the chosen
 * emoji and the window position of the last tapped cell to a listener. initViews builds
 * everything: it loads emojis from EmojiProvider into the emojis list, binds the grid adapter, and
 * wires the close and confirm buttons. selectedPos and previousPos track the highlighted cell, so
 * each tap redraws only two cells. refreshEmojis reloads the list and shows the dialog, and it
 * needs the adapter that initViews creates.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;

import analytics.AnalyticsTracker;
import app.dialog3.BaseFullscreenDialog;
import emoji.EmojiProvider;
import utils.DensityUtils;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoodAnimatedListDialog extends BaseFullscreenDialog {

    private RecyclerView moodList;

    private List<Emoji> emojis = new ArrayList<>();


    private CommonAdapter<Emoji> adapter;

    private FrameLayout sureLayout;
    private FrameLayout closeLayout;
    private MoodAnimatedSelectListener listener;

    /**
     * Starts at 0, so with a non-empty list the first emoji is highlighted, and it is what confirm
     * returns if nothing is tapped.
     */
    private int selectedPos;
    private int previousPos = 0;

    //用来存放动画播放的坐标
    private int[] location = new int[2];

    public MoodAnimatedListDialog(Context context) {
        super(context);
    }

    @Override
    public int getWidthMargin() {
        return DensityUtils.dpToPx(0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mood_list_with_animation_dialog;
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void initViews() {
        moodList = contentView.findViewById(R.id.mood_list);
        sureLayout = contentView.findViewById(R.id.sure_layout);
        closeLayout = contentView.findViewById(R.id.close_btn);
        moodList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        if (emojis == null) {
            emojis = new ArrayList<>();
        }
        emojis.addAll(EmojiProvider.getEmojis());
        adapter = new CommonAdapter<Emoji>(getContext(), R.layout.mood_list_dialog_item_layout, emojis) {
            @Override
            public void convert(ViewHolder holder, Emoji data, int pos) {
                if (data == null || holder == null) {
                    return;
                }
                holder.setText(R.id.face_des, data.getDesc());
                // Both branches set the colour and the background visibility, because a recycled
                // holder otherwise keeps the look of the cell it last showed.
                if (pos == selectedPos) {
                    holder.setTextColor(R.id.face_des, ResourceUtils.getColor(R.color.wj_mood_selected));
                    holder.setVisible(R.id.selected_bg, true);
                } else {
                    holder.setTextColor(R.id.face_des, ResourceUtils.getColor(R.color.wj_mood_not_selected));
                    holder.setVisible(R.id.selected_bg, false);
                }
                holder.setImage(R.id.face_img, data.getIcon());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Only the old and new cells are redrawn. For example, with cell 3 selected,
                // tapping cell 5 refreshes 3 to clear it and 5 to highlight it, then stores 5 as
                // previousPos for the next tap.
                selectedPos = position;
                adapter.notifyItemChanged(previousPos);
                adapter.notifyItemChanged(selectedPos);
                previousPos = selectedPos;

                try {
                    // A fresh array is filled on each tap, so an array already handed to the
                    // listener is not changed later; getLocationInWindow writes the view's x and y
                    // within the window into it.
                    location = new int[2];

                    //获取在当前窗口内的绝对坐标
                    view.getLocationInWindow(location);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
        moodList.setAdapter(adapter);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracking errors are caught and printed so the dialog still closes when analytics
                // fails.
                try {
                    Map<String, Object> param = new HashMap<>();
                    param.put("mood_dialog_action","mood_clock_cancle");
                    AnalyticsTracker.getInstance().trackObjectEvent("home_event",param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounds check guards against an empty emoji list, or a selectedPos left past
                // the end after refreshEmojis loads a shorter list. In those cases the listener is
                // skipped but the dialog still closes. If no cell was tapped, location stays all
                // zeros.
                if (listener != null && selectedPos >= 0 && selectedPos < emojis.size() && emojis.get(selectedPos) != null) {
                    listener.onEmojiSelected(emojis.get(selectedPos),location);

                }
                dismiss();
            }
        });
    }

    public void setListener(MoodAnimatedSelectListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    public void refreshEmojis(){
        if (emojis == null) {
            emojis = new ArrayList<>();
        }
        // Clearing first keeps the provider's emojis from being appended a second time onto those
        // loaded in initViews.
        emojis.clear();
        emojis.addAll(EmojiProvider.getEmojis());
        adapter.notifyDataSetChanged();
        show();
    }

    public interface MoodAnimatedSelectListener {
        void onEmojiSelected(Emoji emoji,int[] location);
    }
}
