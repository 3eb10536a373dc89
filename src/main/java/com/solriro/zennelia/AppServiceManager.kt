@file:JvmName("AppServiceManager")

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
 * Every property in this file is a getter with no backing field. Each access calls
 * DomainRegisterManager.getApi() again, so callers reach whatever API it returns at that moment,
 * and nothing is cached here. Keep the getter form: an initializer would fix the instance when the
 * file class is first loaded. Because of the file-level JvmName, Java code calls these as static
 * AppServiceManager.getXxx() methods.
 */
val pluginService: PluginService
    get() = DomainRegisterManager.getApi().pluginService

val uiConfigService: UiConfigService
    get() = DomainRegisterManager.getApi().uiConfigService

val productService: ProductService
    get() = DomainRegisterManager.getApi().productService

val customerService: CustomerService
    get() = DomainRegisterManager.getApi().customerService

val accountService: ZenneLiaAccountService
    get() = DomainRegisterManager.getApi().accountService

val companyAccountService: CompanyAccountService
    get() = DomainRegisterManager.getApi().companyAccountService

val packageService: ZenneliaPackageService
    get() = DomainRegisterManager.getApi().packageService

val orderService: OrderService
    get() = DomainRegisterManager.getApi().orderService

val priceLevelService: PriceLevelService
    get() = DomainRegisterManager.getApi().priceLevelService

val productGroupService: ProductGroupService
    get() = DomainRegisterManager.getApi().productGroupService

val productPriceService: ProductPriceService
    get() = DomainRegisterManager.getApi().productPriceService

val quantityRangeGroupService: QuantityRangeGroupService
    get() = DomainRegisterManager.getApi().quantityRangeGroupService

val quantityRangeService: QuantityRangeService
    get() = DomainRegisterManager.getApi().quantityRangeService

val skuAttributeGroupService: SkuAttributeGroupService
    get() = DomainRegisterManager.getApi().skuAttributeGroupService

val skuAttributeTypeService: SkuAttributeTypeService
    get() = DomainRegisterManager.getApi().skuAttributeTypeService

val skuAttributeService: SkuAttributeService
    get() = DomainRegisterManager.getApi().skuAttributeService

val skuService: SkuService
    get() = DomainRegisterManager.getApi().skuService

val unitPackingService: UnitPackingService
    get() = DomainRegisterManager.getApi().unitPackingService

val userInfoService: UserInfoService
    get() = DomainRegisterManager.getApi().userInfoService

val shipOrderService: ShipOrderService
    get() = DomainRegisterManager.getApi().shipOrderService

val saleOrderService: SaleOrderService
    get() = DomainRegisterManager.getApi().saleOrderService

val cashService: CashService
    get() = DomainRegisterManager.getApi().cashService

val dataSynchronizeService: DataSynchronizeService
    get() = DomainRegisterManager.getApi().dataSynchronizeService

val commonService: CommonService
    get() = DomainRegisterManager.getApi().commonService

/**
 * The statements service comes from the API's checkoutService member, so renaming either side must
 * keep this mapping.
 */
val statementService: StatementsService
    get() = DomainRegisterManager.getApi().checkoutService

val inventoryOrderService: InventoryOrderService
    get() = DomainRegisterManager.getApi().inventoryOrderService

val purchaseOrderService: PurchaseOrderService
    get() = DomainRegisterManager.getApi().purchaseOrderService

val supplierService: SupplierService
    get() = DomainRegisterManager.getApi().supplierService

/**
 * 会员服务
 */
val clientVipService: ClientVipService
    get() = DomainRegisterManager.getApi().clientVipService

/**
 * 多门店管理服务
 */
val shopService: ShopService
    get() = DomainRegisterManager.getApi().shopService

/**
 * 员工管理服务
 */
val staffService: StaffService
    get() = DomainRegisterManager.getApi().staffService

val warehouseService: WarehouseService
    get() = DomainRegisterManager.getApi().warehouseService

val customerGroupService: CustomerGroupService
    get() = DomainRegisterManager.getApi().customerGroupService

val skuStockService: SkuStockService
    get() = DomainRegisterManager.getApi().skuStockService

val financeFlowService: FinanceFlowService
    get() = DomainRegisterManager.getApi().financeFlowService

val addressService: AddressService
    get() = DomainRegisterManager.getApi().addressService

val transferOrderService: TransferOrderService
    get() = DomainRegisterManager.getApi().transferOrderService

val printerService: PrinterService
    get() = DomainRegisterManager.getApi().printerService

val permissionsService: PermissionsService
    get() = DomainRegisterManager.getApi().permissionsService

val versionService: VersionService
    get() = DomainRegisterManager.getApi().versionService

/**
 * This reads userPropertyStore on the API. The doubled "user" exists only in this top-level name,
 * which is the one callers use.
 */
val userUserPropertyStore: UserPropertyStore
    get() = DomainRegisterManager.getApi().userPropertyStore

/**
 * This goes through userInfoService on every read, so the value follows whatever user info service
 * the API holds at that moment, not one captured once.
 */
val companyConfigInfo: CompanyConfigInfo
    get() = DomainRegisterManager.getApi().userInfoService.companyConfigInfo

val specificationService: SpecificationService
    get() = DomainRegisterManager.getApi().specificationService

val expenditureOrderService: ExpenditureOrderService
    get() = DomainRegisterManager.getApi().expenditureOrderService

/**
 * The cast is unchecked. Generic types are erased, so only the raw SaleClothingShopcartService
 * type is checked here. A service built for another cart type fails later, where a cart is used,
 * not in this getter.
 */
val saleClothingShopcartService: SaleClothingShopcartService<SalesOrderShoppingCart>
    get() = DomainRegisterManager.getApi().saleClothingShopcartService as SaleClothingShopcartService<SalesOrderShoppingCart>

/**
 * This is the same unchecked cast as above. The PurchaseOrderShoppingCart type argument is
 * assumed, not verified, so a mismatch shows up only at the first use of a returned cart.
 */
val purchaseClothingShopcartService: PurchaseClothingShopcartService<PurchaseOrderShoppingCart>
    get() = DomainRegisterManager.getApi().purchaseClothingShopcartService as PurchaseClothingShopcartService<PurchaseOrderShoppingCart>

/**
 * This is the same unchecked cast. InventoryCart is assumed as the cart type and is never checked
 * on access.
 */
val inventoryClothingShopcartService: InventoryClothingShopcartService<InventoryCart>
    get() = DomainRegisterManager.getApi().inventoryClothingShopcartService as InventoryClothingShopcartService<InventoryCart>

/**
 * The API member is named statistics, not statisticsService.
 */
val statisticsService: StatisticsService
    get() = DomainRegisterManager.getApi().statistics

val inventoryService: InventoryService
    get() = DomainRegisterManager.getApi().inventoryService

val batchService: BatchService
    get() = DomainRegisterManager.getApi().batchService
