/*
 * Declares eight distinct int type constants, from 0 to 7, and a getType method that returns one
 * of them. HotGroupQueryBean.DataBean returns HotImGroupType, which is 4. Each constant is
 * implicitly public static final.
 */
package com.velleria.base.http.api.apibeans;

public interface IFeedPageConstitute {

    int BannerType = 0;

    int VoiceLiveType = 1;


    int HotFeedType = 2;

    int FeedType = 3;

    int HotImGroupType = 4;

    int LiveRoomType = 5;

    int OfficialLiveRoomType = 6;

    int LinkType = 7;
    int getType();
}
