/*
 * Implements common domain services over several stores: a bundled JSON asset for the province
 * list, and Retrofit calls for image upload, mask token, banners and print templates. It also uses
 * a Realm table for saved filter JSON and company preferences for the API host and mask token. The
 * HTTP methods only build and return Observables, so nothing is sent until they are subscribed.
 * The context given to the constructor is used for the asset and preference reads.
 */
package com.solriro.zennelia.domainImpl.service;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.domain.PreferenceManager;
import com.solriro.zennelia.domain.bean.Province;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.UploadImageResponse;
import com.solriro.zennelia.domain.service.CommonService;
import com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;

import io.reactivex.Observable;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class CommonServiceImpl implements CommonService {

    /**
     * May be null; getProvinces then returns null without reading anything.
     */
    private Context context;


    public CommonServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public List<Province> getProvinces() {
        InputStream inputStream = null;
        InputStreamReader reader = null;
        // Returns null when context is null or the asset read throws an IOException; a successful
        // read returns the list Gson builds from the file.
        if (context != null) {
            try {
                inputStream = context.getAssets().open("city.json");
                reader = new InputStreamReader(inputStream, "UTF-8");
                // The anonymous TypeToken subclass keeps the generic type List<Province> available
                // at runtime, which a plain List.class could not do.
                return CustomConverterFactory.createGson().fromJson(reader, new TypeToken<List<Province>>() {
                }.getType());
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return null;
    }
    /**
     * 图片上传
     */
    @Override
    public Observable<UploadImageResponse> uploadImage(File file, String type) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image_name", type);
        multipartBodyBuilder.addFormDataPart("image_file", type, RequestBody.create(MediaType.parse("image/*"), file));
        MultipartBody requestBody = multipartBodyBuilder.build();
        return RetrofitManager.account().uploadImage(requestBody);
    }

    @Override
    public void saveFilters(final String key, final String value) {
        final Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Runs synchronously inside one transaction. Every existing row with the same key is
        // deleted before the new one is inserted, so a key maps to at most one stored JSON string
        // and a second save replaces the first.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(LayoutAndFilterJsonRealmObject.class).equalTo("key", key).findAll().deleteAllFromRealm();
                LayoutAndFilterJsonRealmObject layout = new LayoutAndFilterJsonRealmObject();
                layout.setKey(key);
                layout.setJsonString(value);
                realm.insert(layout);
            }
        });
        // executeTransaction has already finished here, so the Realm instance obtained above can
        // be closed.
        realm.close();
    }

    @Override
    public void saveDefaultApiHost(String host) {
        PreferenceManager.getCompanyPreference(context).save("key_api_host",host);
    }

    @Override
    public String getDefaultApiHost() {
        // Returns an empty string when no host has been saved.
        return PreferenceManager.getCompanyPreference(context).get("key_api_host","");
    }



    @NotNull
    @Override
    public Observable<BaseResponse<String>> obtainMaskToken() {
        // Does not store the returned token; getMaskToken reads only the preference key_maskToken,
        // which defaults to an empty string.
        return RetrofitManager.common().getMaskToken();
    }

    @NotNull
    @Override
    public String getMaskToken() {
        return PreferenceManager.getCompanyPreference(context).get("key_maskToken","");
    }

    @NotNull
    @Override
    public Observable<BaseResponse<JsonObject>> getBanners() {
        return RetrofitManager.common().getBanners();
    }

    @NotNull
    @Override
    public Observable<BaseResponse<JsonObject>> savePrintTemplates() {
        return RetrofitManager.common().savePrintTemplates();
    }

}
