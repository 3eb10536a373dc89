package com.solriro.zennelia.domain.service.shopcart

/**
 * 购物车临时记录服务
 */
interface IShopCartRecordService {
    /**
     * 从内存中获取购物车最近一次发生改动的对应TM级别的对象ID与颜色ID
     * @param targetType:修改的TM级别类型
     * @param colorId:sku所属的colorId
     * @return 对应对象的ID
     */
    fun getRecord(targetType: ModifyTargetType, colorId: Int): Double?
    /**
     * 向内存中设置某个TM级别的对象被选中，常用于点击批量标签等场景下的业务逻辑赋值
     * @param targetType:修改的TM级别类型
     * @param value:被标记的对象ID
     * @param colorId:sku所属的colorId
     */
    fun setRecord(targetType: ModifyTargetType, value: Any, colorId: Int)
    /**
     * 置空某个TM级别的对象被选中的配置项
     * @param targetType:将要置空的TM级别类型
     * @param value:当前被清除的对象ID
     * @param colorId:sku所属的colorId
     */
    fun removeRecord(targetType: ModifyTargetType, value:Any, colorId: Int)
}
