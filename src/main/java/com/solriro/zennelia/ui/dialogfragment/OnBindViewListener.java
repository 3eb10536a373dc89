/*
 * Callback that receives a BindViewHolder to set up view content.
 */
package com.solriro.zennelia.ui.dialogfragment;

/**
 * 用在构建view
 */

public interface OnBindViewListener {

    void bindView(BindViewHolder viewHolder);
}
