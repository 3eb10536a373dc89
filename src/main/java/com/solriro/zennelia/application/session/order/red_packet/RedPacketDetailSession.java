/*
 * Passes a pay code to the package service and returns its Observable of red packet info as is;
 * the session keeps no state of its own.
 */
package com.solriro.zennelia.application.session.order.red_packet;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.domain.bean.RedPacketInfo;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

public class RedPacketDetailSession extends BaseSession {

    public Observable<BaseResponse<RedPacketInfo>> redPacketList(String payCode) {
        return AppServiceManager.getPackageService().redPacketList(payCode);
    }

}
