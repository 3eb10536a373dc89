/*
 * Lets a view receive the shop-cart presenter of type P that it should work with.
 */
package com.solriro.zennelia.module.shopcart.clothing

import com.solriro.zennelia.module.base.BaseView
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter

interface ClothingPresenterEnable<P : IClothingShopcartPresenter> : BaseView {
    fun setPresenter(presenter: P)
}
