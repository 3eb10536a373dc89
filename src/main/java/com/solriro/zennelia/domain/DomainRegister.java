/*
 * Declares the facade through which the app reaches its domain services, one getter per service
 * type. DomainRegisterManager builds a single implementation reflectively during initialize and
 * returns that same instance from getApi, so every caller shares it. The interface leaves open
 * whether a getter builds a new service on each call or returns a cached one; that choice belongs
 * to the implementation. Some getter names differ from the types they return, so find a service by
 * its return type rather than by the method name.
 */
package com.solriro.zennelia.domain;

import com.solriro.zennelia.domain.service.CashService;
import com.solriro.zennelia.domain.service.CommonService;
import com.solriro.zennelia.domain.service.UiConfigService;
import com.solriro.zennelia.domain.service.address.AddressService;
import com.solriro.zennelia.domain.service.batch.BatchService;
import com.solriro.zennelia.domain.service.company.ShopService;
import com.solriro.zennelia.domain.service.company.StaffService;
import com.solriro.zennelia.domain.service.customer.ClientVipService;
import com.solriro.zennelia.domain.service.customer.CustomerGroupService;
import com.solriro.zennelia.domain.service.customer.CustomerService;
import com.solriro.zennelia.domain.service.finance.FinanceFlowService;
import com.solriro.zennelia.domain.service.inventory.InventoryService;
import com.solriro.zennelia.domain.service.order.OrderService;
import com.solriro.zennelia.domain.service.order.expenditure.ExpenditureOrderService;
import com.solriro.zennelia.domain.service.order.inventory.InventoryOrderService;
import com.solriro.zennelia.domain.service.order.purchase.PurchaseOrderService;
import com.solriro.zennelia.domain.service.order.sale.SaleOrderService;
import com.solriro.zennelia.domain.service.order.ship.ShipOrderService;
import com.solriro.zennelia.domain.service.order.statement.StatementsService;
import com.solriro.zennelia.domain.service.order.transfer.TransferOrderService;
import com.solriro.zennelia.domain.service.printer.PrinterService;
import com.solriro.zennelia.domain.service.product.PriceLevelService;
import com.solriro.zennelia.domain.service.product.ProductGroupService;
import com.solriro.zennelia.domain.service.product.ProductPriceService;
import com.solriro.zennelia.domain.service.product.ProductService;
import com.solriro.zennelia.domain.service.product.QuantityRangeGroupService;
import com.solriro.zennelia.domain.service.product.QuantityRangeService;
import com.solriro.zennelia.domain.service.product.SkuAttributeGroupService;
import com.solriro.zennelia.domain.service.product.SkuAttributeService;
import com.solriro.zennelia.domain.service.product.SkuAttributeTypeService;
import com.solriro.zennelia.domain.service.product.SkuService;
import com.solriro.zennelia.domain.service.product.SpecificationService;
import com.solriro.zennelia.domain.service.product.UnitPackingService;
import com.solriro.zennelia.domain.service.shopcart.InventoryClothingShopcartService;
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService;
import com.solriro.zennelia.domain.service.shopcart.SaleClothingShopcartService;
import com.solriro.zennelia.domain.service.statistics.StatisticsService;
import com.solriro.zennelia.domain.service.supplier.SupplierService;
import com.solriro.zennelia.domain.service.sync.DataSynchronizeService;
import com.solriro.zennelia.domain.service.sync.VersionService;
import com.solriro.zennelia.domain.service.user.CompanyAccountService;
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService;
import com.solriro.zennelia.domain.service.user.ZenneliaPackageService;
import com.solriro.zennelia.domain.service.user.PermissionsService;
import com.solriro.zennelia.domain.service.user.PluginService;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.domain.service.user.UserPropertyStore;
import com.solriro.zennelia.domain.service.warehouse.SkuStockService;
import com.solriro.zennelia.domain.service.warehouse.WarehouseService;

/**
 * An implementation needs a constructor taking a Context or one taking no arguments, tried in that
 * order by DomainRegisterManager. The constructor may be private, because the manager calls
 * setAccessible before invoking it.
 */
public interface DomainRegister {

    /**
     * Separate from the ZenneLia account service returned by getAccountService below; choose the
     * getter by the account type needed.
     */
    CompanyAccountService getCompanyAccountService();

    /**
     * Returns the ZenneLia account service, not CompanyAccountService.
     */
    ZenneLiaAccountService getAccountService();

    ShopService getShopService();

    StaffService getStaffService();

    /**
     * UserInfoService also defines the UserLoginStatus type that
     * HttpChangedUserLoginStatusDomainEvent carries.
     */
    UserInfoService getUserInfoService();

    SpecificationService getSpecificationService();

    UnitPackingService getUnitPackingService();

    /**
     * Product and SKU services are separate getters; SKU attributes, their groups and their types
     * each have their own getter further down.
     */
    ProductService getProductService();

    SkuService getSkuService();

    CommonService getCommonService();

    CustomerService getCustomerService();

    CustomerGroupService getCustomerGroupService();

    PriceLevelService getPriceLevelService();

    QuantityRangeService getQuantityRangeService();

    QuantityRangeGroupService getQuantityRangeGroupService();

    PrinterService getPrinterService();

    /**
     * Order services are not grouped together: expenditure, transfer and inventory orders come
     * here, while ship, sale, purchase and generic orders appear further down, so search the whole
     * list before adding one.
     */
    ExpenditureOrderService getExpenditureOrderService();

    TransferOrderService getTransferOrderService();

    InventoryOrderService getInventoryOrderService();

    /**
     * Three clothing shopcart services, one each for sale, inventory and purchase, each with its
     * own getter.
     */
    SaleClothingShopcartService getSaleClothingShopcartService();

    InventoryClothingShopcartService getInventoryClothingShopcartService();

    PurchaseClothingShopcartService getPurchaseClothingShopcartService();

    SkuStockService getSkuStockService();

    VersionService getVersionService();

    ClientVipService getClientVipService();

    BatchService getBatchService();

    SkuAttributeTypeService getSkuAttributeTypeService();

    SkuAttributeGroupService getSkuAttributeGroupService();

    SkuAttributeService getSkuAttributeService();

    InventoryService getInventoryService();

    ProductGroupService getProductGroupService();

    /**
     * Returns ZenneliaPackageService despite the shorter name.
     */
    ZenneliaPackageService getPackageService();

    ShipOrderService getShipOrderService();

    OrderService getOrderService();

    SaleOrderService getSaleOrderService();

    PluginService getPluginService();

    CashService getCashService();

    /**
     * PermissionsService is distinct from PluginService above and from the permission events that
     * DomainEventPublisher delivers on the main looper.
     */
    PermissionsService getPermissionsService();

    WarehouseService getWarehouseService();

    AddressService getAddressService();

    PurchaseOrderService getPurchaseOrderService();

    DataSynchronizeService getDataSynchronizeService();

    SupplierService getSupplierService();

    ProductPriceService getProductPriceService();

    /**
     * The method name writes UI in capitals while the returned type writes Ui.
     */
    UiConfigService getUIConfigService();

    FinanceFlowService getFinanceFlowService();

    /**
     * The only getter whose return type is a store rather than a type ending in Service.
     */
    UserPropertyStore getUserPropertyStore();

    /**
     * Named without the Service suffix that the other getters use, though it returns
     * StatisticsService.
     */
    StatisticsService getStatistics();

    /**
     * Returns StatementsService although the method name says checkout, so callers looking for
     * statements must use this getter.
     */
    StatementsService getCheckoutService();
}
