/*
 * Base ListView adapter over a nullable list that inflates one layout per row, stores a holder in
 * the row view's tag and passes the holder and item to subclasses. getView inflates only when no
 * recycled view is given; otherwise it reuses the tagged holder. In both cases it then sets the
 * holder's position and calls getItemView. updateSingleRow reruns getView on one visible row to
 * refresh it in place.
 */
package com.solriro.zennelia.module.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView

abstract class MBaseAdapter<T, VH : BaseViewHolder>(@JvmField protected var list: List<T>?, @JvmField protected var mContext: Context?, @JvmField protected var layoutId: Int)
    : BaseAdapter() {

    /**
     * 更新单条
     */
    fun updateSingleRow(listView: ListView?, id: Long) {
        listView?.let {
            val firstVisiblePosition = listView.firstVisiblePosition
            val lastVisiblePosition = listView.lastVisiblePosition

            var i = firstVisiblePosition
            while (i <= lastVisiblePosition) {
                if (id == listView.getItemIdAtPosition(i)) {
                    // 得到要更新的item的view
                    val view = listView.getChildAt(i - firstVisiblePosition)
                    getView(i, view, listView)
                    break
                }
                i++
            }
        }
    }

    abstract fun getHolder(convertView: View?, type: Int): VH

    abstract fun getItemView(viewHolder: VH, item: T)

    fun getDataList(): List<T>? {
        return list
    }

    override fun getCount(): Int = list?.size ?: 0


    override fun getItem(position: Int): T {
        return list!![position]
    }

    /**
     * Ids are positions, so the id given to updateSingleRow is matched against row positions
     * unless a subclass overrides this.
     */
    override fun getItemId(id: Int): Long {
        return id.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertViews: View? = convertView
        val holder: VH
        if (convertViews == null) {
            convertViews = LayoutInflater.from(mContext).inflate(layoutId, parent, false)
            holder = getHolder(convertViews, getItemViewType(position))
            convertViews!!.tag = holder
        } else {
            holder = convertViews.tag as VH
        }
        holder.position = position
        getItemView(holder, list!![position])
        return convertViews
    }

}
