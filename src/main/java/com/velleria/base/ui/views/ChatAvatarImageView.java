/*
 * Wraps the library's avatar view and sends setImageResource to setImageResAsAvatar, so callers
 * setting a plain resource go through the library's avatar path instead of ImageView's.
 */
package com.velleria.base.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import cc.shinichi.library.view.AvatarImageView;

/**
 * Round avatar of a chat member: an image URL, a resource, or a badge made from the nickname.
 */
public class ChatAvatarImageView extends AvatarImageView {

    public ChatAvatarImageView(Context context) {
        super(context);
    }

    public ChatAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResource(int resId) {
        setImageResAsAvatar(resId);
    }
}
