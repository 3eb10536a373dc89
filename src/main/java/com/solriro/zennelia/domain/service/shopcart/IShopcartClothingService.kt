package com.solriro.zennelia.domain.service.shopcart

import com.solriro.zennelia.domain.bean.AllPriceBean
import com.solriro.zennelia.domain.model.part1.client.Customer
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage
import com.solriro.zennelia.domain.model.part2.base.ShopcartClothColorDetail
import com.solriro.zennelia.domain.model.part2.base.ShopcartColor
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku

/**
 * clothing_shopcart相关表服务
 */
interface IShopcartClothingService:IClothingShopcartSkuService {
    /**
     * 获取批量改价界面初始数据
     * 数据可能来自两个地方，一个是基础数据初始化，另一个是用户重复修改所得
     * @param cardId:card id
     */
    fun getClientPriceList(cardId: String?, product: Product?, shopcartSku: ShopcartSku?, customer: Customer?, mLevel: ModifyLevel,mTargetAttributeId:Long): MutableList<AllPriceBean>
    /**
     * 获取ShopcartProduct表中的基础数据
     * @param cardId:card id
     * @param productId:productId
     * @param colorId:要获取的颜色规格ID
     * @return 对应的产品与颜色条目
     */
    fun getShopcartColorDetail(cardId: String?,productId: Long?,colorId: Int?): ShopcartClothColorDetail?
    /**
     * 获取color分组下的商品汇总信息，仅颜色部分，品牌、供应商等信息become客户化与type化，独立查询
     * @param cardId:card id
     * @param productId:productId
     * @param colorIds:要获取的颜色规格ID
     * @return 对应的颜色汇总数据List，以colorId升序排序
     */
    fun getShopcartColorSummary(cardId: String?, productId: Long?,colorIds:List<Int>): List<ShopcartColor>

    /**
     * 获取购物车连带产品的汇总信息
     * @param cardId:card id
     * @param productId:productId //用于商品页的传ID，其他传null即可
     * @param docType:DOC_TYPE
     * @return 包含汇总信息的ShopcartClothCountMessage
     */
    fun getShopcartProductCountMessage(cardId: String?, productId: Long?, docType: Int,onlyCount:Boolean): ClothingCountMessage
    /**
     * 更新购物车中产品的价格
     * @param cardId:card id
     * @param docType:DOC_TYPE，表明要更新价格的是哪一部分
     */
    fun updateShopcartProductPrice(cardId: String?, docType: Int)

    /**
     * Returns a nullable map; callers must treat null apart from an empty map. Product is non-null
     * here, unlike in getClientPriceList.
     */
    fun isProductModifyEquals(cardId: String?,product: Product):HashMap<String,String>?

    /**
     * 将购物车中的具体商品信息还原为日常，包括数量与规格
     * @property cardId cardId
     * @property product 产品实例
     */
    fun recoveryModifyInfo(cardId: String?,product: Product)
}
