/*
 * View contract for cart settings panels, adding to BaseView only the call that hands in a
 * presenter of type P.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.setting;

import com.solriro.zennelia.module.base.BaseView;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;

public interface ShopcartSettingView<P extends IOldClothingShopcartPresenter>  extends BaseView {
    void setPresenter(P presenter);
}
