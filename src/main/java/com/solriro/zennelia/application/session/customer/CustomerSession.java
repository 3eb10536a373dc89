/*
 * Holds the customer form being created or edited and turns it into server calls. Setters collect
 * name, contact fields, seller, VIP, groups, addresses and attachment URIs. getCustomerRequest
 * copies these into a CustomerRequest, which submitImpl sends as a create and modify sends
 * together with the current id. Lookup lists for provinces, VIP levels, staff and groups come from
 * deferred Observables that query AppServiceManager services on subscription; the results enter
 * the fields only through the setters. clearData resets most of the form between uses of the
 * shared instance.
 */
package com.solriro.zennelia.application.session.customer;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.common.utils.FileUtils;
import com.solriro.zennelia.domain.bean.City;
import com.solriro.zennelia.domain.bean.Province;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.ClientVip;
import com.solriro.zennelia.domain.model.part1.client.CustomerGroup;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.request.CustomerRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.CommonService;
import com.solriro.zennelia.domain.service.customer.CustomerService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CustomerSession extends BaseSession {
    public static final String HEAR_URL = "http://media-store.example/";

    @Retention(RetentionPolicy.SOURCE)
    public @interface VipLevel {
    }

    /**
     * VIP level codes, numbered 1 through 4.
     */
    public static final int VIP_A = 1;
    public static final int VIP_B = 2;
    public static final int VIP_C = 3;
    public static final int VIP_D = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AddressStatus {
    }

    /**
     * Address editor modes; addressStatues starts in create mode and is tested by
     * isEditAddressStatus and isCreateAddressStatus.
     */
    public static final int CREATE_ADDRESS_STATUS = -5;
    public static final int EDIT_ADDRESS_STATUS = -6;

    /**
     * Customer form modes held in currentOperation, which starts as CREATE_STATUS.
     */
    public static final int CREATE_STATUS = -3;
    public static final int EDIT_STATUS = -4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SubmitRes {
    }

    /**
     * Result codes for the submit check; submit itself returns either SUCCESS or NAME_EMPTY.
     */
    public static final int NAME_EMPTY = 1001;
    public static final int ADDRESS_EMPTY = 1002;

    public static final int PHONE_EMPTY = 1003;

    public static final int PHONE_ILLEGAL = 1005;

    public static final int SELL_EMPTY = 1004;
    public static final int SUCCESS = 1000;

    private Long seller_id;
    private Long vip_id;
    private String opening_balance;
    private String intergral;
    private List<Long> childGroupIds;
    private String name;
    private String phone;
    private String wechat;
    private String remark;
    private int addressStatues = CREATE_ADDRESS_STATUS;
    private List<ClientAddress> addresses = new ArrayList<>();
    public int currentOperation = CREATE_STATUS;
    private List<Uri> enclosureUris;// 附件的Uri
    private List<String> uniqueEnclosureNames;// 附件的名称（md5+时间戳）
    private HashMap<Uri, String> captureImage;
    private List<ClientVip> clientVips;
    private List<Staff> staffs;
    /**
     * Server-side attachment names; getNoHttpAttachments matches http and https URIs against them
     * by substring.
     */
    private List<String> attachments;
    private List<Province> provinces;
    /**
     * Reused buffer that getTempAddress clears and refills on every call.
     */
    private List<ClientAddress> tempAddresses;
    /**
     * Customer id used by deleteClient and modify; it is 0 after clearData.
     */
    private long id;
    private CommonService commonService;
    private List<CustomerGroup> parentGroup;
    private List<CustomerGroup> childGroup;

    /**
     * Private, so instances come from getInstance or from reflective construction with
     * setAccessible.
     */
    private CustomerSession() {
        commonService = AppServiceManager.getCommonService();
    }

    /**
     * Volatile, so the double-checked locking below publishes a fully built instance to other
     * threads.
     */
    private static volatile CustomerSession instance;

    public static CustomerSession getInstance() {
        if (instance == null) {
            synchronized (CustomerSession.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new CustomerSession();
                }
            }
        }
        return instance;
    }

    public Observable<BaseResponse> deleteClient() {
        // Sends the current id as a one-element list; after clearData that id is 0.
        return customerService.deleteCustomers(Arrays.asList(getId()));
    }

    /**
     * Set with the other field initializers, which run before the constructor body whatever their
     * position in the class.
     */
    private final CustomerService customerService = AppServiceManager.getCustomerService();

    public Observable<BaseResponse> deleteAddress(int position) {

        return null;
    }

    public Observable<List<Province>> provinces() {
        // The service call runs on each subscription, on the subscriber's thread or scheduler, and
        // Observable.create routes any exception it throws to onError. The result is not stored,
        // so callers must pass it to setProvinces before provinceById can find anything.
        return Observable.create(new ObservableOnSubscribe<List<Province>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Province>> emitter) throws Exception {
                emitter.onNext(commonService.getProvinces());
                emitter.onComplete();
            }
        });
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public List<Province> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
    }

    public boolean isEditStatus() {
        return currentOperation == EDIT_STATUS;
    }

    public boolean isCreateStatus() {
        return currentOperation == CREATE_STATUS;
    }

    public boolean isEditAddressStatus() {
        return addressStatues == EDIT_ADDRESS_STATUS;
    }

    public boolean isCreateAddressStatus() {
        return addressStatues == CREATE_ADDRESS_STATUS;
    }

    /**
     * Linear scan that returns null when provinces was never set or when no id matches.
     */
    public Province provinceById(long id) {
        if (provinces != null) {
            for (Province province : provinces) {
                if (province.getId() == id) {
                    return province;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a null province, for a null city list or when no id matches.
     */
    public City cityById(Province province, long id) {
        if (province != null) {
            List<City> data = province.getCities().getData();
            if (data != null) {
                for (City city : data) {
                    if (city.getId() == id) {
                        return city;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Resets the form to empty values for a new entry. currentOperation, addressStatues,
     * attachments, staffs, provinces, captureImage and tempAddresses keep their values. addresses
     * gets a fresh list, so a list handed out earlier keeps its contents.
     */
    public void clearData() {
        setId(0L);
        setName("");
        setPhone("");
        setWechat("");
        setRemark("");
        setSeller_id(null);
        setVip_id(null);
        setOpening_balance(null);
        setIntergral(null);
        setChildGroup(null);
        setChildGroupIds(null);
        setClientVips(null);
        setParentGroup(null);
        setEnclosureUris(null);
        setUniqueEnclosureNames(null);
        setAddress(new ArrayList<ClientAddress>());
    }

    public void setUniqueEnclosureNames(List<String> uniqueEnclosureNames) {
        this.uniqueEnclosureNames = uniqueEnclosureNames;
    }

    public Observable<BaseResponse> submitImpl() {
        // Builds the request without calling submit, so the name check happens only if the caller
        // runs submit first.
        CustomerRequest customerRequest = getCustomerRequest();
        return customerService.create(customerRequest);
    }

    public List<ClientVip> getClientVips() {
        return clientVips;
    }

    public void setClientVips(List<ClientVip> clientVips) {
        this.clientVips = clientVips;
    }

    public List<Staff> getStaffs() {
        return staffs;
    }

    public void setStaffs(List<Staff> staffs) {
        this.staffs = staffs;
    }

    public void setEnclosureUris(List<Uri> enclosureUris) {
        this.enclosureUris = enclosureUris;
    }

    public List<String> getUniqueEnclosureNames() {
        return uniqueEnclosureNames;
    }

    public List<Uri> getEnclosureUris() {
        return enclosureUris;
    }

    @SubmitRes
    public int submit() {
        // TextUtils.isEmpty treats null and the empty string alike, so both a fresh form and a
        // cleared one yield NAME_EMPTY.
        if (TextUtils.isEmpty(name)) {
            return NAME_EMPTY;
        }
        return SUCCESS;
    }

    public void setCaptureImage(HashMap<Uri, String> captureImage) {
        this.captureImage = captureImage;
    }

    public HashMap<Uri, String> getCaptureImage() {
        return captureImage;
    }

    @android.support.annotation.NonNull
    private CustomerRequest getCustomerRequest() {
        // Shared by submitImpl and modify; building the request also rewrites uniqueEnclosureNames
        // as a side effect of the attachment step.
        CustomerRequest customerRequest = new CustomerRequest();
        customerRequest.setName(getName());
        customerRequest.setWechat(getWechat());
        customerRequest.setPhone(getPhone());
        customerRequest.setCustomergroups(getChildGroupIds());
        customerRequest.setOpening_balance(getOpening_balance());
        customerRequest.setIntegral(getIntergral());
        customerRequest.setAddress(addresses);
        customerRequest.setSeller_id(getSeller_id());
        customerRequest.setVip_id(getVip_id());
        customerRequest.setRemark(getRemark());
        // Attachment names are derived from enclosureUris anew each time a request is built.
        customerRequest.setAttachments(uniqueEnclosureNameByUris(enclosureUris));
        return customerRequest;
    }

    private List<String> uniqueEnclosureNameByUris(List<Uri> uris) {
        // With null uris the previous uniqueEnclosureNames is returned unchanged, and after
        // clearData that is null.
        if (uris != null) {
            // A new list replaces the field, which discards names from an earlier build; the
            // output order matches the order of uris.
            uniqueEnclosureNames = new ArrayList<>(uris.size());
            for (Uri uri : uris) {
                String path = uri.toString();
                // A URI with an http or https scheme is treated as already uploaded.
                String scheme = uri.getScheme();
                // A null scheme, or any scheme other than http and https, counts as a local file.
                // Example: a content URI gets FileUtils.md5 of its string followed by the current
                // millisecond count, so picking the same file at two moments yields two different
                // names.
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    uniqueEnclosureNames.add(FileUtils.md5(path) + System.currentTimeMillis());
                } else {
                    // A remote URI maps back to its known attachment name, or to the empty string
                    // when none matches.
                    uniqueEnclosureNames.add(getNoHttpAttachments(path));
                }
            }
        }
        return uniqueEnclosureNames;
    }


    /**
     * Substring search in which the first entry of attachments found inside path wins. Example:
     * with attachments a.png and b.png and a path ending in /files/b.png, the result is b.png. An
     * entry that is a suffix of another can match first, so list order matters.
     */
    public String getNoHttpAttachments(String path) {
        if (this.attachments != null) {
            for (String attachments : this.attachments) {
                if (path.contains(attachments)) {
                    return attachments;
                }
            }
        }
        return "";
    }

    public Observable<BaseResponse> modify() {
        // Sends the same request as a create, together with the current id; uniqueEnclosureNames
        // is rebuilt, so local files get fresh timestamped names again.
        return customerService.modify(getId(), getCustomerRequest());
    }


    public Observable<List<ClientVip>> allClientVips() {
        // Deferred like provinces(): each subscription queries the service again, and the result
        // is not kept in clientVips.
        return Observable.create(new ObservableOnSubscribe<List<ClientVip>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ClientVip>> emitter) throws Exception {
                emitter.onNext(AppServiceManager.getClientVipService().allClientVips());
                emitter.onComplete();
            }
        });
    }

    public Observable<List<Staff>> allStaffs() {
        // Deferred; each subscription reloads the staff list, and the staffs field changes only
        // through setStaffs.
        return Observable.create(new ObservableOnSubscribe<List<Staff>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Staff>> emitter) throws Exception {
                emitter.onNext(AppServiceManager.getStaffService().allStaffs());
                emitter.onComplete();
            }
        });
    }

    /**
     * Loads the parent-level groups; the children of one parent come from childGroup.
     */
    public Observable<List<CustomerGroup>> allGroups() {
        return Observable.create(new ObservableOnSubscribe<List<CustomerGroup>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<CustomerGroup>> emitter) throws Exception {
                emitter.onNext(AppServiceManager.getCustomerGroupService().parentCustomerGroups());
                emitter.onComplete();
            }
        });
    }

    /**
     * parentId is final so the anonymous subscriber can capture it for use at subscription time.
     */
    public Observable<List<CustomerGroup>> childGroup(final long parentId) {
        return Observable.create(new ObservableOnSubscribe<List<CustomerGroup>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<CustomerGroup>> emitter) throws Exception {
                emitter.onNext(AppServiceManager.getCustomerGroupService().customerGroupsOfParentId(parentId));
                emitter.onComplete();
            }
        });
    }

    public Observable<BaseResponse<JsonObject>> customerFinance(long id) {
        // Passes the service Observable straight through, with no caching.
        return customerService.customerFinance(id);
    }

    public List<ClientAddress> getTempAddress() {

        // One list is reused: each call clears it and copies the current addresses in. Editing it
        // leaves addresses untouched, but a later call overwrites what an earlier caller holds.
        // The ClientAddress objects themselves are shared, not copied.
        if (tempAddresses == null) {
            this.tempAddresses = new ArrayList<>();
        } else {
            this.tempAddresses.clear();
        }
        if (this.addresses != null) {
            this.tempAddresses.addAll(this.addresses);
        }
        return tempAddresses;
    }

    /**
     * Returns the field itself, so changes made through it change the form state.
     */
    public List<ClientAddress> getAddresses() {
        return addresses;
    }

    public CustomerService getCustomerService() {
        return customerService;
    }

    public Long getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(Long seller_id) {
        this.seller_id = seller_id;
    }

    public Long getVip_id() {
        return vip_id;
    }

    public void setVip_id(Long vip_id) {
        this.vip_id = vip_id;
    }

    public String getOpening_balance() {
        return opening_balance;
    }

    public void setOpening_balance(String opening_balance) {
        this.opening_balance = opening_balance;
    }

    public String getIntergral() {
        return intergral;
    }

    public void setIntergral(String intergral) {
        this.intergral = intergral;
    }

    public List<Long> getChildGroupIds() {
        return childGroupIds;
    }

    public void setChildGroupIds(List<Long> childGroupIds) {
        this.childGroupIds = childGroupIds;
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

    public void setAddress(List<ClientAddress> addresses) {
        this.addresses = addresses;
    }

    /**
     * Returns a boxed Integer, although currentOperation is an int.
     */
    public @OperationType
    Integer getCurrentOperation() {
        return currentOperation;
    }

    public void setCurrentOperation(@OperationType int currentOperation) {
        this.currentOperation = currentOperation;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public @AddressStatus
    int getAddressStatues() {
        return addressStatues;
    }

    public void setAddressStatues(@AddressStatus int addressStatues) {
        this.addressStatues = addressStatues;
    }

    public List<CustomerGroup> getParentGroup() {
        return parentGroup;
    }

    public void setParentGroup(List<CustomerGroup> parentGroup) {
        this.parentGroup = parentGroup;
    }

    public List<CustomerGroup> getChildGroup() {
        return childGroup;
    }

    public void setChildGroup(List<CustomerGroup> childGroup) {
        this.childGroup = childGroup;
    }
}
