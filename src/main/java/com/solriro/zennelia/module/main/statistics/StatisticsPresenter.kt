/*
 * Domain presenter over a base view, used by the statistics detail screen.
 */
package com.solriro.zennelia.module.main.statistics

import com.solriro.zennelia.module.base.BaseDomainPresenter
import com.solriro.zennelia.module.base.BaseView

class StatisticsPresenter : BaseDomainPresenter<BaseView>()
