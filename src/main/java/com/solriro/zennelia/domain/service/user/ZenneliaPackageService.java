/*
 * Declares package, order, red packet, coupon and payment calls. Only zenneliaPackageList and
 * couponsApply return directly; the rest emit through Observables. Payment comes in two methods
 * that take the same PayRequest, named for the account token and the company token, and both emit
 * a JsonObject payload.
 */
package com.solriro.zennelia.domain.service.user;

import com.solriro.zennelia.domain.response.CouponsResponse;
import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.bean.AppliesInfo;
import com.solriro.zennelia.domain.bean.Gunmaitems;
import com.solriro.zennelia.domain.bean.OrderInfo;
import com.solriro.zennelia.domain.bean.RedPacketInfo;
import com.solriro.zennelia.domain.request.PayRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.PackageInfoResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface ZenneliaPackageService {

    PackageInfoResponse zenneliaPackageList();

    /**
     * getOrders takes the package id as a long, while redPacketList takes it as a String, so
     * callers convert as needed.
     */
    Observable<BaseResponse<OrderInfo>> getOrders(long packageId);

    Observable<BaseResponse<RedPacketInfo>> redPacketList(String packageId);

    Observable<BaseResponse<AppliesInfo>> applies();

    void couponsApply(long couponsId, Map<String, String> map);

    Observable<CouponsResponse> checkCoupons(String couponsId, Gunmaitems gunmaitems);

    Observable<BaseResponse> couponsListByCode(String id);

    Observable<BaseResponse<JsonObject>> payByAccountToken(PayRequest payRequest);

    Observable<BaseResponse<JsonObject>> payByCompanyToken(PayRequest payRequest);
}
