/*
 * Gives callers one process-wide entry point to account operations: verification codes, sign-in,
 * account details, profile updates, image upload, company login, the country list and third-party
 * binding. getInstance lazily builds the single session, which takes the account service once from
 * AppServiceManager and reuses it for later calls. Most methods wrap a blocking service call in
 * Observable.create, so nothing runs until subscription, the call happens on the subscriber's
 * scheduler, and each new subscription repeats it. A few methods hand back the service's own
 * Observable instead, and login status is read synchronously.
 */
package com.solriro.zennelia.application.session.user;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.domain.bean.AccountDetailInfo;
import com.solriro.zennelia.domain.bean.AccountInfo;
import com.solriro.zennelia.domain.bean.Country;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.LoginResponse;
import com.solriro.zennelia.domain.response.Response;
import com.solriro.zennelia.domain.response.UploadImageResponse;
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService;
import com.solriro.zennelia.domain.service.user.UserInfoService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.List;

public class AccountSession extends BaseSession {

    /**
     * Marked volatile so the double-checked locking in getInstance cannot publish a reference to a
     * partly constructed session to another thread.
     */
    private static volatile AccountSession instance = null;

    ZenneLiaAccountService service;

    private AccountSession() {
        // Fetched once here; every method below uses this same reference for the life of the
        // singleton.
        service = AppServiceManager.getAccountService();
    }

    public static AccountSession getInstance() {
        // The fast path skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from each building a session.
        if (instance == null) {
            synchronized (AccountSession.class) {
                if (instance == null) {
                    instance = new AccountSession();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the service's Observable as is, so threading and laziness are up to the service;
     * loginZenneliaAccount, bindAccountUser and threePartLogin do the same.
     */
    public Observable<BaseResponse> getVerlificationCode(final String phone, final ZenneLiaAccountService.VerifyCodeType type) {
        return service.getVerifyCode(phone, type);
    }

    public Observable<BaseResponse> getVoiceVerificationCode(final String phone, final ZenneLiaAccountService.VerifyCodeType type) {
        // The service call runs inside subscribe, so it blocks the subscribing thread; an
        // exception it throws is routed by RxJava's create to onError, and a null result also
        // becomes onError with a NullPointerException because RxJava 2 emitters reject null items.
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> emitter) throws Exception {
                emitter.onNext(service.getVoiceVerifyCode(phone, type));
                emitter.onComplete();
            }
        });
    }

    public Observable<LoginResponse> loginZenneliaAccount(final String account, final String password, final String code) {
        return service.loginZenneliaAccount(account, password, code);
    }

    public Observable<UploadImageResponse> uploadImage(final File file, final String digest) {
        return Observable.create(new ObservableOnSubscribe<UploadImageResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<UploadImageResponse> emitter) throws Exception {
                emitter.onNext(service.uploadImage(file, digest));
                emitter.onComplete();
            }
        });
    }

    public Observable<BaseResponse<AccountDetailInfo>> getAccountDetailByPhone(final String phoneNumber) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<AccountDetailInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse<AccountDetailInfo>> emitter) throws Exception {
                emitter.onNext(service.getZenneliaAccountDetailByPhone(phoneNumber));
                emitter.onComplete();
            }
        });
    }

    /**
     * Emits the whole country list as a single item, not one item per country.
     */
    public Observable<List<Country>> getCountry() {
        return Observable.create(new ObservableOnSubscribe<List<Country>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Country>> emitter) throws Exception {
                emitter.onNext(service.getCountries());
                emitter.onComplete();
            }
        });
    }

    /**
     * Unlike the other methods this returns at once, and it asks the user info service rather than
     * the account service held in the field.
     */
    public UserInfoService.UserLoginStatus getUserLoginStatus() {
        return AppServiceManager.getUserInfoService().getStatus();
    }

    /**
     * Same wrapping as getAccountDetailByPhone, but the service call takes no argument, so which
     * account is read is decided inside the service.
     */
    public Observable<BaseResponse<AccountDetailInfo>> getAccountDetailByToken() {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<AccountDetailInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse<AccountDetailInfo>> emitter) throws Exception {
                emitter.onNext(service.getZenneliaAccountDetailByToken());
                emitter.onComplete();
            }
        });
    }

    public Observable<BaseResponse<AccountInfo>> updateAccountInfo(final String nickName, final String headImg, final int sex) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<AccountInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse<AccountInfo>> emitter) throws Exception {
                emitter.onNext(service.updateAccountInfo(nickName, headImg, sex));
                emitter.onComplete();
            }
        });
    }

    /**
     * Emits the plain Response type rather than a BaseResponse, so callers read a different result
     * shape here than from the other methods.
     */
    public Observable<Response> loginCompany(final long id, final String deviceSn) {
        return Observable.create(new ObservableOnSubscribe<Response>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Response> emitter) throws Exception {
                emitter.onNext(service.loginCompany(id, deviceSn));
                emitter.onComplete();
            }
        });
    }

    public Observable<BaseResponse> bindAccountUser(String phone,String code) {
        return service.bindAccountUser(phone, code);
    }

    /**
     * Delegates to the service's unbindAdminUser with the given userId; its response is emitted
     * once and the stream completes.
     */
    public Observable<BaseResponse> unBindAccountUser(final int userId) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> emitter) throws Exception {
                emitter.onNext(service.unbindAdminUser(userId));
                emitter.onComplete();
            }
        });
    }

    public Observable<LoginResponse> threePartLogin(String openId, String token, String head, String nickName) {
        return service.bindByThirdParty(openId, token, head, nickName);
    }

    /**
     * Any result of the bind call is ignored; the stream emits the Integer 1 after the call
     * returns, just to signal that binding finished, and a thrown exception goes to onError
     * instead, so no 1 is emitted.
     */
    public Observable<Object> threePartBinding(final ZenneLiaAccountService.ThirdPartyLoginType type, final String code) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                service.bindLoginAccountByThirdParty(type, code);
                emitter.onNext(1);
                emitter.onComplete();
            }
        });
    }

}
