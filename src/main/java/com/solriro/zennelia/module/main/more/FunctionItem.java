/*
 * Holds what one row of the "more" function list shows and how a tap is routed: an id string that
 * the adapter switches on, an icon resource, the label text, and flags for a top gap, a right
 * arrow, a message badge and permission. Every field has a setter, so an item can be changed after
 * it is built. The adapter reads these values again each time the row is bound.
 */
package com.solriro.zennelia.module.main.more;

import android.support.annotation.DrawableRes;

public class FunctionItem {
    /**
     * Matched case-sensitively against the string cases in FunctionItemAdapter.onItemClick. An id
     * with no matching case makes the tap do nothing.
     */
    private String id;
    private boolean hasTopGap;
    @DrawableRes
    private int icon;
    private CharSequence text;
    private boolean hasRightArrow;
    private boolean hasRightIconMessage;

    private boolean hasPermission;


    /**
     * The parameter order differs from the field order. hasRightIconMessage comes before
     * hasRightArrow, so two adjacent boolean arguments are easy to swap by mistake.
     */
    public FunctionItem(String id, @DrawableRes int icon, CharSequence text, boolean hasTopGap, boolean hasRightIconMessage, boolean hasRightArrow, boolean hasPermission) {
        this.id = id;
        this.icon = icon;
        this.text = text;
        this.hasTopGap = hasTopGap;
        this.hasRightArrow = hasRightArrow;
        this.hasRightIconMessage = hasRightIconMessage;
        this.hasPermission = hasPermission;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isHasTopGap() {
        return hasTopGap;
    }

    public void setHasTopGap(boolean hasTopGap) {
        this.hasTopGap = hasTopGap;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public boolean isHasRightArrow() {
        return hasRightArrow;
    }

    public void setHasRightArrow(boolean hasRightArrow) {
        this.hasRightArrow = hasRightArrow;
    }

    public boolean isHasRightIconMessage() {
        return hasRightIconMessage;
    }

    public void setHasRightIconMessage(boolean hasRightIconMessage) {
        this.hasRightIconMessage = hasRightIconMessage;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }
}
