package com.solriro.zennelia.domain.model.part2.base;

import java.io.Serializable;

/**
 * A tag that can be put on an order: its text and its colour (an ARGB int); checked while it is
 * picked in the tag list.
 */
public class OrderTag implements Serializable {

    private long id;
    private String content;
    private int color;
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
