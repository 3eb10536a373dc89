package com.solriro.zennelia.ui.widget.base.shortcut;

/**
 * One entry of a ShortcutViewGroup menu: icon resource, text, optional text colour and size (0
 * keeps the layout's), and the type reported when it is tapped.
 */
public class ShortcutItem {
    public int icon;
    public String text;
    public int textColor;
    public float textSize;
    public int type;
}
