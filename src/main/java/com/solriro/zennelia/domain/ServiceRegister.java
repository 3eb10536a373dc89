/*
 * Builds one instance of every domain service implementation when it is constructed, and hands
 * those instances out through the DomainRegister getters, so all callers share the same service
 * objects. Services that need Android resources receive the Context given to the constructor; the
 * rest are created with no arguments. The register also subscribes itself to DomainEventPublisher
 * for Http401DomainEvent. When a request is rejected, it compares the rejected token with the
 * account and company tokens held by UserConfigInfoHelper. From that it decides whether to clear
 * the company session, the whole session, or only the shop-cart Realm data, and it publishes the
 * resulting login status whenever a session is cleared.
 */
package com.solriro.zennelia.domain;

import android.content.Context;

import com.solriro.zennelia.RealmExtendKt;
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
import com.solriro.zennelia.domainImpl.http.Http401DomainEvent;
import com.solriro.zennelia.domainImpl.service.CommonServiceImpl;
import com.solriro.zennelia.domainImpl.service.UIConfigServiceImpl;
import com.solriro.zennelia.domainImpl.service.address.AddressServiceImpl;
import com.solriro.zennelia.domainImpl.service.batch.BatchServiceImpl;
import com.solriro.zennelia.domainImpl.service.company.ShopServiceImpl;
import com.solriro.zennelia.domainImpl.service.company.StaffServiceImpl;
import com.solriro.zennelia.domainImpl.service.customer.ClientVipServiceImpl;
import com.solriro.zennelia.domainImpl.service.customer.CustomerGroupServiceImpl;
import com.solriro.zennelia.domainImpl.service.customer.CustomerServiceImpl;
import com.solriro.zennelia.domainImpl.service.customer.SupplierServiceImpl;
import com.solriro.zennelia.domainImpl.service.finance.FinanceFlowServiceImpl;
import com.solriro.zennelia.domainImpl.service.inventory.InventoryServiceImpl;
import com.solriro.zennelia.domainImpl.service.order.CashServiceImpl;
import com.solriro.zennelia.domainImpl.service.order.OrderServiceImpl;
import com.solriro.zennelia.domainImpl.service.order.expenditure.expenditureServiceImpl;
import com.solriro.zennelia.domainImpl.service.order.inventory.InventoryOrderServiceImpl;
import com.solriro.zennelia.domainImpl.service.order.purchase.PurchaseOrderServiceImpl;
import com.solriro.zennelia.domainImpl.service.order.sale.SaleOrderServiceImpl;
import com.solriro.zennelia.domainImpl.service.order.ship.ShipOrderServiceImpl;
import com.solriro.zennelia.domainImpl.service.order.statement.StatementsServiceImpl;
import com.solriro.zennelia.domainImpl.service.order.transfer.TransferOrderServiceImpl;
import com.solriro.zennelia.domainImpl.service.printer.PrinterServiceImpl;
import com.solriro.zennelia.domainImpl.service.product.PriceLevelServiceImpl;
import com.solriro.zennelia.domainImpl.service.product.ProductGroupServiceImpl;
import com.solriro.zennelia.domainImpl.service.product.ProductPriceServiceImpl;
import com.solriro.zennelia.domainImpl.service.product.ProductServiceImpl;
import com.solriro.zennelia.domainImpl.service.product.QuantityRangeGroupServiceImpl;
import com.solriro.zennelia.domainImpl.service.product.QuantityRangeServiceImpl;
import com.solriro.zennelia.domainImpl.service.product.SkuAttributeGroupServiceImpl;
import com.solriro.zennelia.domainImpl.service.product.SkuAttributeServiceImpl;
import com.solriro.zennelia.domainImpl.service.product.SkuAttributeTypeServiceImpl;
import com.solriro.zennelia.domainImpl.service.product.SkuServiceImpl;
import com.solriro.zennelia.domainImpl.service.product.SpecificationServiceImpl;
import com.solriro.zennelia.domainImpl.service.product.UnitPackingServiceImpl;
import com.solriro.zennelia.domainImpl.service.shopcart.InventoryClothingShopcartServiceImpl;
import com.solriro.zennelia.domainImpl.service.shopcart.PurchaseClothingShopcartServiceImpl;
import com.solriro.zennelia.domainImpl.service.shopcart.SaleClothingShopcartServiceImpl;
import com.solriro.zennelia.domainImpl.service.statistics.StatisticsServiceImpl;
import com.solriro.zennelia.domainImpl.service.sync.DataSynchronizeServiceImpl;
import com.solriro.zennelia.domainImpl.service.sync.VersionServiceImpl;
import com.solriro.zennelia.domainImpl.service.user.CompanyAccountServiceImpl;
import com.solriro.zennelia.domainImpl.service.user.ZenneliaAccountServiceImpl;
import com.solriro.zennelia.domainImpl.service.user.ZenneliaPackageServiceImpl;
import com.solriro.zennelia.domainImpl.service.user.PermissionsServiceImpl;
import com.solriro.zennelia.domainImpl.service.user.PluginServiceImpl;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.domainImpl.service.user.UserInfoServiceImpl;
import com.solriro.zennelia.domainImpl.service.user.UserPropertyEntry;
import com.solriro.zennelia.domainImpl.service.warehouse.SkuStockServiceImpl;
import com.solriro.zennelia.domainImpl.service.warehouse.WarehouseServiceImpl;

