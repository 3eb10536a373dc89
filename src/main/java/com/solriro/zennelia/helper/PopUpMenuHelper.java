/*
 * Builds a popup menu anchored to the toolbar's right image view, aligned right in the overflow
 * style, with item icons enabled and the given menu resource inflated; the caller shows it.
 */
package com.solriro.zennelia.helper;

import android.support.annotation.MenuRes;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

/**
 * 弹窗菜单帮助类
 *
 */
public class PopUpMenuHelper {

    public static PopupMenu getRightPopMenu(ToolbarCompat toolbar,@MenuRes int resId){
        PopupMenu popMenu = new PopupMenu(toolbar.getContext(), toolbar.getRightImageView(),
                Gravity.RIGHT, 0, R.style.PopMenuOverFlowStyleRight);
        SystemUtils.setIconEnable(popMenu.getMenu(),true);
        popMenu.inflate(resId);
        return popMenu;
    }
}
