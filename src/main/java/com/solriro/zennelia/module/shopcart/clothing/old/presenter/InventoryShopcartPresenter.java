/*
 * Presenter for the inventory cart. It turns view actions into action objects that the shared
 * InventoryShoppingCartSession singleton processes, then tells whichever listeners are attached to
 * refresh. It registers itself for product data change notifications when it is built and removes
 * itself on clearShopcartAction or unRegisterCallback. Those notifications reach the views only
 * when they concern the product that is currently selected. All three calculator getters return
 * null for this order type.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.presenter;

import com.solriro.zennelia.application.session.shoppingcart.base.ProductDataSynchronizer;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.IUnitPackingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.StockAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.TradingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventorySkuLineItem;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartActivityListener;
import com.solriro.zennelia.module.shopcart.viewfactory.inventory.InventoryShopcartOrderPreviewListener;
import com.solriro.zennelia.module.shopcart.viewfactory.inventory.InventoryShopcartProductListener;
import com.solriro.zennelia.module.shopcart.viewfactory.inventory.InventoryShopcartSettingListener;

import java.math.BigDecimal;

public class InventoryShopcartPresenter extends BaseShopcartPresenter<
	InventoryShoppingCartSession,
	ShopcartActivityListener,
	InventoryShopcartProductListener,
	InventoryShopcartOrderPreviewListener,
	InventoryShopcartSettingListener>
	implements ProductDataSynchronizer.ProductDataChangeListener
{
	/**
	 * The super call and the registration both use the same singleton. The session keeps a
	 * reference to this presenter until it is removed, so each presenter created adds one more
	 * listener to the session.
	 */
	public InventoryShopcartPresenter(){

		super(InventoryShoppingCartSession.getInstance());
		InventoryShoppingCartSession.getInstance().addProductDataChangeListener(this);
	}

	@Override
	public void changeWarehouseAction(Warehouse warehouse) {

		super.changeWarehouseAction(warehouse);
	}

	@Override
	public void changeRemarkAction(String remark) {

		super.changeRemarkAction(remark);
	}

	/**
	 * Every listener is null-checked because a view may not be attached. The product list is
	 * redrawn in full because changing the clear-stock state can affect every line, and the
	 * place-order state is checked again afterwards.
	 */
	public void changeClearStockStateAction(boolean clearStockState) {

		session.process(new InventoryShoppingCartAction.ChangeClearStockStateAction<>(clearStockState));
		if(mProductListener != null)
			mProductListener.notifyDataSetChanged();
		if(mActivityListener != null)
			mActivityListener.updatePlaceOrderState();
	}

	@Override
	public void clearShopcartAction() {
		super.clearShopcartAction();
		// Removal happens after the base clear. Once the cart is cleared, this presenter no longer
		// receives product data changes until a new presenter registers.
		InventoryShoppingCartSession.getInstance().removeProductDataChangeListener(this);
	}

	@Override
	public void changeItemRemarkAction(String remark, BaseLineItem lineItem) {

		session.process(new IShoppingCartAction.ChangeItemRemarkAction<>(remark,lineItem));
	}

	/**
	 * Only the total price is refreshed after the session applies the new stock. The product list
	 * is not redrawn here.
	 */
	public void changeItemStockAction(InventorySkuLineItem lineItem, BigDecimal stock) {

		session.process(new InventoryShoppingCartAction.ChangeItemStockAction<>(lineItem,stock));
		if(mActivityListener != null)
			mActivityListener.updateTotalPrice();
	}

	@Override
	public void selectProductAction(Product product) {

		super.selectProductAction(product);
	}

	@Override
	public void changeProductAction(Product product) {

		super.changeProductAction(product);
	}

	@Override
	public void unRegisterCallback() {
		InventoryShoppingCartSession.getInstance().removeProductDataChangeListener(this);
	}

	@Override
	public OrderType getOrderType() {
		return OrderType.Inventory;
	}

	/**
	 * Returns null, so callers get no trading calculator for inventory orders and must handle a
	 * null result. The same holds for the two getters below.
	 */
	@Override
	public TradingAttributeCalculator getTradingAttributeCalculator() {
		return null;
	}

	@Override
	public StockAttributeCalculator getStockAttributeCalculator() {
		return null;
	}

	@Override
	public IUnitPackingAttributeCalculator getUnitPackingAttributeCalculator() {
		return null;
	}

	/**
	 * Notifications are filtered against the selected product's id. With product 42 selected, a
	 * change for 17 returns early, while a change for 42 refreshes the product view and reloads
	 * the order preview. When nothing is selected, every notification is ignored.
	 */
	@Override
	public void changed(int dataChangeType, long productModelId) {

		if(getSelectProductItem() == null)
		{
			return;
		}
		if(productModelId != getSelectProductItem().getProductId())
		{
			return;
		}

		if(mProductListener != null)
			mProductListener.updateWhenProductChanged();
		if(mOrderPreviewListener != null)
		{
			mOrderPreviewListener.reload();
		}
	}

	@Override
	public Product getSelectedProduct() {
		return session.getSelectProduct();
	}

	@Override
	public InventoryProductLineItem getSelectProductItem() {
		return session.getSelectProductItem();
	}
}
