/*
 * Holds the integer type codes 1001 to 1009 that BatchFilter switches on, and builds ready-to-use
 * batch filters from them. One manager instance is created lazily in the companion object and
 * reached through get(). getFilter makes a new filter on every call and runs its create() before
 * handing it out.
 */
package com.solriro.zennelia.module.filter

class BatchFilterManager private constructor() {
    companion object {
        /**
         * 商品批量筛选销售条件
         */
        const val COMMODITY_BATCH_FILTRATE_SALE = 1001
        /**
         * 商品批量筛选采购条件
         */
        const val COMMODITY_BATCH_FILTRATE_PURCHASE = 1002
        /**
         * 商品批量往来客户
         */
        const val COMMODITY_BATCH_CLIENT_CUSTOMER = 1003
        /**
         * 商品批量往来供应商
         */
        const val COMMODITY_BATCH_CLIENT_SUPPLIER = 1004
        /**
         * 批量凭证销售
         */
        const val COMMODITY_BATCH_RECEIPTS_SALE  = 1005
        /**
         * 批量凭证入库
         */
        const val COMMODITY_BATCH_RECEIPTS_RECEIPT  = 1006
        /**
         * 批量水单
         */
        const val COMMODITY_BATCH_WATER_RECEIPT  = 1007
        /**
         * 批量凭证结算-销售
         */
        const val COMMODITY_BATCH_SETTLEMENT_SALE  = 1008
        /**
         * 批量凭证结算-采购
         */
        const val COMMODITY_BATCH_SETTLEMENT_PURCHASE  = 1009


        private var instance: BatchFilterManager? = null
        private fun setInstance(instance: BatchFilterManager) { 
            this.instance = instance
        }

        private fun getInstance(): BatchFilterManager? { 
            // The first call creates the manager, and later calls return that same object.
            if (instance == null) {
                instance = BatchFilterManager()
            }
            return instance
        }
        
        /**
         * The return type is nullable, but getInstance assigns the instance before returning it.
         */
        fun get():BatchFilterManager?{
            return BatchFilterManager.getInstance()
        }
    }


    fun getFilter(batchType: Int): IFilter<*> {
        // The filter is typed with the base IFilterParameter, whatever the batch code.
        val batchFilter = BatchFilter<IFilterParameter>(batchType)
        // Runs before the return, so callers receive a filter whose groups are already built.
        batchFilter.create()
        return batchFilter
    }
}
