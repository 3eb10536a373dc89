/*
 * Forwards package, coupon, payment, red packet, application and order requests to
 * RetrofitManager.getPackageService(). Bean and request objects are serialized with JsonUtils into
 * JSON bodies. Codes, ids and the coupon parameter map go to the service as separate arguments.
 * The class holds no fields, so calls are independent and can be made in any order.
 */
package com.solriro.zennelia.domainImpl.service.user;

import com.solriro.zennelia.domain.response.CouponsResponse;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.BusinessException;
import com.solriro.zennelia.domain.bean.AppliesInfo;
import com.solriro.zennelia.domain.bean.Gunmaitems;
import com.solriro.zennelia.domain.bean.OrderInfo;
import com.solriro.zennelia.domain.bean.RedPacketInfo;
import com.solriro.zennelia.domain.request.PayRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.PackageInfoResponse;
import com.solriro.zennelia.domain.service.user.ZenneliaPackageService;
import com.solriro.zennelia.domainImpl.http.ParamsBuilder;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Package, coupon, payment and order calls. Only zenneliaPackageList and couponsApply block on
 * blockingFirst. The rest return the request for the caller to subscribe to.
 */
public class ZenneliaPackageServiceImpl implements ZenneliaPackageService {

    @Override
    public PackageInfoResponse zenneliaPackageList() {
        // No parameters are put into the builder before build.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        PackageInfoResponse response = RetrofitManager.getPackageService().getZenneliaPackageInfo(paramsBuilder.build()).blockingFirst();
        return response;
    }

    @Override
    public void couponsApply(long companyId ,Map<String,String> params){
        // params goes to the service as a map, not a JSON body. A reply whose success flag is
        // false becomes a BusinessException carrying its code and message, and a successful reply
        // returns nothing.
        BaseResponse<Boolean> baseResponse = RetrofitManager.getPackageService().couponsApply(companyId,params).blockingFirst();
        if (!baseResponse.isSuccess()) {
            throw new BusinessException(baseResponse.getCode(), baseResponse.getMessage());
        }

    }

    @Override
    public Observable<BaseResponse> couponsListByCode(String code) {
        return RetrofitManager.getPackageService().getCoupons(code);
    }

    @Override
    public Observable<CouponsResponse> checkCoupons(String code, Gunmaitems info) {
        final RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(info));
        return RetrofitManager.getPackageService().checkCoupons(code,body);
    }

    @Override
    public Observable<BaseResponse<JsonObject>> payByAccountToken(PayRequest payRequest) {
        // Builds the same kind of body as payByCompanyToken; the two methods differ only in which
        // service method receives it.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(payRequest));
        return RetrofitManager.getPackageService().payByAccountToken(body);
    }

    @Override
    public Observable<BaseResponse<JsonObject>> payByCompanyToken(PayRequest payRequest) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(payRequest));
        return RetrofitManager.getPackageService().payByCompanyToken(body);
    }

    @Override
    public Observable<BaseResponse<RedPacketInfo>> redPacketList(String code) {
        // Each remaining method returns the service Observable as is, so error handling falls to
        // the subscriber.
        return RetrofitManager.getPackageService().redPackage(code);
    }

    @Override
    public Observable<BaseResponse<AppliesInfo>> applies() {
        return RetrofitManager.getPackageService().applies();
    }

    @Override
    public Observable<BaseResponse<OrderInfo>> getOrders(long companyId) {
        return RetrofitManager.getPackageService().getOrders(companyId);
    }
}
