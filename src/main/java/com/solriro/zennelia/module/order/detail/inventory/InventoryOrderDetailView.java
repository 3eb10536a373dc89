/*
 * Callbacks the inventory detail presenter uses: the loaded order, a hide-button signal after an
 * unsuccessful load, and string results of approve, delete and obsolete.
 */
package com.solriro.zennelia.module.order.detail.inventory;

import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrder;
import com.solriro.zennelia.module.order.base.BaseOrderDetailView;

public interface InventoryOrderDetailView extends BaseOrderDetailView {

    void onResult(InventoryOrder result);

    void stopLoad();

    void hindBtn();

    void approvalMessage(String code);

    void onDeleteOfIdMessage(String code);

    void onObsoleteOfIdMessage(String code);


}
