package com.solriro.zennelia.ui.web

import android.graphics.Bitmap

/**
 * description: 通用分享对象
 * @property platform 分享平台
 * @property type  分享类型
 * @property thumbUrl  分享的图片uri
 * @property thumbBitmap 分享的图片bitmap
 * @property title  文章标题
 * @property description  文章简介
 * @property webUrl 文章链接
 * @property module 模块
 * @property contentCategory 该模块下的内容分类的id
 */
data class CommonShare(
    var platform: List<String>?,
    var type: String?,
    var thumbUrl: String?,
    var thumbBitmap: Bitmap?,
    var title: String?,
    var description: String?,
    var webUrl: String?,
    var module: String?,
    var contentCategory: String?
) {
}
