/*
 * IConsultAdapterItem that always reports item type 3 and carries no data.
 */
package com.velleria.base.http.api.apibeans;

public class EmptyFeedBean implements IConsultAdapterItem {

    @Override
    public int getConsultAdapterItemType() {
        return 3;
    }
}
