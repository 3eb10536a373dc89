/*
 * Inflates a layout with a list, an eye toggle and two title buttons, and wires them to a
 * SelectItemConfig. The config decides whether the eye shows, supplies the rows for
 * SelectItemAdapter and holds the click listeners. Clicking the eye flips enableHint and pushes it
 * into the adapter. The left button reports a cancel, and the right one reports the adapter's
 * current selection to every non-null listener.
 */
package com.solriro.zennelia.ui.widget.logic

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.solriro.zennelia.R
import com.solriro.zennelia.ui.widget.base.StateButton

/**
 *desc:提示是否选中的视图。带一个眼睛状态，点击后切换列表中提示的显示。
 */
class SelectItemHintView @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null, selectItemConfig: SelectItemConfig? = null
) : FrameLayout(context, attr) {
    lateinit var view: View

    lateinit var mRv: RecyclerView
    lateinit var mIvEyeVisible: ImageView
    lateinit var mBtnTitleLeft: StateButton
    lateinit var mBtnTitleRight: StateButton


    var enableHint = false

    lateinit var selectItemAdapter: SelectItemAdapter
    init {
        view = LayoutInflater.from(context)
                .inflate(R.layout.view_select_item_hint, this, true)
        mRv = view.findViewById(R.id.rv)!!
        mIvEyeVisible = view.findViewById(R.id.eye_visible)!!
        mBtnTitleLeft = view.findViewById(R.id.btn_title_left)!!
        mBtnTitleRight = view.findViewById(R.id.btn_title_right)!!
        // A null config counts as the eye being disabled: the toggle is hidden, hints stay off and
        // the list gets no rows.
        if (selectItemConfig != null && selectItemConfig.eyeEnable) {
            enableHint = true
            mIvEyeVisible.visibility = View.VISIBLE
        } else {
            enableHint = false
            mIvEyeVisible.visibility = View.GONE
        }

        // The flag is flipped first so that setEyeChange reads the new value when it picks the
        // icon and updates the adapter.
        mIvEyeVisible.setOnClickListener { enableHint = !enableHint;setEyeChange() }
        selectItemAdapter = SelectItemAdapter(
                context, selectItemConfig?.list ?: emptyList(), enableHint
        )
        mRv.layoutManager = LinearLayoutManager(context)
        mRv.adapter = selectItemAdapter
        mBtnTitleLeft.setOnClickListener {
            selectItemConfig?.onSelectItemHintClickListeners?.forEach {
                it?.onCancelClicked()
            }
        }
        mBtnTitleRight.setOnClickListener {
            // This is read once per click, so every listener gets the same selection as it stands
            // at that moment.
            val selectItem = selectItemAdapter.selectItem
            selectItemConfig?.onSelectItemHintClickListeners?.forEach {
                it?.onConfirmClicked(selectItem)
            }
        }
    }

    private fun setEyeChange() {
        if (enableHint)
            mIvEyeVisible.setImageResource(R.mipmap.icon_blue_invisible)
        else
            mIvEyeVisible.setImageResource(R.mipmap.icon_visible_hig)
        selectItemAdapter.enableHint = enableHint
        selectItemAdapter.notifyDataSetChanged()
    }
}
