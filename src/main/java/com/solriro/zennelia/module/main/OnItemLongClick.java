/*
 * Single-method listener that receives the position of a long-pressed item.
 */
package com.solriro.zennelia.module.main;

public interface OnItemLongClick {
    void onItemLongClick(int position);
}
