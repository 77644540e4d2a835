/*
 * Binds each consultant entry to a row with a nickname, an avatar and a check box. The check box
 * state follows the owning SubConsultsShareFragment's selected position. Each bind attaches a new
 * ConsultCheckListener holding that row's position, so toggling the box writes the selection back
 * to the fragment.
 */
package com.velleria.mood;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.velleria.base.http.api.apibeans.UserListFollowingBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;

import util.StringUtils;

import java.util.List;

public class ConsultAdapter extends CommonAdapter<UserListFollowingBean.DataBean> {
    final SubConsultsShareFragment fragment;

    public ConsultAdapter(SubConsultsShareFragment fragment, Context context, int layoutId, List<UserListFollowingBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    public List<UserListFollowingBean.DataBean> getDatas() {
        return mDatas;
    }

    @Override
    public void convert(ViewHolder holder, UserListFollowingBean.DataBean bean, final int position) {
        if(bean != null){
            if(bean !=null){
                holder.setText(R.id.nick, bean.getNick_name());
                // An empty avatar clears the image so a reused row holder does not keep the
                // previous user's picture.
                if(!StringUtils.isEmpty(bean.getAvatar())){
                    holder.setImageUrl(R.id.header, bean.getAvatar());
                }else{
                    ((ImageView) holder.getView(R.id.header)).setImageDrawable(null);
                }
            }
        }
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box);
        // The listener is attached before setChecked below, so that call can fire it. On the
        // selected row it records the same selection again. On any other row the uncheck branch
        // does nothing, because selectedPosition differs.
        checkBox.setOnCheckedChangeListener(new ConsultCheckListener(this, position));
        if(fragment.getSelectedPosition() == position){
            holder.setChecked(R.id.check_box, true);
        }else{
            holder.setChecked(R.id.check_box, false);
        }
    }
}
