/*
 * Contract for a shop action bar that reports which of three modes it is in and lets callers set
 * its titles, its item-ref text and its click and long-click handlers.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.support.annotation.IntDef;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IActionBar {
    /**
     * Source-only IntDef: lint checks that getStatus returns one of the three constants below, and
     * nothing of it is kept at runtime.
     */
    @IntDef({STATUS_SEARCH, STATUS_SHOPCART, STATUS_SETTING})
    @Retention(RetentionPolicy.SOURCE)
    @interface ACTIONBAR_STATUS {

    }

    int STATUS_SEARCH = 0;
    int STATUS_SHOPCART = 1;
    int STATUS_SETTING = 2;

    void setShopcartTitle(String title);

    /**
     * Item-ref text comes in a single-text form and in a left and right form.
     */
    void setItemRef(String value);

    void setItemRef(String left, String right);

    void setSettingTitle(String title);

    void setConfirmTitle(String title);

    @ACTIONBAR_STATUS
    int getStatus();

    void setOnShopcartClickListener(View.OnClickListener listener);

    void setOnSearchClickListener(View.OnClickListener listener);

    void setOnCashClickListener(View.OnClickListener listener);

    void setOnSettingClickListener(View.OnClickListener listener);

    void setOnSearchLongClickListener(View.OnLongClickListener listener);

    void setOnShopcartLongClickListener(View.OnLongClickListener listener);

    void setOnItemRefClickListener(View.OnClickListener listener);

    void setActionShopcartVisibility(int visibility);
}
