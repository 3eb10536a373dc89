/*
 * Static helpers for the shopcart screens. They turn discounts, prices, fees, payments and order
 * tags into display strings or tag ids, pick the presenter for the current order type, and look up
 * staff and warehouses by id. The static currentOperateOrderType is shared state that getPresenter
 * reads, so it must be set before a presenter is requested. The range helpers ask the old clothing
 * presenter's calculators for two bounds and a flag, and show one value only when the bounds
 * agree. The name helpers may push a null selection back into the presenter when the stored id is
 * not found.
 */
package com.solriro.zennelia.module.shopcart.base;

import android.content.Context;
import android.support.annotation.Nullable;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ILineItem;
import com.solriro.zennelia.application.session.shoppingcart.cash.PayItem;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.NumberFormatUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part3.order.OrderFee;
import com.solriro.zennelia.domain.model.part3.order.OrderFeeState;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.main.product.ProductGridCell;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter;
import com.solriro.zennelia.ui.widget.base.taggroup.Tag;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopcartUtils {

    public static long SHOPCART_SEARCH_ANIMATION_DURATION = 200L;

    /**
     * Mutable static state read by getPresenter; it starts as Sale and holds whatever order type
     * was last assigned.
     */
    public static OrderType currentOperateOrderType = OrderType.Sale;

    /**
     * Returns the first image entry, or an empty string when the list is null or empty.
     */
    public static String getProductImage(Product product) {
        return product.getImages() != null && product.getImages().size() > 0 ? product.getImages().get(0) : "";
    }

    public static IShopcartPresenter getPresenter() {
        // Sale, Purchase and Inventory go to the newer clothing presenter holder; every other
        // type, such as Transfer or Expenditure, goes to the old holder.
        if (currentOperateOrderType == OrderType.Sale
            || currentOperateOrderType == OrderType.Purchase
            || OrderType.Inventory == currentOperateOrderType) {
            return ClothingPresenterHolder.INSTANCE.getPresenter();
        }
        else {
            return OldClothingPresenterHolder.getPresenter();
        }
    }

    public static String getDiscountTitle(BigDecimal bigDecimal) {
        // Supplies the fixed default label shown when there is no discount.
        return ShopcartUtils.getDiscountTitle(bigDecimal, "无折扣");
    }

    public static String getDiscountTitle(BigDecimal bigDecimal, String notDiscountString) {
        // Null, exactly 1 and exactly 0 all count as no discount; compareTo is used so that 1.00
        // matches 1 despite its different scale.
        boolean isNoDiscount = bigDecimal == null
                || bigDecimal.compareTo(BigDecimal.ONE) == 0
                || bigDecimal.compareTo(BigDecimal.ZERO) == 0;
        if (isNoDiscount) return notDiscountString;
        // A factor above 1 is shown as a markup: for 1.15 the excess 0.15 times 100 is 15.00; if
        // format renders it as "15.00", trimming trailing zeros gives "15.", the dangling dot is
        // dropped, and the result is "+15%".
        if (bigDecimal.compareTo(BigDecimal.ONE) > 0) {
            BigDecimal subtract = BigDecimalUtil.safeSubtract(bigDecimal, BigDecimal.ONE);
            String s = NumberFormatUtils.format(subtract.multiply(BigDecimal.valueOf(100)));
            s = s.replaceAll("0+$", "");
            if (s.endsWith(".")) {
                s = s.substring(0, s.length() - 1);
            }

            s = "+" + s + "%";

            return s;
        } else {
            // A factor below 1 is scaled by ten: 0.85 gives 8.50, which becomes "8.5" after
            // trimming if rendered as "8.50", and then gets the suffix.
            String s = NumberFormatUtils.format(bigDecimal.multiply(BigDecimal.TEN));
            s = s.replaceAll("0+$", "");
            if (s.endsWith(".")) {
                s = s.substring(0, s.length() - 1);
            }

            s = s + "折";

            // At or above the 0.1 threshold the decimal point is removed, so "8.5折" becomes "85折";
            // smaller factors keep their dot.
            if (bigDecimal.compareTo(BigDecimal.valueOf(0.1f)) >= 0) {
                s = s.replaceAll("\\.", "");
            }

            return s;
        }
    }

    /**
     * Same rules as getDiscountTitle, but returns the bare number with no "+", "%" or suffix; for
     * example, 0.85 ends as "85" when formatted as "8.50".
     */
    public static String getDiscountString(BigDecimal bigDecimal, String notDiscountString) {
        boolean isNoDiscount = bigDecimal == null
                || bigDecimal.compareTo(BigDecimal.ONE) == 0
                || bigDecimal.compareTo(BigDecimal.ZERO) == 0;
        if (isNoDiscount) return notDiscountString;
        if (bigDecimal.compareTo(BigDecimal.ONE) > 0) {
            BigDecimal subtract = BigDecimalUtil.safeSubtract(bigDecimal, BigDecimal.ONE);
            String s = NumberFormatUtils.format(subtract.multiply(BigDecimal.valueOf(100)));
            s = s.replaceAll("0+$", "");
            if (s.endsWith(".")) {
                s = s.substring(0, s.length() - 1);
            }

            // In the markup branch the threshold is tested against the excess over 1, not against
            // the original factor.
            if (subtract.compareTo(BigDecimal.valueOf(0.1f)) >= 0) {
                s = s.replaceAll("\\.", "");
            }

            return s;
        } else {
            String s = NumberFormatUtils.format(bigDecimal.multiply(BigDecimal.TEN));
            s = s.replaceAll("0+$", "");
            if (s.endsWith(".")) {
                s = s.substring(0, s.length() - 1);
            }

            if (bigDecimal.compareTo(BigDecimal.valueOf(0.1f)) >= 0) {
                s = s.replaceAll("\\.", "");
            }

            return s;
        }
    }

    /**
     * Falls back to UnitPacking's default number when the packing or its number is null.
     */
    public static BigDecimal getUnitNumber(UnitPacking unitPacking) {
        BigDecimal unitNumber = UnitPacking.getDefaultUnitPackingNumber();
        if (unitPacking != null && unitPacking.getNumber() != null) {
            unitNumber = unitPacking.getNumber();
        }
        return unitNumber;
    }

    /**
     * 格式化价格。保留N位小数
     * 注：货币符号用全角货币符号
     */
    public static String formatPriceWithFlag(BigDecimal amount) {
        return "￥" + NumberFormatUtils.formatWidthDefault(amount, "0.00");
    }

    /**
     * Formats with an explicit decimal count through BigDecimalUtil instead of the fixed "0.00"
     * pattern.
     */
    public static String formatPriceWithFlag(BigDecimal amount, int precision) {
        return "￥" + BigDecimalUtil.bigDecimalToString(amount, precision);
    }

    /**
     * Takes both the precision and the strategy from the given PrecisionAndStrategy.
     */
    public static String formatPriceWithFlag(BigDecimal amount, PrecisionAndStrategy precisionAndStrategy) {
        return "￥" + BigDecimalUtil.bigDecimalToString(amount, precisionAndStrategy);
    }

    public static String getOrderTypeName(OrderType orderType) {
        // A null orderType makes the switch throw NullPointerException; types not listed fall back
        // to the Sale label.
        switch (orderType) {
            case Sale:
                return "销售单";
            case Purchase:
                return "进货单";
            case Inventory:
                return "盘点单";
            case Transfer:
                return "调货单";
            case Expenditure:
                return "支出单";
            default:
                return "销售单";
        }
    }

    /**
     * Joins tag contents with ", ", so tags A and B give "A, B"; null or empty input gives an
     * empty string.
     */
    public static String getTags(List<OrderTag> orderTags) {
        StringBuilder sb = new StringBuilder();
        if (orderTags != null && orderTags.size() > 0) {
            for (int i = 0; i < orderTags.size(); i++) {
                OrderTag orderTag = orderTags.get(i);
                if (i != 0) {
                    sb.append(", ");
                }

                sb.append(orderTag.getContent());
            }
        }

        return sb.toString();
    }

    /**
     * Null gives an empty array; otherwise ids are copied in list order, one slot per tag.
     */
    public static long[] getSelectedTagIds(List<OrderTag> orderTags) {
        if (orderTags == null) {
            return new long[0];
        }

        int length = orderTags.size();
        long[] selectedTagewIds = new long[length];
        for (int i = 0; i < orderTags.size(); i++) {
            selectedTagewIds[i] = orderTags.get(i).getId();
        }

        return selectedTagewIds;
    }

    /**
     * Same as getSelectedTagIds, but reads the ids from grid cells.
     */
    public static long[] getBatchFiltrateSelectedTagIds(List<ProductGridCell> selectedTagDate) {
        if (selectedTagDate == null) {
            return new long[0];
        }

        int length = selectedTagDate.size();
        long[] selectedTagewIds = new long[length];
        for (int i = 0; i < selectedTagDate.size(); i++) {
            selectedTagewIds[i] = selectedTagDate.get(i).getId();
        }

        return selectedTagewIds;
    }

    /**
     * Builds one line per shown fee, joined by newlines, and returns an empty string for a null
     * list.
     */
    public static String getOrderFeeTitle(List<OrderFeeState> orderFeeStates) {
        if (orderFeeStates == null) return "";
        StringBuilder sb = new StringBuilder();
        int size = orderFeeStates.size();
        for (int i = 0; i < size; i++) {
            OrderFeeState orderFeeState = orderFeeStates.get(i);
            // Null entries, TotalPrice fees and fees whose value is zero are left out entirely.
            if (orderFeeState == null) continue;
            if (orderFeeState.getOrderFee().getFeeType() == OrderFee.Type.TotalPrice || orderFeeState.getFeeValue().compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }

            // Percentage fees are shown as a negative percent of the absolute value: a fee value
            // of 0.05 or -0.05 both give "-" plus 5 in total-price precision plus "%".
            if (orderFeeState.getOrderFee().getCalculateType() == OrderFee.CalculateType.Percentage) {
                String percentageValueString = "-" +
                        BigDecimalUtil.bigDecimalToString(orderFeeState.getFeeValue().multiply(BigDecimal.valueOf(100)).abs(), PrecisionAndStrategy.PRECISION_TOTAL_PRICE) + "%";
                sb.append(String.format(orderFeeState.getOrderFee().getName() + "：%s", percentageValueString));
            } else if (orderFeeState.getOrderFee().getCalculateType() == OrderFee.CalculateType.Value) {
                // Integral fees show the amount and, in brackets, the points used, taken as the
                // absolute value times 100 truncated to a long: a value of -3.50 reports 350
                // points.
                if (orderFeeState.getOrderFee().getFeeType() == OrderFee.Type.Integral) {
                    sb.append(String.format(orderFeeState.getOrderFee().getName()
                            + "：%s(使用%s积分)",
                        BigDecimalUtil.bigDecimalToString(orderFeeState.getFeeValue(), PrecisionAndStrategy.PRECISION_TOTAL_PRICE),
                        String.valueOf(orderFeeState.getFeeValue().multiply(new BigDecimal(100)).abs().longValue())));
                } else {
                    sb.append(String.format(orderFeeState.getOrderFee().getName() + "：%s",
                        BigDecimalUtil.bigDecimalToString(orderFeeState.getFeeValue(), PrecisionAndStrategy.PRECISION_TOTAL_PRICE)));
                }
            } else {
                // Any other calculation type is treated as a discount rate: a value of 0.2 or -0.2
                // becomes the factor 0.8 and is labelled through getDiscountTitle.
                sb.append(String.format(orderFeeState.getOrderFee().getName() + "：%s", getDiscountTitle(BigDecimal.ONE.subtract(orderFeeState.getFeeValue().abs()))));
            }

            sb.append("\n");
        }

        // Removes the newline appended after the last line.
        if (sb.length() != 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static String getPaymentTitle(List<PayItem> payItemList) {
        if (payItemList == null) return "";
        StringBuilder sb = new StringBuilder();
        // Payment precision is read once from the company config and applied to every amount.
        PrecisionAndStrategy pricePrecision = AppServiceManager.getCompanyConfigInfo().getPaymentPricePrecision();
        for (int i = 0; i < payItemList.size(); i++) {
            PayItem payItem = payItemList.get(i);
            // Zero-amount payments are skipped, so they produce no line.
            if (payItem.getMoney().compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }

            // Each line reads name, colon and amount, e.g. "Cash: 12.00" when the precision gives
            // two decimals.
            sb.append(String.format("%s: %s", payItem.getName(), BigDecimalUtil.bigDecimalToString(payItem.getMoney(), pricePrecision)));
            sb.append("\n");
        }

        if (sb.length() != 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Returns a new list even for null or empty input, so callers can iterate it without a null
     * check.
     */
    public static List<Tag> getTagByOrderTags(Context context, List<OrderTag> orderTags) {
        List<Tag> tags = new ArrayList<>();
        if (orderTags == null || orderTags.isEmpty()) {
            return tags;
        }

        for (OrderTag orderTag : orderTags) {
            int color = orderTag.getColor();
            // ORs 0x14000000 into the top byte, the alpha channel of an Android ARGB int, to
            // derive the background; the original colour is passed separately as the third
            // argument.
            int bgColor = 0x14000000 | color;
            Tag tag = new Tag(
                bgColor,
                context.getResources().getDrawable(R.mipmap.ic_tag_red),
                color,
                orderTag.getContent());
            tags.add(tag);
        }

        return tags;
    }

    /**
     * Shows the packing name and its size only when the calculator's flag is false and its two
     * bounds are equal; otherwise it shows the generic packing label.
     */
    public static CharSequence getPackageRange(IOldClothingShopcartPresenter oldClothingShopcartPresenter, ILineItem lineItem) {
        Tuple3<UnitPacking, UnitPacking, Boolean> maxMinUnitPacking = oldClothingShopcartPresenter
            .getUnitPackingAttributeCalculator()
            .getMaxMinUnitPacking(oldClothingShopcartPresenter.getState(), lineItem, true);

        if (maxMinUnitPacking._3) {
            return "包装数";
        }

        // Packings are compared with equals, unlike the BigDecimal bounds below, which use
        // compareTo so that 1.0 and 1.00 count as equal.
        boolean isEquals = maxMinUnitPacking._1.equals(maxMinUnitPacking._2);
        if (isEquals) {
            return maxMinUnitPacking._1.getName() + "(x" + BigDecimalUtil.unitPackToStringByPrecision(maxMinUnitPacking._1) + ")";
        } else {
            return "包装数";
        }
    }

    /**
     * The Boolean tells the caller whether the text is an actual quantity (true) or only the
     * placeholder label (false).
     */
    public static Tuple2<Boolean, CharSequence> getQuantityRange(IOldClothingShopcartPresenter oldClothingShopcartPresenter, ILineItem lineItem) {
        Tuple3<BigDecimal, BigDecimal, Boolean> maxMinQuantity = oldClothingShopcartPresenter
            .getTradingAttributeCalculator()
            .getMaxMinQuantity(oldClothingShopcartPresenter.getState(), lineItem, true);

        if (maxMinQuantity._3) {
            return Tuple2.create(false, "数量");
        }

        boolean isEquals = maxMinQuantity._1.compareTo(maxMinQuantity._2) == 0;
        if (isEquals) {
            return Tuple2.create(true, BigDecimalUtil.bigDecimalToString(maxMinQuantity._1, PrecisionAndStrategy.PRECISION_QUANTITY));
        } else {
            return Tuple2.create(false, "数量");
        }
    }

    /**
     * The shared bound is rendered through getDiscountTitle, so a shared factor of 1 shows the
     * no-discount label.
     */
    public static CharSequence getDiscountRange(IOldClothingShopcartPresenter oldClothingShopcartPresenter, ILineItem lineItem) {
        Tuple3<BigDecimal, BigDecimal, Boolean> maxMinQuantity = oldClothingShopcartPresenter
            .getTradingAttributeCalculator()
            .getMaxMinDiscount(oldClothingShopcartPresenter.getState(), lineItem, true);

        if (maxMinQuantity._3) {
            return "折扣";
        }

        boolean isEquals = maxMinQuantity._1.compareTo(maxMinQuantity._2) == 0;
        if (isEquals) {
            return ShopcartUtils.getDiscountTitle(maxMinQuantity._1);
        } else {
            return "折扣";
        }
    }

    /**
     * Unlike the other range helpers, the price bounds also depend on the presenter's selected
     * product.
     */
    public static CharSequence getPriceRange(IOldClothingShopcartPresenter oldClothingShopcartPresenter, ILineItem lineItem) {
        Tuple3<BigDecimal, BigDecimal, Boolean> maxMinQuantity = oldClothingShopcartPresenter
            .getTradingAttributeCalculator()
            .getMaxMinPrice(oldClothingShopcartPresenter.getState(), oldClothingShopcartPresenter.getSelectedProduct(), lineItem, true);

        if (maxMinQuantity._3) {
            return "价格";
        }

        boolean isEquals = maxMinQuantity._1.compareTo(maxMinQuantity._2) == 0;
        if (isEquals) {
            return BigDecimalUtil.bigDecimalToString(maxMinQuantity._1, PrecisionAndStrategy.PRECISION_PRICE);
        } else {
            return "价格";
        }
    }

    /**
     * Linear search that returns the position of the first non-null staff with the id, or -1; the
     * list itself must not be null.
     */
    public static int indexOfStaffId(long staffId, List<Staff> staffs) {
        for (int i = 0; i < staffs.size(); i++) {
            Staff staff = staffs.get(i);
            if (staff == null) continue;
            if (staff.getId() == staffId) return i;
        }

        return -1;
    }

    /**
     * Same search over warehouses, with the same -1 result and null skipping.
     */
    public static int indexOfWarehouseId(long warehouseId, List<Warehouse> warehouses) {
        for (int i = 0; i < warehouses.size(); i++) {
            Warehouse warehouse = warehouses.get(i);
            if (warehouse == null) continue;
            if (warehouse.getId() == warehouseId) return i;
        }

        return -1;
    }

    /**
     * Looks up the staff id stored in the presenter's shopcart setting. If that id is not in the
     * list, it calls changeSellerAction(null) on the presenter before returning an empty name, so
     * this getter can change presenter state.
     */
    public static String staffNameOfId(List<Staff> staffs, IClothingShopcartPresenter presenter) {
        Staff staff = ShopcartUtils.staffOfId(presenter.getShopcartSetting().getStaffId(), staffs);
        if (staff == null) {
            presenter.changeSellerAction(null);
            return "";
        } else {
            return staff.getName();
        }
    }

    /**
     * Returns the element rather than its index, or null when no non-null entry has the id.
     */
    @Nullable
    public static Staff staffOfId(long staffId, List<Staff> staffs) {
        for (int i = 0; i < staffs.size(); i++) {
            Staff staff = staffs.get(i);
            if (staff == null) continue;
            if (staff.getId() == staffId) {
                return staffs.get(i);
            }
        }

        return null;
    }

    /**
     * Warehouse counterpart of staffNameOfId; it calls changeWarehouseAction(null) when the stored
     * id is missing from the list.
     */
    public static String warehouseNameOfId(List<Warehouse> warehouses, IClothingShopcartPresenter presenter) {
        Warehouse warehouse = ShopcartUtils.warehouseOfId(presenter.getShopcartSetting().getWarehouseId(), warehouses);
        if (warehouse == null) {
            presenter.changeWarehouseAction(null);
            return "";
        } else {
            return warehouse.getName();
        }
    }

    /**
     * Null entries are skipped, and null is returned when nothing matches.
     */
    @Nullable
    public static Warehouse warehouseOfId(long warehouseId, List<Warehouse> warehouses) {
        for (int i = 0; i < warehouses.size(); i++) {
            Warehouse warehouse = warehouses.get(i);
            if (warehouse == null) continue;
            if (warehouse.getId() == warehouseId) {
                return warehouse;
            }
        }

        return null;
    }
}
