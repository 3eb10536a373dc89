/*
 * Holds the form state for creating or editing one supplier in a single process-wide instance, and
 * turns that state into service calls. Screens fill the fields through the setters and call
 * submit() to check that a name is present. They then call submitImpl() to create a supplier, or
 * modify() to update the record with the stored id; both build the request from the fields as they
 * are at call time. Addresses, attachment names and the province list are kept here between
 * screens, and clearData() resets the core form fields before a new entry.
 */
package com.solriro.zennelia.application.session.customer;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.common.utils.FileUtils;
import com.solriro.zennelia.common.utils.NumberFormatUtils;
import com.solriro.zennelia.domain.bean.City;
import com.solriro.zennelia.domain.bean.Province;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.request.SupplierRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.CommonService;
import com.solriro.zennelia.domain.service.supplier.SupplierService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SupplierSession extends BaseSession {

    /**
     * volatile so that the double-checked locking in getInstance() never hands another thread a
     * partly built object.
     */
    private static volatile SupplierSession instance;
    /**
     * Server id of the supplier being edited; clearData() sets it to 0, and deleteClient() and
     * modify() send whatever value is here.
     */
    private long id;
    private String name;
    private String phone;
    private String wechat;
    private String remark;
    /**
     * Kept as the text the user typed; getSupplierRequest() converts it to a plain decimal string
     * only when a request is built.
     */
    private String debt;
    private List<ClientAddress> addresses;
    private List<Uri> enclosureUris;//选择的图片或文件 uri
    /**
     * Rebuilt by uniqueEnclosureNameByUris() each time a request is built from non-null
     * enclosureUris, so its contents follow the latest build rather than the setter.
     */
    private List<String> uniqueEnclosureNames;//附件唯一文件名
    /**
     * Server-side paths of attachments already uploaded; getNoHttpAttachments() matches remote
     * URIs against these.
     */
    private List<String> attachments;//上传后附件路径列表
    private HashMap<Uri,String> captureImage; //对应的拍照图片 Uri-- imagePath


    private int returnWarningStatus;
    private int returnWarningType;
    private int returnWarningDay;

    /**
     * Filled only through setProvinces(); provinces() does not store its result here, so
     * provinceById() returns null until a caller saves the list.
     */
    List<Province> provinces;

    /**
     * Reused buffer behind getTempAddress(); it is cleared and refilled on every call.
     */
    private List<ClientAddress> tempAddresses;
    private int addressStatues = CREATE_ADDRESS_STATUS;
    public int currentOperation = CREATE_STATUS;

    private SupplierService supplierService;
    private CommonService commonService;

    /**
     * Private so that getInstance() is the only way to obtain the session; the two services are
     * fetched once and kept for the life of the instance.
     */
    private SupplierSession() {
        this.supplierService = AppServiceManager.getSupplierService();
        this.commonService = AppServiceManager.getCommonService();
    }


    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static SupplierSession getInstance() {
        if (instance == null) {
            synchronized (SupplierSession.class) {
                if (instance == null) {
                    instance = new SupplierSession();
                }
            }
        }
        return instance;
    }


    /**
     * Deletes by the stored id, so setId() must already hold the supplier's id.
     */
    public Observable<BaseResponse> deleteClient() {
        return supplierService.delete(getId());
    }


    /**
     * Resets the fields that describe the supplier itself; the return-warning values,
     * captureImage, the province list and the two mode flags keep their values. The attachment
     * lists become null rather than empty, and addresses becomes a fresh empty list.
     */
    public void clearData() {
        setId(0);
        setName("");
        setPhone("");
        setWechat("");
        setRemark("");
        setDebt("");
        setEnclosureUris(null);
        setUniqueEnclosureNames(null);
        setAttachments(null);
        setAddress(new ArrayList<ClientAddress>());
    }


    public List<Province> getProvinces() {
        return provinces;
    }


    /**
     * No scheduler is set here, so the service runs on whichever thread subscribes; one list is
     * emitted and then the stream completes, and an exception from the service reaches the
     * subscriber as onError.
     */
    public Observable<List<Province>> provinces() {
        return Observable.create(new ObservableOnSubscribe<List<Province>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Province>> emitter) throws Exception {
                emitter.onNext(commonService.getProvinces());
                emitter.onComplete();
            }
        });
    }


    /**
     * Submit result codes sit in the 1000 range while the mode constants below are negative, so
     * the two sets never share a value.
     */
    public static final int SUCCESS = 1000;//提交状态-成功
    public static final int NAME_EMPTY = 1001;//提交状态-name empty
    public static final int ADDRESS_EMPTY = 1002;//提交状态-address empty
    public static final int PHONE_EMPTY = 1003;//提交状态-phone为空
    public static final int PHONE_ILLEGAL = 1004;//提交状态-手机号码不合法

    public static final int CREATE_STATUS = -3;
    public static final int EDIT_STATUS = -4;
    public static final int CREATE_ADDRESS_STATUS = -5;
    public static final int EDIT_ADDRESS_STATUS = -6;

    /**
     * SOURCE retention keeps these annotations for lint checks of int arguments and returns only;
     * they are absent at runtime.
     */
    @IntDef({SUCCESS, NAME_EMPTY, ADDRESS_EMPTY, PHONE_EMPTY, PHONE_ILLEGAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubmitRes {

    }

    @IntDef({CREATE_STATUS, EDIT_STATUS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationType {

    }

    @IntDef({CREATE_ADDRESS_STATUS, EDIT_ADDRESS_STATUS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddressStatus {

    }

    /**
     * Local check only, with no network call: returns NAME_EMPTY when name is null or "",
     * otherwise SUCCESS. The data is then sent with submitImpl() or modify().
     */
    @SuppressLint("WrongConstant")
    @SubmitRes
    public int submit() {
        if (TextUtils.isEmpty(name)) {
            return NAME_EMPTY;
        }
        return SUCCESS;
    }

    public List<ClientAddress> getAddresses() {
        return addresses;
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
    }

    /**
     * Linear search over the cached list; returns null when the list was never set or no province
     * has the id.
     */
    public Province provinceById(long id) {
        if (provinces != null)
            for (Province province : provinces) {
                if (province.getId() == id) {
                    return province;
                }
            }
        return null;
    }

    /**
     * Searches the given province's own city list; returns null for a null province, a null city
     * list or an id with no match.
     */
    public City cityById(Province province, long id) {

        if (province != null) {
            List<City> cities = province.getCities().getData();
            if (cities != null)
                for (City city : cities) {
                    if (city.getId() == id) {
                        return city;
                    }
                }
        }
        return null;
    }


    /**
     * Builds the request from the current fields and updates the record with the stored id.
     */
    public Observable<BaseResponse> modify() {
        return supplierService.modify(getId(), getSupplierRequest());
    }

    /**
     * Creates a new supplier; the response carries the saved Supplier.
     */
    public Observable<BaseResponse<Supplier>> submitImpl() {
        SupplierRequest supplierRequest = getSupplierRequest();
        return supplierService.create(supplierRequest);
    }

    @android.support.annotation.NonNull
    private SupplierRequest getSupplierRequest() {
        SupplierRequest supplierRequest = new SupplierRequest();
        supplierRequest.setName(getName());
        supplierRequest.setWechat(getWechat());
        supplierRequest.setPhone(getPhone());
        supplierRequest.setDebt(NumberFormatUtils.formatMoneyToBigDecimal(getDebt()).toPlainString());
        // getTempAddress() returns the shared tempAddresses list, so a later build clears and
        // refills the list this request holds.
        supplierRequest.setAddress(getTempAddress());
        supplierRequest.setRemark(getRemark());
        supplierRequest.setAttachments(uniqueEnclosureNameByUris(enclosureUris));
        supplierRequest.setReturnWarningDay(getReturnWarningDay());
        supplierRequest.setReturnWarningStatus(getReturnWarningStatus());
        supplierRequest.setReturnWarningType(getReturnWarningType());
        return supplierRequest;
    }

    public List<Uri> getEnclosureUris() {
        return enclosureUris;
    }

    public void setEnclosureUris(List<Uri> enclosureUris) {
        this.enclosureUris = enclosureUris;
    }

    public List<String> getUniqueEnclosureNames() {
        return uniqueEnclosureNames;
    }

    public void setUniqueEnclosureNames(List<String> uniqueEnclosureNames) {
        this.uniqueEnclosureNames = uniqueEnclosureNames;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public HashMap<Uri, String> getCaptureImage() {
        return captureImage;
    }

    public void setCaptureImage(HashMap<Uri, String> captureImage) {
        this.captureImage = captureImage;
    }

    /**
     * 原始图片唯一性
     */
    private List<String> uniqueEnclosureNameByUris(List<Uri> uris) {
        // A URI without an http or https scheme counts as local. It gets the MD5 of the URI text plus the
        // current millis, so the same file picked twice yields different names. Remote URIs map
        // back to the stored attachment path. When uris is null, the existing list is returned as
        // it is.
        if (uris != null) {
            uniqueEnclosureNames = new ArrayList<>(uris.size());
            for (Uri uri : uris) {
                String uriStr = uri.toString();
                if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())) {
                    uniqueEnclosureNames.add(FileUtils.md5(uriStr) + System.currentTimeMillis());
                } else {
                    uniqueEnclosureNames.add(getNoHttpAttachments(uriStr));
                }
            }
        }
        return uniqueEnclosureNames;
    }
    /**
     * Returns the first stored attachment path that appears anywhere in url, or "" when
     * attachments is null or nothing matches. For example, a url ending in img/1.jpg with
     * attachments ["img/1.jpg"] yields "img/1.jpg". The test is a plain substring check, so list
     * order decides between overlapping paths.
     */
    public String getNoHttpAttachments(String url) {
        if(attachments != null){
            for(String attachment : attachments){
                if(url.contains(attachment)){
                    return attachment;
                }
            }
        }
        return "";
    }

    public int getReturnWarningStatus() {
        return returnWarningStatus;
    }

    public void setReturnWarningStatus(int returnWarningStatus) {
        this.returnWarningStatus = returnWarningStatus;
    }

    public int getReturnWarningType() {
        return returnWarningType;
    }

    public void setReturnWarningType(int returnWarningType) {
        this.returnWarningType = returnWarningType;
    }

    public int getReturnWarningDay() {
        return returnWarningDay;
    }

    public void setReturnWarningDay(int returnWarningDay) {
        this.returnWarningDay = returnWarningDay;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Copies addresses into the reused tempAddresses list; when addresses is null the result is an
     * empty list, never null.
     */
    public List<ClientAddress> getTempAddress() {
        if (tempAddresses == null) {
            tempAddresses = new ArrayList<>();
        } else {
            tempAddresses.clear();
        }
        if (addresses != null) {
            tempAddresses.addAll(addresses);
        }
        return tempAddresses;
    }

    public void setAddress(List<ClientAddress> addresses) {
        this.addresses = addresses;
    }

    /**
     * Returns the field boxed as an Integer; the field is a primitive, so the value is never null.
     */
    public Integer getCurrentOperation() {
        return currentOperation;
    }

    public void setCurrentOperation(@OperationType int currentOperation) {
        this.currentOperation = currentOperation;
    }

    public boolean isEditStatus() {
        return currentOperation == EDIT_STATUS;
    }


    public boolean isCreateStatus() {
        return currentOperation == CREATE_STATUS;
    }


    /**
     * addressStatues tracks whether the address sub-form adds a new entry or edits one, separately
     * from currentOperation.
     */
    public boolean isEditAddressStatus() {
        return addressStatues == EDIT_ADDRESS_STATUS;
    }

    public boolean isCreateAddressStatus() {
        return addressStatues == CREATE_ADDRESS_STATUS;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public int getAddressStatues() {
        return addressStatues;
    }

    public void setAddressStatues(@AddressStatus int addressStatues) {
        this.addressStatues = addressStatues;
    }
}
