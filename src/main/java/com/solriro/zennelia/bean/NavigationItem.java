/*
 * Describes one navigation entry: checked, unchecked, menu and badge drawable ids, a display text,
 * a placement status and a flag naming which section it opens. The int constants give the allowed
 * statuses and flags, and the NavStatus and NavFlag annotations let lint check int arguments
 * against those sets at compile time only. Equality depends on runtime class and flag alone, so
 * lookups such as contains or indexOf treat two items with the same flag as one entry regardless
 * of icons, text or status.
 */
package com.solriro.zennelia.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NavigationItem {

    /**初始化状态*/
    public static final int STATUS_FREE = 0;
    /**锁定状态(已经使用，不可移动)*/
    public static final int STATUS_USED_DEAD = 2;
    /**已经使用，可移动*/
    public static final int STATUS_USED = 1;


    /**产品*/
    public static final int NAV_FLAG_PRODUCT = 10;
    /**用户*/
    public static final int NAV_FLAG_USER = 11;
    /**订单*/
    public static final int NAV_FLAG_ORDER = 12;
    /**更多*/
    public static final int NAV_FLAG_MORE = 13;
    /**对账*/
    public static final int NAV_FLAG_FINANCE = 14;
    /**员工管理*/
    public static final int NAV_FLAG_STAFF = 15;
    /**供应商*/
    public static final int NAV_FLAG_SUPPLIER = 17;
    /**通知*/
    public static final int NAV_FLAG_MESSAGE = 16;
    /**开单*/
    public static final int NAV_FLAG_PLACE_ORDER = 18;

    /**销售统计*/
    public static final int NAV_FLAG_STATISTICS = 19;

    @DrawableRes
    private int checkedIcon;

    @DrawableRes
    private int unCheckedIcon;

    @DrawableRes
    private int menuIcon;

    @DrawableRes
    private int badgeIcon;

    private int status;

    private int flag;

    private String text;

    /**
     * Parameter names differ from the fields: icon fills checkedIcon, tagIcon fills badgeIcon and
     * desc fills text.
     */
    public NavigationItem(@DrawableRes int icon, @DrawableRes int unCheckedIcon, @DrawableRes int menuIcon, @DrawableRes int tagIcon, int status,int flag, String desc) {
        this.checkedIcon = icon;
        this.unCheckedIcon = unCheckedIcon;
        this.menuIcon = menuIcon;
        this.badgeIcon = tagIcon;
        this.status = status;
        this.text = desc;
        this.flag = flag;
    }

    /**
     * Leaves every icon id, status and flag at 0 and text null; status 0 is STATUS_FREE, while 0
     * matches no NAV_FLAG value until setFlag is called.
     */
    public NavigationItem() {
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public int getCheckedIcon() {
        return checkedIcon;
    }

    public void setCheckedIcon(int checkedIcon) {
        this.checkedIcon = checkedIcon;
    }

    public int getUnCheckedIcon() {
        return unCheckedIcon;
    }

    public void setUnCheckedIcon(int unCheckedIcon) {
        this.unCheckedIcon = unCheckedIcon;
    }

    public int getBadgeIcon() {
        return badgeIcon;
    }

    public void setBadgeIcon(int badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(@NavFlag int flag) {
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NavigationItem that = (NavigationItem) o;

        // Only flag is compared; e.g. two items both built with NAV_FLAG_ORDER (12) but with
        // different text are equal.
        return flag == that.flag;

    }

    /**
     * SOURCE retention means these annotations are dropped after compilation and enforce nothing
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {STATUS_FREE, STATUS_USED_DEAD, STATUS_USED})
    public @interface NavStatus {

    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {NAV_FLAG_ORDER, NAV_FLAG_FINANCE, NAV_FLAG_MESSAGE, NAV_FLAG_MORE, NAV_FLAG_PLACE_ORDER, NAV_FLAG_PRODUCT, NAV_FLAG_STAFF, NAV_FLAG_SUPPLIER, NAV_FLAG_USER, NAV_FLAG_STATISTICS})
    public @interface NavFlag {
    }
}
