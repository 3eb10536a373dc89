package com.solriro.zennelia.cart;

import static com.solriro.zennelia.cart.OrderCartsTest.assertAmount;
import static com.solriro.zennelia.cart.OrderCartsTest.colourSkus;
import static com.solriro.zennelia.cart.OrderCartsTest.dec;
import static com.solriro.zennelia.cart.OrderCartsTest.freshCart;
import static com.solriro.zennelia.cart.OrderCartsTest.setQuantity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.domain.bean.AllPriceBean;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domainImpl.service.shopcart.calculator.CalculatorFactory;
import com.solriro.zennelia.domainImpl.service.shopcart.calculator.IPriceCalculator;
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartProductMessage;
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku;
import com.solriro.zennelia.domain.model.part2.inventory.InventoryScope;
import com.solriro.zennelia.domain.model.part3.order.OrderFee;
import com.solriro.zennelia.domain.model.part3.order.OrderFeeState;
import com.solriro.zennelia.domain.request.SaleSkuRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.shopcart.InventoryClothingShopcartService;
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel;
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType;
import com.solriro.zennelia.domain.service.shopcart.SaleClothingShopcartService;
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.application.session.shoppingcart.choose.generate.ExpenditureOrderItemGenerate;
import com.solriro.zennelia.application.session.shoppingcart.choose.generate.TransferOrderItemGenerate;
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartSetting;
import com.solriro.zennelia.domain.model.part3.order.tip.ProductFilter;
import com.solriro.zennelia.domainImpl.db.PermissionsRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.BaseSkuAdapter;
import com.solriro.zennelia.module.shopcart.tip.CheckChangeListener;
import com.solriro.zennelia.module.shopcart.tip.RecyclerActionView;
import com.solriro.zennelia.module.shopcart.tip.SaleTipCommonAdapter;
import com.solriro.zennelia.module.shopcart.viewfactory.transfer.TransferSkuAdapter;

import android.widget.FrameLayout;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** The rules the order carts rest on, branch by branch, through the engine with the synced seed data. */
@RunWith(RobolectricTestRunner.class)
public class CartBranchRulesTest {

    @Before
    public void login() {
        Login.owner();
    }

    /** Leaves no sale cart behind for the next test (the carts live in the JVM-wide local store). */
    @After
    public void clearCart() {
        SaleClothingShopcartService<?> cart = AppServiceManager.getSaleClothingShopcartService();
        cart.deleteShopcartByCardId(null, cart.getOrCreateShopcart());
    }

    /**
     * Sale line prices: a line discount set by hand (0.333) is rounded to the price precision (79 x 0.333 = 26.307 ->
     * 26.31). Choosing the VIP customer 陈记批发 (金卡会员: price level VIP价, discount 0.90) as the sale screen does
     * puts every line at 90% and lists the levels' prices; a line added afterwards is at 90% too.
     */
    @Test
    public void saleLinesTakeLineDiscountAndVipDiscount() {
        SaleClothingShopcartService<?> cart = AppServiceManager.getSaleClothingShopcartService();
        String cartId = freshCart(cart);
        List<ShopcartSku> white = colourSkus(cart, cartId, 1L, 12);
        setQuantity(cart, cartId, 1L, white.get(0), "2");
        cart.updateItem(cartId, 1L, dec("0.333"), ModifyTargetType.ModifyTypeSale, colourSkus(cart, cartId, 1L, 12).subList(0, 1), null);
        assertAmount("26.31", line(cart, cartId, white.get(0).getSkuId()).getDeal_price());
        assertAmount("52.62", cart.getShopcartCountMessage(cartId).get("shopcartTotalMoney"));

        SaleShopcartPresenter presenter = new SaleShopcartPresenter();
        presenter.setShopcartId(cartId);
        Customer vip = AppServiceManager.getCustomerService().customerOfId(2L);
        presenter.changeCustomerAction(vip);
        SaleSkuRequest first = line(cart, cartId, white.get(0).getSkuId());
        assertAmount("0.1", first.getSale()); // sent as the part taken off
        assertAmount("71.10", first.getDeal_price()); // 79.00 at 90%

        // 连帽卫衣 has plain level prices (no unit, colour, shop or range): 零售价 119.00, VIP价 107.10
        List<AllPriceBean> levels = cart.getClientPriceList(cartId, AppServiceManager.getProductService().simpleProductOfId(3L), null, vip,
                ModifyLevel.ModifyLevelProduct, 0L);
        assertEquals(2, levels.size());
        assertEquals("普通会员", levels.get(0).getName());
        assertAmount("119.00", levels.get(0).getPrice());
        assertEquals("金卡会员", levels.get(1).getName());
        assertAmount("107.10", levels.get(1).getPrice());

        ShopcartSku hoodie = colourSkus(cart, cartId, 3L, 11).get(0);
        setQuantity(cart, cartId, 3L, hoodie, "1");
        SaleSkuRequest added = line(cart, cartId, hoodie.getSkuId());
        // the seed company sells at the standard price (no default_price_way): 119.00 at 90%
        assertAmount("119.00", added.getPrice());
        assertAmount("107.10", added.getDeal_price());
        assertAmount("249.30", cart.getShopcartCountMessage(cartId).get("shopcartTotalMoney")); // 2 x 71.10 + 107.10
    }

