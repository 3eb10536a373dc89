package com.solriro.zennelia.domain.service.inventory;

import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;

import java.util.List;

/**
 * 库存Service
 */
public interface InventoryService {
    /**
     * 获取库存统计方式
     */
    List<FilterGroup> analysisFilterGroups();
}
