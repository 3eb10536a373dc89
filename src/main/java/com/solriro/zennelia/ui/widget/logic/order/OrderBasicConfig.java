/*
 * Describes one row for OrderBasicView: a title and content, optional middle text, optional
 * colors, masking flags, or a tag list. The constructor chosen sets the row kind. Only the
 * three-CharSequence constructor sets hasMiddle, and isTag, set separately, takes precedence over
 * it in OrderBasicView. Colors are Integer so that null can mean "use the view's default color".
 */
package com.solriro.zennelia.ui.widget.logic.order;

import com.solriro.zennelia.ui.widget.base.taggroup.Tag;

import java.util.List;

public class OrderBasicConfig {
    private CharSequence title;
    private CharSequence content;
    /**
     * Shown only when hasMiddle is true.
     */
    private CharSequence middle;
    private boolean hasMiddle;
    /**
     * When true, OrderBasicView renders tagConfigs and ignores the text fields.
     */
    private boolean isTag;
    private List<Tag> tagConfigs;

    public Integer getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(Integer titleColor) {
        this.titleColor = titleColor;
    }

    public Integer getContentColor() {
        return contentColor;
    }

    public void setContentColor(Integer contentColor) {
        this.contentColor = contentColor;
    }

    public Integer getMiddleColor() {
        return middleColor;
    }

    public void setMiddleColor(Integer middleColor) {
        this.middleColor = middleColor;
    }

    /**
     * Null means OrderBasicView falls back to its own default color; titleColor is consulted only
     * for middle rows.
     */
    private Integer titleColor;
    private Integer contentColor;
    private Integer middleColor;

    public CharSequence getMiddle() {
        return middle;
    }

    public void setMiddle(CharSequence middle) {
        this.middle = middle;
    }

    public boolean hasMiddle() {
        return hasMiddle;
    }

    public void setHasMiddle(boolean hasMiddle) {
        this.hasMiddle = hasMiddle;
    }

    public boolean isHideCotent() {
        return isHideCotent;
    }

    public void setHideCotent(boolean hideCotent) {
        isHideCotent = hideCotent;
    }

    public boolean isEnableToSHow() {
        return isEnableToSHow;
    }

    public void setEnableToSHow(boolean enableToSHow) {
        isEnableToSHow = enableToSHow;
    }

    /**
     * Masks content behind a fixed string in plain text rows; isEnableToSHow then decides whether
     * the checkbox may reveal it.
     */
    private boolean isHideCotent;
    private boolean isEnableToSHow;

    /**
     * Builds a plain row whose content can be masked and, if allowed, revealed.
     */
    public OrderBasicConfig(CharSequence title, CharSequence content, boolean isHideCotent,
                            boolean isEnableToSHow) {
        this.title = title;
        this.content = content;
        this.isHideCotent = isHideCotent;
        this.isEnableToSHow = isEnableToSHow;
    }

    public OrderBasicConfig(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
    }

    /**
     * The middle text is the second argument even though content is stored as the main text;
     * hasMiddle is set so the row is drawn in three parts.
     */
    public OrderBasicConfig(CharSequence title, CharSequence middle, CharSequence content) {
        this.title = title;
        this.content = content;
        this.middle = middle;
        hasMiddle = true;
    }

    /**
     * Builds a plain row whose content color overrides the view default.
     */
    public OrderBasicConfig(CharSequence title, CharSequence content, Integer contentColor) {
        this.title = title;
        this.content = content;
        this.contentColor = contentColor;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getContent() {
        return content;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    public List<Tag> getTagConfigs() {
        return tagConfigs;
    }

    public void setTagConfigs(List<Tag> tagConfigs) {
        this.tagConfigs = tagConfigs;
    }
}
