package com.solriro.zennelia.ui.widget.base.taggroup;

import android.graphics.drawable.Drawable;

/**
 * One tag of a TagGroup: background colour, optional icon before the text, text colour and text.
 */
public class Tag {

    private final int backgroundColor;
    private final Drawable icon;
    private final int textColor;
    private final String text;

    public Tag(int backgroundColor, Drawable icon, int textColor, String text) {
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.textColor = textColor;
        this.text = text;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }
}
