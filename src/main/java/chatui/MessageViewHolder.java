/*
 * Holds the views of one chat row, looked up by id once when the holder is made. Custom message
 * code puts its own view into the row's content area through setContentView.
 */
package chatui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.tencent.qcloud.tim.uikit.R;

import im.CustomMessageContainer;

/**
 * One row of the chat: the sender's avatar on the left (others) or right (self), the sender's
 * name, and the content area that text or a custom message's view fills.
 */
public class MessageViewHolder extends RecyclerView.ViewHolder implements CustomMessageContainer {

    public LinearLayout rowLayout;
    public ImageView leftAvatar;
    public ImageView rightAvatar;
    public TextView nameView;
    public FrameLayout contentLayout;
    public TextView statusView;

    public MessageViewHolder(View itemView) {
        super(itemView);
        rowLayout = itemView.findViewById(R.id.message_row);
        leftAvatar = itemView.findViewById(R.id.left_user_icon_view);
        rightAvatar = itemView.findViewById(R.id.right_user_icon_view);
        nameView = itemView.findViewById(R.id.user_name_tv);
        contentLayout = itemView.findViewById(R.id.msg_content_fl);
        statusView = itemView.findViewById(R.id.message_status_tv);
    }

    @Override
    public void setContentView(View view) {
        // Clearing first keeps exactly one view in the content area when a recycled row is filled
        // again.
        contentLayout.removeAllViews();
        // A view can have only one parent and addView throws IllegalStateException otherwise, so
        // the view is first detached from any earlier row.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        contentLayout.addView(view);
    }
}
