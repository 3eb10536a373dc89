/*
 * Finds child line items by key and refreshes a destination cart tree so its children match a
 * freshly built source tree. SKU lines are keyed by skuId, plus item mark for Sale orders; middle
 * lines are keyed by the id of their last attribute. Each refresh makes three passes over dest's
 * children: it drops items with no match in source, inserts source items that dest lacks after
 * their predecessor, then rebuilds the list in source order, reusing dest's existing objects.
 * refreshMiddleLineItem runs these passes on middle lines, then runs refreshSkuLineItem on each
 * matched pair.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.lineitem;

import android.util.Log;

import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingSkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleSkuLineItem;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于查找和刷新购物车lineItem
 */
public class LineItemUtils {


    /**
     * Extra match rule for two SKU lines with the same skuId. For Sale orders both must be
     * SaleSkuLineItem, since the casts fail otherwise, and their marks must match under
     * itemMarkEqual; every other order type accepts the pair.
     */
    private static <T extends SkuLineItem> boolean filterByItemMark(OrderType orderType, T left, T right) {
        boolean equals;
        switch (orderType) {
            case Sale:
                equals = itemMarkEqual(((SaleSkuLineItem) left).getMark(), ((SaleSkuLineItem) right).getMark());
                break;
            default:
                equals = true;
                break;
        }
        return equals;
    }

    /**
     * Scans only the direct children of a ProductLineItem or MiddleLineItem and returns the first
     * one that matches target's skuId and the mark rule; any other node type, or no match, yields
     * null.
     */
    public static final SkuLineItem findSkuLineItemById(OrderType orderType, BaseLineItem baseLineItem, SkuLineItem target) {
        SkuLineItem skuLineItem = null;
        if (baseLineItem instanceof ProductLineItem) {
            for (SkuLineItem item : (List<SkuLineItem>) ((ProductLineItem) baseLineItem).getChildren()) {
                //匹配SKU Item时需要判断itemMark
                if (item.getSkuId() == target.getSkuId() && filterByItemMark(orderType,item,target)) {
                    skuLineItem = item;
                    break;
                }
            }
        } else if (baseLineItem instanceof MiddleLineItem) {
            for (SkuLineItem item : (List<SkuLineItem>) ((MiddleLineItem) baseLineItem).getChildren()) {
                //匹配SKU Item时需要判断itemMark
                if (item.getSkuId() == target.getSkuId() && filterByItemMark(orderType,item,target)) {
                    skuLineItem = item;
                    break;
                }
            }
        }

        return skuLineItem;
    }


    /**
     * Unlike findSkuLineItemById, this ignores item marks and keeps scanning, so when several
     * children share a skuId it returns the last one; refreshSkuLineItem relies on this to place
     * an insert after the final line of that SKU.
     */
    public static final SkuLineItem findLastSkuLineItemById(OrderType orderType, BaseLineItem baseLineItem, long skuId) {
        SkuLineItem skuLineItem = null;
        if (baseLineItem instanceof ProductLineItem) {
            for (SkuLineItem item : (List<SkuLineItem>) ((ProductLineItem) baseLineItem).getChildren()) {
                if (item.getSkuId() == skuId) {
                    skuLineItem = item;
                }
            }
        } else if (baseLineItem instanceof MiddleLineItem) {
            for (SkuLineItem item : (List<SkuLineItem>) ((MiddleLineItem) baseLineItem).getChildren()) {
                if (item.getSkuId() == skuId) {
                    skuLineItem = item;
                }
            }
        }

        return skuLineItem;
    }

