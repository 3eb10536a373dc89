/*
 * Prices sale-cart line items. Each SKU line's base price comes from an explicit price, a stored
 * origin price, or a lookup by the configured price strategy. The calculator then applies the line
 * discount, converts between base-unit and packing prices, and sums SKU subtotals through middle
 * and product lines up to the cart total. Lookups search the preloaded price list or the product
 * price service for an entry matching the customer's price level and the strategy key, and fall
 * back to the product's standard price. For the unit and quantity-range strategies,
 * strategyIdCache and the item's origin strategy id decide whether a stored origin price is reused
 * or recomputed.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import android.support.annotation.Nullable;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.BaseTradingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ILineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.SkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingSkuLineItem;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.AssertUtils;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.model.part1.client.ClientVip;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductPrice;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.domain.model.part1.product.QuantityRange;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SaleTradingAttributeCalculator extends BaseTradingAttributeCalculator<SaleShoppingCartState> {

    /**
     * Maps a SKU id to the origin strategy id its stored origin price was computed for, and is
     * used only for the unit and quantity-range strategies. As a WeakHashMap, an entry can vanish
     * once its Long key is not referenced elsewhere, and the next call then treats the item as
     * unseen.
     */
    private Map<Long, Tuple2<Long, Boolean>> strategyIdCache = new WeakHashMap<>(1000);
    /**
     * Preloaded prices; when set, they are used instead of the prices returned by the price service.
     */
    private List<ProductPrice> productPriceList = null;

    /**
     * Returns the item's explicit price when set, otherwise its origin price, with zero as the
     * default when that is null.
     */
    @Override
    public BigDecimal getPrice(SaleShoppingCartState shoppingCartState, @Nullable Product simpleProduct, SkuLineItem skuLineItem) {
        AssertUtils.assertArgumentTrue(skuLineItem instanceof SaleSkuLineItem, "");
        SaleSkuLineItem saleSkuLineItem = (SaleSkuLineItem) skuLineItem;
        if (saleSkuLineItem.getPrice() != null) {
            return saleSkuLineItem.getPrice();
        }
        return Preconditions.nullCheck(getOrCalculateOriginalPrice(shoppingCartState, simpleProduct, saleSkuLineItem), BigDecimal.ZERO);
    }

    /**
     * Prices already stored on items keep their values; only later lookups read this list. Setting
     * null sends lookups back to the price service and leaves quantity ranges unresolved.
     */
    public void setProductPriceList(List<ProductPrice> productPriceList) {
        this.productPriceList = productPriceList;
    }

    /**
     * Returns the origin price and computes it only when needed. For strategies other than unit
     * and quantity range, a stored origin price is returned, and a missing one is looked up on
     * every call without being stored. For unit and quantity range, the SKU's cache entry is
     * compared with the item's origin strategy id. For example, a first call with no stored price
     * computes it, getOriginalPrice sets the id (say range 7) and the cache records 7; a later
     * call with the id still 7 returns the stored price without a lookup.
     */
    public BigDecimal getOrCalculateOriginalPrice(SaleShoppingCartState shoppingCartState, @Nullable Product simpleProduct, SaleSkuLineItem skuLineItem) {
        if (getProductStrategyType() != ProductPriceStrategyType.QUANTITY_RANGE &&
                getProductStrategyType() != ProductPriceStrategyType.UNIT) {
            if (skuLineItem.getOriginPrice() != null) {
                return skuLineItem.getOriginPrice();
            } else {
                return getOriginalPrice(shoppingCartState, simpleProduct, skuLineItem);
            }
        } else {
            Tuple2<Long, Boolean> cacheTuple2 = strategyIdCache.get(skuLineItem.getSkuId());
            // An item that arrives with an origin price but no cache entry is kept as is, and its
            // current strategy id is recorded.
            if (cacheTuple2 == null && skuLineItem.getOriginPrice() != null) {
                strategyIdCache.put(skuLineItem.getSkuId(), Tuple2.create(skuLineItem.getOriginStrategyId(), true));
                return skuLineItem.getOriginPrice();
            } else if (cacheTuple2 != null && equals(skuLineItem.getOriginStrategyId(), cacheTuple2._1)) {
                return skuLineItem.getOriginPrice();
            } else {
                // quantityRange and Unit price strategy should get price from product price api
                L.e("strategyIdCache", "get price from cache");
                // getOriginalPrice sets the item's origin strategy id as a side effect, so the id
                // cached on the next line is the one this price belongs to.
                skuLineItem.setOriginPrice(getOriginalPrice(shoppingCartState, simpleProduct, skuLineItem));
                strategyIdCache.put(skuLineItem.getSkuId(), Tuple2.create(skuLineItem.getOriginStrategyId(), true));
                return skuLineItem.getOriginPrice();
            }
        }
    }

    /**
     * Looks up a price without reading the item's stored prices. An entry is searched only when
     * there is a cart state with a customer, and each branch returns the first entry whose price
     * level and strategy key both match. With no match or no customer, control falls through to
     * the standard-price fallback below. The unit and quantity-range branches record the matched
     * key as the item's origin strategy id.
     */
    @Override
    public BigDecimal getOriginalPrice(SaleShoppingCartState shoppingCartState, @Nullable Product simpleProduct, SkuLineItem skuLineItem) {
        SaleSkuLineItem saleSkuLineItem = (SaleSkuLineItem) skuLineItem;

        if (shoppingCartState != null && shoppingCartState.getCustomer() != null) {
            List<ProductPrice> productPricesOfProductId = productPriceList;
            //Get the Customer's pricelevelId
            ClientVip clientVip = shoppingCartState.getClientVip();
            // A customer without VIP data searches with a null price level, which matches only
            // entries that have no level.
            Long pricelevelId = clientVip != null ? clientVip.getPricelevel_id() : null;
            switch (getProductStrategyType()) {
                case UNIT:
                    Long unitId = saleSkuLineItem.getUnitPacking().getId();
                    for (ProductPrice price : Preconditions.nullCheck(productPricesOfProductId, AppServiceManager.getProductPriceService()
                            .productPricesOfProductIdByPriceStrategy(saleSkuLineItem.getProductId(), pricelevelId, unitId, getProductStrategyType()))) {
                        if (price != null && equals(price.getPriceLevelId(), pricelevelId) && equals(price.getUnitId(), unitId)) {
                            saleSkuLineItem.setOriginStrategyId(unitId);
                            return price.getPrice();
                        }
                    }
                    break;
                case QUANTITY_RANGE:
                    // The range is resolved only from the preloaded list. With no list set this
                    // gives null, the origin strategy id is cleared and the standard price is
                    // used.
                    Long quantityRangeId = quantityRangeIdOfBuyQuantity(productPricesOfProductId, saleSkuLineItem.quantity());
                    if (quantityRangeId == null) {
                        saleSkuLineItem.setOriginStrategyId(null);
                    } else {
                        for (ProductPrice price : Preconditions.nullCheck(productPricesOfProductId, AppServiceManager.getProductPriceService()
                                .productPricesOfProductIdByPriceStrategy(saleSkuLineItem.getProductId(), pricelevelId, quantityRangeId, getProductStrategyType()))) {
                            if (price != null && equals(price.getPriceLevelId(), pricelevelId) && equals(price.getQuantityRangeId(), quantityRangeId)) {
                                saleSkuLineItem.setOriginStrategyId(quantityRangeId);
                                return price.getPrice();
                            }
                        }
                    }
                    break;
                case COLOR:
                    SkuAttribute firstAttribute = saleSkuLineItem.getFirstAttribute();

                    // An attribute id of -1 is searched as null, so it matches entries with no
                    // color.
                    Long attributeId = firstAttribute.getId() == -1L ? null : firstAttribute.getId();
                    for (ProductPrice price : Preconditions.nullCheck(productPricesOfProductId, AppServiceManager.getProductPriceService()
                            .productPricesOfProductIdByPriceStrategy(saleSkuLineItem.getProductId(), pricelevelId, attributeId, getProductStrategyType()))) {
                        if (price != null && equals(price.getPriceLevelId(), pricelevelId) && equals(price.getColorId(), attributeId)) {
                            return price.getPrice();
                        }
                    }
                    break;
                case WITHOUT:
                    // No strategy key applies here, so 0 is passed to the service and only the
                    // price level is compared.
                    for (ProductPrice price : Preconditions.nullCheck(productPricesOfProductId, AppServiceManager.getProductPriceService()
                            .productPricesOfProductIdByPriceStrategy(saleSkuLineItem.getProductId(), pricelevelId, 0L, getProductStrategyType()))) {
                        if (price != null && equals(price.getPriceLevelId(), pricelevelId)) {
                            return price.getPrice();
                        }
                    }
                    break;
                case SHOP:
                    // The cart's shop id is the key, so the same SKU can price differently per
                    // shop.
                    Long shopId = shoppingCartState.getShopId();
                    for (ProductPrice price : Preconditions.nullCheck(productPricesOfProductId, AppServiceManager.getProductPriceService()
                            .productPricesOfProductIdByPriceStrategy(saleSkuLineItem.getProductId(), pricelevelId, shopId, getProductStrategyType()))) {
                        if (price != null && equals(price.getPriceLevelId(), pricelevelId) && equals(price.getShopId(), shopId)) {
                            return price.getPrice();
                        }
                    }
                    break;
                default:
                    // A strategy type with no branch here throws instead of reaching the fallback.
                    throw new RuntimeException("unKnown price strategyType");
            }
        }
        // any strategy all should fail back in product
        Product product = simpleProduct == null ? AppServiceManager.getProductService().simpleProductOfId(saleSkuLineItem.getProductId()) : simpleProduct;

        // The product is loaded by id when none was passed in. The standard price is per base
        // unit, so the unit strategy multiplies it by the packing number and records the packing
        // id: standard 2.50 with a packing of 12 gives 30.00.
        if (getProductStrategyType() != ProductPriceStrategyType.UNIT) {
            return product.getStandardPrice();
        } else {
            // fail back for unit packing strategy
            BigDecimal number = saleSkuLineItem.getUnitPacking().getNumber();
            saleSkuLineItem.setOriginStrategyId(saleSkuLineItem.getUnitPacking().getId());
            return product.getStandardPrice().multiply(number);
        }
    }

    /**
     * Returns the price per selected packing. Unit-strategy prices are already per packing, while
     * other strategies price one base unit and are multiplied by the packing number: 2.50 with a
     * packing of 12 gives 30.00.
     */
    @Override
    public BigDecimal getUnitPrice(SaleShoppingCartState shoppingCartState, @Nullable Product simpleProduct, SkuLineItem skuLineItem1) {
        SaleSkuLineItem skuLineItem = (SaleSkuLineItem) skuLineItem1;
        BigDecimal price = getPrice(shoppingCartState, simpleProduct, skuLineItem);
        if (getProductStrategyType() != ProductPriceStrategyType.UNIT) {
            return price.multiply(skuLineItem.getUnitPacking().getNumber());
        } else {
            return price;
        }
    }

    /**
     * Same conversion as getUnitPrice, applied to the discounted price, which is already rounded
     * to discount precision before the multiplication.
     */
    @Override
    public BigDecimal getUnitPriceWithDiscount(SaleShoppingCartState shoppingCartState, @Nullable Product simpleProduct, SkuLineItem skuLineItem1) {
        SaleSkuLineItem skuLineItem = (SaleSkuLineItem) skuLineItem1;
        BigDecimal price = getPriceWithDiscount(shoppingCartState, simpleProduct, skuLineItem);
        if (getProductStrategyType() != ProductPriceStrategyType.UNIT) {
            return price.multiply(skuLineItem.getUnitPacking().getNumber());
        } else {
            return price;
        }
    }

    /**
     * The discount is the fraction of the price that is kept, since price minus price×(1−discount)
     * equals price×discount. With price 100 and discount 0.85, 15 is taken off and 85 remains
     * before rounding to discount-price precision; the default discount of one leaves the price
     * unchanged.
     */
    @Override
    public BigDecimal getPriceWithDiscount(SaleShoppingCartState shoppingCartState, @Nullable Product simpleProduct, SkuLineItem skuLineItem) {
        BigDecimal discount = getDiscount(shoppingCartState, skuLineItem);
        BigDecimal originalPrice = getPrice(shoppingCartState, simpleProduct, skuLineItem);
        BigDecimal subtract = originalPrice.multiply(BigDecimal.ONE.subtract(discount));
        originalPrice = originalPrice.subtract(subtract);
        return BigDecimalUtil.updateByPrecisionAndStrategy(originalPrice, PrecisionAndStrategy.PRECISION_DISCOUNT_PRICE);
    }

    /**
     * Computes one line's subtotal recursively. A SKU line gives its discounted price times
     * quantity, and also times the packing number for non-unit strategies, rounded to subtotal
     * precision. Middle and product lines sum their children, and a zero quantity at any level
     * returns zero without pricing the children.
     */
    @Override
    public BigDecimal getSubPrice(SaleShoppingCartState shoppingCartState, @Nullable Product simpleProduct, ILineItem lineItem) {
        if (lineItem instanceof SaleSkuLineItem) {
            SaleSkuLineItem skuItem = (SaleSkuLineItem) lineItem;
            if (BigDecimalUtil.equalZero(skuItem.quantity())) {
                return BigDecimal.ZERO;
            } else {
                BigDecimal priceWithDiscount = getPriceWithDiscount(shoppingCartState, simpleProduct, skuItem);

                if (getProductStrategyType() == ProductPriceStrategyType.UNIT) {
                    return BigDecimalUtil.updateByPrecisionAndStrategy(priceWithDiscount.multiply(skuItem.quantity()), PrecisionAndStrategy.PRECISION_SUBTOTAL_PRICE);
                } else {
                    // For example, a discounted 8.50 with quantity 3 and packing 12 gives 306.00.
                    return BigDecimalUtil.updateByPrecisionAndStrategy(priceWithDiscount.multiply(skuItem.quantity()).multiply(skuItem.getUnitPacking().getNumber()), PrecisionAndStrategy.PRECISION_SUBTOTAL_PRICE);
                }
            }
        } else if (lineItem instanceof SaleMiddleLineItem) {
            SaleMiddleLineItem middleItem = (SaleMiddleLineItem) lineItem;
            if (BigDecimalUtil.equalZero(middleItem.quantity())) {
                return BigDecimal.ZERO;
            }
            // Each child is already rounded, and the sum is not rounded again here.
            BigDecimal subPrice = BigDecimal.ZERO;
            List<SaleSkuLineItem> children = middleItem.getChildren();
            for (ILineItem item : children) {
                BigDecimal bigDecimal = getSubPrice(shoppingCartState, simpleProduct, item);
                subPrice = subPrice.add(bigDecimal);
            }
            return subPrice;
        } else if (lineItem instanceof SaleProductLineItem) {
            SaleProductLineItem productItem = (SaleProductLineItem) lineItem;
            if (BigDecimalUtil.equalZero(productItem.quantity())) {
                return BigDecimal.ZERO;
            }
            BigDecimal subPrice = BigDecimal.ZERO;
            List<? extends ILineItem> children = productItem.getChildren();
            for (ILineItem item : children) {
                BigDecimal bigDecimal = getSubPrice(shoppingCartState, simpleProduct, item);
                subPrice = subPrice.add(bigDecimal);
            }
            return subPrice;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Sums the subtotals of the given items; an empty collection gives zero.
     */
    @Override
    public BigDecimal getSubPrice(SaleShoppingCartState shoppingCartState, @Nullable Product simpleProduct, Collection<? extends ILineItem> skuLineItemsOfId) {
        BigDecimal subPrice = BigDecimal.ZERO;
        for (ILineItem item : skuLineItemsOfId) {
            BigDecimal bigDecimal = getSubPrice(shoppingCartState, simpleProduct, item);
            subPrice = subPrice.add(bigDecimal);
        }
        return subPrice;
    }

    /**
     * No product is passed, so any SKU that needs the standard-price fallback loads its product by
     * id. The sum of product-line subtotals is rounded once, at total precision.
     */
    @Override
    public BigDecimal getTotalPrice(SaleShoppingCartState shoppingCartState) {
        BigDecimal subPrice = BigDecimal.ZERO;
        List<SaleProductLineItem> lineItems = shoppingCartState.getLineItems();
        for (SaleProductLineItem productLineItem : lineItems) {
            BigDecimal bigDecimal = getSubPrice(shoppingCartState, null, productLineItem);
            subPrice = subPrice.add(bigDecimal);
        }
        return BigDecimalUtil.updateByPrecisionAndStrategy(subPrice, PrecisionAndStrategy.PRECISION_TOTAL_PRICE);
    }

    /**
     * A null discount counts as one, so the full price is kept. The cast requires the sale SKU
     * item to also be a TradingSkuLineItem.
     */
    @Override
    public BigDecimal getDiscount(SaleShoppingCartState shoppingCartState, SkuLineItem skuLineItem1) {
        AssertUtils.assertArgumentTrue(skuLineItem1 instanceof SaleSkuLineItem, "");
        TradingSkuLineItem skuLineItem = (TradingSkuLineItem) skuLineItem1;
        return skuLineItem.getDiscount() != null ? skuLineItem.getDiscount() : BigDecimal.ONE;
    }

    /**
     * Chooses the first range, in list order, whose max is at least the buy quantity; min is not
     * checked, so the order of the list matters. A range with max -1 is kept and used only when no
     * bounded range fits, and ids with no known range are skipped. With maxima 10, 50 and -1 in
     * that order, quantity 30 picks the 50 range and quantity 60 picks the -1 range.
     */
    private static Long quantityRangeIdOfBuyQuantity(List<ProductPrice> productPriceList, BigDecimal buyQuantity) {
        if (productPriceList == null || productPriceList.isEmpty()) {
            return null;
        }
        QuantityRange greaterNegativeOquantityRange = null;
        for (ProductPrice productPrice : productPriceList) {
            if (productPrice.getQuantityRangeId() != null) {
                QuantityRange quantityRange = AppServiceManager.getQuantityRangeService().quantityRangeOfId(productPrice.getQuantityRangeId());
                if (quantityRange == null) {
                    continue;
                }
                if (buyQuantity.compareTo(quantityRange.getMax()) <= 0) {
                    return quantityRange.getId();
                } else if (quantityRange.getMax().compareTo(BigDecimalUtil.NegativeOne) == 0) {
                    greaterNegativeOquantityRange = quantityRange;
                }
            }
        }
        return greaterNegativeOquantityRange != null ? greaterNegativeOquantityRange.getId() : null;
    }

    /**
     * Null-safe id comparison in which two nulls are equal, so a null price level matches entries
     * that have none. It compares primitive values, so two distinct Long objects holding the same
     * number count as equal.
     */
    private static boolean equals(Long id1, Long id2) {
        return (id1 == null && id2 == null) || (id1 != null && id2 != null && id1.longValue() == id2.longValue());
    }

}
