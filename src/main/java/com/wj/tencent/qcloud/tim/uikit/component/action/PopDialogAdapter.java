package com.wj.tencent.qcloud.tim.uikit.component.action;

/**
 * Adapter of the long-press menu of a conversation row; rows as in the popup menu.
 */
public class PopDialogAdapter extends PopMenuAdapter {
}
