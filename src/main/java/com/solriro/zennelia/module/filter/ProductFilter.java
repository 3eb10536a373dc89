/*
 * Chooses the product service call that yields the groups for a given filterType and passes the
 * result to the base filter. List-level types need no input. The product detail types 50 to 59
 * read a product id from the inherited data and take one half of a paired result.
 */
package com.solriro.zennelia.module.filter;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;

import java.util.List;

public class ProductFilter extends BaseFilter {
	public ProductFilter(int filterType) {
		super(filterType);
	}

	/**
	 * Set from data on each create; only the product detail branches read it.
	 */
	Long productId;

	@Override
	public void create() {
		// data must be a Long or null; any other type makes this cast throw ClassCastException
		// before any branch runs.
		productId = (Long) data;
		List<FilterGroup> filterGroups = null;
		if (20 == filterType) {
			filterGroups = AppServiceManager.getProductService().saleProductAnalysisFilterGroups();
		} else if (200 == filterType) {
			filterGroups = AppServiceManager.getProductService().saleProductAnalysisViewGroups();
		} else if (21 == filterType) {
			filterGroups = AppServiceManager.getProductService().purchaseProductAnalysisFilterGroups();
		} else if (50 == filterType) {
			// Each detail call returns a pair. The even types 50, 52, 54, 56 and 58 take _1, and
			// the odd type after each takes _2, so 53 reads the purchase pair's _2.
			filterGroups = AppServiceManager.getProductService().productDetailSaleAnalysisFilterView(productId)._1;
		} else if (51 == filterType) {
			filterGroups = AppServiceManager.getProductService().productDetailSaleAnalysisFilterView(productId)._2;
		} else if (52 == filterType) {
			filterGroups = AppServiceManager.getProductService().productDetailPurchaseAnalysisFilterView(productId)._1;
		} else if (53 == filterType) {
			filterGroups = AppServiceManager.getProductService().productDetailPurchaseAnalysisFilterView(productId)._2;
		} else if (54 == filterType) {
			filterGroups = AppServiceManager.getProductService().productDetailCustomerAnalysisFilterView(productId)._1;
		} else if (55 == filterType) {
			filterGroups = AppServiceManager.getProductService().productDetailCustomerAnalysisFilterView(productId)._2;
		} else if (56 == filterType) {
			filterGroups = AppServiceManager.getProductService().productDetailSupplierAnalysisFilterView(productId)._1;
		} else if (57 == filterType) {
			filterGroups = AppServiceManager.getProductService().productDetailSupplierAnalysisFilterView(productId)._2;
		} else if (58 == filterType) {
			filterGroups = AppServiceManager.getProductService().productDetailStockAnalysisFilterView(productId)._1;
		} else if (59 == filterType) {
			filterGroups = AppServiceManager.getProductService().productDetailStockAnalysisFilterView(productId)._2;
		} else if (201 == filterType) {
			filterGroups = AppServiceManager.getProductService().saleProductLocalityAnalysisViewGroups();
		} else if (202 == filterType) {
			filterGroups = AppServiceManager.getProductService().saleProductAssignAnalysisFilterGroups();
		}
		// Any unmatched code arrives here with a null list.
		generateFilterGroups(filterGroups);
	}


	@Override
	public IFilterParameter getFilterParameter() {
		return new CommonFilterParameter();
	}

	@Override
	public String getTag() {
		// Joins the code and the class name, so type 20 gives "20ProductFilter".
		return getFilterType() + ProductFilter.class.getSimpleName();
	}

	@Override
	public String getTitle() {
		return "商品筛选";
	}
}
