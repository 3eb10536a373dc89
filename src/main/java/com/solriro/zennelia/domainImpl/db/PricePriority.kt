/*
 * Each price source carries a fixed Int code, so stored values do not depend on declaration order.
 */
package com.solriro.zennelia.domainImpl.db

enum class PricePriority(val code: Int) {
    /**
     * 直接修改价格
     */
    Modify(1),

    /**
     * 采购历史
     */
    History(2)
}
