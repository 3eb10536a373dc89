/*
 * Loads payment methods from the local Realm database in ascending "sort" order and converts each
 * one to a PaymentWay. queryPaymentWay reuses that full list and scans it for a matching id.
 */
package com.solriro.zennelia.domainImpl.service.order;

import com.solriro.zennelia.domain.model.part2.base.PaymentWay;
import com.solriro.zennelia.domain.service.CashService;
import com.solriro.zennelia.domainImpl.db.PaymentMethodRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class CashServiceImpl implements CashService {

    @Override
    public List<PaymentWay> getPaymentWays() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        List<PaymentMethodRealmObject> methodRealmObjects = realm.where(PaymentMethodRealmObject.class).findAll().sort("sort");

        // The Realm results are copied into a plain list before the conversion loop runs.
        List<PaymentMethodRealmObject> ways = new ArrayList<>(methodRealmObjects);

        List<PaymentWay> waysCopy = new ArrayList<>();
        PaymentWay item;
        for (PaymentMethodRealmObject object : ways) {
            item = RealmCastHelper.paymentWayCast(object);
            // Rows whose cast returns null are dropped, so the result can be shorter than the
            // number of stored rows.
            if (item != null) {
                waysCopy.add(item);
            }
            //else忽略
        }
        // The Realm is closed only after every object has been converted, because managed Realm
        // objects cannot be read once their instance is closed.
        realm.close();
        return waysCopy;
    }

    @Override
    public PaymentWay queryPaymentWay(long id) {
        // Each lookup queries the database again. The first match wins if ids repeat, and null is
        // returned when no id matches.
        List<PaymentWay> paymentWays = getPaymentWays();
        for (PaymentWay paymentWay : paymentWays) {
            if (paymentWay.getId() == id) {
                return paymentWay;
            }
        }
        return null;
    }
}
