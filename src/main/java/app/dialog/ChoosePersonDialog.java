/*
 * A full-screen, non-cancelable dialog that lists group contacts and lets the user pick one.
 * showContacts copies the given contacts into the dialog's own list and builds a fresh adapter
 * that binds each avatar and nickname. It then registers the show callback and calls prepareShow.
 * A tapped row dismisses the dialog and passes the matching contact to AtUserListener.onSelect. A
 * result from the base class's show callback is forwarded to AtUserListener.dismiss. Each
 * showContacts call that passes its input check, and each delivered selection, is reported to
 * AnalyticsTracker as a group_event.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;

import analytics.AnalyticsTracker;
import dialog.BaseDialog;
import v7.BaseDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePersonDialog extends BaseDialog2 {

    public interface AtUserListener {
        void show();

        void onSelect(ContactItemBean item);

        void dismiss();
    }

    public FrameLayout outerLayout;
    public RecyclerView recyclerView;

    public List<ContactItemBean> contacts;
    public CommonAdapter<ContactItemBean> adapter;

    public int page = 1;


    public ChoosePersonDialog(Context context) {
        super(context);
        this.contacts = new ArrayList<ContactItemBean>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_person_in_group_dialog;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void initViews() {
        outerLayout = (FrameLayout) rootView.findViewById(R.id.layout_outer);
        outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page++;
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initListeners() {

    }

    public void showContacts(List<ContactItemBean> contactItemBeans, final AtUserListener listener) {
        // Null or empty input returns before anything changes, so the previous contacts, adapter
        // and callback stay as they were and this call does not reach prepareShow.
        if (contactItemBeans == null || contactItemBeans.size() == 0) {
            return;
        }
        // Clearing and then copying keeps contacts a list the dialog owns. The adapter and the
        // click handler therefore index the same data even if the caller later changes its own
        // list.
        this.contacts.clear();
        this.contacts.addAll(contactItemBeans);

        adapter = new CommonAdapter<ContactItemBean>(context, R.layout.choose_at_person_item_layout, contacts) {
            @Override
            public void convert(ViewHolder holder, ContactItemBean item, int position) {
                // A null holder or item leaves the row unbound instead of throwing.
                if (holder == null || item == null) {
                    return;
                }

                holder.setImageUrl(R.id.avatar, item.getAvatarurl());
                holder.setVisible(R.id.consult_icon, false);
                holder.setText(R.id.name, item.getNickname());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The dialog is dismissed before the listener is checked, so a tap closes it even
                // when there is no listener or the position is invalid.
                dismissDialog();
                if (listener != null) {
                    // A negative or too-large position, or a null entry, skips both onSelect and
                    // the selection analytics event.
                    if (contacts != null && position >= 0 && position < contacts.size() && contacts.get(position) != null) {
                        listener.onSelect(contacts.get(position));
                        // Tracking is wrapped so that an analytics failure is only printed and
                        // cannot stop the selection that was already delivered.
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("group_action", "group_atUser_select_success");
                            AnalyticsTracker.getInstance().trackObjectEvent("group_event", map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Whatever result the base class reports through this callback, the listener's dismiss is
        // called; the data argument is ignored.
        setShowCallback(new BaseDialog.ShowCallback() {
            @Override
            public void onResult(Object data) {
                if (listener != null) {
                    listener.dismiss();
                }
            }
        });
        prepareShow();

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("group_action", "group_atUser_page_enter");
            AnalyticsTracker.getInstance().trackObjectEvent("group_event", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
