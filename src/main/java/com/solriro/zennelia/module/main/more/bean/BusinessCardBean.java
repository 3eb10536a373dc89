package com.solriro.zennelia.module.main.more.bean;

/**
 * One row of the business card screen: a title, the value shown beside it, and whether a gap is
 * drawn above the row.
 */
public class BusinessCardBean {

    private String name;
    private String showText;
    private boolean hasTopGaps;

    public BusinessCardBean(String name, String showText, boolean hasTopGaps) {
        this.name = name;
        this.showText = showText;
        this.hasTopGaps = hasTopGaps;
    }

    public String getName() {
        return name;
    }

    public String getShowText() {
        return showText;
    }

    public boolean isHasTopGaps() {
        return hasTopGaps;
    }
}
