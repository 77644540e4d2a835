/*
 * Handles the server's answer to a reply deletion: success shows a toast, removes the row at the
 * stored position from the fragment's list and notifies the load-more wrapper; error only shows a
 * toast and leaves the list unchanged.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import app.api.request.FeedDelDialogRequest;

import toast.ToastUtils;

class DeleteReplyCallback implements FeedDelDialogRequest.FeedDelDialogCallback {
    public final ConfirmDeleteListener listener;

    DeleteReplyCallback(ConfirmDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show("删除成功");
        // The list changes before the notifications, so the wrapper already sees the smaller count
        // when it is told.
        listener.listener.fragment.dialogList.remove(listener.listener.position);
        listener.listener.fragment.loadMoreWrapper.notifyItemRemoved(listener.listener.position);
        // Rebinds the rows below (not the load-more footer) so they pick up their new positions.
        listener.listener.fragment.loadMoreWrapper.notifyItemRangeChanged(listener.listener.position,
                listener.listener.fragment.dialogList.size() - listener.listener.position);
    }

    @Override
    public void onError() {
        ToastUtils.show("网络错误 稍后重试");
    }
}
