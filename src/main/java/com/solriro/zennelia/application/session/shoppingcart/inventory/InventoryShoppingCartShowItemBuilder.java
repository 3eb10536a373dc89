/*
 * Turns one product's line item tree into at most one display item that lists the SKUs to report
 * after a stock count, together with their remarks. A SKU qualifies when its counted stock differs
 * from its original stock. It also qualifies when shouldAddProductNotModify is set, the state's
 * clear flag is on and its original stock is nonzero.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

import android.text.TextUtils;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.previewbuilder.IShoppingCartShowItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InventoryShoppingCartShowItemBuilder implements IShoppingCartShowItemBuilder<ShowInventoryLineItem> {
    /**
     * Defaults to false; set it through the setter before build to also report SKUs with nonzero
     * original stock.
     */
    private boolean shouldAddProductNotModify;
    @Override
    public List<ShowInventoryLineItem> build(IShoppingCartState state,BaseLineItem productLineItem) {
        List<ShowInventoryLineItem> result=new ArrayList<>(1);
        // Depth 2 means SKU items sit directly under the product; any other depth is read as
        // product, then middle items, then SKU items.
        int depth=productLineItem.depth();
        InventoryShoppingCartState inventoryState= (InventoryShoppingCartState) state;
        if(depth==2){

            InventoryProductLineItem inventoryProductLineItem=(InventoryProductLineItem)productLineItem;
            ShowInventoryLineItem newItem=null;
            for(InventorySkuLineItem skuLineItem:(List<InventorySkuLineItem>)inventoryProductLineItem.getChildren()){

                 // E.g. original 5 with stock 3 qualifies; original 5 with stock null qualifies
                 // only when both flags are on; original 0 with stock null never does. Original
                 // stock must be non-null.
                 if((shouldAddProductNotModify&&inventoryState.isClearNotInventoryProduct()&& skuLineItem.getOriginalStock().compareTo(BigDecimal.ZERO)!=0)||skuLineItem.getStock()!=null&&skuLineItem.getOriginalStock().compareTo(skuLineItem.getStock())!=0){
                     // The display item is created on the first qualifying SKU, so a product with
                     // none yields an empty list.
                     if(newItem==null){
                         newItem=new ShowInventoryLineItem(inventoryProductLineItem.getProductId(),inventoryProductLineItem.getItemRef());
                     }
                     newItem.addInventoryItem(new InventoryItem(skuLineItem,"",false));
                     checkRemark(newItem, skuLineItem.getCurrentAttribute(), null,skuLineItem.getRemark());
                 }
            }
            if(newItem!=null){
                result.add(newItem);
            }
        }else {
            InventoryProductLineItem inventoryProductLineItem=(InventoryProductLineItem)productLineItem;

            ShowInventoryLineItem newItem=null;
            for(InventoryMiddleLineItem value:(List<InventoryMiddleLineItem>)inventoryProductLineItem.getChildren()){
                for(InventorySkuLineItem skuLineItem:value.getChildren()){
                    if((shouldAddProductNotModify&&inventoryState.isClearNotInventoryProduct()&&skuLineItem.getOriginalStock().compareTo(BigDecimal.ZERO)!=0)||(skuLineItem.getStock()!=null&&skuLineItem.getOriginalStock().compareTo(skuLineItem.getStock())!=0)){

                        if(newItem==null){
                            newItem=new ShowInventoryLineItem(inventoryProductLineItem.getProductId(),inventoryProductLineItem.getItemRef());
                        }
                        // Here the middle attribute's name goes into the inventory item and also
                        // heads the remark prefix.
                        newItem.addInventoryItem(new InventoryItem(skuLineItem,value.getCurrentAttribute().getName(),true));
                        checkRemark(newItem, value.getCurrentAttribute(), skuLineItem.getCurrentAttribute(),skuLineItem.getRemark());
                    }
                }

            }
            if(newItem!=null){
                result.add(newItem);
            }
        }
        return result;
    }

    public void setShouldAddProductNotModify(boolean shouldAddProductNotModify) {
        this.shouldAddProductNotModify = shouldAddProductNotModify;
    }



    /**
     * Skips null or empty remarks. Otherwise it puts each non-null attribute name, followed by a
     * dot separator, ahead of the remark label and text.
     */
    private void checkRemark(ShowInventoryLineItem showInventoryLineItem, SkuAttribute first, SkuAttribute second, String remark) {
        if (TextUtils.isEmpty(remark)) {
            return;
        }
        String remarkString = new StringBuilder(first == null ? "" : first.getName() + " · ").
                append(second == null ? "" : second.getName() + " · ")
                .append("备注: ").append(remark).toString();
        showInventoryLineItem.addRemark(remarkString);
    }
}
