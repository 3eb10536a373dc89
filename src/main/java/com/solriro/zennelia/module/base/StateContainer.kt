/*
 * Bundles a RefreshContainer with an optional filter-sort bar and summary cell.
 * OnStateRequestCallback's StateContainer constructor weak-references each non-null view.
 */
package com.solriro.zennelia.module.base

import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer
import com.solriro.zennelia.ui.widget.logic.FilterSortView
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView

/**
 * layout state
 * 列表控制的结构体，一般常有的只有后两种，统计条和筛选条加上容器可以让一些基本的业务很好的处理
 * 这一类的状态包含了不同状态的页面切换
 */
class StateContainer() {
    constructor(container: RefreshContainer) : this() {
        this.container = container
    }

    constructor(container: RefreshContainer, filterSortView: FilterSortView<*>?,
                summaryView: GridCellView<*>?) : this() {
        this.container = container
        this.filterSortView = filterSortView
        this.summaryView = summaryView
    }

    /**
     * The no-argument constructor leaves this unset, and reading it then throws.
     */
    lateinit var container: RefreshContainer
    var filterSortView: FilterSortView<*>? = null
    var summaryView: GridCellView<*>? = null
}