/**
 * Acts both as the service registry and as an event subscriber; the generic argument here and the
 * class returned by subscribedToEventType must name the same event type.
 */
public class ServiceRegister implements DomainRegister, DomainEventSubscriber<Http401DomainEvent> {

  /**
   * Kept so that handleEvent can look up UserConfigInfoHelper for the same Context the services
   * were built with.
   */
  private Context mContext;


  /**
   * Private, so only code inside this class can create a register. No service receives another
   * service as an argument; the only input shared between them is the Context.
   */
  private ServiceRegister(Context context) {
    this.mContext = context;

    pluginService = new PluginServiceImpl();
    productService = new ProductServiceImpl();
    customerService = new CustomerServiceImpl();
    supplierService = new SupplierServiceImpl();
    // Takes the Context, as do the company account, user info, data sync, common, user property
    // and UI config services; every other service is built with no arguments.
    accountService = new ZenneliaAccountServiceImpl(context);
    orderService = new OrderServiceImpl();
    companyAccountService = new com.solriro.zennelia.domainImpl.service.user.CompanyAccountServiceImpl(context);
    packageService = new ZenneliaPackageServiceImpl();
    skuStockService = new SkuStockServiceImpl();
    specificationService = new SpecificationServiceImpl();
    shipOrderService = new ShipOrderServiceImpl();
    saleOrderService = new SaleOrderServiceImpl();
    expenditureOrderService = new expenditureServiceImpl();
    inventoryOrderService = new InventoryOrderServiceImpl();
    cashService = new CashServiceImpl();
    userInfoService = new UserInfoServiceImpl(context);
    dataSynchronizeService = new DataSynchronizeServiceImpl(context);
    commonService = new CommonServiceImpl(context);
    // The statements implementation is stored in checkoutService and exposed through
    // getCheckoutService rather than under a statements name.
    checkoutService = new StatementsServiceImpl();
    purchaseOrderService = new PurchaseOrderServiceImpl();
    financeFlowService = new FinanceFlowServiceImpl();
    addressService = new AddressServiceImpl();
    transferOrderService = new TransferOrderServiceImpl();
    printerService = new PrinterServiceImpl();
    skuAttributeService = new SkuAttributeServiceImpl();
    // The UserPropertyStore interface is backed by UserPropertyEntry, the one implementation here
    // whose class name does not end in Impl.
    userPropertyStore = new UserPropertyEntry(context);
    versionService = new VersionServiceImpl();
    permissionsService = new PermissionsServiceImpl();
    clientVipService = new ClientVipServiceImpl();
    shopService = new ShopServiceImpl();
    staffService = new StaffServiceImpl();
    warehouseService = new WarehouseServiceImpl();
    customerGroupService = new CustomerGroupServiceImpl();
    unitPackingService = new UnitPackingServiceImpl();
    skuService = new SkuServiceImpl();
    uiConfigService = new UIConfigServiceImpl(context);
    priceLevelService = new PriceLevelServiceImpl();
    productGroupService = new ProductGroupServiceImpl();
    productPriceService = new ProductPriceServiceImpl();
    skuAttributeGroupService = new SkuAttributeGroupServiceImpl();
    skuAttributeTypeService = new SkuAttributeTypeServiceImpl();
    quantityRangeService = new QuantityRangeServiceImpl();
    quantityRangeGroupService = new QuantityRangeGroupServiceImpl();
    saleClothingShopcartService = new SaleClothingShopcartServiceImpl();
    purchaseClothingShopcartService= new PurchaseClothingShopcartServiceImpl();
    inventoryClothingShopcartService= new InventoryClothingShopcartServiceImpl();
    statisticsService = new StatisticsServiceImpl();
    inventoryService = new InventoryServiceImpl();
    batchService = new BatchServiceImpl();

    // Subscribing comes after every field is assigned, so any later handleEvent call finds
    // userInfoService already set.
    DomainEventPublisher.instance().subscribe(this);
  }


