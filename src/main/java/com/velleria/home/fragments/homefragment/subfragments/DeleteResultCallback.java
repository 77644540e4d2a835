/*
 * Receives the result of the delete request sent by ConfirmDeleteClickListener: an error only
 * shows a toast, while success removes the row from the fragment's dataList and tells the
 * load-more wrapper, reaching both through the confirm listener and its DeleteClickListener.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import app.api.request.FeedDelDialogRequest;

import toast.ToastUtils;

public class DeleteResultCallback implements FeedDelDialogRequest.FeedDelDialogCallback {

    public final ConfirmDeleteClickListener confirmListener;
    public DeleteResultCallback(ConfirmDeleteClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onError() {
        ToastUtils.show("网络错误 稍后重试");
    }

    @Override
    public void onSuccess() {
        ToastUtils.show("删除成功");

        // Removes by the position captured when the menu opened, so the row must still be at that
        // index when the response arrives.
        confirmListener.deleteListener.fragment.dataList.remove(confirmListener.deleteListener.position);
        confirmListener.deleteListener.fragment.loadMoreWrapper.notifyItemRemoved(confirmListener.deleteListener.position);
        // Rebinds the rows below (not the load-more footer) so they pick up their new positions.
        confirmListener.deleteListener.fragment.loadMoreWrapper.notifyItemRangeChanged(confirmListener.deleteListener.position,
                confirmListener.deleteListener.fragment.dataList.size() - confirmListener.deleteListener.position);
    }
}
