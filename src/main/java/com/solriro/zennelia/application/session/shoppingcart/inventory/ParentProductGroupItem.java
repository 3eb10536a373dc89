package com.solriro.zennelia.application.session.shoppingcart.inventory;

import java.util.List;

/**
 * A top-level product group on the stock-take range screens, with its child groups. status is the
 * check state the screen shows for it: 0 none, 1 some, 3 all of its children checked.
 */
public class ParentProductGroupItem {
    private long id;
    private String name;
    private List<ChildProductGroupItem> childGroups;
    private int status;
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildProductGroupItem> getChildGroups() {
        return childGroups;
    }

    public void setChildGroups(List<ChildProductGroupItem> childGroups) {
        this.childGroups = childGroups;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
