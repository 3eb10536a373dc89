/*
 * Carries the filters for an inventory print: warehouse, item groups, SKU ids, scope and merge
 * flag. For prints after a count, it also carries the counted SKU lines and a reset flag.
 * setInventoryInfo turns an InventoryScope into scope and filter values. PrinterDialogFragment
 * then reads the getters to build an InventoryPrintRequest.
 */
package com.solriro.zennelia.module.printer;

import com.solriro.zennelia.domain.model.part2.inventory.InventoryScope;
import com.solriro.zennelia.domain.request.InventoryOrderCreateRequest;

import java.util.List;
import java.util.Set;

public class InventoryPrinter extends BasePrinter {

    private long warehouseId;

    private Set<Long> itemgroup_ids;

    private boolean isMergeFilter;

    private int scope;

    private List<Long> sku_ids;

    private  List<InventoryOrderCreateRequest.InventorydocskusBean> inventorydocskusBeanList;

    /**
     * Neither constructor sets this, so getPrintType returns 0 until setPrintType is called.
     */
    private int printType;

    private boolean isShow;

    /**
     * Sent by printerProductAfterInventory as 1 for true and 0 for false; the before-count path
     * ignores it.
     */
    private boolean reset ;

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    /**
     * Leaves the filters null and scope 0 until they are set.
     */
    public InventoryPrinter(PrintCallback callback, long warehouseId) {
        super(callback);
        this.warehouseId = warehouseId;
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    @Override
    public int getPrintType() {
        return printType;
    }

    /**
     * Leaves warehouseId at 0 unless setWarehouseId is called afterwards.
     */
    public InventoryPrinter(PrintCallback callback, Set<Long> itemgroup_ids, boolean isMergeFilter, int scope, List<Long> sku_ids) {
        super(callback);
        this.itemgroup_ids = itemgroup_ids;
        this.isMergeFilter = isMergeFilter;
        this.scope = scope;
        this.sku_ids = sku_ids;
    }

    public void setItemgroup_ids(Set<Long> itemgroup_ids) {
        this.itemgroup_ids = itemgroup_ids;
    }

    public void setMergeFilter(boolean mergeFilter) {
        isMergeFilter = mergeFilter;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setSku_ids(List<Long> sku_ids) {
        this.sku_ids = sku_ids;
    }

    public Set<Long> getItemgroup_ids() {
        return itemgroup_ids;
    }

    public boolean isMergeFilter() {
        return isMergeFilter;
    }

    public int getScope() {
        return scope;
    }

    public List<Long> getSku_ids() {
        return sku_ids;
    }


    /**
     * Steps run in order: setAll gives scope 1; otherwise noScope gives scope 3 and stores
     * paramSkuIds. A non-empty item group set then overrides scope to 0 and sets the group ids and
     * merge flag, so setAll plus two groups ends at scope 0. If neither flag holds and there are
     * no groups, the earlier values stay. getItemGroups must not be null, since its size is read.
     */
    public void setInventoryInfo(InventoryScope inventoryScope, List<Long> paramSkuIds) {
        if (inventoryScope.getSetAll()) {
            setScope(1);
        }else if(inventoryScope.getNoScope()){
            setScope(3);
            setSku_ids(paramSkuIds);
        }
        if (inventoryScope.getItemGroups().size() > 0) {
            setScope(0);
            setItemgroup_ids(inventoryScope.getItemGroups());
            setMergeFilter(inventoryScope.getUnionSet());
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public List<InventoryOrderCreateRequest.InventorydocskusBean> getInventorydocskusBeanList() {
        return inventorydocskusBeanList;
    }

    public void setInventorydocskusBeanList(List<InventoryOrderCreateRequest.InventorydocskusBean> inventorydocskusBeanList) {
        this.inventorydocskusBeanList = inventorydocskusBeanList;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }
}
