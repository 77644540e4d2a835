/*
 * Shows a cancelable, vertically centered dialog with a four-column grid of emojis from
 * EmojiProvider, each cell showing an icon and a description. Tapping a cell highlights it, passes
 * that Emoji to the registered OnEmojiSelectListener and dismisses the dialog. The selection lives
 * in fields, so the highlight stays until another cell is tapped, even across later shows.
 * refreshEmojis reloads the list and shows the dialog again; it needs initViews to have built the
 * adapter first.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.BaseFullscreenDialog;

import com.wj.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;

import utils.DensityUtils;
import util.ResourceUtils;

import emoji.EmojiProvider;

import java.util.ArrayList;
import java.util.List;

public class EmojiDialog extends BaseFullscreenDialog {
    private List<Emoji> emojis = new ArrayList<>();
    private CommonAdapter<Emoji> emojiAdapter;
    /**
     * Last highlighted row, -1 until the first tap. It is used to redraw that row in the
     * unselected color.
     */
    private int previousPosition = -1;
    private RecyclerView emojiList;
    /**
     * Row drawn in the selected color. At -1 no row is highlighted.
     */
    private int selectedPosition = -1;
    public EmojiDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    @Override
    public int getWidthMargin() {
        return DensityUtils.dpToPx(60.0F);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.weather_list_dialog;
    }

    @Override
    public void bindViews() {
        // closeButton is assigned in initViews, so this relies on initViews having run before
        // bindViews. initViews also sets the same listener.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initViews() {
        emojiList = (RecyclerView) contentView.findViewById(R.id.weather_list);
        closeButton = (FrameLayout) contentView.findViewById(R.id.close_btn);

        emojiList.setLayoutManager(new GridLayoutManager(getContext(), 4));

        if (emojis == null) {
            emojis = new ArrayList<>();
        }
        // Appends rather than replaces. refreshEmojis is the path that clears the list and reloads
        // it.
        emojis.addAll(EmojiProvider.getEmojis());

        emojiAdapter = new CommonAdapter<Emoji>(getContext(), R.layout.weather_list_dialog_item_layout, emojis) {
            @Override
            public void convert(ViewHolder holder, Emoji data, int position) {
                if (data == null || holder == null) {
                    return;
                }
                holder.setText(R.id.face_des, data.getDesc());
                // The color is recomputed on every bind, so notifying a row's change is enough to
                // switch its highlight.
                if (position == selectedPosition) {
                    holder.setTextColor(R.id.face_des, ResourceUtils.getColor(R.color.wj_mood_selected));
                } else {
                    holder.setTextColor(R.id.face_des, ResourceUtils.getColor(R.color.wj_mood_not_selected));
                }
                holder.setImage(R.id.face_img, data.getIcon());
            }
        };
        emojiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                selectedPosition = position;
                // Redraws the old row so it loses the highlight. This is skipped on the first tap,
                // while previousPosition is still -1. Tapping the same cell twice just notifies
                // that row twice.
                if (previousPosition >= 0) {
                    emojiAdapter.notifyItemChanged(previousPosition);
                }

                emojiAdapter.notifyItemChanged(selectedPosition);
                previousPosition = selectedPosition;

                // The bounds and null checks keep a position outside the current list from
                // reaching the listener. With no listener, a tap only moves the highlight and
                // closes the dialog.
                if (selectListener != null && selectedPosition >= 0 && selectedPosition < emojis.size() && emojis.get(selectedPosition) != null) {
                    selectListener.onEmojiSelected(emojis.get(selectedPosition));
                }
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        emojiList.setAdapter(emojiAdapter);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnEmojiSelectListener {
        void onEmojiSelected(Emoji emoji);
    }

    private FrameLayout closeButton;
    private OnEmojiSelectListener selectListener;

    public void setSelectListener(OnEmojiSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void refreshEmojis() {
        if (emojis == null) {
            emojis = new ArrayList<>();
        }
        emojis.clear();
        emojis.addAll(EmojiProvider.getEmojis());
        // emojiAdapter is null until initViews runs, so calling this method earlier fails here.
        emojiAdapter.notifyDataSetChanged();
        show();
    }
}
