/*
 * Keeps the chat layout and input layout references for a chat input fragment. Both fields start
 * as null until set, and each setter returns the fragment, so the two can be wired in one chained
 * call such as setChatLayout(c).setInputLayout(i).
 */
package com.wj.tencent.qcloud.tim.uikit.modules.chat.base;

import com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

import com.wj.tencent.qcloud.tim.uikit.base.BaseFragment;

/**
 * 聊天页面输入框界面基类
 */
public class BaseInputFragment extends BaseFragment {

    public InputLayout inputLayout;
    public AbsChatLayout chatLayout;

    public AbsChatLayout getChatLayout() {
        return chatLayout;
    }

    public BaseInputFragment setChatLayout(AbsChatLayout chatLayout) {
        this.chatLayout = chatLayout;
        return this;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public BaseInputFragment setInputLayout(InputLayout inputLayout) {
        this.inputLayout = inputLayout;
        return this;
    }
}
