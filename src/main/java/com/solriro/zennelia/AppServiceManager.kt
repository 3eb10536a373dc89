/*
 * Exposes the domain layer's services through one object whose getters each resolve the API from
 * DomainRegisterManager and return one of its properties. The object holds no state of its own, so
 * a call's result rests entirely on what getApi() yields at that moment. Most getters map a
 * service property one to one. A few read a differently named property, reach through another
 * service, or cast a generic shopping-cart service to a concrete cart type. A block of vals at the
 * end forwards to the getters so Kotlin code can use property syntax.
 */
package com.solriro.zennelia

import com.solriro.zennelia.domain.DomainRegisterManager
import com.solriro.zennelia.domain.service.CashService
import com.solriro.zennelia.domain.service.CommonService
import com.solriro.zennelia.domain.service.UiConfigService
import com.solriro.zennelia.domain.service.address.AddressService
import com.solriro.zennelia.domain.service.batch.BatchService
import com.solriro.zennelia.domain.service.company.ShopService
import com.solriro.zennelia.domain.service.company.StaffService
import com.solriro.zennelia.domain.service.customer.ClientVipService
import com.solriro.zennelia.domain.service.customer.CustomerGroupService
import com.solriro.zennelia.domain.service.customer.CustomerService
import com.solriro.zennelia.domain.service.finance.FinanceFlowService
import com.solriro.zennelia.domain.service.inventory.InventoryService
import com.solriro.zennelia.domain.service.order.OrderService
import com.solriro.zennelia.domain.service.order.expenditure.ExpenditureOrderService
import com.solriro.zennelia.domain.service.order.inventory.InventoryOrderService
import com.solriro.zennelia.domain.service.order.purchase.PurchaseOrderService
import com.solriro.zennelia.domain.service.order.sale.SaleOrderService
import com.solriro.zennelia.domain.service.order.ship.ShipOrderService
import com.solriro.zennelia.domain.service.order.statement.StatementsService
import com.solriro.zennelia.domain.service.order.transfer.TransferOrderService
import com.solriro.zennelia.domain.service.printer.PrinterService
import com.solriro.zennelia.domain.service.product.PriceLevelService
import com.solriro.zennelia.domain.service.product.ProductGroupService
import com.solriro.zennelia.domain.service.product.ProductPriceService
import com.solriro.zennelia.domain.service.product.ProductService
import com.solriro.zennelia.domain.service.product.QuantityRangeGroupService
import com.solriro.zennelia.domain.service.product.QuantityRangeService
import com.solriro.zennelia.domain.service.product.SkuAttributeGroupService
import com.solriro.zennelia.domain.service.product.SkuAttributeService
import com.solriro.zennelia.domain.service.product.SkuAttributeTypeService
import com.solriro.zennelia.domain.service.product.SkuService
import com.solriro.zennelia.domain.service.product.SpecificationService
import com.solriro.zennelia.domain.service.product.UnitPackingService
import com.solriro.zennelia.domain.service.shopcart.InventoryClothingShopcartService
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domain.service.shopcart.SaleClothingShopcartService
import com.solriro.zennelia.domain.service.statistics.StatisticsService
import com.solriro.zennelia.domain.service.supplier.SupplierService
import com.solriro.zennelia.domain.service.sync.DataSynchronizeService
import com.solriro.zennelia.domain.service.sync.VersionService
import com.solriro.zennelia.domain.service.user.CompanyAccountService
import com.solriro.zennelia.domain.service.user.CompanyConfigInfo
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService
import com.solriro.zennelia.domain.service.user.ZenneliaPackageService
import com.solriro.zennelia.domain.service.user.PermissionsService
import com.solriro.zennelia.domain.service.user.PluginService
import com.solriro.zennelia.domain.service.user.UserInfoService
import com.solriro.zennelia.domain.service.user.UserPropertyStore
import com.solriro.zennelia.domain.service.warehouse.SkuStockService
import com.solriro.zennelia.domain.service.warehouse.WarehouseService
import com.solriro.zennelia.domainImpl.db.InventoryCart
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart

/**
 * The app's services. Every getter calls DomainRegisterManager.getApi() again, so callers reach
 * whatever API it returns at that moment, and nothing is cached here. Java and Kotlin both call
 * AppServiceManager.getXxx(); the initializer is AppServiceManagerKt (AppServiceManager.2.kt).
 */
object AppServiceManager {
    /**
     * Each getter is a single expression with a declared return type. If a property on the API
     * changes to an unrelated type, the error shows up here at compile time rather than at the
     * call sites.
     */
    @JvmStatic fun getPluginService(): PluginService =
        DomainRegisterManager.getApi().pluginService

    /**
     * The val uiConfigService at the end forwards to this function, so renaming or removing it
     * means changing that property too.
     */
    @JvmStatic fun getUiConfigService(): UiConfigService =
        DomainRegisterManager.getApi().uiConfigService

