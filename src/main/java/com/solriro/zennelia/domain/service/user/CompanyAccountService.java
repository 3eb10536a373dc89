/*
 * Declares company-account calls that return a response directly rather than through an
 * Observable. Application calls are keyed by an int applyId. applyZenneliaAccount and
 * updateApplyZenneliaAccount return a Long in their response, and loginCompany returns
 * CompanyInfo. The rest return an untyped BaseResponse or an ApplyInfoResponse.
 */
package com.solriro.zennelia.domain.service.user;

import com.solriro.zennelia.domain.bean.CompanyInfo;
import com.solriro.zennelia.domain.request.ApplyRequest;
import com.solriro.zennelia.domain.response.ApplyInfoResponse;
import com.solriro.zennelia.domain.response.BaseResponse;

public interface CompanyAccountService {

    BaseResponse loginCompanyAccount();

    BaseResponse logoutCompanyAccount();

    BaseResponse checkCompanyNameExist(String name);

    BaseResponse<CompanyInfo> loginCompany(int companyId, int shopId, String password);

    BaseResponse cancelApplyZenneliaAccount(int applyId);

    BaseResponse<Long> applyZenneliaAccount(ApplyRequest applyRequest);

    BaseResponse<Long> updateApplyZenneliaAccount(int applyId, ApplyRequest applyRequest);

    ApplyInfoResponse getApplyInfo();

    ApplyInfoResponse getApplyInfoOfApplyId(int applyId);

    ApplyInfoResponse getSingeApplyInfo(int applyId);

    BaseResponse deleteCompany(int companyId);
}
