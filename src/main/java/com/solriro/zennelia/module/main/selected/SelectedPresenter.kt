package com.solriro.zennelia.module.main.selected

import com.solriro.zennelia.module.base.BaseDomainPresenter

/**
 * 精选
 */
class SelectedPresenter : BaseDomainPresenter<SelectedListView>() {
}
