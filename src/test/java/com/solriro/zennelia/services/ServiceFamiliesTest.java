package com.solriro.zennelia.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.bean.CreateStatementResInfo;
import com.solriro.zennelia.domain.bean.FinanceFlowDetails;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.product.ProductDetail;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrder;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.domain.model.part3.order.statement.StatementOrder;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrder;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.request.CustomerRequest;
import com.solriro.zennelia.domain.request.PriceHistoryRequest;
import com.solriro.zennelia.domain.request.print.OrderPrintRequest;
import com.solriro.zennelia.domain.request.product.ProductOfIdParams;
import com.solriro.zennelia.domain.response.PrintResponse;
import com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

/** Each service family driven through AppServiceManager against the backend stand-in and the local store. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFamiliesTest {

    @Before
    public void logIn() {
        Login.owner();
    }

    private static List<String> column(LayoutPageResults page, String key) {
        List<String> values = new ArrayList<>();
        for (LineAnalysisData row : page.getData()) values.add(row.get(key));
        return values;
    }

    /** The supplier's last purchase price of 连帽卫衣 (55, product and colour level) lands in the purchase cart. */
    @Test
    public void productPriceHistoryFillsThePurchaseCart() {
        AppServiceManager.getProductService()
                .priceHistory(new PriceHistoryRequest(Collections.singletonList(122L), 3L, null, 1L)).blockingFirst();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        List<PurchaseModifyInfo> records = realm.where(PurchaseModifyInfo.class).equalTo("itemId", 3L).findAll();
        assertEquals(2, records.size());
        for (PurchaseModifyInfo record : records) assertEquals(55.0, record.getChangeValue(), 0.001);
    }

    /** A product's detail is fetched, written to the local store and read back: its SKUs, stocks and wholesale ranges. */
    @Test
    public void productDetailIsStoredLocally() {
        ProductOfIdParams params = new ProductOfIdParams(3);
        params.setProductDetailEnable(true);
        ProductDetail detail = AppServiceManager.getProductService().productDetailOfId(params).blockingFirst().getResult();
        assertEquals("连帽卫衣", detail.getName());
        assertEquals(4, detail.getSkus().size());
        assertEquals(-1, detail.getQuantityRanges().get(1).getMax().intValue());
        assertEquals("7", AppServiceManager.getSkuStockService().getSkuStock(2, 121).getInStock().stripTrailingZeros().toPlainString());
    }

    /** A customer's detail comes with the address, described province + city + street. */
    @Test
    public void customerDetailCarriesItsAddresses() {
        Tuple2<Customer, List<ClientAddress>> detail = AppServiceManager.getCustomerService().customerDetailOfId(2).blockingFirst().getResult();
        assertEquals("陈记批发", detail._1.getName());
        assertEquals("广东广州沙河服装城 3 楼", detail._2.get(0).getAddressDesc());
    }

    private static long newCustomer(String name) {
        CustomerRequest request = new CustomerRequest();
        request.setName(name);
        return ((Customer) AppServiceManager.getCustomerService().create(request).blockingFirst().getResult()).getId();
    }

    /** An edited customer shows its new name locally, not the detail cached before the edit. */
    @Test
    public void editedCustomerShowsItsNewName() {
        long id = newCustomer("改名前客户");
        try {
            CustomerRequest request = new CustomerRequest();
            request.setName("改名后客户");
            AppServiceManager.getCustomerService().modify(id, request).blockingFirst();
            assertEquals("改名后客户", AppServiceManager.getCustomerService().customerOfId(id).getName());
        } finally {
            AppServiceManager.getCustomerService().deleteCustomers(Collections.singletonList(id)).blockingFirst();
        }
    }

    /** A deleted customer is gone from the local lookup, its cached detail too. */
    @Test
    public void deletedCustomerIsGoneLocally() {
        long id = newCustomer("待删除客户");
        AppServiceManager.getCustomerService().deleteCustomers(Collections.singletonList(id)).blockingFirst();
        assertNull(AppServiceManager.getCustomerService().customerOfId(id));
    }

    /** The supplier list shows the seeded suppliers. */
    @Test
    public void supplierListShowsTheSuppliers() {
        LayoutPageResults page = AppServiceManager.getSupplierService().supplierAnalysisPageOfQuery(new LayoutPageQuery(1, 20, 0));
        assertTrue(column(page, "name").containsAll(Arrays.asList("广州富源制衣", "杭州织里纺织")));
    }

    /** Sale orders: the list carries the seeded numbers, the detail its customer and amounts. */
    @Test
    public void saleOrderListAndDetail() {
        LayoutPageResults page = AppServiceManager.getSaleOrderService().analysisPageOfQuery(new LayoutPageQuery(1, 20, 0), (String) null);
        assertTrue(column(page, "number").toString().contains("XS202403050001"));
        SaleOrder order = AppServiceManager.getSaleOrderService().saleOrderOfId(1).blockingFirst().getResult();
        assertEquals("XS202403050001", order.getOrderNumber());
        assertEquals("陈记批发", order.getCustomer().getName());
        assertEquals(0, order.getPayFee().compareTo(new java.math.BigDecimal("300")));
    }

    /** Purchase orders: list and detail of the seeded restock. */
    @Test
    public void purchaseOrderListAndDetail() {
        LayoutPageResults page = AppServiceManager.getPurchaseOrderService().analysisPageOfQuery(new LayoutPageQuery(1, 20, 0));
        assertTrue(column(page, "number").toString().contains("JH202403020001"));
        PurchaseOrder order = AppServiceManager.getPurchaseOrderService().purchaseOrderOfId(1);
        assertEquals("广州富源制衣", order.getSupplier().getName());
        assertEquals("春季补货", order.getRemark());
    }

    /** Stocktaking: list and detail of the seeded count in 城西仓. */
    @Test
    public void inventoryOrderListAndDetail() {
        LayoutPageResults page = AppServiceManager.getInventoryOrderService().analysisPageOfQuery(new LayoutPageQuery(1, 20, 0));
        assertTrue(column(page, "number").toString().contains("PD202403070001"));
        InventoryOrder order = AppServiceManager.getInventoryOrderService().inventoryOrderOfId(1);
        assertEquals("城西仓", order.getWarehouseName());
        assertEquals("月中盘点", order.getRemark());
    }

    /** Transfers: list and detail of the seeded move from 湖滨仓 to 城西仓. */
    @Test
    public void transferOrderListAndDetail() {
        LayoutPageResults page = AppServiceManager.getTransferOrderService().analysisPageOfQuery(new LayoutPageQuery(1, 20, 0));
        assertTrue(column(page, "number").toString().contains("DB202403060001"));
        TransferOrder order = AppServiceManager.getTransferOrderService().transferOrderOfId(1);
        assertEquals("湖滨仓", order.getOutWarehouse().getName());
        assertEquals("城西仓", order.getInWarehouse().getName());
    }

    /** A statement over the unpaid restock is stored and read back owing the rest (550 - 300). */
    @Test
    public void statementOverAPurchaseOrder() {
        CreateStatementResInfo created = AppServiceManager.getStatementService().createStatement(Collections.singletonList("JH202403020001"));
        StatementOrder statement = AppServiceManager.getStatementService().statementOrderOfId(created.getData().getId()).blockingFirst().getResult();
        assertEquals(created.getData().getNumber(), statement.getOrderNumber());
        assertEquals(0, statement.getNeedPayPrice().compareTo(new java.math.BigDecimal("250")));
        assertTrue(Backend.get().stored("statements").contains(created.getData().getNumber()));
    }

    /** The first sale's payment: its amount, payer and linked order. */
    @Test
    public void financeFlowDetail() {
        FinanceFlowDetails details = AppServiceManager.getFinanceFlowService().financeFlowDetailsOfId(1).blockingFirst().getResult();
        assertEquals(0, details.getValue().compareTo(new java.math.BigDecimal("300")));
        assertEquals("陈记批发", details.getPayName());
        assertEquals("XS202403050001", details.getOrderTypeNumbers().get(0).getOrderNumber());
    }

    /** Staff come from the local store; their sales rank comes from the stand-in, best seller first. */
    @Test
    public void staffLocalAndPerformanceRank() {
        List<String> names = new ArrayList<>();
        for (Staff staff : AppServiceManager.getStaffService().allStaffs()) names.add(staff.getName());
        assertTrue(names.containsAll(Arrays.asList("林小青", "周店员")));
        LayoutPageResults rank = AppServiceManager.getStaffService().getStaffPerformanceList(new LayoutPageQuery(1, 20, 0));
        assertEquals("林小青", rank.getData().get(0).get("seller_name"));
    }

    /** Warehouses: the local store and the stand-in's list of enabled ones agree. */
    @Test
    public void warehousesLocalAndEnabled() {
        assertEquals("湖滨仓", AppServiceManager.getWarehouseService().warehouseOfId(1).getName());
        List<String> names = new ArrayList<>();
        for (Warehouse w : AppServiceManager.getWarehouseService().getEnableWarehouseList(1, null).blockingFirst().getWarehouseList()) {
            names.add(w.getName());
        }
        assertEquals(Arrays.asList("湖滨仓", "城西仓"), names);
    }

    /** A cloud print of a sale order reaches the bound printer and the stand-in keeps the job. */
    @Test
    public void cloudPrintOfASaleOrder() {
        PrintResponse response = AppServiceManager.getPrinterService().printSaleOrder(OrderPrintRequest.create(1L, "CP-0001")).blockingFirst();
        assertEquals(1, response.getPrinter().getPrintTimes());
        assertTrue(Backend.get().stored("prints").contains("XS202403050001"));
    }
}
