/*
 * Lets the user pick one mood emoji from a four-column grid and passes the chosen Emoji to a
 * listener when the confirm area is tapped. initViews loads emojis from EmojiProvider into the
 * emojis list, creates the adapter that draws each cell, and wires the close and confirm buttons;
 * bindViews also sets a close handler. selectedPos and previousPos hold the highlighted cell, so
 * each tap redraws only the two cells involved. refreshEmojis reloads the list and shows the
 * dialog, and it needs the adapter created by initViews.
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

import app.dialog3.BaseFullscreenDialog;
import emoji.EmojiProvider;
import utils.DensityUtils;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class MoodListDialog extends BaseFullscreenDialog {

    private RecyclerView moodList;

    private List<Emoji> emojis = new ArrayList<>();


    private CommonAdapter<Emoji> adapter;

    private FrameLayout sureLayout;
    private FrameLayout closeLayout;
    private MoodListSelectListener listener;

    /**
     * Defaults to 0, so with a non-empty list the first emoji starts highlighted, and it is what
     * confirm returns if nothing is tapped.
     */
    private int selectedPos;
    private int previousPos = 0;
    public MoodListDialog(Context context) {
        super(context);
    }

    @Override
    public int getWidthMargin() {
        return DensityUtils.dpToPx(60);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mood_list_dialog;
    }

    @Override
    public void bindViews() {
        // initViews sets an identical dismiss-only handler on closeLayout. setOnClickListener
        // keeps only the last handler set, and both behave the same.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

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
                // Both branches set the colour and the background visibility, since a recycled
                // holder otherwise keeps the highlight of the cell it showed before.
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

                // For example, with cell 2 highlighted, tapping cell 6 redraws cell 2 without the
                // highlight and cell 6 with it, then previousPos becomes 6. Tapping the already
                // highlighted cell simply redraws it twice.
                selectedPos = position;
                adapter.notifyItemChanged(previousPos);
                adapter.notifyItemChanged(selectedPos);
                previousPos = selectedPos;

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
                dismiss();
            }
        });
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the listener when the list is empty or selectedPos points past the end,
                // such as after refreshEmojis loads fewer emojis; the dialog closes either way.
                if (listener != null && selectedPos >= 0 && selectedPos < emojis.size() && emojis.get(selectedPos) != null) {
                    listener.onEmojiSelected(emojis.get(selectedPos));
                }
                dismiss();
            }
        });
    }

    public void setListener(MoodListSelectListener listener) {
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
        // Clearing first prevents duplicating the emojis already loaded in initViews; selectedPos
        // is not reset here.
        emojis.clear();
        emojis.addAll(EmojiProvider.getEmojis());
        adapter.notifyDataSetChanged();
        show();
    }

    public interface MoodListSelectListener{
        void onEmojiSelected(Emoji emoji);
    }
}
