/*
 * Shows a list of ProductFilter items as recycler rows, each holding one RecyclerActionView per
 * leaf SKU: the product itself when it has no colors, a color when it has no sizes, or else each
 * size of a color. Check boxes on those views write a quantity for their SKU into the shopping
 * cart through the cart service, then call listener.priceChange and report through listenerCheck
 * whether every box of that kind is checked. Starting quantities are saved in map at construction
 * and written back when a box is unchecked. The checked-SKU sets restore box states whenever a row
 * is bound again, and holders lets the bulk methods reach every view currently attached.
 */
package com.solriro.zennelia.module.shopcart.tip

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DateUtils
import com.solriro.zennelia.common.utils.SpanUtils
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part3.order.tip.BaseFilter
import com.solriro.zennelia.domain.model.part3.order.tip.ProductFilter
import com.solriro.zennelia.domain.model.part3.order.tip.SaleOrderTipSimpleSku
import com.solriro.zennelia.domain.service.shopcart.SaleClothingShopcartService
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter
import com.solriro.zennelia.ui.widget.logic.RecyclerBin
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper
import java.math.BigDecimal
import android.support.v7.widget.RecyclerView

/**
 * tipType picks which quantity fields a row shows and which one a checked right box writes; 1002,
 * 1003, 1005 and 1006 go through updateItemViewSkuEnable, and 1004 goes through
 * updateItemViewSkuUnable.
 */