  /**
   * Handles a 401 by matching its token against the stored tokens, testing the branches in order.
   * A token equal to both stored tokens therefore counts as a company rejection. For example, with
   * httpToken "c", company token "c" and account token "a", the company branch runs: only company
   * info is cleared, and ZenneliaAccountLogin is published.
   */
  @Override public void handleEvent(Http401DomainEvent domainEvent) {
    UserConfigInfoHelper userConfigInfoHelper = UserConfigInfoHelper.Companion.getInstance(mContext);
    // Both tokens are read from the helper on every event, so the comparison always uses the
    // session that is stored at that moment.
    String userAccountToken = userConfigInfoHelper.getAccountToken();
    String userCompanyToken = userConfigInfoHelper.getCompanyToken();
    String httpToken = domainEvent.getToken();
    UserInfoService.UserLoginStatus oldStatus = userInfoService.getStatus();

    UserInfoService.UserLoginStatus newStatus;
    if (httpToken != null && !userAccountToken.equals("") && httpToken.equals(userCompanyToken)) {
      newStatus = UserInfoService.UserLoginStatus.ZenneliaAccountLogin;
    } else {
      newStatus = UserInfoService.UserLoginStatus.NotLogin;
    }

    // Drop the session the rejected token belongs to and announce the resulting login status
    if (httpToken == null) {
      // A 401 without a token cannot be tied to either session, so all user info is cleared and
      // listeners are told NotLogin.
      userInfoService.clearAllInfo();
      DomainEventPublisher.instance().publish(
          new HttpChangedUserLoginStatusDomainEvent(UserInfoService.UserLoginStatus.NotLogin));
    } else if (httpToken.equals(userCompanyToken) && !userCompanyToken.equals("")) {
      // Only the company session was rejected. The account stays logged in, and listeners are told
      // the status is ZenneliaAccountLogin.
      userInfoService.clearCompanyInfo();
      DomainEventPublisher.instance().publish(
          new HttpChangedUserLoginStatusDomainEvent(UserInfoService.UserLoginStatus.ZenneliaAccountLogin));
    } else if (httpToken.equals(userAccountToken) && !userAccountToken.equals("")) {
      // Reached only when the token did not match a non-empty company token. Here clearAllInfo is
      // used instead of clearing company info alone, and listeners receive NotLogin.
      userInfoService.clearAllInfo();
      DomainEventPublisher.instance().publish(
          new HttpChangedUserLoginStatusDomainEvent(UserInfoService.UserLoginStatus.NotLogin));
    } else {
      // The token matches neither stored token, or matches only an empty one. For example,
      // httpToken "" while both stored tokens are "" lands here. No session info is cleared and no
      // login-status event is published; only the shop-cart Realm data is cleared through
      // RealmExtendKt.
      RealmExtendKt.clearShopCartRealm();
    }
  }


