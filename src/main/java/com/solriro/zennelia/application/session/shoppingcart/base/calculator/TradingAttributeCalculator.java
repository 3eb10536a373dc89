package com.solriro.zennelia.application.session.shoppingcart.base.calculator;

import android.support.annotation.Nullable;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ILineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.SkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.domain.model.part1.product.Product;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * Price calculations for a cart state of type T. The Level tag in each method doc marks its scope.
 * FORM is the whole cart, as in getTotalPrice. SKU is one SkuLineItem. OTHER is an intermediate
 * item, such as a MiddleLineItem. Product is nullable in every method that takes it, so
 * implementations must cope without it. getDiscount takes no product at all. The "WithDiscount"
 * methods return price or unitPrice multiplied by the discount, not the discount amount. Every
 * getMaxMin method returns max, then min, then a flag for whether the range is strictly limited.
 * calcLowerBoundLimited controls whether the lower bound is also computed as a limit. The
 * collection overloads of getMaxMinQuantity, getMaxMinDiscount and getMaxMinPrice require all
 * items to belong to the same product.
 */
public interface TradingAttributeCalculator<T extends IShoppingCartState> {

    /**
     * 获取Price
     * @param state
     * @param product maybe null
     * @param currentLineItem
     * @return
     */
    BigDecimal getPrice(T state, @Nullable Product product, SkuLineItem currentLineItem);

    /**
     * 获取UnitPrice
     * @param state
     * @param product
     * @param currentLineItem
     * @return
     */
    BigDecimal getUnitPrice(T state, @Nullable Product product, SkuLineItem currentLineItem);

    /**
     * 获取原始价格
     * @param state
     * @param product maybe null
     * @param currentLineItem
     * @return
     */
    BigDecimal getOriginalPrice(T state, @Nullable Product product, SkuLineItem currentLineItem);

    /**
     * 获取Discount
     * @param state
     * @param currentLineItem
     * @return
     */
    BigDecimal getDiscount(T state, SkuLineItem currentLineItem);

    /**
     * 获取 price * discount
     * 单价：调整后的折后单价
     * 类型：加法<br>
     * Level：SKU
     * @param state
     * @param product
     * @param currentLineItem
     * @return
     */
    BigDecimal getPriceWithDiscount(T state, @Nullable Product product, SkuLineItem currentLineItem);

    /**
     * 获取unitPrice * discount
     * 单价：调整后的折后单价
     * 类型：加法<br>
     * Level：SKU
     * @param state
     * @param product
     * @param currentLineItem
     * @return
     */
    BigDecimal getUnitPriceWithDiscount(T state, @Nullable Product product, SkuLineItem currentLineItem);

    /**
     * 获取《销售总价》
     * 类型：加法<br>
     * Level：FORM
     * @param state
     * @return
     */
    BigDecimal getTotalPrice(T state);

    /**
     * 商品列表项：LineItem的子项（这里子项包含中间项）《小计》之和
     * 类型：加法<br>
     * Level：SKU/OTHER
     * @param state
     * @param product maybe null
     * @param currentLineItem
     * @return
     */
    BigDecimal getSubPrice(T state, @Nullable Product product, ILineItem currentLineItem);

    /**
     * 多个LineItem《小计》之和
     * @param state
     * @param product
     * @param currentLineItems
     * @return
     */
    BigDecimal getSubPrice(T state, @Nullable Product product, Collection<? extends ILineItem> currentLineItems);

    /**
     * 获取单个中级项【最大数量、最小数量】边界
     * 类型：MAX/MIN<br>
     * Level：OTHER（这里主要是ProductLineItem的attribute0)
     * @param state
     * @param currentLineItem
     * @return
     */
    Tuple3<BigDecimal, BigDecimal, Boolean> getMaxMinQuantity(T state, ILineItem currentLineItem, boolean calcLowerBoundLimited);

    /**
     * 获取多个中级项【最大数量、最小数量】边界
     * 类型：MAX/MIN<br>
     * Level：OTHER（这里主要是ProductLineItem的attribute0)
     * @param state
     * @param currentLineItems 中级项列表，必须是同一个product
     * @return
     */
    Tuple3<BigDecimal, BigDecimal, Boolean> getMaxMinQuantity(T state, Collection<? extends ILineItem> currentLineItems, boolean calcLowerBoundLimited);

    /**
     * 获得单个中级项的【最大折扣、最小折扣】边界
     * 类型：MAX/MIN
     * Level：OTHER
     * @param state
     * @param currentLineItem
     * @return
     */
    Tuple3<BigDecimal, BigDecimal, Boolean> getMaxMinDiscount(T state, ILineItem currentLineItem, boolean calcLowerBoundLimited);

    /**
     * 获得多个中级【最大折扣、最小折扣】边界
     * @param state
     * @param currentLineItems 中级项列表，必须是同一个product
     * @return
     */
    Tuple3<BigDecimal, BigDecimal, Boolean> getMaxMinDiscount(T state, Collection<? extends ILineItem> currentLineItems, boolean calcLowerBoundLimited);

    /**
     * 获得单个中级项的【最大价格、最小价格】边界
     * 类型：MAX/MIN<br>
     * Level：OTHER
     * @param state
     * @param product maybe null
     * @param currentLineItem
     * @return Tuple3 max,min,isStrictRangeLimited
     */
    Tuple3<BigDecimal, BigDecimal, Boolean> getMaxMinPrice(T state, @Nullable Product product, ILineItem currentLineItem, boolean calcLowerBoundLimited);

    /**
     * 获得多个中级项【最大价格、最小价格】边界
     * 类型：MAX/MIN<br>
     * Level：OTHER
     * @param state
     * @param product maybe null
     * @param currentLineItems 中级项列表，必须是同一个product
     * @return Tuple3 max,min,isStrictRangeLimited
     */
    Tuple3<BigDecimal, BigDecimal, Boolean> getMaxMinPrice(T state, @Nullable Product product, Collection<? extends ILineItem> currentLineItems, boolean calcLowerBoundLimited);
}