class SaleTipCommonAdapter(mContext: Context ,
                           list: List<ProductFilter>,
                           var tipType: Int,
                           var listener: PriceChangeListener,
                           var listenerCheck: CheckChangeListener)
                            : MRecyclerBaseAdapter<ProductFilter, SaleTipCommonAdapter.ViewHolder>(mContext, list) {


    /**
     * Read once at construction. Its shopcartId and defaultUnit feed every cart write, so if it is
     * null those values are passed as null.
     */
    private var presenter: IClothingShopcartPresenter? = ClothingPresenterHolder.presenter

    /**
     * Quantity precision used by every BigDecimalUtil.bigDecimalToString call in this adapter, for
     * both displayed and restored quantities.
     */
    private val precision: PrecisionAndStrategy =  PrecisionAndStrategyHelper.getQuantityPrecision()

    /**
     * Pool of RecyclerActionView instances; it is assigned in the first init block, which runs
     * before the second init block and before any binding.
     */
    private var recyclerActionBin: RecyclerBin

    /**
     * Column visibility is decided inside makeView, so each view obtained through makeView matches
     * tipType as it is at that call rather than at construction.
     */
    init {
        // When tipType is in this list, the right check box is hidden, so only the error box can
        // be used.
        val checkBoxOnlyList = intArrayOf(1004, 1005, 1006).toMutableList()

        // For tipTypes in this list the buy and actual quantity columns are hidden and the
        // describe text is shown instead; 1005 is in the first list only, so it keeps both
        // quantity columns but loses the right box.
        val textViewOnlyList = intArrayOf(1004, 1006).toMutableList()

        // getTipItemView calls makeView for every leaf row and casts the result to
        // RecyclerActionView, so this override must keep returning that type.
        recyclerActionBin = object : RecyclerBin() {
            override fun makeView(): RecyclerActionView {
                val view = RecyclerActionView(mContext)
                view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Goes through this@SaleTipCommonAdapter so that a later change to the tipType var
                // affects views made after the change.
                if(checkBoxOnlyList.contains(this@SaleTipCommonAdapter.tipType)){
                    view.rightCheckBox.visibility = View.GONE
                }else{
                    view.rightCheckBox.visibility = View.VISIBLE
                }

                if(textViewOnlyList.contains(this@SaleTipCommonAdapter.tipType)){
                    view.buyTextView.visibility = View.GONE
                    view.actualTextView.visibility = View.GONE
                    view.describeTextView.visibility = View.VISIBLE
                }else{
                    view.buyTextView.visibility = View.VISIBLE
                    view.actualTextView.visibility = View.VISIBLE
                    view.describeTextView.visibility = View.GONE
                }
                return view
            }
        }
    }

    /**
     * Starting quantity for each leaf skuId, taken from the constructor list only. Unchecking a
     * box writes this value back to the cart. A skuId missing from it yields null, which is then
     * written as a null quantity.
     */
    private var map: MutableMap<Long, BigDecimal> = mutableMapOf()

    /**
     * Walks the same three levels as getTipItemView and stores only leaf SKUs; a missing total
     * becomes zero through then. For example, product A with color red (sizes S, M) and color blue
     * (no sizes) stores keys for S, M and blue, but not for A or red. A null leaf skuId throws at
     * the !!, and a duplicate skuId keeps the later quantity.
     */
    init {
        for (index in 0 until list.size) {
            val item = list[index]
            if (item.colorFilters.isNullOrEmpty()){
                map[item.skuId!!] = item.productTotalQuantity.then(BigDecimal.ZERO)
            }else{
                for (itemColor in item.colorFilters!!) {
                    if (itemColor.sizeFilter.isNullOrEmpty()){
                        map[itemColor.skuId!!] = itemColor.colorTotalQuantity.then(BigDecimal.ZERO)
                    }else{
                        for (itemSize in itemColor.sizeFilter!!){
                            map[itemSize.skuId!!] = itemSize.sizeTotalQuantity.then(BigDecimal.ZERO)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every holder made by getHolder is added here and none is removed in this code. The bulk
     * update and check-all methods scan these holders' llRoot children.
     */
    var holders = mutableListOf<ViewHolder>()

    /**
     * skuIds whose error box or right box is checked. A row made again when it is bound after
     * scrolling gets its boxes back, so it shows what its listeners wrote to the cart.
     */
    private val errorCheckedSkuIds = mutableSetOf<Long?>()
    private val rightCheckedSkuIds = mutableSetOf<Long?>()

    /**
     * Each row's layout provides llRoot, which holds the per-SKU views, and tvItemRef, the header
     * line.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_shopcart_tip_above_actual
    }

    /**
     * Hands each RecyclerActionView child back to the bin and then clears the container, so a
     * holder bound again starts empty instead of stacking old rows under the new ones.
     */
    private fun recyclerItemView(holder: ViewHolder) {
        for (index in 0 until holder.llRoot.childCount) {
            if (holder.llRoot.getChildAt(index) is RecyclerActionView) {
                recyclerActionBin.Recycling(holder.llRoot.getChildAt(index))
            }
        }
        holder.llRoot.removeAllViews()
    }

    /**
     * The order matters: the old children must be cleared before getTipItemView appends this
     * item's leaf views.
     */
    override fun getItemView(holder: ViewHolder, item: ProductFilter, position: Int) {
        recyclerItemView(holder)
        getTipItemView(holder,item,position)
    }

    /**
     * Both branches add the new holder to holders, so every holder the adapter creates is
     * reachable by the bulk methods.
     */
    override fun getHolder(convertView: View): ViewHolder {
        val holderNew = ViewHolder(convertView)
        if (holders.contains(holderNew)) {
            holders.add(holders.indexOf(holderNew), holderNew)
        } else {
            holders.add(holderNew)
        }
        return holderNew
    }

    /**
     * Sets the error box on every view now attached to a known holder. Each box whose state
     * actually changes fires its listener, so one call can write to the cart and call priceChange
     * once per changed row. On unchecking, each listener also clears a checked right box on the
     * same row.
     */
    fun updateViewErrorCheckBox(bol: Boolean) {
        for (holder in holders) {
            for (index in 0 until holder.llRoot.childCount) {
                if (holder.llRoot.getChildAt(index) is RecyclerActionView) {
                    (holder.llRoot.getChildAt(index) as RecyclerActionView).errorCheckBox.isChecked = bol
                }
            }
        }
    }
    /**
     * Same as updateViewErrorCheckBox for right boxes. Unchecking a right box through its listener
     * also clears that row's error box, and every write goes to the cart.
     */
    fun updateViewRightCheckBox(bol: Boolean) {
        for (holder in holders) {
            for (index in 0 until holder.llRoot.childCount) {
                if (holder.llRoot.getChildAt(index) is RecyclerActionView) {
                    (holder.llRoot.getChildAt(index) as RecyclerActionView).rightCheckBox.isChecked = bol
                }
            }
        }
    }

    /**
     * Returns false at the first unchecked error box it meets. Returns true only if no attached
     * view has an unchecked error box, which includes the case of no views at all. For example,
     * three views with the second unchecked give false.
     */
    private fun updateBatchErrorCheckBox() : Boolean{
        for (holder in holders) {
            for (index in 0 until holder.llRoot.childCount) {
                if (holder.llRoot.getChildAt(index) is RecyclerActionView) {
                    val boolean = (holder.llRoot.getChildAt(index) as RecyclerActionView).errorCheckBox.isChecked
                    if (!boolean){
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Checks right boxes the same way. Boxes hidden by makeView are still counted, so their
     * checked state decides the result.
     */
    private fun updateBatchRightCheckBox() : Boolean{
        for (holder in holders) {
            for (index in 0 until holder.llRoot.childCount) {
                if (holder.llRoot.getChildAt(index) is RecyclerActionView) {
                    val boolean = (holder.llRoot.getChildAt(index) as RecyclerActionView).rightCheckBox.isChecked
                    if (!boolean){
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Wires both boxes of one leaf view. checkQuantity is what a checked right box writes, and
     * origin is what either box restores when it is unchecked. The position argument is passed on
     * to updateRealmSku.
     */
    private fun updateItemViewSkuEnable(recyclerActionView: RecyclerActionView, baseFilter: BaseFilter,position: Int,tipType: Int) {

        val skuId = baseFilter.skuId

        // 1002 uses soldNum as it is, 1003 and 1005 negate returnNum or minNum (zero minus the
        // value), and all other types use zero. For example, returnNum 3 gives checkQuantity -3:
        // the row shows 3 through abs but writes -3.0 to the cart. A missing value falls back to
        // zero through then.
        val checkQuantity: BigDecimal = when(tipType){
            1002 -> baseFilter.skuCheckFilter?.soldNum?.let { BigDecimal(it.toString()) }.then(BigDecimal.ZERO)
            1003 -> BigDecimalUtil.safeSubtract(BigDecimal.ZERO, baseFilter.skuCheckFilter?.returnNum?.let { BigDecimal(it.toString()) }.then(BigDecimal.ZERO))
            1005 -> BigDecimalUtil.safeSubtract(BigDecimal.ZERO, baseFilter.skuCheckFilter?.minNum?.let { BigDecimal(it.toString()) }.then(BigDecimal.ZERO))
            1006 -> BigDecimal.ZERO
            else -> BigDecimal.ZERO
        }


        // Read once per bind, so both listeners restore the quantity saved at construction, not
        // whatever the cart held before the box was checked.
        val origin = map[skuId]
        //左测是鼠标选中事件
        recyclerActionView.errorCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) errorCheckedSkuIds.add(skuId) else errorCheckedSkuIds.remove(skuId)
            if(isChecked){ //全部数量等于0
                // isAdd false leaves the number in the default text color, which sets it apart
                // from the red starting quantity.
                recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(BigDecimal.ZERO,precision), false)
                //一次性同步数据
                val map: MutableMap<Long, SaleOrderTipSimpleSku> = LinkedHashMap()
                // Both quantity fields are set to 0.0, with the unit taken from the presenter's
                // default unit. A null skuId throws here on checking, not at bind time.
                val sku = SaleOrderTipSimpleSku(skuId!!, presenter?.defaultUnit?.unitId, presenter?.defaultUnit?.unitNum, BigDecimal.ZERO.toDouble(), BigDecimal.ZERO.toDouble())
                map[skuId] = sku

                // A single-entry map, so each change of the box writes exactly one SKU to the
                // cart.
                updateRealmSku(map,position)
            }else{ //数量等于之前的总数
                // Shows the magnitude of the starting quantity in red, while the write below keeps
                // its sign.
                recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(origin?.abs(),precision))
                //一次性同步数据
                val map: MutableMap<Long, SaleOrderTipSimpleSku> = LinkedHashMap()
                // Writes back the signed starting quantity. If skuId was not in map at
                // construction, both quantity fields are null.
                val sku = SaleOrderTipSimpleSku(skuId!!, presenter?.defaultUnit?.unitId, presenter?.defaultUnit?.unitNum,origin?.toDouble(),origin?.toDouble() ?: null)
                map[skuId] = sku
                updateRealmSku(map,position)
                // 更新右侧按钮状态
                if(recyclerActionView.rightCheckBox.isChecked){
                    // Both boxes can be checked at once because checking one never clears the
                    // other; unchecking either clears its partner. That partner's listener then
                    // writes origin again and sends its own check-all report.
                    recyclerActionView.rightCheckBox.isChecked = false
                }
            }
            // Runs after every change in either direction, rescanning all attached views so the
            // caller's select-all state follows the rows.
            listenerCheck.checkErrorAll(updateBatchErrorCheckBox())
        }

        //右测是鼠标选中事件
        recyclerActionView.rightCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) rightCheckedSkuIds.add(skuId) else rightCheckedSkuIds.remove(skuId)
            if(isChecked){
                // Shows the magnitude of checkQuantity without color. For 1005 with minNum 2 this
                // shows 2x1, while -2.0 is written to the cart.
                recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(checkQuantity.abs(),precision), false)
                //一次性同步数据
                val map: MutableMap<Long, SaleOrderTipSimpleSku> = LinkedHashMap()
                // Writes the signed checkQuantity, negative for 1003 and 1005 and zero for 1006
                // and other types.
                val sku = SaleOrderTipSimpleSku(skuId!!, presenter?.defaultUnit?.unitId, presenter?.defaultUnit?.unitNum,checkQuantity.toDouble(),checkQuantity.toDouble())
                map[skuId] = sku
                updateRealmSku(map,position)
            }else{  //数量等于之前的总数
                recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(origin?.abs(),precision))
                //一次性同步数据
                val map: MutableMap<Long, SaleOrderTipSimpleSku> = LinkedHashMap()
                val sku = SaleOrderTipSimpleSku(skuId!!, presenter?.defaultUnit?.unitId, presenter?.defaultUnit?.unitNum,origin?.toDouble(),origin?.toDouble() ?: null)
                map[skuId] = sku
                updateRealmSku(map,position)

                // 更新左侧按钮状态
                if(recyclerActionView.errorCheckBox.isChecked){
                    recyclerActionView.errorCheckBox.isChecked = false
                }
            }
            // Reported after both the checked and the unchecked branch, just as the error box
            // reports after its own change.
            listenerCheck.checkRightAll(updateBatchRightCheckBox())
        }
        // The new row's boxes start unchecked; a box left checked is checked again through its
        // listener, which shows its quantity and writes the same quantity to the cart.
        recyclerActionView.errorCheckBox.isChecked = errorCheckedSkuIds.contains(skuId)
        recyclerActionView.rightCheckBox.isChecked = rightCheckedSkuIds.contains(skuId)
    }

    /**
     * Only the error box is wired here; makeView already hides the right box for 1004. One box
     * covers every SKU in baseFilters, and every call site passes a single-element list. Writes go
     * through updateRealmSku without a position.
     */
    private fun updateItemViewSkuUnable(recyclerActionView: RecyclerActionView,baseFilters: List<BaseFilter>,tipType: Int) {

        //左测是鼠标选中事件
        recyclerActionView.errorCheckBox.setOnCheckedChangeListener { _, isChecked ->
            baseFilters.forEach { if (isChecked) errorCheckedSkuIds.add(it.skuId) else errorCheckedSkuIds.remove(it.skuId) }
            if(isChecked){ //全部数量变成0，并字体变灰
                // Both leftTextView and describeTextView are greyed when checked and set back to
                // black when unchecked, so the text color mirrors the box state.
                recyclerActionView.leftTextView.setTextColor(ContextCompat.getColor(mContext,R.color.grayC8))
                recyclerActionView.describeTextView.setTextColor(ContextCompat.getColor(mContext,R.color.grayC8))
                //一次性同步数据
                val map: MutableMap<Long, SaleOrderTipSimpleSku> = LinkedHashMap()
                // All SKUs in the list go into one map, so checking the box writes them to the
                // cart in a single call.
                for (filter in baseFilters) {
                    val skuId = filter.skuId!!
                    val sku = SaleOrderTipSimpleSku(skuId, presenter?.defaultUnit?.unitId, presenter?.defaultUnit?.unitNum,0.0,0.0)
                    map[skuId] = sku
                }
                updateRealmSku(map)
            }else{  //数量等于之前的总数
                recyclerActionView.leftTextView.setTextColor(ContextCompat.getColor(mContext,R.color.black33))
                recyclerActionView.describeTextView.setTextColor(ContextCompat.getColor(mContext,R.color.black33))
                //一次性同步数据
                val map: MutableMap<Long, SaleOrderTipSimpleSku> = LinkedHashMap()
                for (filter in baseFilters) {
                    val skuId = filter.skuId!!
                    // Uses this.map because the local map above shadows the field holding the
                    // starting quantities.
                    val origin = this.map[filter.skuId!!]
                    val sku = SaleOrderTipSimpleSku(skuId, presenter?.defaultUnit?.unitId, presenter?.defaultUnit?.unitNum,origin?.toDouble(),origin?.toDouble())
                    map[skuId] = sku
                }
                updateRealmSku(map)
            }
            // Reports the scan of all attached error boxes, the same scan the per-SKU error boxes
            // use.
            listenerCheck.checkErrorAll(updateBatchErrorCheckBox())
        }
        // The box is restored as checked only if every SKU in the list is in errorCheckedSkuIds.
        // Restoring fires the listener, which greys the text again and writes zeros for those
        // SKUs.
        recyclerActionView.errorCheckBox.isChecked = errorCheckedSkuIds.containsAll(baseFilters.map { it.skuId })
    }

    /**
     * Gets the service on each call and writes the whole map in one editShopcartSkuQuantity call
     * for the presenter's cart, then calls priceChange once whatever the map's size.
     */
    private fun updateRealmSku(map: Map<Long, SaleOrderTipSimpleSku>,position: Int? = null){
        val saleClothingShopcartService: SaleClothingShopcartService<SalesOrderShoppingCart> = AppServiceManager.getSaleClothingShopcartService()
        saleClothingShopcartService.editShopcartSkuQuantity(presenter?.shopcartId, map)
        listener.priceChange()
    }

    /**
     * With isAdd true the value is drawn in the red color; with isAdd false it keeps the default
     * color. Either way, a small grey x1 at size 11 is appended, so 3 shows as 3x1.
     */
    private fun spanText(value: CharSequence,isAdd: Boolean = true): SpannableStringBuilder {
        if(isAdd){
            return SpannableStringBuilder().append(SpanUtils.setForeground(value.toString(), value.toString(),ContextCompat.getColor(mContext, R.color.redFA)))
                    .append(SpanUtils.setForegroundAndSize("x1","x1",ContextCompat.getColor(mContext, R.color.black99),11))
        }else{
            return SpannableStringBuilder(value).append(SpanUtils.setForegroundAndSize("x1","x1",ContextCompat.getColor(mContext, R.color.black99),11))
        }
    }

    /**
     * Builds one RecyclerActionView per leaf SKU, using the same three-level walk as the map init,
     * and passes each view to the wiring method its tipType needs. The separator line is hidden on
     * the last color of a product or on the last size of a color. A tipType outside these branches
     * adds no views, leaving llRoot empty.
     */
    private fun getTipItemView(holder: ViewHolder, item: ProductFilter, position: Int){
        when(tipType){
            // Buy shows the stored total; actual shows soldNum, or zero when it is missing.
            1002 -> {
                if (item.colorFilters.isNullOrEmpty()){
                    val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                    recyclerActionView.leftTextView.text = ""
                    // Unlike 1003 and 1005, this branch shows the total without abs, so a negative
                    // total keeps its minus sign.
                    recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(item.productTotalQuantity,precision))
                    recyclerActionView.actualTextView.text = spanText(BigDecimalUtil.bigDecimalToString(item.skuCheckFilter?.soldNum?.let { BigDecimal(it.toString()) }.then(BigDecimal.ZERO),precision), false)
                    // Sets the header text; the 1004 branch hides this header instead.
                    holder.tvItemRef.text = "货号：" + item.productRef
                    holder.llRoot.addView(recyclerActionView)
                    updateItemViewSkuEnable(recyclerActionView,item,position,1002)
                }else{
                    holder.tvItemRef.text = "货号：" + item.productRef
                    for (indexColor in 0 until item.colorFilters!!.size) {
                        val filterColor = item.colorFilters!![indexColor]
                        if (filterColor.sizeFilter.isNullOrEmpty()){
                            val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                            recyclerActionView.leftTextView.text = filterColor.colorName
                            recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(filterColor.colorTotalQuantity,precision))
                            recyclerActionView.actualTextView.text = spanText(BigDecimalUtil.bigDecimalToString(filterColor.skuCheckFilter?.soldNum?.let { BigDecimal(it.toString()) }.then(BigDecimal.ZERO),precision), false)
                            // Hides the separator only after the last color of the product.
                            recyclerActionView.lineView.visibility = if(indexColor == item.colorFilters!!.size - 1)View.GONE else View.VISIBLE
                            holder.llRoot.addView(recyclerActionView)

                            updateItemViewSkuEnable(recyclerActionView,filterColor,position,1002)
                        }else{
                            for (indexSize in 0 until filterColor.sizeFilter!!.size) {
                                val filterSize = filterColor.sizeFilter!![indexSize]
                                val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                                recyclerActionView.leftTextView.text = filterColor.colorName + "/"+ filterSize.sizeName
                                recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(filterSize.sizeTotalQuantity,precision))
                                recyclerActionView.actualTextView.text = spanText(BigDecimalUtil.bigDecimalToString(filterSize.skuCheckFilter?.soldNum?.let { BigDecimal(it.toString()) }.then(BigDecimal.ZERO),precision), false)
                                // Within a color that has sizes, the separator is hidden after its
                                // last size, even when more colors follow.
                                recyclerActionView.lineView.visibility = if(indexSize == filterColor.sizeFilter!!.size - 1)View.GONE else View.VISIBLE
                                holder.llRoot.addView(recyclerActionView)

                                updateItemViewSkuEnable(recyclerActionView,filterSize,position,1002)
                            }
                        }
                    }
                }
            }
            // Buy shows the total's magnitude; actual shows returnNum, which is also the value
            // negated into checkQuantity.
            1003 -> {
                if (item.colorFilters.isNullOrEmpty()){
                    val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                    recyclerActionView.leftTextView.text = ""
                    // abs on a null total passes null to the formatter; what that prints depends
                    // on BigDecimalUtil.
                    recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(item.productTotalQuantity?.abs(),precision))
                    recyclerActionView.actualTextView.text = spanText(BigDecimalUtil.bigDecimalToString(item.skuCheckFilter?.returnNum?.let { BigDecimal(it.toString()) }.then(BigDecimal.ZERO),precision), false)
                    holder.tvItemRef.text = "货号：" + item.productRef
                    holder.llRoot.addView(recyclerActionView)
                    updateItemViewSkuEnable(recyclerActionView,item,position,1003)
                }else{
                    holder.tvItemRef.text = "货号：" + item.productRef
                    for (indexColor in 0 until item.colorFilters!!.size) {
                        val filterColor = item.colorFilters!![indexColor]
                        if (filterColor.sizeFilter.isNullOrEmpty()){
                            val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                            recyclerActionView.leftTextView.text = filterColor.colorName
                            recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(filterColor.colorTotalQuantity?.abs(),precision))
                            recyclerActionView.actualTextView.text = spanText(BigDecimalUtil.bigDecimalToString(filterColor.skuCheckFilter?.returnNum?.let { BigDecimal(it.toString()) }.then(BigDecimal.ZERO),precision), false)
                            recyclerActionView.lineView.visibility = if(indexColor == item.colorFilters!!.size - 1)View.GONE else View.VISIBLE
                            holder.llRoot.addView(recyclerActionView)

                            updateItemViewSkuEnable(recyclerActionView,filterColor,position,1003)
                        }else{
                            for (indexSize in 0 until filterColor.sizeFilter!!.size) {
                                val filterSize = filterColor.sizeFilter!![indexSize]
                                val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                                recyclerActionView.leftTextView.text = filterColor.colorName + "/"+ filterSize.sizeName
                                recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(filterSize.sizeTotalQuantity?.abs(),precision))
                                recyclerActionView.actualTextView.text = spanText(BigDecimalUtil.bigDecimalToString(filterSize.skuCheckFilter?.returnNum?.let { BigDecimal(it.toString()) }.then(BigDecimal.ZERO),precision), false)
                                recyclerActionView.lineView.visibility = if(indexSize == filterColor.sizeFilter!!.size - 1)View.GONE else View.VISIBLE
                                holder.llRoot.addView(recyclerActionView)
                                updateItemViewSkuEnable(recyclerActionView,filterSize,position,1003)
                            }
                        }
                    }
                }
            }
            // Same layout as 1003 but shows minNum, and makeView hides the right box for this
            // type.
            1005 -> {
                if (item.colorFilters.isNullOrEmpty()){
                    val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                    recyclerActionView.leftTextView.text = ""
                    recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(item.productTotalQuantity?.abs(),precision))
                    recyclerActionView.actualTextView.text = spanText(BigDecimalUtil.bigDecimalToString(item.skuCheckFilter?.minNum?.let { BigDecimal(it.toString()) }.then(BigDecimal.ZERO),precision), false)
                    holder.tvItemRef.text = "货号：" + item.productRef
                    holder.llRoot.addView(recyclerActionView)
                    updateItemViewSkuEnable(recyclerActionView,item,position,1005)
                }else{
                    holder.tvItemRef.text = "货号：" + item.productRef
                    for (indexColor in 0 until item.colorFilters!!.size) {
                        val filterColor = item.colorFilters!![indexColor]
                        if (filterColor.sizeFilter.isNullOrEmpty()){
                            val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                            recyclerActionView.leftTextView.text = filterColor.colorName
                            recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(filterColor.colorTotalQuantity?.abs(),precision))
                            recyclerActionView.actualTextView.text = spanText(BigDecimalUtil.bigDecimalToString(filterColor.skuCheckFilter?.minNum?.let { BigDecimal(it.toString()) }.then(BigDecimal.ZERO),precision), false)
                            recyclerActionView.lineView.visibility = if(indexColor == item.colorFilters!!.size - 1)View.GONE else View.VISIBLE
                            holder.llRoot.addView(recyclerActionView)

                            updateItemViewSkuEnable(recyclerActionView,filterColor,position,1005)
                        }else{
                            for (indexSize in 0 until filterColor.sizeFilter!!.size) {
                                val filterSize = filterColor.sizeFilter!![indexSize]
                                val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                                recyclerActionView.leftTextView.text = filterColor.colorName + "/"+ filterSize.sizeName
                                recyclerActionView.buyTextView.text = spanText(BigDecimalUtil.bigDecimalToString(filterSize.sizeTotalQuantity?.abs(),precision))
                                recyclerActionView.actualTextView.text = spanText(BigDecimalUtil.bigDecimalToString(filterSize.skuCheckFilter?.minNum?.let { BigDecimal(it.toString()) }.then(BigDecimal.ZERO),precision), false)
                                recyclerActionView.lineView.visibility = if(indexSize == filterColor.sizeFilter!!.size - 1)View.GONE else View.VISIBLE
                                holder.llRoot.addView(recyclerActionView)

                                updateItemViewSkuEnable(recyclerActionView,filterSize,position,1005)
                            }
                        }
                    }
                }
            }
            // No quantity columns: the product ref moves from the header into each row's left
            // text, and describe shows the color or color/size. Each view gets one error box
            // covering its own SKU.
            1004 -> {
                if (item.colorFilters.isNullOrEmpty()){
                    val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                    recyclerActionView.leftTextView.text = item.productRef
                    // At product level describe is hidden too, so only the ref is visible.
                    recyclerActionView.describeTextView.visibility = View.GONE
                    // Hidden in both sub-branches of 1004, so no row of this type shows the
                    // header.
                    holder.tvItemRef.visibility = View.GONE
                    holder.llRoot.addView(recyclerActionView)
                    updateItemViewSkuUnable(recyclerActionView,arrayListOf(item),1004)
                }else{
                    holder.tvItemRef.visibility = View.GONE
                    for (indexColor in 0 until item.colorFilters!!.size) {
                        val filterColor = item.colorFilters!![indexColor]
                        if (filterColor.sizeFilter.isNullOrEmpty()){
                            val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                            recyclerActionView.leftTextView.text = item.productRef
                            recyclerActionView.describeTextView.text = filterColor.colorName
                            recyclerActionView.lineView.visibility = if(indexColor == item.colorFilters!!.size - 1)View.GONE else View.VISIBLE
                            holder.llRoot.addView(recyclerActionView)
                            updateItemViewSkuUnable(recyclerActionView,arrayListOf(filterColor),1004)
                        }else{
                            for (indexSize in 0 until filterColor.sizeFilter!!.size) {
                                val filterSize = filterColor.sizeFilter!![indexSize]
                                val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                                recyclerActionView.leftTextView.text = item.productRef
                                recyclerActionView.describeTextView.text = filterColor.colorName + "/"+ filterSize.sizeName
                                recyclerActionView.lineView.visibility = if(indexSize == filterColor.sizeFilter!!.size - 1)View.GONE else View.VISIBLE
                                holder.llRoot.addView(recyclerActionView)
                                updateItemViewSkuUnable(recyclerActionView,arrayListOf(filterSize),1004)
                            }
                        }
                    }
                }
            }
            // Describe shows warningDate formatted by day. The error box writes zero or the
            // starting quantity through updateItemViewSkuEnable; checkQuantity is zero here, but
            // makeView hides the right box.
            1006 -> {
                if (item.colorFilters.isNullOrEmpty()){
                    val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                    recyclerActionView.leftTextView.text = item.productRef
                    // At product level the left text holds the ref, while deeper rows show the
                    // color or color/size.
                    recyclerActionView.describeTextView.text = DateUtils.dateToStringByDay(item.skuCheckFilter?.warningDate)
                    holder.tvItemRef.text = "货号：" + item.productRef
                    holder.llRoot.addView(recyclerActionView)
                    updateItemViewSkuEnable(recyclerActionView,item,position,1006)
                }else{
                    holder.tvItemRef.text = "货号：" + item.productRef
                    for (indexColor in 0 until item.colorFilters!!.size) {
                        val filterColor = item.colorFilters!![indexColor]
                        if (filterColor.sizeFilter.isNullOrEmpty()){
                            val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                            recyclerActionView.leftTextView.text = filterColor.colorName
                            recyclerActionView.describeTextView.text = DateUtils.dateToStringByDay(filterColor.skuCheckFilter?.warningDate)
                            recyclerActionView.lineView.visibility = if(indexColor == item.colorFilters!!.size - 1)View.GONE else View.VISIBLE
                            holder.llRoot.addView(recyclerActionView)
                            updateItemViewSkuEnable(recyclerActionView,filterColor,position,1006)
                        }else{
                            for (indexSize in 0 until filterColor.sizeFilter!!.size) {
                                val filterSize = filterColor.sizeFilter!![indexSize]
                                val recyclerActionView = recyclerActionBin.makeView() as RecyclerActionView
                                recyclerActionView.leftTextView.text = filterColor.colorName + "/"+ filterSize.sizeName
                                recyclerActionView.describeTextView.text = DateUtils.dateToStringByDay(filterSize.skuCheckFilter?.warningDate)
                                recyclerActionView.lineView.visibility = if(indexSize == filterColor.sizeFilter!!.size - 1)View.GONE else View.VISIBLE
                                holder.llRoot.addView(recyclerActionView)
                                updateItemViewSkuEnable(recyclerActionView,filterSize,position,1006)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the row container for the per-SKU views and the header text.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.llRoot)
        lateinit var llRoot: LinearLayout

        @BindView(R.id.tvItemRef)
        lateinit var tvItemRef: TextView

        /**
         * Binds in init so both lateinit fields are set before getItemView touches them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
