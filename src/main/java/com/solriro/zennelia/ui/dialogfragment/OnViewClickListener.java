/*
 * Click callback given the holder, the clicked view and its TDialog.
 */
package com.solriro.zennelia.ui.dialogfragment;

import android.view.View;

/**
 * description: 自定义链式编程接口，用在获取页面点击控件事件
 */

public interface OnViewClickListener {
    void onViewClick(BindViewHolder viewHolder, View v, TDialog tDialog);
}
