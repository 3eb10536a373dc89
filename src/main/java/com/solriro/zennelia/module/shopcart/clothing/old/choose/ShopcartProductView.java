/*
 * View contract for product-selection screens, whose clothing cart presenter is handed in through
 * setPresenter.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import com.solriro.zennelia.module.base.BaseView;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;

public interface ShopcartProductView<P extends IOldClothingShopcartPresenter> extends BaseView {
    void setPresenter(P presenter);
}
