/*
 * Reads SKU attribute types from the local Realm database and keeps the display name for each
 * level, 1 to 3, in fields that callers read through getters. allSkuAttributeType fills those
 * names as a side effect, so until it runs, or a setter is called, each getter returns the empty
 * string. Each query opens a Realm from RealmDBManager, converts the rows, and closes the Realm
 * before returning.
 */
package com.solriro.zennelia.domainImpl.service.product;

import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeType;
import com.solriro.zennelia.domain.service.product.SkuAttributeTypeService;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SkuAttributeTypeServiceImpl implements SkuAttributeTypeService {

    //各等级sku属性类型的名称，由allSkuAttributeType写入
    private String firstLevel = "",secondLevel = "",thirdLevel = "";

    /**
     * Returns the level-2 name stored by allSkuAttributeType or by setSecondLevel.
     */
    @Override
    public String getSecondLevel() {
        return secondLevel;
    }

    @Override
    public void setSecondLevel(String secondLevel) {
        this.secondLevel = secondLevel;
    }

    @Override
    public void setFirstLevel(String firstLevel) {
        this.firstLevel = firstLevel;
    }

    @Override
    public String getFirstLevel() {
        return firstLevel;
    }

    @Override
    public void setThirdLevel(String thirdLevel) {
        this.thirdLevel = thirdLevel;
    }

    @Override
    public String getThirdLevel() {
        return thirdLevel;
    }

    /**
     * Reads a single type by id and casts it before the Realm closes.
     */
    @Override
    public SkuAttributeType skuAttributeTypeOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        SkuAttributeType res = RealmCastHelper.skuAttributeTypeCast(
                realm.where(SkuAttributeTypeRealmObject.class).equalTo("id", id).findFirst());
        realm.close();
        return res;
    }

    @Override
    public List<SkuAttributeType> allSkuAttributeType() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Every type row is read with no sort and cast before close(). The level names are filled
        // in only afterwards, from the cast objects.
        List<SkuAttributeTypeRealmObject> resp = new ArrayList<>(realm.where(SkuAttributeTypeRealmObject.class).findAll());
        List<SkuAttributeType> rev = new ArrayList<>(resp.size());
        for(SkuAttributeTypeRealmObject obj : resp) {
            rev.add(RealmCastHelper.skuAttributeTypeCast(obj));
        }
        realm.close();
        //根据skuattributetype表中各等级的名称写入对应变量
        for(SkuAttributeType skuAttributeType : rev){
            // Worked example: a type with level 2 becomes the secondLevel name. Levels other than
            // 1, 2 or 3 match no case and change nothing. If two types share a level, the one
            // later in the list wins.
            int level = skuAttributeType.getLevel();
            switch (level){
                case 1:
                    setFirstLevel(skuAttributeType.getName());
                    break;
                case 2:
                    setSecondLevel(skuAttributeType.getName());
                    break;
                case 3:
                    setThirdLevel(skuAttributeType.getName());
                    break;
            }
        }
        return rev;
    }
}
