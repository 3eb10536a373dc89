/*
 * Callbacks to refresh one item by position, all items, or the attribute display; also clearable
 * through ClearEnable.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.listener;

import com.solriro.zennelia.module.shopcart.base.ClearEnable;

public interface ShopcartColorListener extends ClearEnable {

    void notifyItemChanged(int position);

    void notifyDataSetChanged();

    void updateAttribute();

}
