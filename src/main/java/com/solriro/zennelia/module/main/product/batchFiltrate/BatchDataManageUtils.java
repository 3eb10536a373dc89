/*
 * Collects the ids of the given groups into a new list in their order, returning an empty list for
 * empty input.
 */
package com.solriro.zennelia.module.main.product.batchFiltrate;

import com.solriro.zennelia.domain.model.part1.product.ProductGroup;

import java.util.ArrayList;
import java.util.List;

public class BatchDataManageUtils {
    /**
     * 根据分类获取选中的ids
     */
    public static List getIdList(List<ProductGroup> categoryTypes) {
        List<Long> idList = new ArrayList<>();
        for (ProductGroup productGroup : categoryTypes
        ) {
            idList.add(productGroup.getId());
        }
        return idList;
    }
}
