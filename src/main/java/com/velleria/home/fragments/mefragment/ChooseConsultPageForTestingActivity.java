/*
 * Reuses the mood consultant list with a different title and replaces its choose step: the test id
 * from the "test" extra and the tapped consultant's id are sent to PsyShareResultApi.
 */
package com.velleria.home.fragments.mefragment;

import com.velleria.base.http.api.apibeans.UserListConsultBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.mood.MoodChooseConsultPageActivity;

import app.api.request.PsyShareResultApi;
import toast.ToastUtils;

/**
 * The consultant list opened for a psychological test (its id under "test"): the same list as the
 * mood one, under the test's title; a tap on a consultant shares the test's result with them.
 */
public class ChooseConsultPageForTestingActivity extends MoodChooseConsultPageActivity {

    @Override
    protected String pageTitle() {
        return "选择测评导师";
    }

    @Override
    protected void choose(UserListConsultBean.DataBean.InfoBean info) {
        // A null info sends a null consultant id. The screen stays open after a successful share,
        // and a null error shows nothing.
        PsyShareResultApi.shareResult(getIntent().getStringExtra("test"), info == null ? null : info.getU_id(), new PsyShareResultApi.Callback() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show("分享成功");
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }
}
