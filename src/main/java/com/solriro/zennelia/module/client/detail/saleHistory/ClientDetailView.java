/*
 * Callbacks a client detail screen receives: the client with its address list, the outcome of a
 * freeze or unfreeze, and a request to go back to the main screen.
 */
package com.solriro.zennelia.module.client.detail.saleHistory;

import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.module.base.BaseView;

import java.util.List;

public interface ClientDetailView extends BaseView {
    void update(Tuple2<Client, List<ClientAddress>> data);

    void onFreezeSuccess(boolean isFreeze);

    void exitToMain();
}
