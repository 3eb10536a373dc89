/*
 * Base RecyclerView adapter that inflates getLayoutId() for every holder and binds items through
 * getItemView. When dealClick is true, it also wires throttled click and long-click streams to
 * onItemClick and onItemLongClick. Binding, clicks and getItemCount all read the same list, and
 * setData replaces that list without notifying the adapter.
 */
package com.solriro.zennelia.module.base

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

abstract class MRecyclerBaseAdapter<T, VH : RecyclerView.ViewHolder>(@JvmField var mContext: Context, @JvmField protected var list: List<T>?) : RecyclerView.Adapter<VH>() {

    /**
     * Read at each bind, so turning it off affects only holders bound afterwards.
     */
    var dealClick: Boolean = true


    abstract fun getLayoutId(): Int

    abstract fun getHolder(convertView: View): VH

    abstract fun getItemView(holder: VH, item: T, position: Int)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false)
        return getHolder(view)
    }

    /**
     * A position past the end is skipped silently, but a null list throws NullPointerException.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        list?.let {
            if (position > it.size - 1) {
                return
            }
        } ?: throw NullPointerException()
        getItemView(holder, list!![position], position)
        if (dealClick) {
            dealItemClickRegister(holder, position)
        }

    }

    /**
     * Each stream keeps only the first event in any 300 ms window. It looks up the holder's
     * current adapter position when fired, so a moved row reports its new index and a row already
     * removed (NO_POSITION) is ignored.
     */
    protected fun dealItemClickRegister(holder: VH, position: Int) {
        RxView.clicks(holder.itemView)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(object : Consumer<Any> {
                    override fun accept(o: Any) {
                        val pos = holder.adapterPosition
                        if (pos == RecyclerView.NO_POSITION) return
                        onItemClick(holder, list!![pos], pos)
                    }
                })

        RxView.longClicks(holder.itemView)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(object : Consumer<Any> {
                    override fun accept(o: Any) {
                        val pos = holder.adapterPosition
                        if (pos == RecyclerView.NO_POSITION) return
                        onItemLongClick(holder, list!![pos], pos)
                    }
                })
    }

    /**
     * Only swaps the reference; the caller must notify the adapter afterwards.
     */
    fun setData(list: List<T>?) {
        this.list = list
    }


    open fun onItemClick(holder: VH, item: T, position: Int) {

    }

    open fun onItemLongClick(holder: VH, item: T, position: Int) {

    }

    fun getDataList(): List<T>? {
        return list
    }

    override fun getItemCount(): Int = list?.let { list!!.size } ?: 0

}
