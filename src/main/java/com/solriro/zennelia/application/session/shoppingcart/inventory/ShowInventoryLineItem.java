/*
 * Display-only child line that gathers a product's inventory items and remark texts under one item
 * reference.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;

import java.util.ArrayList;
import java.util.List;

public class ShowInventoryLineItem extends BaseLineItem {
    final String itemRef;
    final List<InventoryItem> inventoryItemList;

    /**
     * Both lists start empty and are filled only through addInventoryItem and addRemark.
     */
    public ShowInventoryLineItem(long productId, String itemRef) {
        super(productId);
        this.itemRef = itemRef;
        inventoryItemList = new ArrayList<>();
        remarkList = new ArrayList<>();
    }

    final List<String> remarkList;

    public String getItemRef() {
        return itemRef;
    }

    public List<InventoryItem> getInventoryItemList() {
        return inventoryItemList;
    }

    public void addInventoryItem(InventoryItem inventoryItem) {
        inventoryItemList.add(inventoryItem);
    }

    public void addRemark(String remark) {
        remarkList.add(remark);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getRemarkList() {
        return remarkList;
    }

    /**
     * Always reports itself as a child and never as a parent.
     */
    @Override
    public boolean isChild() {
        return true;
    }

    @Override
    public boolean isParent() {
        return false;
    }
}
