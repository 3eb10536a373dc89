/*
 * Base for cart settings fragments: it stores the presenter it is given, registers itself as that
 * presenter's settings listener, and keeps the presenter's state cast to S. setPresenter must run
 * before clear, because clear re-reads the state through mPresenter.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.setting;

import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartSettingListener;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;

/**
 * 购物车设置的基础部分，请继承该类进行开发，会统一处理Listener
 */
public abstract class ShopcartSettingFragment<P extends IOldClothingShopcartPresenter,S extends IShoppingCartState> extends BaseFragment implements ShopcartSettingView<P>, ShopcartSettingListener {
    protected P mPresenter;
    protected S mState;

    @Override
    public void clear() {
        mState = (S) mPresenter.getState();
    }

    @Override
    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
        this.mPresenter.setSettingListener(this);
        this.mState = (S) mPresenter.getState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null){
            // Unregistering stops the presenter from calling back into a destroyed fragment; the
            // null check covers a fragment that never received a presenter.
            mPresenter.setSettingListener(null);
        }
    }

    @Override
    public void updateCustomer() {

    }

    @Override
    public void resetSetting() {

    }
}
