/*
 * Looks up sale prices for clothing items in the local Realm store. It can return one price for a
 * given customer, or a list with one rounded entry for each client price level. Both methods turn
 * a ProductPriceStrategyType into a ProductPriceRealmObject query on item and price level,
 * narrowed by at most one of quantity range, unit, colour or shop, while the other dimension
 * columns must be null. Each method packs its query work into a lambda over a Realm and runs it
 * either on a freshly opened instance or on the one in realmShare. The Realm is closed afterwards
 * unless closeAfterAction is false. Prices are copied out as BigDecimal inside the lambda.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import android.text.TextUtils
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.domain.bean.AllPriceBean
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.model.part1.product.SalePriceType
import com.solriro.zennelia.domain.service.shopcart.IShopcartService
import com.solriro.zennelia.domainImpl.db.ClientVipRealmObject
import com.solriro.zennelia.domainImpl.db.CustomerDetailRealmObject
import com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject
import com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper
import io.realm.Realm
import java.math.BigDecimal
import kotlin.io.use

internal class SaleClothingPriceCalculator:BasePriceCalculator() {
    /**
     * Custom getter, so the service is fetched from AppServiceManager on every read rather than
     * stored.
     */
    override val shopcartService: IShopcartService<*> get() = AppServiceManager.getSaleClothingShopcartService()

    /**
     * Builds a list of AllPriceBean entries from every ClientVipRealmObject whose pricelevel_id is
     * set, each holding the level's name, id, rounded price and parsed discount rate.
     */
    override fun getStrategyPriceByClientLevel(
        realmShare: RealmShare?,
        priceStrategy: ProductPriceStrategyType?,
        params: PriceStrategyParam
    ): MutableList<AllPriceBean> {
        // Declared outside the loop below and shared by all its iterations; the strategy branches
        // write it and the check at the end of the loop body reads it.
        var result: BigDecimal? = null
        val list = mutableListOf<AllPriceBean>()
        // Lazy, so the precision settings are read at most once per call and only when some level
        // yields a price.
        val pricePrecision: PrecisionAndStrategy by lazy {
            PrecisionAndStrategyHelper.getPricePrecision()
        }
        // Kept as a lambda so the same work can run on whichever Realm the realmShare handling
        // below picks.
        val block: (Realm) -> Unit = { realm ->
            realm.where(ClientVipRealmObject::class.java).isNotNull("pricelevel_id")
                .findAll().forEach {
                    val discount = it.discount
                    // Stays zero when discount is null, empty or not a number; for example "0.85"
                    // gives 0.85 and "abc" gives 0.
                    var rate=BigDecimal.ZERO
                    if (!TextUtils.isEmpty(discount)) {
                        try {
                            val d = discount.toDouble()
                            // valueOf goes through the double's string form, so 0.85 becomes
                            // exactly 0.85 rather than its binary expansion.
                            rate = BigDecimal.valueOf(d)
                        } catch (e: NumberFormatException) {

                        }


                    }
                    val name=it.name
                    val id=it.id
                    // Base query for this level's price rows of the product; each strategy branch
                    // adds its own filters to it.
                    val query = realm.where(ProductPriceRealmObject::class.java)
                        .equalTo("item_id", params.productId)
                        .equalTo("pricelevel_id", it.pricelevel_id)
                    priceStrategy?.let {
                        when (it) {
                            //无规格
                            ProductPriceStrategyType.WITHOUT -> {
                                // Only the plain row counts here: unit, colour, shop and quantity
                                // range must all be null. The price is rebuilt into a BigDecimal
                                // from its text form.
                                result = query.isNull("unit_id")
                                    .isNull("skuattributetype_1").isNull("shop_id")
                                    .isNull("quantityrange_id").findFirst()?.price?.let { BigDecimal(it.toString()) }
                            }
                            //数量区间规格
                            ProductPriceStrategyType.QUANTITY_RANGE -> {
                                // Both the quantity and the range group are needed; without
                                // either, no quantity-range price is looked up.
                                if (null != params.quantity && null != params.quantityRangeGroupId) {
                                    val quantityranges =
                                        realm.where(QuantityRangeGroupRealmObject::class.java)
                                            .equalTo("id", params.quantityRangeGroupId)
                                            .findFirst()?.quantityranges
                                    quantityranges?.let {
                                        // Takes the first range, in the group's stored order,
                                        // whose max is at least the quantity; min is not checked.
                                        // For example, with maxes 10, 50 and 100, a quantity of 30
                                        // picks the range with max 50, while 150 matches none and
                                        // no price is set.
                                        val targetQuantityRangeId=it.find {
                                            params.quantity!! <= BigDecimal.valueOf(it.max)
                                        }?.id
                                        targetQuantityRangeId?.let {
                                            result = query.equalTo("quantityrange_id",it)
                                                .isNull("skuattributetype_1").isNull("shop_id")
                                                .isNull("unit_id").findFirst()?.price?.let{BigDecimal(it.toString())}
                                        }
                                    }
                                }
                            }

                            //单位规格
                            ProductPriceStrategyType.UNIT -> {
                                // The unit row must not also carry a colour, shop or quantity
                                // range.
                                if(null!=params.unitId){
                                    result = query.equalTo("unit_id",params.unitId)
                                        .isNull("skuattributetype_1").isNull("shop_id")
                                        .isNull("quantityrange_id").findFirst()?.price?.let { BigDecimal(it.toString()) }

                                }


                            }
                            //颜色尺码规格的价格
                            ProductPriceStrategyType.COLOR -> {
                                if(null!=params.colorId){
                                    // The colour id is matched against skuattributetype_1; rows
                                    // that also set shop, unit or range are excluded.
                                    result = query.equalTo("skuattributetype_1",params.colorId)
                                        .isNull("shop_id")
                                        .isNull("unit_id").isNull("quantityrange_id").findFirst()?.price?.let { BigDecimal(it.toString()) }
                                }

                            }

                            //针对不同的门店也有对应的价格
                            ProductPriceStrategyType.SHOP -> {
                                if (null != params.shopId) {
                                    // The shop row must have no colour, unit or quantity range.
                                    result = query.equalTo("shop_id",params.shopId)
                                        .isNull("skuattributetype_1").isNull("unit_id")
                                        .isNull("quantityrange_id").findFirst()?.price?.let { BigDecimal(it.toString()) }
                                }

                            }

                            else -> {
                                //do nothing
                            }

                        }


                    }

                    if(null!=result){
                        // result is non-null here, so the ZERO fallback is never used; the price
                        // is rounded with the lazily loaded precision and strategy.
                        val curResult = BigDecimalUtil.updateByPrecisionAndStrategy(result ?: BigDecimal.ZERO,pricePrecision)
                        // SalePriceType.Level marks the entry as a level price; rate is the
                        // discount parsed above.
                        list.add(AllPriceBean(SalePriceType.Level,name,curResult,rate,id.toInt()))
                    }

                }

        }

        // No shared Realm: one is opened from RealmDBManager and closed when the block ends.
        if (null == realmShare) {
            RealmDBManager.getInstance().realmInstance.use {
                block(it)

            }
        } else {
            // The caller keeps ownership of its Realm, which stays open after the block.
            if (!realmShare.closeAfterAction) {
                block(realmShare.realm)
            } else {
                // use closes the shared Realm after the block, even if the block throws.
                realmShare.realm.use(block)
            }
        }
        // Empty when priceStrategy is null or no level has a matching price row.
        return list
    }


    /**
     * 查找价格策略指定价格
     * 1 首先可以确认客户类型是否包含了价格等级
     * 2 如果包含，数量区间，单位，颜色尺码，判断门店的各个规格下的价格情况如何
     * 3 如果都没有找到，使用商品的标准价格
     */
    override fun getStrategyPrice(
        realmShare: RealmShare?,
        priceStrategy: ProductPriceStrategyType?,
        params: PriceStrategyParam
    ): BigDecimal  {
        var result: BigDecimal? = null
        // Resolves the customer's price level in two steps: the customer's priceLevelId names a
        // ClientVipRealmObject, and that object's pricelevel_id is what price rows are keyed by.
        // If either lookup finds nothing, pricelevel_id is null and is passed to the query as is.
        val block: (Realm) -> Unit = { realm ->
            //按客户id查找客户，再由客户的等级id获取对应的pricelevel_id
            val customerRealmObject =
                realm.where(CustomerDetailRealmObject::class.java).equalTo("id", params.clientId)
                    .findFirst()
            val priceLevelId:Long?=customerRealmObject?.priceLevelId
            val pricelevel_id=priceLevelId?.let{realm.where(ClientVipRealmObject::class.java).equalTo("id",priceLevelId).findFirst()?.pricelevel_id}
            val query = realm.where(ProductPriceRealmObject::class.java)
                .equalTo("item_id", params.productId)
                .equalTo("pricelevel_id", pricelevel_id)
            priceStrategy?.let {
                // Same row selection as in getStrategyPriceByClientLevel, but the found price is
                // not rounded here.
                when (it) {
                    //无规格
                    ProductPriceStrategyType.WITHOUT -> {
                         result = query.isNull("unit_id")
                            .isNull("skuattributetype_1").isNull("shop_id")
                            .isNull("quantityrange_id").findFirst()?.price?.let { BigDecimal(it.toString()) }
                    }
                //数量区间规格
                    ProductPriceStrategyType.QUANTITY_RANGE -> {
                         if (null != params.quantity && null != params.quantityRangeGroupId) {
                             val quantityranges =
                              realm.where(QuantityRangeGroupRealmObject::class.java)
                                  .equalTo("id", params.quantityRangeGroupId)
                                  .findFirst()?.quantityranges
                             quantityranges?.let {
                                 val targetQuantityRangeId=it.find {
                                     params.quantity!! <= BigDecimal.valueOf(it.max)
                                 }?.id
                                 targetQuantityRangeId?.let {
                                     result = query.equalTo("quantityrange_id",it)
                                         .isNull("skuattributetype_1").isNull("shop_id")
                                         .isNull("unit_id").findFirst()?.price?.let{BigDecimal(it.toString())}
                                 }
                             }
                         }
                    }

                    //单位规格
                    ProductPriceStrategyType.UNIT -> {
                        if(null!=params.unitId){
                            result = query.equalTo("unit_id",params.unitId)
                                .isNull("skuattributetype_1").isNull("shop_id")
                                .isNull("quantityrange_id").findFirst()?.price?.let { BigDecimal(it.toString()) }

                        }


                    }
                    //颜色尺码规格的价格
                    ProductPriceStrategyType.COLOR -> {
                        if(null!=params.colorId){
                            result = query.equalTo("skuattributetype_1",params.colorId)
                                .isNull("shop_id")
                                .isNull("unit_id").isNull("quantityrange_id").findFirst()?.price?.let { BigDecimal(it.toString()) }
                        }

                    }

                    //针对不同的门店也有对应的价格
                    ProductPriceStrategyType.SHOP -> {
                            if (null != params.shopId) {
                                result = query.equalTo("shop_id",params.shopId)
                                    .isNull("skuattributetype_1").isNull("unit_id")
                                    .isNull("quantityrange_id").findFirst()?.price?.let { BigDecimal(it.toString()) }
                            }

                    }

                    else->{
                        //do nothing
                    }
                }
            }
        }
        // Same Realm ownership rules as above; result is already a BigDecimal, so it stays usable
        // after the Realm is closed.
        if (null == realmShare) {
            RealmDBManager.getInstance().realmInstance.use(block)
        } else {
            if (!realmShare.closeAfterAction) {
                block(realmShare.realm)
            } else {
                realmShare.realm.use(block)
            }
        }
        // Reached when priceStrategy is null or unhandled, or when no matching price row was
        // found.
        if (null == result) {
            // The simpleProductOfId argument is evaluated before then is called, so the product
            // service is queried even when params.product is set.
            val product =
                params.product.then(AppServiceManager.getProductService().simpleProductOfId(params.productId))
            result = product.standardPrice
        }
        // then with BigDecimal.ZERO, followed by !!, gives the non-null BigDecimal this method
        // must return.
        return result.then(BigDecimal.ZERO)!!
    }
  }
