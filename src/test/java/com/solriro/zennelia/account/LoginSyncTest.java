package com.solriro.zennelia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.domain.BusinessException;
import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.response.LoginResponse;
import com.solriro.zennelia.domain.service.product.ProductService;
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Logging in by SMS code, entering the owner's company and syncing it into the app's local store. */
@RunWith(RobolectricTestRunner.class)
public class LoginSyncTest {

    /** The owner's code login goes straight into 青禾服饰; after the sync the seeded goods and customers are local. */
    @Test
    public void ownerLogsInEntersCompanyAndSyncsSeededData() {
        LoginResponse response = Login.owner();
        assertFalse(response.isJump());
        assertEquals("青禾服饰", response.getCompany().getCompany_name());
        assertTrue(AppServiceManager.getDataSynchronizeService().firstSyncSuccess());

        ProductService products = AppServiceManager.getProductService();
        assertEquals("纯棉圆领T恤", products.searchByEqualKeyword("QH-1001", Collections.<Long>emptyList()).getName());
        assertEquals("QH-1001", products.searchByBarcode("6901001001121", Collections.singletonList(0L)).getItemRef());
        assertEquals("陈记批发", AppServiceManager.getCustomerService().customerOfId(2).getName());
    }

    /** A seeded product without pictures ("[]") syncs with none: no made-up image address for it or its SKUs. */
    @Test
    public void productWithoutPicturesSyncsWithoutImages() {
        Login.owner();
        ProductService products = AppServiceManager.getProductService();
        assertTrue(products.productOfId(1).getImages().isEmpty());
        for (Sku sku : products.productWithSkuById(1)._2) assertTrue(sku.getImages().isEmpty());
    }

    /** A wrong code is refused with the server's own message, surfaced as a BusinessException. */
    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        AccountSession session = AccountSession.getInstance();
        session.getVerlificationCode("13800000002", ZenneLiaAccountService.VerifyCodeType.Login).blockingFirst();
        String wrong = "0000".equals(Backend.get().verifyCodeOf("13800000002")) ? "1111" : "0000";
        try {
            session.loginZenneliaAccount("13800000002", wrong, "robolectric").blockingFirst();
            fail("a wrong code logged in");
        } catch (BusinessException e) {
            assertEquals(422, e.getCode());
            assertEquals("验证码错误", e.getMessage());
        }
    }
}
