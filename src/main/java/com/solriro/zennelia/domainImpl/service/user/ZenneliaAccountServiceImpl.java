/*
 * Implements the account flows on top of RetrofitManager.account(): verification codes, phone and
 * third-party login, account details, company login and binding, scan login, image upload and the
 * country list. Request data is packed into JSON bodies built from maps or JsonObjects. Some
 * methods hand back the Observable for the caller to subscribe to and others block on
 * blockingFirst. bindAccountUser and unBindWeChat wrap blocking calls in Observable.create, so
 * their work only runs on subscription. loginCompany and bindAccountUser store the company token
 * through configInfoHelper. Server failures reach callers either as a response with a false
 * success flag or as a BusinessException carrying the server's code and message.
 */
package com.solriro.zennelia.domainImpl.service.user;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.BusinessException;
import com.solriro.zennelia.domain.bean.AccountDetailInfo;
import com.solriro.zennelia.domain.bean.ApplyInfo;
import com.solriro.zennelia.domain.bean.Company;
import com.solriro.zennelia.domain.bean.Country;
import com.solriro.zennelia.domain.bean.WeChatUserInfo;
import com.solriro.zennelia.domain.model.part1.staff.User;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.BindUserResponse;
import com.solriro.zennelia.domain.response.LoginResponse;
import com.solriro.zennelia.domain.response.Response;
import com.solriro.zennelia.domain.response.ScanTypeResponse;
import com.solriro.zennelia.domain.response.UploadImageResponse;
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.domainImpl.http.ZenneliaInterceptor;
import com.solriro.zennelia.domainImpl.http.ParamsBuilder;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ZenneliaAccountServiceImpl implements ZenneLiaAccountService {

    private final Context context;
    private UserConfigInfoHelper configInfoHelper;

    private final UserInfoServiceImpl userInfoService;

    public ZenneliaAccountServiceImpl(Context context) {
        this.context = context;
        // Tokens saved by loginCompany and bindAccountUser go through this helper.
        configInfoHelper = UserConfigInfoHelper.Companion.getInstance(context);
        this.userInfoService = new UserInfoServiceImpl(context);
    }

    @Override
    public Observable<BaseResponse> getVerifyCode(String phoneNumber, VerifyCodeType type) {
        // notice_type is fixed to message here and to voice in getVoiceVerifyCode, and both
        // methods call the same endpoint.
        final Map<String, String> params = new HashMap<>(3);
        params.put("phone", phoneNumber);
        params.put("service_type", type.getBusinessName());
        params.put("notice_type", "message");
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        // Returned without blocking, unlike getVoiceVerifyCode, which waits for the reply.
        return RetrofitManager.account().getVerifyCode(body);
    }

    @Override
    public BaseResponse getVoiceVerifyCode(String phone, VerifyCodeType type) {

        final JsonObject json = new JsonObject();
        // TextUtils.isEmpty is true for both null and an empty string, so in either case the phone
        // key is left out rather than sent empty.
        if (!TextUtils.isEmpty(phone))
            json.addProperty("phone", phone);

        // A null type likewise drops service_type, so the body may carry only notice_type.
        if (type != null)
            json.addProperty("service_type", type.getBusinessName());

        json.addProperty("notice_type", "voice");
        // Serialized with the Gson from CustomConverterFactory, rather than the JsonUtils used by
        // the other methods.
        final String jsonStr = CustomConverterFactory.createGson().toJson(json);

        final RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), jsonStr);

        return RetrofitManager.account().getVerifyCode(requestBody).blockingFirst();
    }

    @Override
    public Observable<LoginResponse> loginZenneliaAccount(String phone, String code, String deviceSn) {

        // Builds the phone, code and device_sn body. Unlike loginCompany, no token is stored here,
        // so handling the login result is left to the subscriber.
        final Map<String, String> params = new HashMap<>(3);
        params.put("phone", phone);
        params.put("code", code);
        params.put("device_sn", deviceSn);
        final RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        return RetrofitManager.account().loginZenneliaAccount(requestBody);
    }

    @Override
    public BaseResponse logoutZenneliaAccount(int id) {
        return RetrofitManager.account().logoutZenneliaAccount(id).blockingFirst();
    }

    @Override
    public BaseResponse<AccountDetailInfo> getZenneliaAccountDetailByToken() {
        // A plain Gson instance maps each array element below into its bean.
        final Gson gson = new Gson();
        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        final BaseResponse<JsonObject> response = RetrofitManager.account().getZenneliaAccountByToken(paramsBuilder.build()).blockingFirst();
        // The account payload sits under a data object inside the result, and every read below
        // depends on that object being present.
        final JsonObject result = response.getResult().getAsJsonObject("data");

        final AccountDetailInfo detailInfo = new AccountDetailInfo();
        // These seven fields are required: a missing or null value makes its getAs call throw,
        // which ends the whole method.
        detailInfo.setId(result.get("id").getAsLong());
        detailInfo.setPhone(result.get("phone").getAsString());
        detailInfo.setNickname(result.get("nickname").getAsString());
        detailInfo.setHeadimg(result.get("headimg").getAsString());
        detailInfo.setWechatBound(result.get("wechat_bound").getAsBoolean());
        detailInfo.setQq_bound(result.get("qq_bound").getAsBoolean());
        detailInfo.setSex(result.get("sex").getAsString());

        // alliances is optional, so it is read only when the key exists and holds a non-null
        // value. Only the first element's name is used as the WeChat name; for example, two
        // alliances give the first one's name.
        if (result.has("alliances") && result.get("alliances") != null && !result.get("alliances").isJsonNull()) {
            JsonArray allianceJsonArray = Preconditions.getDataJsonArray(result, "alliances");
            if (allianceJsonArray != null && !allianceJsonArray.isJsonNull() && allianceJsonArray.size() > 0) {
                JsonObject allianceJsonObject = allianceJsonArray.get(0).getAsJsonObject();
                detailInfo.setWeChatName(allianceJsonObject.get("name").getAsString());
            }
        }

        //用户信息
        final List<User> users = new ArrayList<>();
        // A missing or empty array leaves an empty list, so setUsers, setCompanies and
        // setApplyInfos always receive a list rather than null.
        JsonArray jsonArray = Preconditions.getDataJsonArray(result, "users");
        if (jsonArray != null && jsonArray.size() > 0) {
            for (JsonElement jsonElement : jsonArray) {
                // Each element must be a JSON object, because getAsJsonObject throws otherwise;
                // the applies loop below passes the element straight to Gson.
                users.add(gson.fromJson(jsonElement.getAsJsonObject(), User.class));
            }
        }
        detailInfo.setUsers(users);

        //公司信息
        List<Company> companies = new ArrayList<>();
        jsonArray = Preconditions.getDataJsonArray(result, "companies");
        if (jsonArray != null && jsonArray.size() > 0) {
            for (JsonElement jsonElement : jsonArray) {
                companies.add(gson.fromJson(jsonElement.getAsJsonObject(), Company.class));
            }
        }
        detailInfo.setCompanies(companies);

        //申请信息
        List<ApplyInfo> applyInfos = new ArrayList<>();
        jsonArray = Preconditions.getDataJsonArray(result, "applies");
        if (jsonArray != null && jsonArray.size() > 0) {
            for (JsonElement jsonElement : jsonArray) {
                applyInfos.add(gson.fromJson(jsonElement, ApplyInfo.class));
            }
        }
        detailInfo.setApplyInfos(applyInfos);

        // The assembled details become the result, with the server's code and message carried
        // over.
        return BaseResponse.create(detailInfo, response.getCode(), response.getMessage());
    }

    /**
     * The phone argument is sent as device_sn, and the body has no media type. On success the
     * token is set on ZenneliaInterceptor and saved through configInfoHelper. On failure neither is
     * touched, and the response is returned either way.
     */
    @Override
    public Response loginCompany(long companyId, String phone) {
        final JsonObject json = new JsonObject();
        json.addProperty("device_sn", phone);
        final RequestBody requestBody = RequestBody.create(null, JsonUtils.toJson(json));
        // blockingFirst rethrows a failed request, and in that case the interceptor and the helper
        // are also left unchanged.
        final LoginResponse response = RetrofitManager.account().loginCompany(companyId, requestBody).blockingFirst();
        if (response.isSuccess()) {
            final String token = response.getToken();
            ZenneliaInterceptor.setToken(token);
            configInfoHelper.setCompanyToken(token);
        }
        return response;
    }

    @Override
    public BaseResponse updateAccountInfo(String nickName, String headImg, Integer sex) {
        final JsonObject json = new JsonObject();
        json.addProperty("nickname", nickName);
        json.addProperty("headimg", headImg);
        // The comparison unboxes the Integer, so sex must not be null. A value of 0 means no sex
        // field is sent.
        if (sex != 0) {
            json.addProperty("sex", sex);
        }

        // As in loginCompany, the body is created without a media type.
        final RequestBody body = RequestBody.create(null, new Gson().toJson(json));
        return RetrofitManager.account().updateAccountInfo(body).blockingFirst();
    }

    @Override
    public BaseResponse getZenneliaAccountDetailByPhone(String phone) {

        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // Adds include with the value companies to the parameters sent along with the phone
        // lookup.
        paramsBuilder.put("include", "companies");
        final BaseResponse response = RetrofitManager.account().getZenneliaAccountDetailByPhone(phone, paramsBuilder.build()).blockingFirst();
        return response;
    }

    @Override
    public Observable<BaseResponse> bindAccountUser(String password, String phone) {

        // Observable.create defers the work: the blocking request runs on the subscribing thread,
        // once per subscription. An exception thrown inside subscribe reaches the subscriber
        // through onError.
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {

                final JsonObject json = new JsonObject();
                json.addProperty("password", password);
                // The phone argument is sent as device_sn, as loginCompany also does.
                json.addProperty("device_sn", phone);

                final RequestBody requestBody = RequestBody.create(null, new Gson().toJson(json));
                final BindUserResponse response = RetrofitManager.account().bindAccountUser(requestBody).blockingFirst();
                // Only a successful bind stores the company token and switches the login status to
                // CompanyAccountLogin; a failed bind leaves both as they were.
                if (response.isSuccess()) {
                    configInfoHelper.setCompanyToken(response.getToken());
                    configInfoHelper.setUserLoginStatus(UserInfoService.UserLoginStatus.CompanyAccountLogin);
                }
                // The helper itself is emitted as the result, with the server's code and message,
                // whether or not the bind succeeded, so subscribers must check the code.
                e.onNext(BaseResponse.create(configInfoHelper, response.getCode(), response.getMessage()));
                e.onComplete();
            }
        });
    }

    @Override
    public BaseResponse unbindAdminUser(int id) {
        return RetrofitManager.account().unbindAdminUser(id).blockingFirst();
    }

    @Override
    public Observable<ScanTypeResponse> scan(String code) {
        return RetrofitManager.account().scan(code);
    }

    @Override
    public Observable<BaseResponse> scanLogin(String code) {
        final Map<String, String> params = new HashMap<>();
        params.put("code", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        return RetrofitManager.account().scanLogin(body);
    }

    @Override
    public UploadImageResponse uploadImage(File file, String imageName) {
        final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image_name", imageName)
                .addFormDataPart("image_file", imageName,
                        RequestBody.create(MediaType.parse("image/*"), file));

        return RetrofitManager.account().uploadImage(builder.build()).blockingFirst();
    }

    @Override
    public List<Country> getCountries() {
        // The assets can only be opened through a context, so without one null is returned.
        if (context != null) {
            InputStreamReader isr = null;
            try {
                // Reads the countryCode.json asset as UTF-8 and parses it as a list of Country.
                InputStream open = context.getAssets().open("countryCode.json");
                isr = new InputStreamReader(open, "UTF-8");
                Gson gson = new Gson();
                return gson.fromJson(isr, new TypeToken<List<Country>>() {
                }.getType());
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                // Closing the reader also closes the asset stream it wraps, and this runs after
                // the return value has been computed.
                if (isr != null){
                    try {
                        isr.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public Observable<LoginResponse> bindByThirdParty(String phone, String code, String openid, String deviceSn) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("phone", phone);
        params.put("openid", openid);
        params.put("code", code);
        params.put("device_sn", deviceSn);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        // retry(3L) resubscribes after an error up to three more times, so a failing request is
        // tried at most four times before the error reaches the subscriber.
        return RetrofitManager.account().bindByThirdParty(body).retry(3L);
    }

    @Override
    public Observable<LoginResponse> loginByThirdParty(ThirdPartyLoginType type, String code, String deviceSn) {
        final Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // from takes the login type's business name, the same key that
        // bindLoginAccountByThirdParty sends.
        params.put("from", type.getBusinessName());
        params.put("device_sn", deviceSn);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        return RetrofitManager.account().loginByThirdParty(body);
    }

    @Override
    public void bindLoginAccountByThirdParty(ThirdPartyLoginType type, String code) {

        final Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("from", type.getBusinessName());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        BaseResponse baseResponse = RetrofitManager.account().bindLoginAccountByThirdParty(body).blockingFirst();
        // Success returns nothing, and any other result becomes a BusinessException with the
        // server's code and message.
        if (!baseResponse.isSuccess()) {
            throw new BusinessException(baseResponse.getCode(), baseResponse.getMessage());
        }
    }

    @Override
    public WeChatUserInfo getWeChatUserInfo(String code) {

        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.put("code", code);
        BaseResponse<WeChatUserInfo> userInfoResponse =
                RetrofitManager.account().weChatUserInfoByCode(paramsBuilder.build()).blockingFirst();
        // The WeChat user info is returned only on success; otherwise a BusinessException with the
        // server's code and message is thrown.
        if (userInfoResponse.isSuccess()) {
            return userInfoResponse.getResult();
        } else {
            throw new BusinessException(userInfoResponse.getCode(), userInfoResponse.getMessage());
        }

    }

    @Override
    public Observable<BaseResponse> unBindWeChat() {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                // Here retry is applied before the blocking call, so up to four attempts run on
                // the subscribing thread before a final error passes to onError.
                BaseResponse baseResponse = RetrofitManager.account().unBindWeChat().retry(3L).blockingFirst();
                e.onNext(baseResponse);
                e.onComplete();
            }
        });
    }

}
