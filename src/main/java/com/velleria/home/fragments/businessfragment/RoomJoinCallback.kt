/*
 * Receives the result of a live-room info lookup: on success it hands the returned room to the
 * voice live-room launcher to join it, and on failure it toasts the error message.
 */
package com.velleria.home.fragments.businessfragment

import app.api.request.LiveRoomInfoApi
import app.chat.message2.VoiceLiveRoomLauncher
import com.velleria.base.http.api.apibeans.LiveRoomListBean
import com.velleria.base.http.exception.ApiException
import toast.ToastUtils

internal class RoomJoinCallback : LiveRoomInfoApi.RoomInfoCallback {
    override fun onSuccess(bean: LiveRoomListBean.ListBean) {
        VoiceLiveRoomLauncher.getInstance().joinRoom(bean)
    }

    override fun onError(e: ApiException) {
        ToastUtils.show(e.message)
    }
}
