/*
 * Keeps one process-wide Retrofit setup and hands out lazily created API service proxies. Each
 * static getter creates its proxy on first use through getInstance().getRetrofit(), which combines
 * the shared OkHttpClient, the custom JSON converter, the RxJava2 call adapter and the current
 * DEF_BASE_URL, then caches the proxy in a static field. setDefBaseUrl normalizes a server
 * address, stores it and calls reload, which clears every cached proxy so the next getter call
 * builds a new one against the new base URL. The OkHttpClient is created once and kept across
 * reloads, so its interceptor and timeouts stay the same.
 */
package com.solriro.zennelia.domainImpl.http;

import com.solriro.zennelia.domain.service.RetrofitCommonService;
import com.solriro.zennelia.domain.service.order.RetrofitOrderService;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;
import com.solriro.zennelia.domainImpl.service.address.RetrofitAddressService;
import com.solriro.zennelia.domainImpl.service.company.RetrofitStaffService;
import com.solriro.zennelia.domainImpl.service.customer.RetrofitCustomerService;
import com.solriro.zennelia.domainImpl.service.customer.RetrofitSupplierService;
import com.solriro.zennelia.domainImpl.service.finance.RetrofitFinanceFlowService;
import com.solriro.zennelia.domainImpl.service.order.expenditure.RetrofitExpenditureOrderService;
import com.solriro.zennelia.domainImpl.service.order.inventory.RetrofitInventoryOrderService;
import com.solriro.zennelia.domainImpl.service.order.purchase.RetrofitPurchaseOrderService;
import com.solriro.zennelia.domainImpl.service.order.sale.RetrofitSaleOrderService;
import com.solriro.zennelia.domainImpl.service.order.ship.RetrofitShipOrderService;
import com.solriro.zennelia.domainImpl.service.order.statement.RetrofitStatementService;
import com.solriro.zennelia.domainImpl.service.order.transfer.RetrofitTransferOrderService;
import com.solriro.zennelia.domainImpl.service.printer.RetrofitPrintService;
import com.solriro.zennelia.domainImpl.service.product.RetrofitProductService;
import com.solriro.zennelia.domainImpl.service.statistics.RetrofitStatisticsService;
import com.solriro.zennelia.domainImpl.service.sync.RetrofitDataSynchronizeService;
import com.solriro.zennelia.domainImpl.service.user.RetrofitAccountService;
import com.solriro.zennelia.domainImpl.service.user.RetrofitCompanyService;
import com.solriro.zennelia.domainImpl.service.user.RetrofitPackageService;
import com.solriro.zennelia.domainImpl.service.warehouse.RetrofitWareHouseService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitManager {
    /**
     * Mutable so setDefBaseUrl can switch servers. ZenneliaInterceptor compares request URLs against
     * this value, so it must match what Retrofit was built with.
     */
    public static String DEF_BASE_URL = "https://api.shop-backend.example/api/";
    /**
     * Second base URL, changed only through setH5Url; no Retrofit here reads it, so changing it
     * rebuilds nothing.
     */
    public static String H5ProUrl = "http://h5.shop-backend.example/";
    public static final String ContentType = "Content-Type: application/json";
    public static final String Accept = "Accept: application/json";
    /**
     * Created once by getHttpClient and shared by every Retrofit built afterwards, including those
     * built after reload.
     */
    private OkHttpClient client;
    /**
     * Holds the most recent Retrofit; reassigned by each getRetrofit call and by reload.
     */
    private Retrofit retrofit;

    /**
     * In milliseconds: 60_000 gives a 60 second limit each for connecting, reading and writing.
     */
    private static long timeOutLimit = 60_000;
    /**
     * Cached service proxies: each is null until its getter first runs and is set back to null by
     * reload.
     */
    private static RetrofitProductService productService;
    private static RetrofitCustomerService customerService;
    private static RetrofitAccountService accountService;
    private static RetrofitCompanyService companyService;
    private static RetrofitStaffService staffService;

    private static RetrofitPackageService packageService;
    private static RetrofitDataSynchronizeService dataSynchronizeService;
    private static RetrofitOrderService orderService;
    private static RetrofitSaleOrderService saleOrderService;
    private static RetrofitStatementService statementsService;
    private static RetrofitStatisticsService statisticsService;
    private static RetrofitShipOrderService shipOrderService;
    private static RetrofitSupplierService supplierService;
    private static RetrofitInventoryOrderService inventoryOrderService;
    private static RetrofitPurchaseOrderService purchaseOrderService;
    private static RetrofitFinanceFlowService financeFlowService;
    private static RetrofitAddressService addressService;
    private static RetrofitWareHouseService wareHouseService;
    private static RetrofitTransferOrderService transferOrderService;
    private static RetrofitPrintService printService;
    private static RetrofitExpenditureOrderService expenditureOrderService;
    private static RetrofitCommonService commonService;


    public static void setDefBaseUrl(String url) {
        String realUrl = url;
        if (url.endsWith("/")) {
            realUrl = realUrl + "api/";
        } else {
            realUrl = realUrl + "/api/";
        }
        if (!realUrl.startsWith("http")) {
            realUrl = "https://" + realUrl;
        }

        // Must be stored before reload, because reload and every later getter read DEF_BASE_URL
        // when they build Retrofit.
        DEF_BASE_URL = realUrl;
        RetrofitManager.getInstance().reload();
    }

    /**
     * Only adds a missing trailing slash, e.g. "host/page" becomes "host/page/"; unlike
     * setDefBaseUrl it adds no path or scheme and triggers no reload.
     */
    public static void setH5Url(String url) {
        String realUrl = url;
        if (!url.endsWith("/")) {
            realUrl = realUrl + "/";
        }

        H5ProUrl = realUrl;
    }

    private RetrofitManager() {
    }

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private volatile static RetrofitManager instance;

    /**
     * Checks once without the lock and again inside it, so threads racing on first use still end
     * up with a single instance.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }

        return instance;
    }

    /**
     * Builds a new Retrofit on each call instead of reusing the field, so each proxy is bound to
     * the DEF_BASE_URL in force when that proxy is first created.
     */
    private Retrofit getRetrofit() {
        retrofit = new Retrofit.Builder()
                .client(getHttpClient())
                .addConverterFactory(CustomConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(DEF_BASE_URL)
                .build();
        return retrofit;
    }

    /**
     * Nulling every cached proxy makes each getter create a fresh one on its next call; proxies
     * that callers already hold stay bound to the Retrofit they were created from.
     */
    private void reload() {
        productService = null;
        customerService = null;
        accountService = null;
        companyService = null;
        staffService = null;
        packageService = null;
        dataSynchronizeService = null;
        orderService = null;
        saleOrderService = null;
        statementsService = null;
        shipOrderService = null;
        supplierService = null;
        inventoryOrderService = null;
        purchaseOrderService = null;
        financeFlowService = null;
        addressService = null;
        wareHouseService = null;
        transferOrderService = null;
        printService = null;
        expenditureOrderService = null;
        commonService = null;
        statisticsService = null;
        // Rebuilt against the updated DEF_BASE_URL, reusing the same OkHttpClient from
        // getHttpClient.
        retrofit = new Retrofit.Builder()
                .client(getHttpClient())
                .addConverterFactory(CustomConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(DEF_BASE_URL)
                .build();
    }

    /**
     * Lazily builds the client with ZenneliaInterceptor, so every call through these services gets
     * its headers, token handling and error mapping; retryOnConnectionFailure lets OkHttp retry
     * after connection problems.
     */
    private OkHttpClient getHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new ZenneliaInterceptor())
                    .retryOnConnectionFailure(true)
                    .connectTimeout(timeOutLimit, TimeUnit.MILLISECONDS)
                    .readTimeout(timeOutLimit, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeOutLimit, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Every getter below follows this pattern: return the cached proxy, or create it from a newly
     * built Retrofit and cache it until reload clears it.
     */
    public static RetrofitProductService product() {
        if (productService == null) {
            productService = getInstance().getRetrofit().create(RetrofitProductService.class);
        }
        return productService;
    }

    public static RetrofitCustomerService customer() {
        if (customerService == null) {
            customerService = getInstance().getRetrofit().create(RetrofitCustomerService.class);
        }
        return customerService;
    }

    public static RetrofitAccountService account() {
        if (accountService == null) {
            accountService = getInstance().getRetrofit().create(RetrofitAccountService.class);
        }
        return accountService;
    }


    public static RetrofitPackageService getPackageService() {
        if (packageService == null) {
            packageService = getInstance().getRetrofit().create(RetrofitPackageService.class);
        }
        return packageService;
    }


    public static RetrofitCompanyService getCompanyService() {
        if (companyService == null) {
            companyService = getInstance().getRetrofit().create(RetrofitCompanyService.class);
        }
        return companyService;
    }

    public static RetrofitDataSynchronizeService dataSynchronize() {
        if (dataSynchronizeService == null) {
            dataSynchronizeService = getInstance().getRetrofit().create(RetrofitDataSynchronizeService.class);
        }
        return dataSynchronizeService;
    }

    /**
     * Its interface lives in the domain.service package instead of domainImpl, but it is created,
     * cached and cleared the same way.
     */
    public static RetrofitOrderService order() {
        if (orderService == null) {
            orderService = getInstance().getRetrofit().create(RetrofitOrderService.class);
        }
        return orderService;
    }

    public static RetrofitSaleOrderService saleOrder() {
        if (saleOrderService == null) {
            saleOrderService = getInstance().getRetrofit().create(RetrofitSaleOrderService.class);
        }
        return saleOrderService;
    }

    public static RetrofitStatementService statements() {
        if (statementsService == null) {
            statementsService = getInstance().getRetrofit().create(RetrofitStatementService.class);
        }
        return statementsService;
    }

    public static RetrofitShipOrderService shipOrder() {
        if (shipOrderService == null) {
            shipOrderService = getInstance().getRetrofit().create(RetrofitShipOrderService.class);
        }
        return shipOrderService;
    }

    public static RetrofitSupplierService supplier() {
        if (supplierService == null) {
            supplierService = getInstance().getRetrofit().create(RetrofitSupplierService.class);
        }
        return supplierService;
    }

    public static RetrofitInventoryOrderService inventoryOrder() {
        if (inventoryOrderService == null) {
            inventoryOrderService = getInstance().getRetrofit().create(RetrofitInventoryOrderService.class);
        }
        return inventoryOrderService;
    }

    public static RetrofitPurchaseOrderService purchaseOrder() {
        if (purchaseOrderService == null) {
            purchaseOrderService = getInstance().getRetrofit().create(RetrofitPurchaseOrderService.class);
        }
        return purchaseOrderService;
    }

    public static RetrofitFinanceFlowService financeFlow() {
        if (financeFlowService == null) {
            financeFlowService = getInstance().getRetrofit().create(RetrofitFinanceFlowService.class);
        }
        return financeFlowService;
    }

    public static RetrofitAddressService address() {
        if (addressService == null) {
            addressService = getInstance().getRetrofit().create(RetrofitAddressService.class);
        }
        return addressService;
    }

    public static RetrofitStaffService staff() {
        if (staffService == null) {
            staffService = getInstance().getRetrofit().create(RetrofitStaffService.class);
        }
        return staffService;
    }

    public static RetrofitWareHouseService warehouse() {
        if (wareHouseService == null) {
            wareHouseService = getInstance().getRetrofit().create(RetrofitWareHouseService.class);
        }
        return wareHouseService;
    }

    public static RetrofitTransferOrderService transfer() {
        if (transferOrderService == null) {
            transferOrderService = getInstance().getRetrofit().create(RetrofitTransferOrderService.class);
        }
        return transferOrderService;
    }

    public static RetrofitPrintService printer() {
        if (printService == null) {
            printService = getInstance().getRetrofit().create(RetrofitPrintService.class);
        }
        return printService;
    }

    public static RetrofitExpenditureOrderService expenditure() {
        if (expenditureOrderService == null) {
            expenditureOrderService = getInstance().getRetrofit().create(RetrofitExpenditureOrderService.class);
        }
        return expenditureOrderService;
    }

    public static RetrofitCommonService common() {
        if (commonService == null) {
            commonService = getInstance().getRetrofit().create(RetrofitCommonService.class);
        }
        return commonService;
    }

    /**
     * Like the other proxies, this one is reset in reload; the order of the resets there does not
     * matter, because nothing is recreated until a getter runs.
     */
    public static RetrofitStatisticsService statistics() {
        if (statisticsService == null) {
            statisticsService = getInstance().getRetrofit().create(RetrofitStatisticsService.class);
        }
        return statisticsService;
    }
}
