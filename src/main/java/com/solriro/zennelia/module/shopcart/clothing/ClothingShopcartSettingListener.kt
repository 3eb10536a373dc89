/*
 * Contract for the clothing shop-cart settings view, adding customer refresh, setting reset and
 * cart-change hooks to clearing and presenter injection.
 */
package com.solriro.zennelia.module.shopcart.clothing

import com.solriro.zennelia.module.shopcart.base.ClearEnable
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter

interface ClothingShopcartSettingListener<P : IClothingShopcartPresenter> : ClearEnable, ClothingPresenterEnable<P> {
    fun updateCustomer()
    fun resetSetting()
    fun updateWhenShopcartChanged()
}
