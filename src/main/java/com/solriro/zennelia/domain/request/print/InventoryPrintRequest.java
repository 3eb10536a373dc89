/*
 * Builds the print request for an inventory count sheet in one warehouse, adding the warehouse,
 * the scope of the count and its filters to the base round and printer serial. The short
 * constructor sets only the warehouse and leaves the filter fields at their Java defaults. The
 * long constructor and the create factory fill the filters, and create fixes the round to
 * DEF_PRINT_ROUND. The reset and inventorydocskus fields are set only through their setters;
 * inventorydocskus carries the stock lines used when merge filtering is on.
 */
package com.solriro.zennelia.domain.request.print;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.request.InventoryOrderCreateRequest;

import java.util.List;
import java.util.Set;

public class InventoryPrintRequest extends BasePrintRequest {

    private Long warehouse_id; // 仓库ID
    private Set<Long> itemgroup_ids; // 分组ID
    @SerializedName("is_merge_filter")
    private int isMergeFilter;   // 是否合并过滤 默认0: 0= 不合并 2= 合并
    private int scope;          //  盘点范围 默认0: 0= 请选择盘点范围  1= 按商品分组进行盘点 2= 其它选择模糊查询（手动选择单品）
    private List<Long> sku_ids;  // SKU ID
    @SerializedName("is_show")
    private int isShow; //是否区分不同颜色尺码 默认0  0=不区分  1 = 区分不同颜色尺码
    private int reset;//是否以系统库存清零
    private List<InventoryOrderCreateRequest.InventorydocskusBean> inventorydocskus;//合并过滤需要的库存

    public InventoryPrintRequest(Long warehouse_id, int round, String printer_sn) {
        super(round, printer_sn);
        this.warehouse_id = warehouse_id;
    }

    /**
     * Arguments are stored as given, so the set and list are held by reference, and later changes
     * the caller makes to them show through in this request.
     */
    public InventoryPrintRequest(int round, String printer_sn, Long warehouse_id, Set<Long> itemgroup_ids, int isMergeFilter, int scope, List<Long> sku_ids, int isShow) {
        super(round, printer_sn);
        this.warehouse_id = warehouse_id;
        this.itemgroup_ids = itemgroup_ids;
        this.isMergeFilter = isMergeFilter;
        this.scope = scope;
        this.sku_ids = sku_ids;
        this.isShow = isShow;
    }

    /**
     * Example: create(5L, sn, groups, 0, 1, null, 0) gives round 1, warehouse 5 and scope 1, which
     * counts by item groups, with sku_ids left null and no merge filtering.
     */
    public static InventoryPrintRequest create(Long warehouse_id, String printer_sn, Set<Long> itemgroup_ids, int isMergeFilter, int scope, List<Long> sku_ids, int isShow) {
        return new InventoryPrintRequest(DEF_PRINT_ROUND, printer_sn, warehouse_id, itemgroup_ids, isMergeFilter, scope, sku_ids, isShow);
    }

    public Set<Long> getItemgroup_ids() {
        return itemgroup_ids;
    }

    public void setItemgroup_ids(Set<Long> itemgroup_ids) {
        this.itemgroup_ids = itemgroup_ids;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public Long getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(Long warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public List<Long> getSku_ids() {
        return sku_ids;
    }

    public void setSku_ids(List<Long> sku_ids) {
        this.sku_ids = sku_ids;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public List<InventoryOrderCreateRequest.InventorydocskusBean> getInventorydocskus() {
        return inventorydocskus;
    }

    public void setInventorydocskus(List<InventoryOrderCreateRequest.InventorydocskusBean> inventorydocskus) {
        this.inventorydocskus = inventorydocskus;
    }

    public int getReset() {
        return reset;
    }

    public void setReset(int reset) {
        this.reset = reset;
    }
}