    /**
     * The engine's price lookup by strategy: the plain level price of the customer's VIP level, the quantity-range
     * price of the range the quantity falls in (1-9 pieces: 115.00), and the standard price when no row matches.
     */
    @Test
    public void strategyPriceLooksUpLevelAndQuantityRange() {
        IPriceCalculator prices = CalculatorFactory.INSTANCE.generatePriceCalculator(OrderType.Sale);
        Product hoodie = AppServiceManager.getProductService().simpleProductOfId(3L);
        assertAmount("107.10", prices.getStrategyPrice(null, ProductPriceStrategyType.WITHOUT, param(2L, hoodie, null)));
        assertAmount("119.00", prices.getStrategyPrice(null, ProductPriceStrategyType.WITHOUT, param(1L, hoodie, null)));
        assertAmount("115.00", prices.getStrategyPrice(null, ProductPriceStrategyType.QUANTITY_RANGE, param(1L, hoodie, "5")));
        assertAmount("115.00", prices.getStrategyPrice(null, ProductPriceStrategyType.QUANTITY_RANGE, param(1L, hoodie, "9")));
        assertAmount("119.00", prices.getStrategyPrice(null, ProductPriceStrategyType.QUANTITY_RANGE, param(1L, hoodie, null)));
        assertAmount("119.00", prices.getStrategyPrice(null, ProductPriceStrategyType.QUANTITY_RANGE, param(2L, hoodie, "5")));
        Product tee = AppServiceManager.getProductService().simpleProductOfId(1L); // its prices are per unit only
        assertAmount("79.00", prices.getStrategyPrice(null, ProductPriceStrategyType.WITHOUT, param(2L, tee, null)));
    }

    private static PriceStrategyParam param(long customerId, Product product, String quantity) {
        Customer customer = AppServiceManager.getCustomerService().customerOfId(customerId);
        return new PriceStrategyParam(customerId, customer.getVipId(), product.getId(), null, null, null,
                product.getQuantityRangeGroupId(), quantity == null ? null : dec(quantity), product);
    }

    private static SaleSkuRequest line(SaleClothingShopcartService<?> cart, String cartId, long skuId) {
        SaleShopcartProductMessage message = cart.getShopcartProductMessage(cartId);
        for (SaleSkuRequest r : message.getShopcartSkuList()) if (r.getSku_id() == skuId) return r;
        throw new AssertionError("no line for sku " + skuId);
    }

    /** Before a sale order goes out the stock is synced and lines the cart's warehouse cannot cover are dropped. */
    @Test
    public void saleStockCheckDropsLinesBeyondStock() {
        SaleClothingShopcartService<?> cart = AppServiceManager.getSaleClothingShopcartService();
        String cartId = freshCart(cart);
        List<ShopcartSku> black = colourSkus(cart, cartId, 1L, 11);
        setQuantity(cart, cartId, 1L, black.get(2), "1");
        setQuantity(cart, cartId, 1L, black.get(3), "500");

        BaseResponse<?> check = cart.preOrderCheck(cartId).blockingFirst();
        assertEquals(-1, check.getCode());
        assertEquals("库存不足", check.getMessage());
        Map<String, String> left = cart.getShopcartCountMessage(cartId);
        assertAmount("1", left.get("shopcartTotalQuantity"));

        BaseResponse<?> again = cart.preOrderCheck(cartId).blockingFirst();
        assertEquals(0, again.getCode());
    }