    /**
     * Searches only a ProductLineItem's children, comparing the id of each middle line's last
     * attribute, and returns the first match. Any other node type, or no match, gives null.
     * Children are cast to MiddleLineItem, so here the product must hold middle lines.
     */
    public static final MiddleLineItem findMiddleLineItemById(BaseLineItem baseLineItem, long middleId) {
        if (baseLineItem instanceof ProductLineItem) {
            for (MiddleLineItem item : (List<MiddleLineItem>) ((ProductLineItem) baseLineItem).getChildren()) {
                if (item.getCurrentAttribute().getId() == middleId) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * The order of the passes matters. Deletion runs first, so the predecessor lookups in the
     * insert pass see only surviving lines. Reordering runs last, so newly inserted items are
     * already in dest to be found. Inserted items are source's own objects, which then also become
     * children of dest.
     */
    public static final void refreshSkuLineItem(OrderType orderType, BaseLineItem source, BaseLineItem dest) {
        List<SkuLineItem> realList = dest.getChildren();
        List newList = source.getChildren();

        List needDeleteList = new ArrayList<SkuLineItem>();
        for (SkuLineItem realItem : realList) {
            // A dest line with no counterpart in source is collected here and removed in one call
            // after the loop, which avoids changing dest's list while iterating its view.
            if (findSkuLineItemById(orderType, source, realItem) == null) {
                needDeleteList.add(realItem);
            }
        }
        dest.removeChilds(needDeleteList);

        // getChildren returns a live view, so realList tracks later inserts and indexOf below sees
        // items added earlier in this loop.
        realList = dest.getChildren();

        for (int i = 0; i < newList.size(); i++) {
            SkuLineItem newItem = (SkuLineItem) newList.get(i);
            if (findSkuLineItemById(orderType, dest, newItem) == null) {
                // A missing first source item goes to the front; a later one goes right after the
                // last dest line with its source predecessor's skuId. Example: source [A,B,C] and
                // dest [A,C]: B is missing, A sits at index 0, so B is inserted at 1, giving
                // [A,B,C].
                if (i == 0) {
                    dest.addChild(0, newItem);
                } else {
                    SkuLineItem lastLine = findLastSkuLineItemById(orderType, dest, ((SkuLineItem) newList.get(i - 1)).getSkuId());
                    // If the predecessor cannot be located, the new item is only logged and never
                    // inserted, so the reorder pass leaves it out too.
                    if (lastLine != null) {
                        int index = realList.indexOf(lastLine);
                        if (index != -1) {
                            dest.addChild(index + 1, newItem);
                        } else {
                            Log.e("LineItemUtils", "not find sku lastLine index");
                        }
                    } else {
                        Log.e("LineItemUtils", "not find sku lastLine");
                    }
                }
            }
        }

        realList = dest.getChildren();

        List reorderedItems = new ArrayList<SkuLineItem>();
        // Walks in source order and takes the matching dest object, so dest keeps its own
        // instances and whatever they hold. For trading lines only the origin price, origin
        // discount and origin strategy id are copied from source, and newItem is cast the same
        // way, so both sides must be trading lines.
        for (SkuLineItem newItem : (List<SkuLineItem>) newList) {
            SkuLineItem realItem = findSkuLineItemById(orderType, dest, newItem);
            if (realItem != null) {
                //同步原始价格、原始折扣与原始策略
                if (realItem instanceof TradingSkuLineItem) {

                    ((TradingSkuLineItem) realItem).setOriginPrice(((TradingSkuLineItem) newItem).getOriginPrice());
                    ((TradingSkuLineItem) realItem).setOriginDiscount(((TradingSkuLineItem) newItem).getOriginDiscount());
                    ((TradingSkuLineItem) realItem).setOriginStrategyId(((TradingSkuLineItem) newItem).getOriginStrategyId());
                }
                reorderedItems.add(realItem);
            }
        }

        // realList views this same list, so every current child is removed and reorderedItems is
        // appended, leaving dest in source order.
        dest.removeChilds(realList);
        dest.addAllChild(reorderedItems);

    }


    /**
     * Runs the same three passes as refreshSkuLineItem, applied to a product's middle lines keyed
     * by their last attribute id; item marks play no part at this level.
     */
    public static final void refreshMiddleLineItem(OrderType orderType, ProductLineItem newProductLineItem, ProductLineItem dest) {
        List<MiddleLineItem> realList = dest.getChildren();
        List newList = newProductLineItem.getChildren();

        List needDeleteList = new ArrayList<MiddleLineItem>();
        for (MiddleLineItem realItem : realList) {
            if (findMiddleLineItemById(newProductLineItem, realItem.getCurrentAttribute().getId()) == null) {
                needDeleteList.add(realItem);
            }
        }
        dest.removeChilds(needDeleteList);

        realList = dest.getChildren();

        for (int i = 0; i < newList.size(); i++) {
            MiddleLineItem newItem = (MiddleLineItem) newList.get(i);
            if (findMiddleLineItemById(dest, newItem.getCurrentAttribute().getId()) == null) {
                if (i == 0) {
                    dest.addChild(0, newItem);
                } else {
                    MiddleLineItem lastLine = findMiddleLineItemById(dest, ((MiddleLineItem) newList.get(i - 1)).getCurrentAttribute().getId());
                    if (lastLine != null) {
                        // realList is the live view, so this index accounts for middle lines
                        // inserted earlier in this loop.
                        int index = realList.indexOf(lastLine);
                        if (index != -1) {
                            dest.addChild(index + 1, newItem);
                        } else {
                            Log.e("LineItemUtils", "not find middle lastLine index");
                        }
                    } else {
                        Log.e("LineItemUtils", "not find middle lastLine");
                    }
                }
            }
        }

        realList = dest.getChildren();

        List reorderedItems = new ArrayList<MiddleLineItem>();
        for (MiddleLineItem newItem : (List<MiddleLineItem>) newList) {
            MiddleLineItem realItem = findMiddleLineItemById(dest, newItem.getCurrentAttribute().getId());
            if (realItem != null) {
                reorderedItems.add(realItem);
            }
        }

        dest.removeChilds(realList);
        dest.addAllChild(reorderedItems);


        //recursive
        for (MiddleLineItem realItem : realList) {
            // realList still views dest's children, so this walks the reordered middle lines. Each
            // one is matched back to the source middle line with the same attribute id, and its
            // SKU children are refreshed. For a middle line inserted from source, newItem and
            // realItem are the same object.
            MiddleLineItem newItem = findMiddleLineItemById(newProductLineItem, realItem.getCurrentAttribute().getId());
            if (newItem != null) {
                refreshSkuLineItem(orderType, newItem, realItem);
            }
        }
    }


    /**
     * Null and empty marks count as the same. Two such marks are equal; one empty against one
     * non-empty is not; only two non-empty marks reach equals.
     */
    private static boolean itemMarkEqual(ItemMark m1, ItemMark m2) {
        boolean m1Empty = m1 == null || m1.isEmpty();
        boolean m2Empty = m2 == null || m2.isEmpty();
        if (m1Empty && m2Empty) {
            return true;
        }
        if (m1Empty != m2Empty) {
            return false;
        }
        return m1.equals(m2);
    }

}
