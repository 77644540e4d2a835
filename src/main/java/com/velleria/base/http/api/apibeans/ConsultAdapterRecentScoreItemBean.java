/*
 * Row model holding a list of ConsultScoreBean ratings and a total count, tagged as the
 * RECENT_SCORE row kind.
 */
package com.velleria.base.http.api.apibeans;

import java.util.List;

/**
 * Recent-ratings row of a consultant's profile list (adapter item type 1).
 */
public class ConsultAdapterRecentScoreItemBean implements IConsultAdapterItem {

    public List<ConsultScoreBean> list;
    /**
     * Passed apart from the list, so it can differ from list.size().
     */
    public int total;

    public ConsultAdapterRecentScoreItemBean(List<ConsultScoreBean> list, int total) {
        this.list = list;
        this.total = total;
    }

    public List<ConsultScoreBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int getConsultAdapterItemType() {
        return RECENT_SCORE;
    }
}