    /**
     * The count's group scope: with "any" a product in one chosen group is in range, with "all" it must be in every
     * chosen group; switching to the whole range afterwards keeps the company's product groups.
     */
    @Test
    public void inventoryGroupScopeMatchesAnyOrAllGroups() {
        InventoryClothingShopcartService<?> inventory = AppServiceManager.getInventoryClothingShopcartService();
        inventory.getOrCreateShopcart();
        inventory.chooseWareHouse(1);
        inventory.chooseScope(scope(true, 2L)); // T恤: product 1, 12 SKUs in the seed
        int tees = inventory.putRangeSkuIntoInventoryCartSku();
        inventory.chooseScope(scope(true, 3L)); // 下装: product 2, 6 SKUs in the seed
        int trousers = inventory.putRangeSkuIntoInventoryCartSku();
        assertTrue(tees >= 12 && trousers >= 6);
        inventory.chooseScope(scope(false, 2L, 3L)); // in either group
        assertEquals(tees + trousers, inventory.putRangeSkuIntoInventoryCartSku());
        inventory.chooseScope(scope(true, 2L, 3L)); // in both groups: no product is
        assertEquals(0, inventory.putRangeSkuIntoInventoryCartSku());

        InventoryScope all = scope(true);
        all.setSetAll(true);
        inventory.chooseScope(all);
        assertTrue(inventory.putRangeSkuIntoInventoryCartSku() >= 22);
        assertEquals(2, AppServiceManager.getProductGroupService().parentProductGroups().size());
        assertFalse(inventory.getInventoryCartScopeInfo().getItemGroups().contains(2L));
    }

    /** Cancelling the open count leaves a held count whole: resumed, it still lists all its uncounted T恤 SKUs. */
    @Test
    public void cancellingTheOpenCountKeepsTheHeldCount() {
        InventoryClothingShopcartService<?> inventory = AppServiceManager.getInventoryClothingShopcartService();
        String held = inventory.getOrCreateShopcart();
        inventory.chooseWareHouse(1);
        inventory.chooseScope(scope(true, 2L));
        int tees = inventory.putRangeSkuIntoInventoryCartSku();
        inventory.pendingShopcart();
        inventory.getOrCreateShopcart();
        inventory.chooseWareHouse(1);
        inventory.chooseScope(scope(true, 3L));
        inventory.putRangeSkuIntoInventoryCartSku();
        inventory.cancelInventory();
        inventory.recoveryOrderByPending(held);
        assertEquals("未盘点: 1 款, " + tees + " 个 SKU", inventory.getUnInventoryShopCartPreview().getPreviewMessage());
    }

    private static InventoryScope scope(boolean union, Long... groups) {
        InventoryScope scope = new InventoryScope();
        scope.setItemGroups(new HashSet<>(Arrays.asList(groups)));
        scope.setUnionSet(union);
        scope.setWareHouseId(1);
        return scope;
    }

    private static OrderFeeState fee(OrderFee.Type type, OrderFee.CalculateType calc, String value) {
        OrderFee fee = new OrderFee();
        fee.setFeeType(type);
        fee.setCalculateType(calc);
        return new OrderFeeState(fee, dec(value));
    }