  /**
   * Reports the event class this subscriber is declared for. It must match the generic argument of
   * DomainEventSubscriber in the class declaration.
   */
  @Override public Class subscribedToEventType() {
    return Http401DomainEvent.class;
  }

  /**
   * Like every getter here, returns the instance built in the constructor. The fields are never
   * reassigned in this class, so repeated calls return the same shared object.
   */
  @Override public ProductService getProductService() {
    return productService;
  }

  @Override public CustomerService getCustomerService() {
    return customerService;
  }

  @Override public SupplierService getSupplierService() {
    return supplierService;
  }

  /**
   * Backed by ZenneliaAccountServiceImpl, which was built with the register's Context.
   */
  @Override public ZenneLiaAccountService getAccountService() {
    return accountService;
  }

  @Override public ZenneliaPackageService getPackageService() {
    return packageService;
  }

  @Override public CompanyAccountService getCompanyAccountService() {
    return companyAccountService;
  }

  @Override public OrderService getOrderService() {
    return orderService;
  }
  @Override public PriceLevelService getPriceLevelService() {
    return priceLevelService;
  }
  //商品分组
  @Override public ProductGroupService getProductGroupService() {
    return productGroupService;
  }

  @Override public ProductPriceService getProductPriceService() {
    return productPriceService;
  }

  @Override public QuantityRangeGroupService getQuantityRangeGroupService() {
    return quantityRangeGroupService;
  }

  @Override public QuantityRangeService getQuantityRangeService() {
    return quantityRangeService;
  }

  @Override public SkuAttributeGroupService getSkuAttributeGroupService() {
    return skuAttributeGroupService;
  }

  @Override public SkuAttributeTypeService getSkuAttributeTypeService() {
    return skuAttributeTypeService;
  }

  @Override public SkuAttributeService getSkuAttributeService() {
    return skuAttributeService;
  }

  @Override public SkuService getSkuService() {
    return skuService;
  }

  @Override public SkuStockService getSkuStockService() {
    return skuStockService;
  }

  @Override public UnitPackingService getUnitPackingService() {
    return unitPackingService;
  }

  /**
   * This is the same object that handleEvent clears on a 401, so state read through it reflects
   * any session that handler has dropped.
   */
  @Override public UserInfoService getUserInfoService() {
    return userInfoService;
  }

  @Override public ShipOrderService getShipOrderService() {
    return shipOrderService;
  }
  @Override public SaleOrderService getSaleOrderService() {
    return saleOrderService;
  }
  @Override public ExpenditureOrderService getExpenditureOrderService() {
    return expenditureOrderService;
  }
  @Override public TransferOrderService getTransferOrderService() {
    return transferOrderService;
  }
  @Override public InventoryOrderService getInventoryOrderService() {
    return inventoryOrderService;
  }
  @Override public CashService getCashService() { return cashService; }
  @Override public DataSynchronizeService getDataSynchronizeService() {
    return dataSynchronizeService;
  }
  @Override public CommonService getCommonService() {
    return commonService;
  }
  /**
   * Returns the statements implementation; the getter name and the field name say checkout, but
   * the type is StatementsService.
   */
  @Override public StatementsService getCheckoutService() {
    return checkoutService;
  }
  @Override public PurchaseOrderService getPurchaseOrderService() {
    return purchaseOrderService;
  }
  @Override public FinanceFlowService getFinanceFlowService() {
    return financeFlowService;
  }
  @Override public ClientVipService getClientVipService() {
    return clientVipService;
  }
  @Override public ShopService getShopService() {
    return shopService;
  }

  @Override public StaffService getStaffService() {
    return staffService;
  }

  @Override public WarehouseService getWarehouseService() {
    return warehouseService;
  }

  @Override public CustomerGroupService getCustomerGroupService() {
    return customerGroupService;
  }
  @Override public PrinterService getPrinterService() { return printerService; }
  @Override public PermissionsService getPermissionsService() { return permissionsService; }

  /**
   * Backed by UIConfigServiceImpl, which was created with the register's Context.
   */
  @Override public UiConfigService getUIConfigService() { return uiConfigService; }

