/*
 * Callbacks for each kind of filter change: filter type, date property, view model, and sort
 * option with its direction.
 */
package com.solriro.zennelia.module.base

import com.solriro.zennelia.domain.model.part3.page.sort.SortDirection
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption
import com.solriro.zennelia.module.filter.ViewModel
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty

interface IFilterConfigChangeListener {
    /**
     * The filter type arrives as a plain integer code.
     */
    fun onFilterChanged(filterType: Int)
    fun onFilterTimeChanged(dateProperty: DateProperty)
    fun onViewModelChanged(viewModel: ViewModel)
    fun onSortConditionChanged(sortOption: SortOption, direction: SortDirection)
}
