/*
 * Row model for the consultant profile list: it bundles a user profile, that user's fans group,
 * label strings, a saying text and a list of ConsultInfoBean entries, set in the constructor and
 * read through getters. getConsultAdapterItemType tells the list which row kind this is.
 */
package com.velleria.base.http.api.apibeans;

import java.util.List;

/**
 * Profile row of a consultant's profile list (adapter item type 0): the profile, its fans group,
 * domains, sayings and introduction entries.
 */
public class ConsultAdapterProfileItemBean implements IConsultAdapterItem {

    public UserProfileBean.DataBean userBean;
    public UserProfileBean.DataBean.UserFansGroupBean fansGroupBean;
    public List<String> lables;
    public String consultSays;
    public List<ConsultInfoBean> infoBeanList;

    /**
     * Stores the references as passed, so later changes to the given lists show in the row; null
     * arguments are kept as null.
     */
    public ConsultAdapterProfileItemBean(UserProfileBean.DataBean userBean, UserProfileBean.DataBean.UserFansGroupBean fansGroupBean,
                                         List<String> lables, String consultSays, List<ConsultInfoBean> infoBeanList) {
        this.userBean = userBean;
        this.fansGroupBean = fansGroupBean;
        this.lables = lables;
        this.consultSays = consultSays;
        this.infoBeanList = infoBeanList;
    }

    public UserProfileBean.DataBean getUserBean() {
        return userBean;
    }

    public UserProfileBean.DataBean.UserFansGroupBean getFansGroupBean() {
        return fansGroupBean;
    }

    public List<String> getLables() {
        return lables;
    }

    public String getConsultSays() {
        return consultSays;
    }

    public List<ConsultInfoBean> getInfoBeanList() {
        return infoBeanList;
    }

    @Override
    public int getConsultAdapterItemType() {
        return PROFILE_TYPE;
    }
}
