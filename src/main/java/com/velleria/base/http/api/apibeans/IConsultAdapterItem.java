/*
 * Declares four int type constants, from 0 to 3, and a method that returns one of them. Interface
 * fields are implicitly public static final, so implementers and callers can compare
 * getConsultAdapterItemType() against these constants.
 */
package com.velleria.base.http.api.apibeans;

public interface IConsultAdapterItem {


    int PROFILE_TYPE = 0;

    int RECENT_SCORE = 1;

    int FEED_TYPE = 2;

    int FEED_EMPTY_TYPE = 3;

    int getConsultAdapterItemType();
}
