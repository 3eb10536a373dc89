/*
 * Reads price levels from the local Realm database and converts them into domain PriceLevel
 * objects. When the company configuration enables price levels, every stored level is returned;
 * otherwise only the first stored one is. Each method opens its own Realm, converts the results
 * while it is open, and closes it before returning.
 */
package com.solriro.zennelia.domainImpl.service.product;

import com.solriro.zennelia.domain.DomainRegisterManager;
import com.solriro.zennelia.domain.model.part1.product.PriceLevel;
import com.solriro.zennelia.domain.service.product.PriceLevelService;
import com.solriro.zennelia.domainImpl.db.PriceLevelRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PriceLevelServiceImpl implements PriceLevelService {
    @Override
    public List<PriceLevel> allPriceLevel() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            // The config lookup runs inside the try, so the Realm is still closed if it throws.
            if (DomainRegisterManager.getApi().getUserInfoService().getCompanyConfigInfo().isEnabledPriceLevel()) {
                List<PriceLevelRealmObject> priceLevels = new ArrayList<>(realm.where(PriceLevelRealmObject.class).findAll());
                List<PriceLevel> result = new ArrayList<>(priceLevels.size());
                for (PriceLevelRealmObject priceLevel : priceLevels) {
                    result.add(RealmCastHelper.priceLevelCast(priceLevel));
                }
                return result;
            } else {
                PriceLevelRealmObject defaultLevel = realm.where(PriceLevelRealmObject.class).findFirst();
                 // Arrays.asList gives a fixed-size one-element list, so callers cannot add to or
                 // remove from this result.
                 return Arrays.asList(RealmCastHelper.priceLevelCast(defaultLevel));
            }
        } finally {
            realm.close();
        }
    }

    @Override
    public PriceLevel priceLevelOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Conversion happens before close because managed Realm objects cannot be read once their
        // Realm is closed.
        PriceLevel result = RealmCastHelper.priceLevelCast(realm.where(PriceLevelRealmObject.class).equalTo("id", id).findFirst());
        realm.close();
        return result;
    }
}
