/*
 * Binds each clothing product item of an order preview to a card showing its image, reference
 * line, subtotal, price or discount line and generated colour rows. A delete-selection mode adds
 * checkboxes backed by a shared map. Outside that mode, a row tap can switch the presenter's
 * selected product. getItemView reads the presenter's order type on every bind to decide which
 * views are shown, and fills a shared view list through ClothingBasePreviewBuilder before moving
 * those views into the row. Click subscriptions are kept in the caller's CompositeDisposable, so
 * disposing it cancels both image clicks and pending product loads.
 */
package com.solriro.zennelia.module.shopcart.clothing

import android.app.Activity
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.SpanUtils
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.model.part3.order.preview.ProductItem
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter
import com.solriro.zennelia.module.shopcart.delete.ItemNumListener
import com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing.ClothingBasePreviewBuilder
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity
import com.solriro.zennelia.ui.widget.base.ShopcartLabelRemarkCircleHelp
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * checkStateMap is keyed by productId, and a missing key counts as unchecked. isDeleteState shows
 * the checkboxes and turns row taps into toggles. isClickItemToChangeProduct lets a tap switch the
 * selected product only while not in delete state.
 */
class ClothingBaseOrderPreviewAdapter(
        mContext: Context,
        list: List<ProductItem>?,
        private var isHorizontal: Boolean,
        private var isFold: Boolean,
        var mPresenter: IClothingShopcartPresenter?,
        var mDisposables: CompositeDisposable,
        var checkStateMap: MutableMap<Long, Boolean>? = null,
        var isDeleteState: Boolean = false,
        var itemNumberListener: ItemNumListener? = null,
        var isClickItemToChangeProduct: Boolean = true) :
        MRecyclerBaseAdapter<ProductItem, ClothingBaseOrderPreviewAdapter.ViewHolder>(mContext, list) {
    /**
     * Optional extra callback, run after every row tap whatever else the tap did.
     */
    private var listener: ClothingBaseOrderPreviewAdapter.onAdapterItemClickListener? = null
    /**
     * Scratch list that the builder fills for one item at a time; it is cleared before each build
     * because the adapter reuses it for every row.
     */
    private val viewList = mutableListOf<View>()
    override fun getLayoutId(): Int {
        return R.layout.item_shopcart_clothing_common
    }


    override fun getHolder(convertView: View): ClothingBaseOrderPreviewAdapter.ViewHolder {
        return ViewHolder(convertView)
    }

    override fun getItemView(holder: ViewHolder, item: ProductItem, position: Int) {
        // A null presenter counts as not inventory. Only the hiding side is done here, so this
        // relies on the order type staying fixed for the adapter's rows.
        val isInventory = mPresenter?.orderType == OrderType.Inventory
        if (isInventory) {
            holder.tvSubTotalPrice.visibility = View.GONE
            holder.tvRefAttrDiscount.visibility = View.GONE
            holder.tvSubTotalUnit.visibility = View.GONE
        }
        val checkbox = holder.checkbox
        checkbox.visibility = if (isDeleteState) View.VISIBLE else View.GONE
        // The listener is attached before isChecked is set. If a recycled box's state differs from
        // the map, setting isChecked on the next lines fires this listener, which writes the same
        // value back and calls updateItemNum.
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            checkStateMap?.put(item.productId, isChecked)
            itemNumberListener?.updateItemNum()
        }
        checkbox.isChecked = checkStateMap?.get(item.productId) ?: false
        // Holders are recycled, so colour rows from the previously bound item are dropped before
        // new ones are added.
        holder.llColor.removeAllViews()

        // The holder's previous click subscription is removed and disposed before a new one is added.
        holder.iconClickDisposable?.let { mDisposables.remove(it) }
        // The cast means the adapter must be built with an Activity context for the image viewer
        // to open.
        val iconClickDisposable = RxUtils.clicks(holder.ivRefAttrIcon).subscribe {
            if (!TextUtils.isEmpty(item.productImageUrl)) {
                ImageShowActivity.startImageActivity(mContext as Activity, holder.ivRefAttrIcon, item.productImageUrl)
            }
        }
        holder.iconClickDisposable = iconClickDisposable
        mDisposables.add(iconClickDisposable)
        val ivRefAttrIcon = holder.ivRefAttrIcon
        ivRefAttrIcon.setCornerRadius(DensityUtil.dip2px(mContext, 4f).toFloat())
        ivRefAttrIcon.loadView(item.productImageUrl, R.mipmap.zennelia_default)

        holder.tvRefAttrRef.text =  SpanUtils.setForeground("货号：%s".format(item.productRef),"货号：",
                ContextCompat.getColor(mContext, R.color.black33),
                ContextCompat.getColor(mContext, R.color.black99))
        holder.tvSubTotalPrice.text = "小计：%s".format(item.productTotalPrice)
        holder.tvSubTotalUnit.text = item.productCountMessage

        // Items without colour rows show the price line; all others get their colour rows built
        val colorItems = item.colorItems
        // A null colorItems list is not treated as empty and falls through to the branch that
        // builds colour rows.
        if (colorItems != null && colorItems.isEmpty()) {
            // Codes passed to circleDrawable are 1 for a tag and 2 for a remark; an item with both
            // gives [1, 2], and one with only a remark gives [2].
            val typeList = arrayListOf<Int>()
            if (!TextUtils.isEmpty(item.tag)) {
                typeList.add(1)
            }
            if (!TextUtils.isEmpty(item.remark)) {
                typeList.add(2)
            }
            if (typeList.isNotEmpty()) {
                holder.tvRefAttrRef.setCompoundDrawables(null, null, ShopcartLabelRemarkCircleHelp.circleDrawable(mContext, 1, typeList), null)
                holder.tvRefAttrRef.compoundDrawablePadding = DensityUtil.dip2px(mContext, 6f)
            } else {
                holder.tvRefAttrRef.setCompoundDrawables(null, null, null, null)
                holder.tvRefAttrRef.compoundDrawablePadding = DensityUtil.dip2px(mContext, 6f)
            }

            // The discounted line is used only for sale orders that have a discount message; every
            // other case shows the unit price line.
            if (!TextUtils.isEmpty(item.disCountMsg) && isSaleOrderType()) {
                val span = SpannableStringBuilder()
                span.append(SpanUtils.setForeground("折后价：%s".format(item.disCountPrice),"折后价：",
                        ContextCompat.getColor(mContext, R.color.black33),
                        ContextCompat.getColor(mContext, R.color.black99)))
                span.append(SpanUtils.setForeground(" (折扣：%s)".format(item.disCountMsg),"",
                        ContextCompat.getColor(mContext, R.color.red_pressed),
                        ContextCompat.getColor(mContext, R.color.black99)))
                holder.tvRefAttrDiscount.text = span
                holder.tvRefAttrDiscount.visibility = View.VISIBLE
            } else {
                holder.tvRefAttrDiscount.text = SpanUtils.setForeground( "单价：%s".format(item.unitPrice),"单价：",
                                ContextCompat.getColor(mContext, R.color.black33),
                                ContextCompat.getColor(mContext, R.color.black99))
                holder.tvRefAttrDiscount.visibility = View.VISIBLE
            }

            // Inventory items keep the reference line plain and build colour rows even with an
            // empty colour list. INVISIBLE rather than GONE keeps the price line's space in the
            // layout.
            if (isInventory) {
                holder.tvRefAttrRef.setCompoundDrawables(null, null, null, null)
                holder.tvRefAttrRef.compoundDrawablePadding = DensityUtil.dip2px(mContext, 6f)
                holder.tvRefAttrDiscount.visibility = View.INVISIBLE
                viewList.clear()
                // The double-bang requires a non-null presenter with a non-null order type here,
                // or binding throws.
                ClothingBasePreviewBuilder.builderData(mContext, mPresenter?.orderType!!, isHorizontal, isFold, item, viewList)
                viewList.forEach {
                    // Each built row and the container get a negative bottom padding of one dp
                    // converted to pixels.
                    it.setPadding(0, 0, 0, -DensityUtil.dip2px(mContext, 1f))
                    holder.llColor.setPadding(0, 0, 0, -DensityUtil.dip2px(mContext, 1f))
                    holder.llColor.addView(it)
                }
            }
        } else {
            holder.tvRefAttrRef.setCompoundDrawables(null, null, null, null)
            holder.tvRefAttrRef.compoundDrawablePadding = DensityUtil.dip2px(mContext, 6f)
            // Same steps as the inventory case above: no drawable, hidden price line, then rows
            // built from the shared list.
            holder.tvRefAttrDiscount.visibility = View.INVISIBLE
            viewList.clear()
            ClothingBasePreviewBuilder.builderData(mContext, mPresenter?.orderType!!, isHorizontal, isFold, item, viewList)
            viewList.forEach {
                it.setPadding(0, 0, 0, -DensityUtil.dip2px(mContext, 1f))
                holder.llColor.setPadding(0, 0, 0, -DensityUtil.dip2px(mContext, 1f))
                holder.llColor.addView(it)
            }
        }
    }

    /**
     * False when there is no presenter.
     */
    private fun isSaleOrderType(): Boolean {
        return mPresenter?.orderType == OrderType.Sale
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    /**
     * Rebinds every row so the builder uses the new orientation flag.
     */
    fun setHorizontal(horizontal: Boolean) {
        isHorizontal = horizontal
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row so the builder uses the new fold flag.
     */
    fun setFold(fold: Boolean) {
        isFold = fold
        notifyDataSetChanged()
    }

    override fun onItemClick(holder: ViewHolder, item: ProductItem, position: Int) {
        if (isDeleteState) {
            // A missing entry reads as false, so the first tap on a row stores true.
            checkStateMap?.put(item.productId, !(checkStateMap?.get(item.productId) ?: false))
            // Setting the box here also fires the listener attached in getItemView.
            holder.checkbox.isChecked = checkStateMap?.get(item.productId) ?: false
            itemNumberListener?.updateItemNum()
        } else if (isClickItemToChangeProduct) {
            changeProduct(item)
        }
        listener?.onItemClick()
    }

    fun setOnItemClickListener(listener: ClothingBaseOrderPreviewAdapter.onAdapterItemClickListener) {
        this.listener = listener
    }

    interface onAdapterItemClickListener {
        fun onItemClick()
    }

    private fun changeProduct(item: ProductItem) {
        if (mPresenter != null) {
            // If no product is selected, the null id never equals productId, so the product is
            // loaded.
            if (mPresenter?.selectedProduct?.id == item.productId) {
                // Tapping the product that is already selected only moves the pager instead of
                // reloading it.
                ShopcartActionManager.scrollPager(1)
            } else {
                // The lookup and selectProductAction run inside the observable on the schedulers
                // from applySchedulers. The subscription is held in mDisposables, so disposing it
                // stops the pending change event.
                mDisposables.add(Observable.create<Int> { e ->
                    val product = AppServiceManager.getProductService().productOfId(item.productId)
                    mPresenter?.selectProductAction(product)
                    e.onNext(0)
                    e.onComplete()
                }
                        .compose(RxUtils.applySchedulers())
                        .subscribe(Consumer {
                            // Sent only after selectProductAction has returned; errors from the
                            // lookup are printed and no event is sent.
                            ShopcartActionManager.update(Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT)
                        }, Consumer { it.printStackTrace() }))

            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.checkbox)
        lateinit var checkbox: CheckBox
        @BindView(R.id.iv_ref_attr_icon)
        lateinit var ivRefAttrIcon: FrescoImageView
        @BindView(R.id.tv_ref_attr_ref)
        lateinit var tvRefAttrRef: TextView
        @BindView(R.id.tv_ref_subtotal_price)
        lateinit var tvSubTotalPrice: TextView
        @BindView(R.id.tv_ref_subtotal_unit)
        lateinit var tvSubTotalUnit: TextView
        @BindView(R.id.tv_ref_attr_discount)
        lateinit var tvRefAttrDiscount: TextView
        @BindView(R.id.cardView)
        lateinit var cardView: CardView
        @BindView(R.id.ll_color)
        lateinit var llColor: LinearLayout
        /**
         * Kept so the next bind of this holder can remove its old icon-click subscription from the
         * shared CompositeDisposable.
         */
        var iconClickDisposable: Disposable? = null
        init {
            ButterKnife.bind(this, itemView)
            // No ViewHolder_ViewBinding was generated for this Kotlin holder, so bind does nothing: look the views up here.
            checkbox = itemView.findViewById(R.id.checkbox)
            ivRefAttrIcon = itemView.findViewById(R.id.iv_ref_attr_icon)
            tvRefAttrRef = itemView.findViewById(R.id.tv_ref_attr_ref)
            tvSubTotalPrice = itemView.findViewById(R.id.tv_ref_subtotal_price)
            tvSubTotalUnit = itemView.findViewById(R.id.tv_ref_subtotal_unit)
            tvRefAttrDiscount = itemView.findViewById(R.id.tv_ref_attr_discount)
            cardView = itemView.findViewById(R.id.cardView)
            llColor = itemView.findViewById(R.id.ll_color)
        }
    }

    companion object {
        const val NUMBER_COUNT_VERTICAL = 7
        const val NUMBER_COUNT_HORIZONTAL = 38
    }
}
