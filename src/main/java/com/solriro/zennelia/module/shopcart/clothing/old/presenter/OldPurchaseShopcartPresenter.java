/*
 * Presenter for purchase carts. It turns view actions such as purchase type, supplier, item price,
 * quantity, unit packing and remarks into actions that a PurchaseShoppingCartSession processes,
 * then fans refresh calls out to whichever listeners are set. The no-argument constructor uses the
 * session singleton and registers for product data changes. The state constructor builds a
 * separate session from a given state, clears every listener field and does not register. After an
 * item edit, updateWhenTotalPriceChanged picks which views to refresh from the kind of line item
 * that changed.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.presenter;

import com.solriro.zennelia.application.session.shoppingcart.base.ProductDataSynchronizer;
import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartActionResponse;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.IUnitPackingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.StockAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.TradingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.MiddleLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.SkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseStockAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseTradingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseUnitPackingAttributeCalculator;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part2.base.PurchaseType;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.PurchaseShopcartActivityListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.PurchaseShopcartOrderPreviewListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.PurchaseShopcartProductListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.PurchaseShopcartSettingListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartColorListener;

import java.math.BigDecimal;

public class OldPurchaseShopcartPresenter extends BaseShopcartPresenter<
	PurchaseShoppingCartSession,
	PurchaseShopcartActivityListener,
	PurchaseShopcartProductListener,
	PurchaseShopcartOrderPreviewListener,
	PurchaseShopcartSettingListener>
	implements ProductDataSynchronizer.ProductDataChangeListener
{
	/**
	 * Each presenter owns its own calculators, created in both constructors and handed out by the
	 * three getters near the end.
	 */
	PurchaseTradingAttributeCalculator tradingAttributeCalculator;
	PurchaseStockAttributeCalculator stockAttributeCalculator;
	PurchaseUnitPackingAttributeCalculator unitPackingAttributeCalculator;

	public OldPurchaseShopcartPresenter(){
		super(PurchaseShoppingCartSession.getInstance());
		tradingAttributeCalculator = new PurchaseTradingAttributeCalculator();
		stockAttributeCalculator = new PurchaseStockAttributeCalculator();
		unitPackingAttributeCalculator = new PurchaseUnitPackingAttributeCalculator();
		PurchaseShoppingCartSession.getInstance().addProductDataChangeListener(this);
	}

	/**
	 * The session comes from newInstance(state) rather than getInstance(). All six listener fields
	 * are reset to null, so every null-checked refresh in this class is skipped until listeners
	 * are assigned again.
	 */
	public OldPurchaseShopcartPresenter(PurchaseShoppingCartState state){
		super(PurchaseShoppingCartSession.newInstance(state));

		//Clear all listeners
		mActivityListener = null;
		mProductListener = null;
		mOrderPreviewListener = null;
		mSettingListener = null;
		mColorListener = null;
		mAllColorListener = null;

		tradingAttributeCalculator = new PurchaseTradingAttributeCalculator();
		stockAttributeCalculator = new PurchaseStockAttributeCalculator();
		unitPackingAttributeCalculator = new PurchaseUnitPackingAttributeCalculator();
	}

	public void changePurchaseTypeAction(PurchaseType purchaseType) {

		session.process(new PurchaseShoppingCartAction.ChangePurchaseTypeAction<>(purchaseType));
	}

	public void changeSupplierAction(Supplier supplier) {

		session.process(new PurchaseShoppingCartAction.ChangeSupplierAction<>(supplier));
		if(mActivityListener != null)
			mActivityListener.updateSupplier(supplier);
	}

	@Override
	public OrderType getOrderType() {
		return OrderType.Purchase;
	}

	@Override
	public void changeOrderByPendingAction(IShoppingCartState state) {

		super.changeOrderByPendingAction(state);

		// The cast throws ClassCastException if the state passed in is not a
		// PurchaseShoppingCartState.
		PurchaseShoppingCartState newState = (PurchaseShoppingCartState)state;

		if(mActivityListener != null)
		{
			mActivityListener.updateTotalPrice();
			mActivityListener.updateCustomer();
			mActivityListener.updatePlaceOrderState();
		}
		if(mProductListener != null)
		{
			mProductListener.updateWhenProductChanged();
		}
		if(mOrderPreviewListener != null)
		{
			mOrderPreviewListener.reload();
		}
		if(mSettingListener != null)
		{
			mSettingListener.resetSetting();
		}
	}

	@Override
	public void changeItemRemarkAction(String remark, BaseLineItem skuLineItem) {

		session.process(new IShoppingCartAction.ChangeItemRemarkAction<>(remark,skuLineItem));
	}

	@Override
	public void changeItemPriceAction(BigDecimal price, BaseLineItem skuLineItem) {

		// The price goes through the session before the refresh, so listeners read the updated
		// totals.
		session.process(new IShoppingCartAction.ChangeItemPriceAction<>(price,skuLineItem));

		updateWhenTotalPriceChanged(skuLineItem);
	}

	@Override
	public ShoppingCartActionResponse changeItemQuantityAction(IShoppingCartAction.ChangeQuantityActionType changeQuantityActionType, BaseLineItem skuLineItem) {

		// The refresh runs whatever the response says. The response is returned so the caller can
		// act on the result of the quantity change.
		ShoppingCartActionResponse response = session.process(new IShoppingCartAction.ChangeItemQuantityAction(changeQuantityActionType, skuLineItem));

		updateWhenTotalPriceChanged(skuLineItem);

		return response;
	}

	@Override
	public void selectProductAction(Product product) {

		super.selectProductAction(product);
	}

	@Override
	public void updateSelectProductAction() {
		// No listener is refreshed here. Callers update views themselves.
		session.process(new PurchaseShoppingCartAction.UpdateProductAction<>());
	}

	@Override
	public void changeProductAction(Product product) {

		super.changeProductAction(product);
	}

	@Override
	public void changeItemUnitPackingAction(UnitPacking unitPacking, BaseLineItem skuLineItem) {

		session.process(new IShoppingCartAction.ChangeItemUnitPackingAction<>(unitPacking,skuLineItem));
		updateWhenTotalPriceChanged(skuLineItem);
	}

	@Override
	public Product getSelectedProduct() {
		return session.getSelectProduct();
	}

	@Override
	public PurchaseProductLineItem getSelectProductItem() {
		return session.getSelectProductItem();
	}

	/**
	 * Refresh for an SKU-level edit: the total, the product's attributes and color count, and only
	 * the attributes of the current color view, without redrawing its list.
	 */
	public void updateWhenTotalPriceChangeForSku()
	{
		if(mActivityListener != null)
			mActivityListener.updateTotalPrice();
		if(mProductListener != null)
		{
			mProductListener.updateAttribute();
			mProductListener.updateColorNumber();
		}
		if(mColorListener != null)
			mColorListener.updateAttribute();
	}

	/**
	 * Refresh for a middle-level edit: the same as the SKU case, except that the current color
	 * view's list is also redrawn.
	 */
	public void updateWhenTotalPriceChangeForMiddle()
	{
		if(mActivityListener != null)
			mActivityListener.updateTotalPrice();
		if(mProductListener != null)
		{
			mProductListener.updateAttribute();
			mProductListener.updateColorNumber();
		}
		if(mColorListener != null)
		{
			mColorListener.updateAttribute();
			mColorListener.notifyDataSetChanged();
		}
	}

	/**
	 * Refresh for a product-level edit, where every color can change. Each listener in
	 * mAllColorListener is updated and redrawn. The single mColorListener is used only as a
	 * fallback when that collection is null or empty. For example, with three color listeners, all
	 * three refresh and the fallback is skipped.
	 */
	public void updateWhenTotalPriceChangeForProduct()
	{
		if(mActivityListener != null)
			mActivityListener.updateTotalPrice();
		if(mProductListener != null)
		{
			mProductListener.updateAttribute();
			mProductListener.updateColorNumber();
		}
		if(mAllColorListener != null)
		{
			for(ShopcartColorListener listener : mAllColorListener)
			{
				listener.updateAttribute();
				listener.notifyDataSetChanged();
			}
		}
		if(mAllColorListener == null || mAllColorListener.isEmpty())
		{
			if(mColorListener != null)
			{
				mColorListener.updateAttribute();
				mColorListener.notifyDataSetChanged();
			}
		}
	}

	public void updateWhenTotalPriceChanged(BaseLineItem lineItem)
	{
		// The checks run in the order SKU, middle, then product. A null line item, or one of none
		// of these kinds, matches no branch and refreshes nothing.
		if(lineItem instanceof SkuLineItem)
		{
			updateWhenTotalPriceChangeForSku();
		}
		else if(lineItem instanceof MiddleLineItem)
		{
			updateWhenTotalPriceChangeForMiddle();
		}
		else if(lineItem instanceof ProductLineItem)
		{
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
	 * Removes this presenter from the singleton session's listeners, the same session the
	 * no-argument constructor registered with.
	 */
	@Override
	public void unRegisterCallback() {
		PurchaseShoppingCartSession.getInstance().removeProductDataChangeListener(this);
	}

	/**
	 * Unlike the inventory presenter, every notification refreshes the product view and the order
	 * preview, whatever product id it carries.
	 */
	@Override
	public void changed(int dataChangeType, long productModelId) {

		if(mProductListener != null)
			mProductListener.updateWhenProductChanged();
		if(mOrderPreviewListener != null)
		{
			mOrderPreviewListener.reload();
		}
	}

	/**
	 * The base clear runs before the session clears its current product.
	 */
	@Override
	public void clearCurrentProduct() {
		super.clearCurrentProduct();
		session.clearCurrentProduct();
	}
}
