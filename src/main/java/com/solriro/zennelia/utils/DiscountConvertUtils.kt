/*
 * Turns a discount multiplier into display text. Null, one or zero gives the caller's empty text.
 * A value above one gives a signed percent surcharge. A value below one gives a 折 label.
 */
package com.solriro.zennelia.utils

import com.solriro.zennelia.common.utils.NumberFormatUtils
import java.math.BigDecimal

object DiscountConvertUtils {
    /**
     * 处理折扣的小数位
     */
    fun getDiscountTitle(discountSale: BigDecimal?, emptyContent:String): String {
        return when {
            discountSale == null -> emptyContent
            discountSale.compareTo(BigDecimal.ONE) == 0 -> emptyContent
            discountSale.compareTo(BigDecimal.ZERO) == 0 -> emptyContent
            discountSale.compareTo(BigDecimal.ONE) > 0 -> {

                // The surcharge is the part above one, times 100. For example, 1.15 gives 0.15,
                // then 15, and a formatted "15.00" ends as "+15%".
                val decimal = BigDecimalUtil.safeSubtract(discountSale, BigDecimal.ONE)

               // Trailing zeros are stripped first, then a dangling dot, so "15.50" becomes
               // "15.5".
               val value = NumberFormatUtils.format(decimal.multiply(BigDecimal.valueOf(100))).replace("0+$".toRegex(),"").run {
                    if(this.endsWith(".")) {
                        this.substring(0, this.length - 1)
                    }else {
                        this
                    }
                }.run {
                   "+$this%"
                }

                 // The percent text keeps its decimal point.
                 value


            }
            else -> {


                // The multiplier times ten gives the label. For example, 0.85 gives 8.5, and a
                // formatted "8.50" becomes "8.5折".
                val value = NumberFormatUtils.format(discountSale.multiply(BigDecimal.TEN)).replace("0+$".toRegex(),"").run {
                    if(this.endsWith(".")) {
                        substring(0,this.length - 1)
                    }else {
                        this
                    }
                } + "折"

                // From 0.1 up the dot is removed, so "8.5折" becomes "85折". Below 0.1, for example
                // 0.05, the label stays "0.5折".
                if(discountSale >= BigDecimal.valueOf(0.1)) {
                    value.replace("\\.".toRegex(),"")
                }else {
                    value
                }

            }
        }
    }


}
