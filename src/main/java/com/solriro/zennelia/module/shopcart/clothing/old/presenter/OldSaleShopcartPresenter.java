/*
 * Runs a sale shopping cart screen. Each edit is wrapped as a cart action and passed to the
 * session's process method, and the attached listeners (activity, product, order preview, setting
 * and color) are then told what to redraw. After edits that affect price, the redraw is chosen by
 * the line item's type: sku, middle or product. The no-argument constructor binds to the shared
 * session and registers this presenter as product-data listener and sale callback, and
 * unRegisterCallback undoes that. The state constructor builds a separate session and registers
 * nothing. A customer change can also switch the delivery way before the base class handles the
 * customer.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.presenter;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.ProductDataSynchronizer;
import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartActionResponse;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.IUnitPackingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.StockAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.TradingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleMiddleLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.SalePresenterCallback;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleSkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleStockAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleTradingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleUnitPackingAttributeCalculator;
import com.solriro.zennelia.domain.model.part1.client.ClientVip;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartActivityListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartColorListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartOrderPreviewListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartProductListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartSettingListener;

import java.math.BigDecimal;

public class OldSaleShopcartPresenter extends BaseShopcartPresenter<SaleShoppingCartSession, ShopcartActivityListener, ShopcartProductListener, ShopcartOrderPreviewListener, ShopcartSettingListener>
        implements ProductDataSynchronizer.ProductDataChangeListener, SalePresenterCallback {

    /**
     * Refreshes only when the change concerns the currently selected product item. With no
     * selection, or with a different product id, nothing happens, and changeType is never read.
     */
    @Override
    public void changed(int changeType, long productId) {
        if (getSelectProductItem() == null) return;
        if (productId != getSelectProductItem().getProductId()) return;

        if (null != mProductListener) {
            mProductListener.updateWhenProductChanged();
        }
        if (null != mOrderPreviewListener) {
            mOrderPreviewListener.reload();
        }
    }

    /**
     * Each constructor creates these sale-specific calculators, and the getters below return them
     * unchanged.
     */
    TradingAttributeCalculator tradingAttributeCalculator;
    StockAttributeCalculator stockAttributeCalculator;
    IUnitPackingAttributeCalculator unitPackingAttributeCalculator;

    /**
     * Builds a presenter over a new session made from the given state and nulls every listener
     * field. It does not register with the shared session, so changed and onCustomerChange are not
     * called through that registration.
     */
    public OldSaleShopcartPresenter(SaleShoppingCartState state) {
        super(SaleShoppingCartSession.newInstance(state));
        this.mActivityListener = null;
        this.mProductListener = null;
        this.mOrderPreviewListener = null;
        this.mSettingListener = null;
        this.mColorListener = null;
        this.mAllColorListener = null;
        tradingAttributeCalculator = new SaleTradingAttributeCalculator();
        stockAttributeCalculator = new SaleStockAttributeCalculator();
        unitPackingAttributeCalculator = new SaleUnitPackingAttributeCalculator();
    }

    /**
     * Registers with the shared session instance, which then holds a reference to this presenter
     * until unRegisterCallback is called.
     */
    public OldSaleShopcartPresenter() {
        super(SaleShoppingCartSession.getInstance());
        tradingAttributeCalculator = new SaleTradingAttributeCalculator();
        stockAttributeCalculator = new SaleStockAttributeCalculator();
        unitPackingAttributeCalculator = new SaleUnitPackingAttributeCalculator();
        SaleShoppingCartSession.getInstance().addProductDataChangeListener(this);
        SaleShoppingCartSession.getInstance().setSalePresenterCallback(this);
    }

    /**
     * After the base class loads the pended state, everything that shows order-level data is
     * redrawn, and the setting panel is reset to match the restored order.
     */
    @Override
    public void changeOrderByPendingAction(IShoppingCartState state) {
        super.changeOrderByPendingAction(state);
        if (mActivityListener != null) {
            mActivityListener.updateTotalPrice();
            mActivityListener.updateCustomer();
            mActivityListener.updatePlaceOrderState();
            mActivityListener.updateActionBarSearchText();
        }
        if (null != mProductListener) {
            mProductListener.updateWhenProductChanged();
        }
        if (mOrderPreviewListener != null) {
            mOrderPreviewListener.reload();
        }
        if (mSettingListener != null) {
            mSettingListener.resetSetting();
        }
    }

    @Override
    public void changeItemRemarkAction(String newRemark, BaseLineItem lineItem) {
        // Remark and attribute edits trigger no listener refresh, unlike the unit-packing,
        // discount, price and quantity edits.
        session.process(new IShoppingCartAction.ChangeItemRemarkAction(newRemark, lineItem));
    }

    @Override
    public void changeItemAttributeAction(ItemMark newAttribute, BaseLineItem lineItem) {
        session.process(new IShoppingCartAction.ChangeItemAttributeAction(newAttribute, lineItem));
    }

    @Override
    public void changeItemUnitPackingAction(UnitPacking newUnitPacking, BaseLineItem lineItem) {
        session.process(new IShoppingCartAction.ChangeItemUnitPackingAction(newUnitPacking, lineItem));
        // The session processes the action first, so listeners redraw from the updated cart. The
        // kind of redraw depends on the line item's type.
        updateWhenTotalPriceChanged(lineItem);
    }

    @Override
    public void changeItemDiscountAction(BigDecimal newDiscount, BaseLineItem lineItem) {
        session.process(new IShoppingCartAction.ChangeItemDiscountAction(newDiscount, lineItem));
        updateWhenTotalPriceChanged(lineItem);
    }

    /**
     * Not an override. changeCustomerAction also uses it to switch the delivery way.
     */
    public void changeDeliveryWayAction(DeliveryWay newDeliveryWay) {
        session.process(new SaleShoppingCartAction.ChangeDeliveryWayAction(newDeliveryWay));
    }

    @Override
    public void changeItemPriceAction(BigDecimal newPrice, BaseLineItem lineItem) {
        session.process(new IShoppingCartAction.ChangeItemPriceAction(newPrice, lineItem));
        updateWhenTotalPriceChanged(lineItem);
    }

    @Override
    public OrderType getOrderType() {
        return OrderType.Sale;
    }

    @Override
    public void changeCustomerAction(Customer newCustomer) {
        // The old customer comes from the state's customer id before super.changeCustomerAction
        // runs, so this comparison sees the customer being replaced.
        SaleShoppingCartState state = (SaleShoppingCartState) getState();
        Customer oldCustomer = AppServiceManager.getCustomerService()
                .customerOfId(state.getCustomerId());

        // Example: default customer replaced by a named one while the company default is Logistics
        // gives Logistics; with any other company default, the delivery way is left as it is.
        if (oldCustomer != null && oldCustomer.isDefault() && newCustomer != null && !newCustomer.isDefault()) {
            // 之前的是默认客户，现在新选的是非默认客户，且是物流，那么售货默认方式就改为物流
            if (AppServiceManager.getUserInfoService().getCompanyConfigInfo().getSaleDefaultDeliveryWay() == DeliveryWay.Logistics) {
                changeDeliveryWayAction(DeliveryWay.Logistics);
            }
        }

        // Example: named customer replaced by the default one gives PickUpNow when the company
        // default is Logistics; otherwise it gives the company default itself. A null old or new
        // customer, or two customers of the same kind, leaves the delivery way unchanged.
        if (oldCustomer != null && !oldCustomer.isDefault() && newCustomer != null && newCustomer.isDefault()) {
            // 之前的是非默认客户，现在新选的是默认客户，那么把售货默认方式改过来
            DeliveryWay defaultDeliveryWay = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getSaleDefaultDeliveryWay();
            if (defaultDeliveryWay == DeliveryWay.Logistics) {
                changeDeliveryWayAction(DeliveryWay.PickUpNow);
            } else {
                changeDeliveryWayAction(defaultDeliveryWay);
            }
        }
        super.changeCustomerAction(newCustomer);
    }

    @Override
    public void changeWarehouseAction(Warehouse newWarehouse) {
        super.changeWarehouseAction(newWarehouse);
        if (mColorListener != null) {
            mColorListener.notifyDataSetChanged();
        }
        if (mAllColorListener != null) {
            for (ShopcartColorListener listener : mAllColorListener) {
                listener.notifyDataSetChanged();
            }
        }
    }

    @Override
    public ShoppingCartActionResponse changeItemQuantityAction(IShoppingCartAction.ChangeQuantityActionType actionType, BaseLineItem lineItem) {
        // The refresh runs whatever the response says, and the response is returned to the caller
        // as the session gave it.
        ShoppingCartActionResponse response = session.process(new IShoppingCartAction.ChangeItemQuantityAction(actionType, lineItem));
        updateWhenTotalPriceChanged(lineItem);
        return response;
    }

    @Override
    public void selectProductAction(Product selectedProduct) {
        super.selectProductAction(selectedProduct);
    }


    @Override
    public void changeProductAction(Product newProduct) {
        super.changeProductAction(newProduct);
    }

    @Override
    public Product getSelectedProduct() {
        return session.getSelectProduct();
    }

    /**
     * If the state's customer id resolves to no customer, the customer is reset through
     * changeCustomerAction(null) and the lookup is retried. This recursion ends only when a lookup
     * returns a customer.
     */
    public Customer getCustomer() {
        SaleShoppingCartState state = (SaleShoppingCartState) getState();
        long customerId = state.getCustomerId();
        Customer customer = AppServiceManager.getCustomerService().customerOfId(customerId);
        if (customer != null) return customer;

        changeCustomerAction(null);
        return getCustomer();
    }

    /**
     * Returns null when the customer has no vip id. Otherwise it looks the id up in the client vip
     * service.
     */
    public ClientVip getCustomerVip() {
        Customer customer = getCustomer();
        if (customer.getVipId() == null) return null;
        return AppServiceManager.getClientVipService().clientVipOfId(customer.getVipId());
    }

    @Override
    public SaleProductLineItem getSelectProductItem() {
        return session.getSelectProductItem();
    }

    /**
     * For a sku edit, the color listener's attributes are updated but its list is not redrawn. The
     * middle variant below also redraws the list.
     */
    public void updateWhenTotalPriceChangeForSku() {
        if (mActivityListener != null) {
            mActivityListener.updateTotalPrice();
        }
        if (mProductListener != null) {
            mProductListener.updateAttribute();
            mProductListener.updateColorNumber();
        }
        if (mColorListener != null) {
            mColorListener.updateAttribute();
        }
    }


    public void updateWhenTotalPriceChangeForMiddle() {
        if (mActivityListener != null) {
            mActivityListener.updateTotalPrice();
        }
        if (mProductListener != null) {
            mProductListener.updateAttribute();
            mProductListener.updateColorNumber();
        }
        if (mColorListener != null) {
            mColorListener.updateAttribute();
            mColorListener.notifyDataSetChanged();
        }
    }

    /**
     * For a product-level change, every listener in mAllColorListener is updated. The single
     * mColorListener is used only when that list is null or empty.
     */
    public void updateWhenTotalPriceChangeForProduct() {
        if (mActivityListener != null) {
            mActivityListener.updateTotalPrice();
        }
        if (mProductListener != null) {
            mProductListener.updateAttribute();
            mProductListener.updateColorNumber();
        }
        if (mAllColorListener != null) {
            for (ShopcartColorListener listener : mAllColorListener) {
                listener.updateAttribute();
                listener.notifyDataSetChanged();
            }
        }
        if (mAllColorListener == null || mAllColorListener.isEmpty()) {
            if (mColorListener != null) {
                mColorListener.updateAttribute();
                mColorListener.notifyDataSetChanged();
            }
        }
    }

    /**
     * The first matching type test wins, in the order sku, middle, product. A line item of any
     * other type, or null, triggers no refresh.
     */
    public void updateWhenTotalPriceChanged(BaseLineItem lineItem) {
        if (lineItem instanceof SaleSkuLineItem) {
            updateWhenTotalPriceChangeForSku();
        } else if (lineItem instanceof SaleMiddleLineItem) {
            updateWhenTotalPriceChangeForMiddle();
        } else if (lineItem instanceof SaleProductLineItem) {
            updateWhenTotalPriceChangeForProduct();
        }

    }

    @Override
    public TradingAttributeCalculator getTradingAttributeCalculator() {
        return tradingAttributeCalculator;
    }

    @Override
    public StockAttributeCalculator getStockAttributeCalculator() {
        return stockAttributeCalculator;
    }

    @Override
    public IUnitPackingAttributeCalculator getUnitPackingAttributeCalculator() {
        return unitPackingAttributeCalculator;
    }

    /**
     * Removes this presenter from the shared session's product-data listeners and clears the
     * shared session's sale callback.
     */
    @Override
    public void unRegisterCallback() {
        SaleShoppingCartSession.getInstance().removeProductDataChangeListener(this);
        SaleShoppingCartSession.getInstance().setSalePresenterCallback(null);
    }

    @Override
    public void clearCurrentProduct() {
        super.clearCurrentProduct();
        // The presenter's own selection is cleared by the base class first, and then the
        // session's.
        session.clearCurrentProduct();
    }

    /**
     * Sale callback for a customer change. It runs the same redraw as a product-level price change
     * and does not read newCustomer.
     */
    @Override
    public void onCustomerChange(Customer newCustomer) {
        updateWhenTotalPriceChangeForProduct();
    }
}
