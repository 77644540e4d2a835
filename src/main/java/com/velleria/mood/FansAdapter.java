/*
 * Binds follower entries to rows with a nickname, an avatar, a consult_icon view and a check box.
 * consult_icon is shown only when user_type equals 8. The check box reflects
 * SubFansShareFragment's selected position. Each bind attaches a new FansCheckListener carrying
 * the row position, so check changes go back to the fragment's single selection.
 */
package com.velleria.mood;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.velleria.base.http.api.apibeans.UserListFollowerBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;

import util.StringUtils;

import java.util.List;

public class FansAdapter extends CommonAdapter<UserListFollowerBean.DataBean> {
    /**
     * Owner of the selection state, read on every bind and written by FansCheckListener through
     * this package-private field.
     */
    final SubFansShareFragment fragment;

    public FansAdapter(SubFansShareFragment fragment, Context context, int layoutId, List<UserListFollowerBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    public List<UserListFollowerBean.DataBean> getDatas() {
        return mDatas;
    }

    @Override
    public void convert(ViewHolder holder, UserListFollowerBean.DataBean bean, final int position) {
        if(bean !=null){
            holder.setText(R.id.nick, bean.getNick_name());
            // An empty avatar clears the image so a reused row holder does not show a stale
            // picture.
            if(!StringUtils.isEmpty(bean.getAvatar())){
                holder.setImageUrl(R.id.header, bean.getAvatar());
            }else{
                ((ImageView) holder.getView(R.id.header)).setImageDrawable(null);
            }
            // 用户类型为8时显示咨询师标识
            if(bean.getUser_type() == 8){
                holder.setVisible(R.id.consult_icon, true);
            }else{
                holder.setVisible(R.id.consult_icon, false);
            }
        }
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box);
        // The listener is set before setChecked, so setChecked can invoke it. For the selected row
        // it re-records the same position. For other rows the uncheck branch leaves
        // selectedPosition alone, because it does not match.
        checkBox.setOnCheckedChangeListener(new FansCheckListener(this, position));
        if(fragment.getSelectedPosition() == position){
            holder.setChecked(R.id.check_box, true);
        }else{
            holder.setChecked(R.id.check_box, false);
        }
    }
}
