/*
 * Combines local Realm reads of staff records with blocking network calls made through
 * RetrofitManager.staff(). The Realm methods open an instance, query, convert each result through
 * RealmCastHelper and close the instance before returning. The network methods use execute() or
 * blockingFirst(), so they hold the calling thread until a response or error arrives. The
 * mini-program image is streamed to a file by writeResponseBodyToDisk. The performance response
 * JSON is turned into a LayoutPageResults holding header totals, rows, a layout and sort options.
 */
package com.solriro.zennelia.domainImpl.service.company;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.DomainRegisterManager;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.company.StaffService;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.StaffRealmObject;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper;
import com.solriro.zennelia.domainImpl.service.SortHelper;
import com.solriro.zennelia.domainImpl.service.ViewLayoutHelper;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class StaffServiceImpl implements StaffService {
    /**
     * getMiniProgramImage uses this value as a shopId sentinel: when it is passed, no shop_id
     * parameter is sent.
     */
    public static final int ErrorNum = -1;

    @Override
    public List<Staff> allStaffs() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        RealmResults<StaffRealmObject> staffRealmObjects = realm.where(StaffRealmObject.class).findAll();
        List<Staff> staffs = new ArrayList<>(new ArrayList<>(staffRealmObjects).size());
        for (StaffRealmObject staffRealmObject : staffRealmObjects) {
            staffs.add(RealmCastHelper.staffCast(staffRealmObject));
        }
        realm.close();
        return staffs;
    }

    @Override
    public Staff staffOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        StaffRealmObject staffRealmObject = realm.where(StaffRealmObject.class).equalTo("id", id).findFirst();
        Staff staff = RealmCastHelper.staffCast(staffRealmObject);
        realm.close();
        return staff;
    }

    @Override
    public List<Staff> staffsOfShopId(long shopId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        RealmResults<StaffRealmObject> staffRealmObjects = realm.where(StaffRealmObject.class).findAll();
        List<Staff> staffs = new ArrayList<>(new ArrayList<>(staffRealmObjects).size());
        for (StaffRealmObject staffRealmObject : staffRealmObjects) {
            staffs.add(RealmCastHelper.staffCast(staffRealmObject));
        }
        realm.close();
        return staffs;
    }

    /**
     * 获取小程序码图片
     *
     * @param available 是否可用
     */
    @Override
    public boolean getMiniProgramImage(int available, String fileName, int shopId){
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The company id comes from the current user's shop, and available is passed through
        // unchanged.
        paramsMap.put("company_id", DomainRegisterManager.getApi().getUserInfoService().getShop().getCompanyId());
        paramsMap.put("available", available);
        if (shopId != ErrorNum){
            paramsMap.put("shop_id", shopId);
        }
        // These map entries become query parameters, because the service method declares them with
        // @QueryMap.
        Call<ResponseBody> request = RetrofitManager.staff().getMiniProgramImage(paramsMap);
        try {
            // execute() runs the request synchronously. Because of the && short-circuit, a
            // non-success HTTP status returns false without touching the file. Network
            // IOExceptions are logged and also lead to false.
            Response<ResponseBody> result = request.execute();
            return result.isSuccessful() && writeResponseBodyToDisk(result.body(), fileName);
        } catch (IOException e) {
            Log.d("StaffServiceImpl", "file download error", e);
        }
        return false;
    }

    @Override
    public LayoutPageResults getStaffPerformanceList(LayoutPageQuery params) {
        // RequestParamsHelper builds the parameter object from the page query, and the object is
        // sent as a JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(RequestParamsHelper.getRequestStaffPerformanceDescParams(params)));

        Observable<BaseResponse<JsonObject>> observable = RetrofitManager.staff().getStaffPerformanceList(requestBody);
        // blockingFirst waits for the first emission and rethrows any stream error to the caller.
        BaseResponse<JsonObject> baseResponse = observable.blockingFirst();
        JsonObject response = baseResponse.getResult();

        Map<String, String> headerData = new HashMap<>();
        // Each primitive meta value is stored as its absolute value in decimal text, so "-12.50"
        // becomes "12.50". Nested objects and arrays are skipped, and a non-numeric primitive
        // makes getAsBigDecimal throw NumberFormatException.
        JsonObject meta = response.getAsJsonObject("meta");
        for(Map.Entry<String, JsonElement> entry: meta.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                headerData.put(entry.getKey(), entry.getValue().getAsBigDecimal().abs().toString());
            }
        }
        List<LineAnalysisData> rightData = new ArrayList<>();
        JsonArray array = Preconditions.getJsonArray(response, "data");
        // When there is no data array, the result keeps an empty row list rather than failing.
        if (array != null) {
            for (JsonElement object : array) {
                JsonObject data = object.getAsJsonObject();
                LineAnalysisData.Builder builder = new LineAnalysisData.Builder();
                // Each field of a row object becomes one line entry with its string value.
                // getAsString throws if a field is a nested object or array.
                for (Map.Entry<String, JsonElement> entry: data.entrySet()) {
                    builder.addLineData(entry.getKey(), entry.getValue().getAsString());
                }
                rightData.add(builder.build());
            }
        }
        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setHeaderData(headerData);
        // The layout has to be set first, so that getLayout() in the next step returns it for
        // setSortOptions to act on.
        layoutPageResults.setLayout(ViewLayoutHelper.createStaffPerformanceLayout());
        layoutPageResults.getLayout().setSortOptions(SortHelper.createCustomerCashHistorySort());
        layoutPageResults.setData(rightData);
        return layoutPageResults;
    }

    /**
     * 判断当前时间是否属于营业时间
     *
     * @return 是:true 否:false
     */
    @Override
    public boolean isWorkTime() {
        BaseResponse<Boolean> result = RetrofitManager.staff().isWorkTime().blockingFirst();
        // Any response code other than 8888 gives true, and only that exact code gives false.
        return result.getCode() != 8888;
    }

    /**
     * Streams the body into fileName in 4096-byte chunks, replacing any existing file content.
     * Returns true once everything is written and flushed. A read or write IOException is caught
     * by the inner handler. An IOException thrown while closing the streams in the finally block
     * reaches the outer handler, and both return false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            File file = new File(fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer = new byte[4096];

                // contentLength can be -1 when the size is unknown. It is used only in the
                // progress log, never to stop the loop.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(buffer);

                    // read returns -1 only at end of stream. Any other count, even a short one, is
                    // written as-is from the start of the buffer.
                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("StaffServiceImpl", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                Log.d("StaffServiceImpl", "file download error", e);
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            Log.d("StaffServiceImpl", "file download error", e);
            return false;
        }
    }
}