    /**
     * The fee chain's remaining branches: a goods-total fee changes nothing, a zero discount is skipped, the steps
     * before wiping keep full precision and only the amount due is rounded (due precision 2, half up).
     */
    @Test
    public void mustPayRoundsOnlyTheAmountDue() {
        CashSession session = new CashSession();
        session.setConfig(CashConfig.newBuilder().setTotalPrice(dec("10")).build());
        session.setOrderFeeStateList(Arrays.asList(
                fee(OrderFee.Type.TotalPrice, OrderFee.CalculateType.Value, "999"),
                fee(OrderFee.Type.Common, OrderFee.CalculateType.Discount, "0"),
                fee(OrderFee.Type.Common, OrderFee.CalculateType.Percentage, "0.0333"),
                fee(OrderFee.Type.Wipe, OrderFee.CalculateType.Value, "-0.004")));
        assertAmount("10.333", session.getMustPayBeforeWipeZero());
        assertAmount("10.329", session.getMustPayBeforeIntegral()); // no points fee: the whole chain, unrounded
        assertAmount("10.33", session.getMustPayMoney());
        session.setOrderFeeStateList(Collections.emptyList());
        assertAmount("10", session.getMustPayMoney());
    }

    /** The order-type chooser shows 费用单 by the staff member's expenditure switch, not by the transfer permission. */
    @Test
    public void expenditureEntryFollowsTheExpenditureSwitch() {
        try (Realm realm = RealmDBManager.getInstance().getRealmInstance()) {
            realm.executeTransaction(r -> {
                PermissionsRealmObject p = r.where(PermissionsRealmObject.class).equalTo("code", "entrance:finance:expenditure").findFirst();
                p.setJson(p.getJson().replaceAll("\"code\"\\s*:\\s*\"1\"", "\"code\":\"0\"")); // switched off
            });
        }
        assertTrue(new TransferOrderItemGenerate().permissionEnable());
        assertFalse(new ExpenditureOrderItemGenerate().permissionEnable());
    }

    /** Picking the sale cart's return warehouse keeps the cart's own warehouse, in memory as in the stored cart. */
    @Test
    public void refundWarehouseLeavesTheCartWarehouse() {
        SaleShopcartPresenter presenter = new SaleShopcartPresenter();
        presenter.setShopcartId(freshCart(AppServiceManager.getSaleClothingShopcartService()));
        Long warehouse = presenter.getShopcartSetting().getWarehouseId();
        presenter.changeRefundWarehouseAction(AppServiceManager.getWarehouseService().warehouseOfId(2L));
        assertEquals(warehouse, presenter.getShopcartSetting().getWarehouseId());
        assertEquals(Long.valueOf(2L), ((SaleShopcartSetting) presenter.getShopcartSetting()).getRefundWarehouseId());
    }

    /** A transfer cart row opened for viewing, then given a remark and tapped again, stays open, as edited rows do. */
    @Test
    public void editedSkuRowStaysOpenWhenTapped() throws Exception {
        TransferSkuAdapter adapter = new TransferSkuAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(), null);
        Method tap = BaseSkuAdapter.class.getDeclaredMethod("dealExpandCollapse", Long.class, int.class, boolean.class);
        tap.setAccessible(true);
        tap.invoke(adapter, 5L, 0, false);
        tap.invoke(adapter, 5L, 0, true);
        Field open = BaseSkuAdapter.class.getDeclaredField("expandSkuIds");
        open.setAccessible(true);
        assertTrue(((Map<?, ?>) open.get(adapter)).containsKey("5_-1"));
    }

    /** A sold-more-than-counted tip row whose box is checked (its quantity zeroed in the cart) is still checked when bound again. */
    @Test
    public void checkedTipRowStaysCheckedWhenRebound() {
        ProductFilter tee = new ProductFilter(1L, "QH-1001", dec("2"), null, null, null, 101L, null);
        SaleTipCommonAdapter adapter = new SaleTipCommonAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(tee), 1002,
                () -> { }, new CheckChangeListener() {
                    @Override public void checkRightAll(boolean isChecked) { }
                    @Override public void checkErrorAll(boolean isChecked) { }
                });
        SaleTipCommonAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        holder.llRoot = holder.itemView.findViewById(R.id.llRoot); // as its ButterKnife binding would: the tree has none for it
        holder.tvItemRef = holder.itemView.findViewById(R.id.tvItemRef);
        adapter.onBindViewHolder(holder, 0);
        ((RecyclerActionView) holder.llRoot.getChildAt(0)).getErrorCheckBox().setChecked(true);
        adapter.onBindViewHolder(holder, 0); // scrolled away and back
        assertTrue(((RecyclerActionView) holder.llRoot.getChildAt(0)).getErrorCheckBox().isChecked());
    }
}