  @Override public PluginService getPluginService() { return pluginService;  }
  @Override public AddressService getAddressService() { return addressService ; }
  @Override public VersionService getVersionService() { return  versionService ; }
  /**
   * Backed by UserPropertyEntry, which was built with the Context.
   */
  @Override public UserPropertyStore getUserPropertyStore() { return  userPropertyStore ; }
  /**
   * The sale, purchase and inventory shop-cart getters each return their own separate instance, so
   * the three carts do not share one service object.
   */
  @Override public SaleClothingShopcartService getSaleClothingShopcartService() {  return  saleClothingShopcartService; }
  @Override public PurchaseClothingShopcartService getPurchaseClothingShopcartService() { return purchaseClothingShopcartService; }
  @Override public InventoryClothingShopcartService getInventoryClothingShopcartService() { return  inventoryClothingShopcartService; }
  @Override public BatchService getBatchService() { return batchService; }

  @Override
  public SpecificationService getSpecificationService() {
    return specificationService;
  }

  @Override
  public StatisticsService getStatistics() {
    return statisticsService;
  }

  @Override
  public InventoryService getInventoryService() {
    return inventoryService;
  }

  /**
   * Each field below is assigned exactly once, in the constructor, and read by its matching
   * getter; none is created lazily.
   */
  private PluginService pluginService;//插件
  private ProductService productService;//商品
  private CustomerService customerService;//客户
  private SupplierService supplierService;//供应商
  private ZenneLiaAccountService accountService;//多客账户
  private OrderService orderService; //订单
  private CompanyAccountService companyAccountService;//企业账户
  private ZenneliaPackageService packageService;//多客套餐
  private SkuStockService skuStockService;
  private SpecificationService specificationService;
  private ShipOrderService shipOrderService;
  private SaleOrderService saleOrderService;
  private ExpenditureOrderService expenditureOrderService;
  private InventoryOrderService inventoryOrderService;
  private CashService cashService;
  /**
   * The one field that handleEvent uses directly: it clears company info or all info through it
   * when a token is rejected.
   */
  private UserInfoService userInfoService;//当前用户登录信息服务（账户,企业)
  private DataSynchronizeService dataSynchronizeService;//数据同步
  private CommonService commonService;//通用服务
  /**
   * Holds the StatementsServiceImpl instance and is exposed through getCheckoutService.
   */
  private StatementsService checkoutService;//结账
  private PurchaseOrderService purchaseOrderService;//采购订单
  private FinanceFlowService financeFlowService;//资金账户
  private AddressService addressService;//地址
  private TransferOrderService transferOrderService;
  private PrinterService printerService;//打印
  private SkuAttributeService skuAttributeService;//商品规格属性
  private UserPropertyStore userPropertyStore;
  private VersionService versionService;//版本升级
  private PermissionsService permissionsService;//权限
  private ClientVipService clientVipService;
  private ShopService shopService;
  private StaffService staffService;//员工服务
  private WarehouseService warehouseService;//仓库服务
  private CustomerGroupService customerGroupService;
  private UnitPackingService unitPackingService;
  private SkuService skuService;
  private UiConfigService uiConfigService;
  private PriceLevelService priceLevelService;
  private ProductGroupService productGroupService;
  private ProductPriceService productPriceService;
  private SkuAttributeGroupService skuAttributeGroupService;
  private SkuAttributeTypeService skuAttributeTypeService;
  private QuantityRangeService quantityRangeService;
  private QuantityRangeGroupService quantityRangeGroupService;
  /**
   * Three distinct shop-cart services follow, one each for sale, purchase and inventory, built as
   * separate implementations.
   */
  private SaleClothingShopcartService saleClothingShopcartService;
  private PurchaseClothingShopcartService purchaseClothingShopcartService;
  private InventoryClothingShopcartService inventoryClothingShopcartService;
  private StatisticsService statisticsService;
  private InventoryService inventoryService;
  /**
   * The last service created in the constructor, just before the register subscribes to domain
   * events.
   */
  private BatchService batchService;

}
