/*
 * Contract for the clothing shop-cart product view. It joins clearing, presenter injection,
 * reloading, refreshing, adapter and sound abilities with refresh hooks for product, color,
 * counts, banner and batch actions.
 */
package com.solriro.zennelia.module.shopcart.clothing

import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.module.shopcart.base.AdapterEnable
import com.solriro.zennelia.module.shopcart.base.ClearEnable
import com.solriro.zennelia.module.shopcart.base.RefreshEnable
import com.solriro.zennelia.module.shopcart.base.ReloadEnable
import com.solriro.zennelia.module.shopcart.base.SoundEnable
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter

interface ClothingShopcartProductListener<P : IClothingShopcartPresenter> : ClearEnable, ClothingPresenterEnable<P>, ReloadEnable, RefreshEnable, AdapterEnable, SoundEnable {
    fun updateWhenProductChanged()
    /**
     * ClothingBaseShopcartProductFragment.updateProduct calls this when a product detail request
     * finishes without success.
     */
    fun updateWhenLoadProductFailed()
    fun updateWhenCurrentColorChanged()
    fun updateByAction(batchAction: Boolean, targetType: ModifyTargetType)
    fun updateBatchActionBar()
    fun updateProductMsg()
    fun updateProductCountNumber()
    fun updateColorCountNumber()
    fun updateColorAttribute()
    fun updateBanner()
}