    @JvmStatic fun getProductService(): ProductService =
        DomainRegisterManager.getApi().productService

    @JvmStatic fun getCustomerService(): CustomerService =
        DomainRegisterManager.getApi().customerService

    /**
     * The getter name leaves out the prefix that the returned type carries. Callers use
     * getAccountService, and it reads the API's accountService property.
     */
    @JvmStatic fun getAccountService(): ZenneLiaAccountService =
        DomainRegisterManager.getApi().accountService

    @JvmStatic fun getCompanyAccountService(): CompanyAccountService =
        DomainRegisterManager.getApi().companyAccountService

    @JvmStatic fun getPackageService(): ZenneliaPackageService =
        DomainRegisterManager.getApi().packageService

    @JvmStatic fun getOrderService(): OrderService =
        DomainRegisterManager.getApi().orderService

    @JvmStatic fun getPriceLevelService(): PriceLevelService =
        DomainRegisterManager.getApi().priceLevelService

    @JvmStatic fun getProductGroupService(): ProductGroupService =
        DomainRegisterManager.getApi().productGroupService

    @JvmStatic fun getProductPriceService(): ProductPriceService =
        DomainRegisterManager.getApi().productPriceService

    @JvmStatic fun getQuantityRangeGroupService(): QuantityRangeGroupService =
        DomainRegisterManager.getApi().quantityRangeGroupService

    @JvmStatic fun getQuantityRangeService(): QuantityRangeService =
        DomainRegisterManager.getApi().quantityRangeService

    @JvmStatic fun getSkuAttributeGroupService(): SkuAttributeGroupService =
        DomainRegisterManager.getApi().skuAttributeGroupService

    @JvmStatic fun getSkuAttributeTypeService(): SkuAttributeTypeService =
        DomainRegisterManager.getApi().skuAttributeTypeService

    @JvmStatic fun getSkuAttributeService(): SkuAttributeService =
        DomainRegisterManager.getApi().skuAttributeService

    @JvmStatic fun getSkuService(): SkuService =
        DomainRegisterManager.getApi().skuService

    @JvmStatic fun getUnitPackingService(): UnitPackingService =
        DomainRegisterManager.getApi().unitPackingService

    /**
     * Two other members reach this same service: getCompanyConfigInfo reads its companyConfigInfo,
     * and the val userInfoService at the end forwards here.
     */
    @JvmStatic fun getUserInfoService(): UserInfoService =
        DomainRegisterManager.getApi().userInfoService

    @JvmStatic fun getShipOrderService(): ShipOrderService =
        DomainRegisterManager.getApi().shipOrderService

    @JvmStatic fun getSaleOrderService(): SaleOrderService =
        DomainRegisterManager.getApi().saleOrderService

    @JvmStatic fun getCashService(): CashService =
        DomainRegisterManager.getApi().cashService

    @JvmStatic fun getDataSynchronizeService(): DataSynchronizeService =
        DomainRegisterManager.getApi().dataSynchronizeService

    @JvmStatic fun getCommonService(): CommonService =
        DomainRegisterManager.getApi().commonService

    /**
     * The statements service comes from the API's checkoutService property, not from a property
     * named after statements. A search for one name will not find the other.
     */
    @JvmStatic fun getStatementService(): StatementsService =
        DomainRegisterManager.getApi().checkoutService

    @JvmStatic fun getInventoryOrderService(): InventoryOrderService =
        DomainRegisterManager.getApi().inventoryOrderService

    @JvmStatic fun getPurchaseOrderService(): PurchaseOrderService =
        DomainRegisterManager.getApi().purchaseOrderService

    @JvmStatic fun getSupplierService(): SupplierService =
        DomainRegisterManager.getApi().supplierService

    /**
     * 会员服务
     */
    @JvmStatic fun getClientVipService(): ClientVipService =
        DomainRegisterManager.getApi().clientVipService

    /**
     * 多门店管理服务
     */
    @JvmStatic fun getShopService(): ShopService =
        DomainRegisterManager.getApi().shopService

    /**
     * 员工管理服务
     */
    @JvmStatic fun getStaffService(): StaffService =
        DomainRegisterManager.getApi().staffService

    @JvmStatic fun getWarehouseService(): WarehouseService =
        DomainRegisterManager.getApi().warehouseService

    @JvmStatic fun getCustomerGroupService(): CustomerGroupService =
        DomainRegisterManager.getApi().customerGroupService

    @JvmStatic fun getSkuStockService(): SkuStockService =
        DomainRegisterManager.getApi().skuStockService

    @JvmStatic fun getFinanceFlowService(): FinanceFlowService =
        DomainRegisterManager.getApi().financeFlowService

