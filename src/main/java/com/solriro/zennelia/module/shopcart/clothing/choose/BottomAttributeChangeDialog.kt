/*
 * Shows a bottom sheet that lists a model's attribute strings as tappable items, plus an optional
 * remember toggle, all backed by one shared BottomAttributeChangeModel. The init block inflates
 * the layout, styles the toggle from remberSelect, highlights the item at selectPostion and
 * installs the view as content. Tapping the toggle flips remberSelect on the model. Tapping an
 * item stores its index in selectPostion, then calls the listener and hides the sheet, so the
 * caller reads the results from the same model object.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import android.content.Context
import android.graphics.Color
import android.support.design.widget.BottomSheetDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.L

/**
 *  dialog弹窗
 */
class BottomAttributeChangeDialog(val mContext: Context, val bottomAttributeChangeModel: BottomAttributeChangeModel) : BottomSheetDialog(mContext) {

    /**
     * These lateinit views are assigned in init before anything uses them. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mTvRember: TextView
    lateinit var mTvTitle: TextView
    lateinit var mFlexbox: FlexboxLayout

    init {
        val inflater = LayoutInflater.from(mContext)
        //初始化界面控件
        val view = inflater.inflate(R.layout.bottom_sheet_dialog_rember_attribute, null, false)
        mTvRember = view.findViewById(R.id.tv_rember)!!
        mTvTitle = view.findViewById(R.id.tv_title)!!
        mFlexbox = view.findViewById(R.id.flexbox)!!
        // Must follow the lookups above, because setTvRember writes to mTvRember.
        setTvRember(bottomAttributeChangeModel.remberSelect)
        //初始化对象内容
        mTvTitle.text = bottomAttributeChangeModel.title
        createChildren(mFlexbox, bottomAttributeChangeModel)
        if (!bottomAttributeChangeModel.showRemberSelect) {
            mTvRember.visibility = View.GONE
        } else {
            mTvRember.visibility = View.VISIBLE
        }
        //注册事件监听
        mTvRember.setOnClickListener {
            //改变状态
            bottomAttributeChangeModel.remberSelect = !bottomAttributeChangeModel.remberSelect
            // The new value is written to the shared model, so the caller sees it even if no item
            // is chosen afterwards.
            setTvRember(bottomAttributeChangeModel.remberSelect)
        }
        setContentView(view)
    }

    private fun setTvRember(remberSelect: Boolean) {
        if (remberSelect) {
            L.i("记住选择")
            //记住颜色
            mTvRember.setTextColor(mContext.resources.getColor(R.color.primary_secondary))
            val drawable = mContext.resources.getDrawable(R.mipmap.icon_hig_lock)
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size here. Without this, the icon would have empty bounds and not
            // appear.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mTvRember.setCompoundDrawables(null, null, drawable, null)
        } else {
            L.i("取消选择")
            //取消颜色
            mTvRember.setTextColor(mContext.resources.getColor(R.color.grayAF))
            val drawable = mContext.resources.getDrawable(R.mipmap.icon_grey_lock)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mTvRember.setCompoundDrawables(null, null, drawable, null)
        }
    }

    private fun createChildren(mFlexbox: FlexboxLayout, model: BottomAttributeChangeModel) {
        for (position in model.attributeList.indices) {
            val tv = LayoutInflater.from(mContext).inflate(R.layout.text_attribute, null, false)
            val tv_name = tv.findViewById<TextView>(R.id.tv_name)!!
            tv_name.text = model.attributeList[position]
            // With the default selectPostion of -1, no item is highlighted.
            if (model.selectPostion == position) {
                textViewToBlue(tv_name)
            } else {
                textViewToWhite(tv_name)
            }
            tv_name.setOnClickListener {
                //显示保存文字并关闭dialog
                model.selectPostion = position
                // selectPostion was set to this item's index just before, so the listener reads
                // the tapped position. With no listener, the index still changes, but the sheet
                // stays open and the item colours are not refreshed.
                model.onAttributeSelectListener?.let {
                    it.onAttributeSelected(model)
                    hide()
                }
            }
            mFlexbox.addView(tv)
        }
    }

    //将文本框转换成白底
    private fun textViewToWhite(textView: TextView) {
        textView.setBackgroundResource(R.drawable.multiple_dialog_text_white_bg)
        textView.setTextColor(Color.parseColor("#979797"))
    }

    //将文本框转换成蓝底
    private fun textViewToBlue(textView: TextView) {
        textView.setBackgroundResource(R.drawable.multiple_dialog_text_bule_bg)
        textView.setTextColor(Color.parseColor("#ffffff"))
    }
}
