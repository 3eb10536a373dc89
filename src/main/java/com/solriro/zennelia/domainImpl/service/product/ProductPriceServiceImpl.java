/*
 * Reads product prices from the local Realm database and converts them into ProductPrice objects.
 * Prices can be found by id, by product, or by product and price level narrowed to one pricing
 * strategy. That strategy is per unit, per quantity range, per COLOR attribute
 * (skuattributetype_1) or per shop. Each method converts its rows before closing the Realm it
 * opened.
 */
package com.solriro.zennelia.domainImpl.service.product;

import com.solriro.zennelia.domain.model.part1.product.ProductPrice;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.domain.service.product.ProductPriceService;
import com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductPriceServiceImpl implements ProductPriceService {

    @Override
    public ProductPrice productPriceOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        ProductPrice productPrice = RealmCastHelper.productPriceCast(realm.where(ProductPriceRealmObject.class).equalTo("id", id).findFirst());
        realm.close();
        return productPrice;
    }

    @Override
    public List<ProductPrice> productPricesOfProductId(long productId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            // item_id holds the product's id, so this returns every price row of the product
            // regardless of level or strategy.
            List<ProductPriceRealmObject> productPriceRealmObjects = new ArrayList<>(realm.where(ProductPriceRealmObject.class).equalTo("item_id", productId).findAll());
            List<ProductPrice> result = new ArrayList<>(productPriceRealmObjects.size());
            for (ProductPriceRealmObject priceRealmObject : productPriceRealmObjects) {
                result.add(RealmCastHelper.productPriceCast(priceRealmObject));
            }
            return result;
        } finally {
            realm.close();
        }
    }

    @Override
    public List<ProductPrice> productPricesOfProductIdByPriceStrategy(long productId, Long priceLevelId, long strategyId, ProductPriceStrategyType priceStrategyType) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {

            // These two filters apply to every strategy; the switch below adds to this same query
            // object, because RealmQuery filter methods modify and return the query itself.
            RealmQuery<ProductPriceRealmObject> realmQuery = realm.where(ProductPriceRealmObject.class).equalTo("item_id", productId).equalTo("pricelevel_id", priceLevelId);
            // Switching on a null priceStrategyType throws NullPointerException, and a type with
            // no case here leaves only the product and level filters in place.
            switch (priceStrategyType) {
                case UNIT:
                    //单位价格
                    realmQuery.equalTo("unit_id", strategyId).isNull("skuattributetype_1").isNull("shop_id").isNull("quantityrange_id");
                    break;
                case QUANTITY_RANGE:
                    //数量范围
                    realmQuery.equalTo("quantityrange_id", strategyId).isNull("skuattributetype_1").isNull("shop_id").isNull("unit_id");
                    break;
                case COLOR:
                    //颜色分类
                    realmQuery.equalTo("skuattributetype_1", strategyId).isNull("shop_id").isNull("unit_id").isNull("quantityrange_id");
                    break;
                case SHOP:
                    //店铺价格
                    realmQuery.equalTo("shop_id", strategyId).isNull("skuattributetype_1").isNull("unit_id").isNull("quantityrange_id");
                    break;
            }

            List<ProductPriceRealmObject> productPriceRealmObjectList = realmQuery.findAll();
            if (productPriceRealmObjectList == null) return Collections.emptyList();

            List<ProductPrice> result = new ArrayList<>(productPriceRealmObjectList.size());
            for (ProductPriceRealmObject productPrice : productPriceRealmObjectList) {
                result.add(RealmCastHelper.productPriceCast(productPrice));
            }
            return result;
        } finally {
            // The Realm is closed here even if the query or the conversion throws, and only after
            // the result list has been filled.
            realm.close();
        }

    }
}