    @JvmStatic fun getAddressService(): AddressService =
        DomainRegisterManager.getApi().addressService

    @JvmStatic fun getTransferOrderService(): TransferOrderService =
        DomainRegisterManager.getApi().transferOrderService

    @JvmStatic fun getPrinterService(): PrinterService =
        DomainRegisterManager.getApi().printerService

    /**
     * The val permissionsService at the end forwards to this function.
     */
    @JvmStatic fun getPermissionsService(): PermissionsService =
        DomainRegisterManager.getApi().permissionsService

    @JvmStatic fun getVersionService(): VersionService =
        DomainRegisterManager.getApi().versionService

    /**
     * This reads userPropertyStore on the API. The doubled "user" exists only in this getter's name,
     * which is the one callers use.
     */
    @JvmStatic fun getUserUserPropertyStore(): UserPropertyStore =
        DomainRegisterManager.getApi().userPropertyStore

    /**
     * Each call does two lookups: getApi() gives userInfoService, then that service's
     * companyConfigInfo is read. The result follows whichever user info service the API holds at
     * the time of the call.
     */
    @JvmStatic fun getCompanyConfigInfo(): CompanyConfigInfo =
        DomainRegisterManager.getApi().userInfoService.companyConfigInfo

    @JvmStatic fun getSpecificationService(): SpecificationService =
        DomainRegisterManager.getApi().specificationService

    @JvmStatic fun getExpenditureOrderService(): ExpenditureOrderService =
        DomainRegisterManager.getApi().expenditureOrderService

    /**
     * Generic type arguments are erased at run time, so this cast checks only that the object
     * implements SaleClothingShopcartService. The SalesOrderShoppingCart argument is not verified
     * here. A service built for another cart type would pass the cast and fail only later, where a
     * cart element is used as SalesOrderShoppingCart.
     */
    @JvmStatic fun getSaleClothingShopcartService(): SaleClothingShopcartService<SalesOrderShoppingCart> =
        DomainRegisterManager.getApi().saleClothingShopcartService as SaleClothingShopcartService<SalesOrderShoppingCart>

    /**
     * This is the same erased cast as the sale cart getter above. Only the raw
     * PurchaseClothingShopcartService type is checked at run time, not the
     * PurchaseOrderShoppingCart argument.
     */
    @JvmStatic fun getPurchaseClothingShopcartService(): PurchaseClothingShopcartService<PurchaseOrderShoppingCart> =
        DomainRegisterManager.getApi().purchaseClothingShopcartService as PurchaseClothingShopcartService<PurchaseOrderShoppingCart>

    /**
     * This is the same erased cast again, this time fixing the type argument to InventoryCart. The
     * inventoryClothingShopcartService val below inherits this typed result.
     */
    @JvmStatic fun getInventoryClothingShopcartService(): InventoryClothingShopcartService<InventoryCart> =
        DomainRegisterManager.getApi().inventoryClothingShopcartService as InventoryClothingShopcartService<InventoryCart>

    /**
     * The API property is named statistics, without the Service suffix the other properties carry.
     */
    @JvmStatic fun getStatisticsService(): StatisticsService =
        DomainRegisterManager.getApi().statistics

    @JvmStatic fun getInventoryService(): InventoryService =
        DomainRegisterManager.getApi().inventoryService

    @JvmStatic fun getBatchService(): BatchService =
        DomainRegisterManager.getApi().batchService

    // Kotlin callers that read these as properties.
    val companyConfigInfo @JvmName("companyConfigInfoProperty") get() = getCompanyConfigInfo()
    val inventoryClothingShopcartService @JvmName("inventoryClothingShopcartServiceProperty") get() = getInventoryClothingShopcartService()
    /**
     * Every read of this val calls the function again, so it resolves a new API each time, just as
     * the function does. Holding the value in a local keeps the instance that was current when it
     * was read.
     */
    val permissionsService @JvmName("permissionsServiceProperty") get() = getPermissionsService()
    val purchaseClothingShopcartService @JvmName("purchaseClothingShopcartServiceProperty") get() = getPurchaseClothingShopcartService()
    /**
     * The property type is inferred from the function's return type, so it keeps the
     * SalesOrderShoppingCart type argument from the cast.
     */
    val saleClothingShopcartService @JvmName("saleClothingShopcartServiceProperty") get() = getSaleClothingShopcartService()
    /**
     * This forwards to getShopService(), whose KDoc above describes the service.
     */
    val shopService @JvmName("shopServiceProperty") get() = getShopService()
    val uiConfigService @JvmName("uiConfigServiceProperty") get() = getUiConfigService()
    /**
     * The companyConfigInfo val also goes through this service, by way of getCompanyConfigInfo().
     */
    val userInfoService @JvmName("userInfoServiceProperty") get() = getUserInfoService()
}
