/*
 * Holds the state of one stock transfer: the list of usable warehouses and the chosen outgoing and
 * incoming warehouses. Each setter replaces its value directly, and clear resets all three to
 * null. getWarehouseExpectSpecialWarehouse works from the usable list and derives a list without
 * the warehouse that has a given id.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;

import java.util.ArrayList;
import java.util.List;

/**
 * 调拨session
 */
public class TransferSession extends BaseSession {
    /**
     * 可用的仓库
     */
    private List<Warehouse> enableWarehouseList;
    /**
     * 转出仓库
     */
    private Warehouse outWarehouse;
    /**
     * 转入仓库
     */
    private Warehouse inWarehouse;

    /**
     * 存放所有可用的仓库列表
     * @return enableWarehouseList
     */
    public List<Warehouse> getEnableWarehouseList() {
        return enableWarehouseList;
    }

    public void setEnableWarehouseList(List<Warehouse> enableWarehouseList) {
        this.enableWarehouseList = enableWarehouseList;
    }

    public Warehouse getOutWarehouse() {
        return outWarehouse;
    }

    public void setOutWarehouse(Warehouse outWarehouse) {
        this.outWarehouse = outWarehouse;
    }

    public Warehouse getInWarehouse() {
        return inWarehouse;
    }

    public void setInWarehouse(Warehouse inWarehouse) {
        this.inWarehouse = inWarehouse;
    }

    /**
     * 获取出排除特殊仓库的其他仓库
     *
     * 在 {@link #enableWarehouseList} 中移除 {@code warehouseId} 的Warehouse
     */
    public List<Warehouse> getWarehouseExpectSpecialWarehouse(long warehouseId) {
        // Returns null, not an empty list, when no list is set or the list is empty; otherwise it
        // returns a new copy, so removing from it leaves enableWarehouseList unchanged.
        List<Warehouse> warehouseList = getEnableWarehouseList();
        if (warehouseList != null && !getEnableWarehouseList().isEmpty()) {
            List<Warehouse> warehouses = new ArrayList<>(getEnableWarehouseList());
            Warehouse currentWarehouse = null;
            // Stops at the first warehouse whose id matches; if none matches, the copy is returned
            // whole. Example: ids [1, 2, 3] with warehouseId 2 give [1, 3].
            for (Warehouse warehouse : warehouses) {
                if (warehouse.getId() == warehouseId) {
                    currentWarehouse = warehouse;
                    break;
                }
            }
            if (currentWarehouse != null) {
                warehouses.remove(currentWarehouse);
            }
            return warehouses;
        }
        return null;
    }

    /**
     * 清除所有信息
     */
    public void clear() {
        // Resets the chosen warehouses and the usable list together, so a later call to
        // getWarehouseExpectSpecialWarehouse returns null until a new list is set.
        outWarehouse = null;
        inWarehouse = null;
        enableWarehouseList = null;
    }
}
