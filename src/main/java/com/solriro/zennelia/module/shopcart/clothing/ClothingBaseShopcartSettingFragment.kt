/*
 * Abstract base for the clothing shop-cart settings screen. setPresenter registers it as the
 * shared presenter's settingListener and onDestroy removes it. updateCustomer, clear and
 * resetSetting do nothing unless a subclass overrides them.
 */
package com.solriro.zennelia.module.shopcart.clothing

import com.solriro.zennelia.module.base.BaseFragment
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter

abstract class ClothingBaseShopcartSettingFragment : BaseFragment(), ClothingShopcartSettingListener<IClothingShopcartPresenter> {
    lateinit var mPresenter: IClothingShopcartPresenter
        protected set

    override fun setPresenter(presenter: IClothingShopcartPresenter) {
        mPresenter = presenter
        mPresenter.settingListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.settingListener = null
    }

    override fun updateCustomer() {

    }

    override fun clear() {

    }

    override fun resetSetting() {

    }
}
