package com.solriro.zennelia.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solriro.zennelia.application.App;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleShoppingCartState;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku;
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType;
import com.solriro.zennelia.domain.service.shopcart.SaleClothingShopcartService;
import com.solriro.zennelia.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Order entry: after the owner logs in and the app syncs the company's master data from the stand-in, the sale
 * cart takes two colours of a synced product, sums quantity and price x quantity, and survives being held as pending.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleCartTest {
    private static final String PHONE = "13800000001";

    @Test
    public void cartSumsTwoColoursAndSurvivesPending() {
        loginAndSync();
        SaleClothingShopcartService<?> cart = AppServiceManager.getSaleClothingShopcartService();
        String cartId = cart.getOrCreateShopcart();
        long productId = 1L; // seed item 纯棉圆领T恤, colours 11 and 12

        setQuantity(cart, cartId, productId, 11, new BigDecimal("2"));
        setQuantity(cart, cartId, productId, 12, new BigDecimal("3"));

        Map<String, String> count = cart.getShopcartCountMessage(cartId);
        assertEquals(0, new BigDecimal("5").compareTo(new BigDecimal(count.get("shopcartTotalQuantity"))));
        assertEquals("1", count.get("shopcartTotalCount"));
        // 5 pieces at the seed's retail price (price level 1) of 79.00
        assertEquals(0, new BigDecimal("395").compareTo(new BigDecimal(count.get("shopcartTotalMoney"))));
        assertEquals(" 1 款 5 件", count.get("shopcartTotalValue"));
        assertFalse(cart.isShopcartEmpty(cartId));

        cart.pendingShopcart();
        assertNotNull(cart.getAllPending());
        assertEquals(1, cart.getAllPending().size());
        String resumedFrom = cart.getAllPending().get(0).getCardId();
        cart.recoveryOrderByPending(resumedFrom);
        String resumed = cart.getOrCreateShopcart();
        Map<String, String> after = cart.getShopcartCountMessage(resumed);
        assertEquals(count.get("shopcartTotalQuantity"), after.get("shopcartTotalQuantity"));
        assertEquals(count.get("shopcartTotalMoney"), after.get("shopcartTotalMoney"));
    }

    /** A sale cart session made from a customer's cart state, as the old sale cart presenter makes it, gives that customer and VIP level. */
    @Test
    public void cartStateGivesItsCustomerAndVip() {
        loginAndSync();
        SaleShoppingCartState state = SaleShoppingCartSession.newInstance(new SaleShoppingCartState("sale_edit", 1, 2, 1, 1)).getState();
        assertEquals(2L, state.getCustomer().getId()); // seed customer 陈记批发, VIP 金卡会员 at price level 3
        assertEquals(Long.valueOf(3), state.getClientVip().getPricelevel_id());
    }

    /** Sets one quantity on every size of a colour, the way the colour page's number dialog does (SetNumber). */
    private static void setQuantity(SaleClothingShopcartService<?> cart, String cartId, long productId, int colorId,
                                    BigDecimal quantity) {
        List<ShopcartSku> skus = cart.getShopcartColorDetail(cartId, productId, colorId).getShopcartSkus();
        assertNotNull(skus);
        assertFalse("colour " + colorId + " has sizes", skus.isEmpty());
        cart.updateItem(cartId, productId, quantity, ModifyTargetType.ModifyTypeSetNumber,
                Collections.singletonList(skus.get(0)), null);
    }

    /** The captcha login as CaptchaPresenter does it, then the full sync MainPresenter starts. */
    private static void loginAndSync() {
        AccountSession session = AccountSession.getInstance();
        session.getVerlificationCode(PHONE, com.solriro.zennelia.domain.service.user.ZenneLiaAccountService.VerifyCodeType.Login)
                .blockingFirst();
        String code = Backend.get().verifyCodeOf(PHONE);
        com.solriro.zennelia.domain.response.LoginResponse r =
                session.loginZenneliaAccount(PHONE, code, "test-device").blockingFirst();
        assertTrue(r.getMessage(), r.isSuccess());
        assertFalse("owner enters the only company directly", r.isJump());
        com.solriro.zennelia.domainImpl.http.ZenneliaInterceptor.setToken(r.getUser().getToken());
        com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper h =
                com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper.Companion.getInstance(App.getContext());
        h.setOnlyCompany(true);
        h.setAccountToken(r.getToken());
        h.setCompanyToken(r.getUser().getToken());
        h.setUserLoginStatus(com.solriro.zennelia.domain.service.user.UserInfoService.UserLoginStatus.CompanyAccountLogin);
        com.solriro.zennelia.domainImpl.db.RealmDBManager.reloadRealm(String.valueOf(r.getCompany().getId()));
        assertEquals(Integer.valueOf(100), AppServiceManager.getDataSynchronizeService().sync().blockingLast());
    }
}
