/*
 * A filter with no service-backed groups: create passes null, so only its tag, title and parameter
 * type set it apart.
 */
package com.solriro.zennelia.module.filter;

public class PictureSaleFilter extends BaseFilter {

	public PictureSaleFilter(int filterType) {
		super(filterType);
	}

	@Override
	public void create() {
		generateFilterGroups(null);
	}

	@Override
	public IFilterParameter getFilterParameter() {
		return new CommonFilterParameter();
	}

	@Override
	public String getTag() {
		return getFilterType() + OrderFilter.class.getSimpleName();
	}

	@Override
	public String getTitle() {
		return "图片搜索";
	}
}
