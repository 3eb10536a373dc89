/*
 * Plain mutable holder: id, name, parent id and checked flag are all set through setters, with no
 * constructor arguments or checks.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

/**
 * A product group under a ParentProductGroupItem; the checked ones make the stock-take range.
 */
public class ChildProductGroupItem {
    /**
     * Primitive fields stay 0 and false until a setter runs.
     */
    private long id;
    private String name;
    private long parentId;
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

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
