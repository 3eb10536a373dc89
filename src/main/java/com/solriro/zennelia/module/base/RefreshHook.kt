package com.solriro.zennelia.module.base

/**
 * 描述：刷新拦截器，我们提供了五种可能的拦截器接口
 */
data class RefreshHook (var eventHooks: IEventHook? = null, //事件本身拦截器
                       var requestHooks: IRequestHook? = null,//请求拦截器
                       var summaryHooks: ISummaryHook? = null, //统计条以及筛选条的对应切换拦截
                       var searchHooks: ISearchHook? = null,//搜索框拦截
                       var filterSortHooks: IFilterSortHook? = null ){

}
