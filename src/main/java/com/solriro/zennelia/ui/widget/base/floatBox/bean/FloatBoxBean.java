package com.solriro.zennelia.ui.widget.base.floatBox.bean;

/**
 * One floating box of the mask config (JSON): icon, text, the link opened on a tap, whether the
 * "hide" button shows and whether the box starts expanded.
 */
public class FloatBoxBean {

    private String action_url;
    /**
     * 1 expanded (icon and text), 2 collapsed (icon only).
     */
    private int default_scaling_state;
    private String hidden_btn_title;
    private String icon;
    /**
     * 1 shows the hide button, 0 hides it.
     */
    private int show_hidden_btn;
    private String text;

    public String getAction_url() {
        return action_url;
    }

    public boolean getDefaultScalingState() {
        return default_scaling_state == 1;
    }

    public String getHiddenBtnTitle() {
        return hidden_btn_title;
    }

    public String getIcon() {
        return icon;
    }

    public boolean getShowHiddenBtn() {
        return show_hidden_btn == 1;
    }

    public String getText() {
        return text;
    }
}
