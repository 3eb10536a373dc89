package com.solriro.zennelia.domainImpl.service.customer;

import com.solriro.zennelia.domain.model.part1.client.ClientVip;
import com.solriro.zennelia.domain.service.customer.ClientVipService;
import com.solriro.zennelia.domainImpl.db.ClientVipRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer VIP levels from the local store. Each row is cast while the Realm is open.
 */
public class ClientVipServiceImpl implements ClientVipService {

    /** Every VIP level, by sort. */
    @Override
    public List<ClientVip> allClientVips() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            List<ClientVipRealmObject> vips = new ArrayList<>(realm.where(ClientVipRealmObject.class).findAll().sort("sort"));
            List<ClientVip> result = new ArrayList<>(vips.size());
            for (ClientVipRealmObject vip : vips) {
                result.add(RealmCastHelper.clientVipCast(vip));
            }
            return result;
        } finally {
            realm.close();
        }
    }

    /** The VIP level of this id, or null when none is stored. */
    @Override
    public ClientVip clientVipOfId(long level) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            return RealmCastHelper.clientVipCast(realm.where(ClientVipRealmObject.class).equalTo("id", level).findFirst());
        } finally {
            realm.close();
        }
    }

    /** The name of the VIP level of this id, "" when none is stored. */
    @Override
    public String getClientVipLevel(long level) {
        ClientVip clientVip = clientVipOfId(level);
        return clientVip == null || clientVip.getName() == null ? "" : clientVip.getName();
    }
}
