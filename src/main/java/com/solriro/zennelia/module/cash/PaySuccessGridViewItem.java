/*
 * Holds one action cell of the pay-success grid: an icon drawable resource, a label, and an
 * optional Runnable that runs when the icon is tapped.
 */
package com.solriro.zennelia.module.cash;

import android.support.annotation.DrawableRes;

public class PaySuccessGridViewItem {
    private @DrawableRes
    int drawableRes;
    private String buttonName;
    private Runnable runnable;

    /**
     * Leaves runnable null, so the cell ignores taps until setRunnable is called.
     */
    public PaySuccessGridViewItem(@DrawableRes int drawableRes, String buttonName) {
        this.drawableRes = drawableRes;
        this.buttonName = buttonName;
    }

    public PaySuccessGridViewItem(int drawableRes, String buttonName, Runnable r) {
        this.drawableRes = drawableRes;
        this.buttonName = buttonName;
        runnable = r;
    }


    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(@DrawableRes int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * May be null; PaySuccessAdapter checks for null before running it.
     */
    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
