/*
 * Wraps company-side account endpoints behind CompanyAccountService and turns each call to
 * RetrofitManager.getCompanyService() into a synchronous result with blockingFirst. Apply and
 * update-apply requests are serialized into a UTF-8 JSON body. The id in the reply is pulled out
 * and rewrapped with the server's code and message. The other calls hand back the server response
 * unchanged.
 */
package com.solriro.zennelia.domainImpl.service.user;

import android.content.Context;

import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.bean.CompanyInfo;
import com.solriro.zennelia.domain.request.ApplyRequest;
import com.solriro.zennelia.domain.response.ApplyInfoResponse;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.user.CompanyAccountService;
import com.solriro.zennelia.domain.service.user.UserConfigInfo;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CompanyAccountServiceImpl implements CompanyAccountService {

    private final Context context;
    private final String accountToken;
    private final UserConfigInfo configInfo;

    /**
     * Reads the user config once, through a new UserInfoServiceImpl, so accountToken keeps the
     * token present at construction and does not follow later changes to the config.
     */
    public CompanyAccountServiceImpl(Context context) {
        this.context = context;
        this.configInfo = (new UserInfoServiceImpl(context)).getConfigInfo();
        this.accountToken = configInfo.getAccountToken();
    }

    @Override
    public BaseResponse loginCompanyAccount(){
        return null;
    }

    @Override
    public BaseResponse logoutCompanyAccount(){
        return null;
    }

    @Override
    public BaseResponse<Long> applyZenneliaAccount(ApplyRequest requestInfo) {
        // JsonUtils serializes the whole ApplyRequest, and the charset in the media type marks the
        // body as UTF-8.
        final RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(requestInfo));
        // blockingFirst holds the calling thread until the first response arrives and rethrows a
        // failed request as an exception.
        BaseResponse<JsonObject> response = RetrofitManager.getCompanyService().applyZenneliaAccount(requestBody).blockingFirst();
        JsonObject result = JsonUtils.clearFiledOfData(response.getResult());
        // The cleaned result must contain id: if the key is missing, get returns null and the
        // getAsLong call throws, so no response is built.
        long id = result.getAsJsonObject().get("id").getAsLong();
        // Only the id is kept as the result, with the server's code and message copied across; for
        // example, a reply carrying id 42 comes back as a BaseResponse whose result is 42.
        return BaseResponse.create(id, response.getCode(), response.getMessage());
    }

    @Override
    public BaseResponse<Long> updateApplyZenneliaAccount(int applyId,ApplyRequest requestInfo) {
        final RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(requestInfo));
        // Same flow as applyZenneliaAccount, except that applyId selects the application to change
        // and is sent alongside the body.
        BaseResponse<JsonObject> response = RetrofitManager.getCompanyService().updateApplyZenneliaAccount(applyId,requestBody).blockingFirst();
        JsonObject result = JsonUtils.clearFiledOfData(response.getResult());
        long id = result.getAsJsonObject().get("id").getAsLong();
        return BaseResponse.create(id, response.getCode(), response.getMessage());
    }

    @Override
    public BaseResponse cancelApplyZenneliaAccount(int applyId){
        // Returned as received, with no id extraction, unlike the apply and update calls.
        BaseResponse response = RetrofitManager.getCompanyService().cancelApplyZenneliaAccount(applyId).blockingFirst();
        return response;
    }

    @Override
    public ApplyInfoResponse getSingeApplyInfo(int applyId){
        ApplyInfoResponse response = RetrofitManager.getCompanyService().getSingeApplyInfo(applyId).blockingFirst();
        return response;
    }

    @Override
    public ApplyInfoResponse getApplyInfo() {
        return RetrofitManager.getCompanyService().getApplyInfo().blockingFirst();
    }

    @Override
    public ApplyInfoResponse getApplyInfoOfApplyId(int applyId) {
        return RetrofitManager.getCompanyService().getApplyInfoOfApplyId(applyId).blockingFirst();
    }

    @Override
    public BaseResponse checkCompanyNameExist(String name) {
        return RetrofitManager.getCompanyService().checkCompanyNameExist(name).blockingFirst();
    }

    @Override
    public BaseResponse deleteCompany(int companyId){
        return RetrofitManager.getCompanyService().deleteCompany(companyId).blockingFirst();
    }

    @Override
    public BaseResponse<CompanyInfo> loginCompany(int company_id, int device_sn, String phone) {
        return RetrofitManager.getCompanyService().loginCompany(company_id,device_sn,phone).blockingFirst();
    }
}
