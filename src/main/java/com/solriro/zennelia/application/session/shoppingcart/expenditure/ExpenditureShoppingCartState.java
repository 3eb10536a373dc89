/*
 * Carries one expenditure cart: the expense time, the ids and names of the spending and recording
 * staff, and the list of expenditure items. The session changes ids, time and items through the
 * protected setters and item methods, reachable from this package, and hands the whole object to
 * the state store to save.
 */
package com.solriro.zennelia.application.session.shoppingcart.expenditure;

import com.solriro.zennelia.application.session.shoppingcart.base.state.BaseShoppingCartState;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExpenditureShoppingCartState extends BaseShoppingCartState {
    private Date expendTime;
    private Long expendStaffId;
    private Long recordStaffId;
    private String expendStaffName;
    private String recordStaffName;
    private List<ExpenditureItem> childExpenditureItemList;

    public ExpenditureShoppingCartState(String uniqueId) {
        super(uniqueId, -1L);
        childExpenditureItemList = new ArrayList<>();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public ExpenditureShoppingCartState clone() {
        ExpenditureShoppingCartState cloneState = new ExpenditureShoppingCartState(uniqueId);
        cloneState.setExpendTime(getExpendTime());
        cloneState.setExpendStaffName(getExpendStaffName());
        cloneState.setRecordStaffName(getRecordStaffName());
        cloneState.setExpendStaffId(getExpendStaffId());
        cloneState.setRecordStaffId(getRecordStaffId());
        // The list is copied, so adding or removing items on the clone leaves this state's list
        // alone, but the item objects themselves are shared.
        cloneState.childExpenditureItemList = new ArrayList<>(getChildExpenditureItemList());
        cloneState.cloneFrom(this);
        return cloneState;
    }

    public boolean isEmptyState() {
        return uniqueId() == null || "EMPTY_IDENTITY".equals(uniqueId());
    }

    protected void setExpendTime(Date expendTime) {
        this.expendTime = expendTime;
    }

    public String getExpendStaffName() {
        return expendStaffName;
    }

    public void setExpendStaffName(String expendStaffName) {
        this.expendStaffName = expendStaffName;
    }

    public String getRecordStaffName() {
        return recordStaffName;
    }

    public void setRecordStaffName(String recordStaffName) {
        this.recordStaffName = recordStaffName;
    }

    protected void setExpendStaffId(Long expendStaffId) {
        this.expendStaffId = expendStaffId;
    }

    protected void setRecordStaffId(Long recordStaffId) {
        this.recordStaffId = recordStaffId;
    }

    public Date getExpendTime() {
        return expendTime;
    }

    public Long getExpendStaffId() {
        return expendStaffId;
    }

    public Long getRecordStaffId() {
        return recordStaffId;
    }

    public List<ExpenditureItem> getChildExpenditureItemList() {
        return childExpenditureItemList;
    }

    protected void addExpenditureChildItem(ExpenditureItem item) {
        // contains uses equals, so an item equal to one already in the list is ignored rather than
        // added twice.
        if (childExpenditureItemList == null || childExpenditureItemList.contains(item)) return;
        childExpenditureItemList.add(item);
    }

    protected void removeExpenditureChildItem(ExpenditureItem item) {
        if (childExpenditureItemList == null || !childExpenditureItemList.contains(item)) return;
        childExpenditureItemList.remove(item);
    }

    protected void updateExpenditureChildItem(ExpenditureItem item) {
        if (childExpenditureItemList == null || !childExpenditureItemList.contains(item)) return;
        // Replaces by equality and moves the item to the end: with [A, B, C] and a new B' equal to
        // B, the list becomes [A, C, B']. An item not already in the list is not added.
        childExpenditureItemList.remove(item);
        childExpenditureItemList.add(item);
    }

    @Override
    public void clear() {
        super.clear();
        expendTime = null;
        expendStaffId = null;
        // Names reset to empty strings while ids and time go back to null. The list object is kept
        // and emptied, not replaced.
        expendStaffName = "";
        recordStaffId = null;
        recordStaffName = "";
        if(childExpenditureItemList != null){
            childExpenditureItemList.clear();
        }
    }
}
