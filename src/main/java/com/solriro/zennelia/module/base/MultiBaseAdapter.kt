/*
 * Multi-type ListView adapter in which the view type comes from getItemType and the layout from
 * getLayoutId(viewType). It passes -1 as the single base layout, which its own getView never
 * reads.
 */
package com.solriro.zennelia.module.base

import android.content.Context
import android.view.View
import android.view.ViewGroup

abstract class MultiBaseAdapter<T>(list: List<T>?, context: Context?)
    : MBaseAdapter<T, BaseViewHolder>(list, context, -1), MultiSupport<T> {

    override fun getItemViewType(position: Int): Int {
        return getItemType(position, list!![position])
    }

    /**
     * A recycled view is reused only when the type stored in its holder matches this row's type.
     * Otherwise a new view of the right layout is inflated and tagged, so a row never binds into a
     * holder built for another layout.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertViews: View? = convertView
        val viewType = getItemViewType(position)
        val layout = getLayoutId(viewType)
        var holder: BaseViewHolder
        if (convertViews == null) {
            convertViews = View.inflate(mContext, layout, null)
            holder = getHolder(convertViews, viewType)
            convertViews!!.tag = holder
        } else {
            val view = convertViews.tag as BaseViewHolder
            if (view.type != viewType) {
                convertViews = View.inflate(mContext, layout, null)
                holder = getHolder(convertViews, viewType)
                convertViews!!.tag = holder
            } else {
                holder = view
            }
        }
        holder.position = position
        getItemView(holder, list!![position])
        return convertViews
    }
}
