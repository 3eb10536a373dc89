/*
 * Refresh view contract for the selected list, paging LayoutPageResults, adding nothing.
 */
package com.solriro.zennelia.module.main.selected

import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults
import com.solriro.zennelia.module.base.BaseRefreshView

interface SelectedListView : BaseRefreshView<LayoutPageResults>
