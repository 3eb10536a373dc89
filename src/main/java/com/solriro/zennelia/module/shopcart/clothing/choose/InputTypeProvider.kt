/*
 * Supplies plain text as the input type for the shopcart keyboard editor field.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import android.text.InputType
import com.solriro.zennelia.ui.widget.logic.attachview.IShopcartInputFiledProvider

internal class InputTypeProvider : IShopcartInputFiledProvider {
    override fun getInputType(): Int {
        return InputType.TYPE_CLASS_TEXT
    }
}
