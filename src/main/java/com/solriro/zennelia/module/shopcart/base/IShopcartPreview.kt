package com.solriro.zennelia.module.shopcart.base

import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview

/**
 * The preview is looked up by card number. The result is nullable, so callers must check it.
 */
interface IShopcartPreview {
    /**
     * 获取数据列表
     * @param cardId 卡号
     * @return 可用数据列表
     */
    fun getPreviewDataList(cardId: String): ShopcartPreview?

}
