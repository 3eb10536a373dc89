/*
 * Connects the bottom attribute-change model to the sale clothing shopcart service. It stores or
 * removes a remembered value for each target type and color id, and reads a remembered value back
 * as a nullable Double.
 */
package com.solriro.zennelia.module.shopcart.helper

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.module.shopcart.clothing.choose.BottomAttributeChangeModel

class ClothingHelper {

    companion object{

        fun setRecord(bottomAttributeChangeModel: BottomAttributeChangeModel, targetType:ModifyTargetType,value:Any ,colorId: Int) {
            // A record is kept only when both remberSelect and showRemberSelect are true. In every
            // other case, the stored record for that type, value and color is removed.
            if(bottomAttributeChangeModel.remberSelect&&bottomAttributeChangeModel.showRemberSelect) {
                AppServiceManager.getSaleClothingShopcartService().setRecord(targetType, value, colorId)
            }else{
                AppServiceManager.getSaleClothingShopcartService().removeRecord(targetType, value, colorId)
            }
        }

        fun getRecord(modifyTypeTag: ModifyTargetType,colorId: Int):Double?{
            return AppServiceManager.getSaleClothingShopcartService().getRecord(modifyTypeTag,colorId)
        }
    }


}
