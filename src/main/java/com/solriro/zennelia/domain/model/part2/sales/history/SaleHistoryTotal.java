/*
 * Carries a sale-history result: a total kept as text, the history items and the meta block from
 * SaleHistoryResponse. The constructor and setters store the values as given; the item list is not
 * copied, so the caller and this object share the same list.
 */
package com.solriro.zennelia.domain.model.part2.sales.history;

import com.solriro.zennelia.domain.Entity;

import java.util.List;

public class SaleHistoryTotal extends Entity {
    private SaleHistoryResponse.MetaBean meta;

    public SaleHistoryResponse.MetaBean getMeta() {
        return meta;
    }

    public void setMeta(SaleHistoryResponse.MetaBean meta) {
        this.meta = meta;
    }

    private String total;

    public SaleHistoryTotal(){

    }

    public SaleHistoryTotal(String total, List<SaleHistoryItem> saleHistoryItemList, SaleHistoryResponse.MetaBean meta) {
        this.total = total;
        this.saleHistoryItemList = saleHistoryItemList;
        this.meta = meta;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<SaleHistoryItem> getSaleHistoryItemList() {
        return saleHistoryItemList;
    }

    public void setSaleHistoryItemList(List<SaleHistoryItem> saleHistoryItemList) {
        this.saleHistoryItemList = saleHistoryItemList;
    }

    /**
     * Null until the three-argument constructor or the setter assigns it.
     */
    private List<SaleHistoryItem> saleHistoryItemList;
}
