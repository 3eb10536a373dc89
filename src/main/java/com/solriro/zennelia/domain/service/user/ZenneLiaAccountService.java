/*
 * Declares account-level calls: verification codes, phone and password login, WeChat login and
 * binding, QR scene scanning, profile updates, image upload and company login from an account. Two
 * nested enums give each of their constants a lowercase string through getBusinessName. The
 * service methods mix Observables with direct returns.
 */
package com.solriro.zennelia.domain.service.user;

import com.solriro.zennelia.domain.bean.AccountDetailInfo;
import com.solriro.zennelia.domain.bean.Country;
import com.solriro.zennelia.domain.bean.WeChatUserInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.LoginResponse;
import com.solriro.zennelia.domain.response.Response;
import com.solriro.zennelia.domain.response.ScanTypeResponse;
import com.solriro.zennelia.domain.response.UploadImageResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface ZenneLiaAccountService {

    enum VerifyCodeType {
        Login,
        Invite,
        SetPassword,
        Bind;

        /**
         * Maps each constant to its string with a switch, so SetPassword gives "set_password".
         * Every current constant has a case, so the default branch throws IllegalArgumentException
         * only for a constant that lacks one.
         */
        public String getBusinessName() {
            switch (this) {
                case Login:
                    return "login";
                case Invite:
                    return "invite";
                case SetPassword:
                    return "set_password";
                case Bind:
                    return "bind";
                default:
                    throw new IllegalArgumentException("");
            }
        }
    }

    enum ThirdPartyLoginType {
        Wechat;

        /**
         * Wechat is the only constant and returns "wechat"; the default branch throws only for a
         * constant without a case.
         */
        public String getBusinessName() {
            switch (this) {
                case Wechat:
                    return "wechat";

                default:
                    throw new IllegalArgumentException("");
            }
        }
    }

    /**
     * Both scan calls take the same sceneId string; scan emits a ScanTypeResponse, while scanLogin
     * emits an untyped BaseResponse.
     */
    Observable<ScanTypeResponse> scan(String sceneId);

    Observable<BaseResponse> scanLogin(String sceneId);

    WeChatUserInfo getWeChatUserInfo(String code);

    Observable<BaseResponse> unBindWeChat();

    /**
     * Login takes the ThirdPartyLoginType together with openid and unionid, whereas
     * bindByThirdParty takes a phone and captcha instead of a type.
     */
    Observable<LoginResponse> loginByThirdParty(ThirdPartyLoginType loginType, String openid, String unionid);

    Observable<LoginResponse> bindByThirdParty(String phone, String captcha, String openid, String unionid);

    void bindLoginAccountByThirdParty(ThirdPartyLoginType loginType, String openid);

    BaseResponse updateAccountInfo(String type, String image, Integer value);

    UploadImageResponse uploadImage(File image, String header);

    Observable<BaseResponse> bindAccountUser(String mobile, String smsCode);

    /**
     * The VerifyCodeType argument selects which kind of code is requested; getVoiceVerifyCode
     * takes the same pair but returns its response directly.
     */
    Observable<BaseResponse> getVerifyCode(String mobile, VerifyCodeType type);

    BaseResponse getVoiceVerifyCode(String mobile, VerifyCodeType type);

    Observable<LoginResponse> loginZenneliaAccount(String phone, String password, String code);

    BaseResponse<AccountDetailInfo> getZenneliaAccountDetailByToken();

    BaseResponse getZenneliaAccountDetailByPhone(String phone);

    BaseResponse logoutZenneliaAccount(int zenneliaAccountId);

    Response loginCompany(long userAdminId,String opt);

    BaseResponse unbindAdminUser(int userAdminId);

    List<Country> getCountries();

}
