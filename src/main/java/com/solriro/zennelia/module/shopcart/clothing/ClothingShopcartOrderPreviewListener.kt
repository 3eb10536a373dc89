/*
 * Combines clearing, reloading and presenter injection into one contract for the clothing
 * shop-cart order preview, without adding methods of its own.
 */
package com.solriro.zennelia.module.shopcart.clothing

import com.solriro.zennelia.module.shopcart.base.ClearEnable
import com.solriro.zennelia.module.shopcart.base.ReloadEnable
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter

interface ClothingShopcartOrderPreviewListener<P : IClothingShopcartPresenter> : ClearEnable, ClothingPresenterEnable<P>, ReloadEnable
