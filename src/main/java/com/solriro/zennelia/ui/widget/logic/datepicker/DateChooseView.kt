/*
 * Inflates a header with two page arrows and a date label, and forwards each tap to the
 * IDateUpdate callback in dateUpdate; while that field is null, taps do nothing.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solriro.zennelia.R

class DateChooseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context,attrs,defStyleAttr) {

    lateinit var ivPageUp: ImageView

    lateinit var ivPageDown: ImageView

    lateinit var tvChooseDate: TextView

    /**
     * Read at click time, not captured at init, so a callback assigned or replaced later still
     * receives taps.
     */
    var dateUpdate: IDateUpdate? = null

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_date_choose, this, true)
        // The !! makes construction fail fast if the inflated layout lacks one of these ids.
        ivPageUp = view.findViewById(R.id.iv_page_up)!!
        ivPageDown = view.findViewById(R.id.iv_page_down)!!
        tvChooseDate = view.findViewById(R.id.tv_choose_date)!!

        ivPageUp.setOnClickListener { dateUpdate?.pageUpListener() }
        ivPageDown.setOnClickListener { dateUpdate?.pageDownListener() }
        tvChooseDate.setOnClickListener { dateUpdate?.chooseDateListener() }
    }
}
