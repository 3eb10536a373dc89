/*
 * Contract for an order preview screen: it reloads its contents and accepts the shopcart presenter
 * whose state it shows.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.cart;

import com.solriro.zennelia.module.base.BaseView;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;

public interface ShopcartOrderPreviewView<P extends IOldClothingShopcartPresenter> extends BaseView {
    public void reload();

    void setPresenter(P presenter);
}
