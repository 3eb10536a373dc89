/*
 * Hosts the screen for creating or editing a customer, with a basics page and an address page in a
 * ViewPager kept in step with a segmented radio group. Both pages and this activity read and write
 * the shared CustomerSession singleton. It is cleared on start and, outside create status, filled
 * from a CustomerInfo carried by a sticky modify event. The toolbar's right button runs the
 * session's validation and then a create or a modify request. On success, local images are queued
 * for upload, the screen closes, and an RxBus event asks other screens to refresh.
 */
package com.solriro.zennelia.module.client.customer;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.CustomerSession;
import com.solriro.zennelia.common.utils.FileUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.CustomerInfo;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.client.CustomerGroup;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.BaseFragmentPagerAdapter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.client.NavAndPagerListener;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.upload.UploadManager;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends BaseActivity implements CustomerView {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.rb_basics_info)
    RadioButton rbBasicsInfo;
    @BindView(R.id.rb_address)
    RadioButton rbAddress;
    @BindView(R.id.sg_nav)
    SegmentedGroup sgNav;
    @BindView(R.id.vp_customer)
    ViewPager vpCustomer;
    private CustomerSession session;
    /**
     * Set from the "purchase_create" intent extra; it decides which event create() posts on
     * success: the new customer handed back, or a list refresh.
     */
    private boolean isPurchaseCreate;
    /**
     * Page order matters: index 0 is the basics page and index 1 the address page, matching the
     * two radio buttons in sgNav.
     */
    private List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_customer;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = CustomerSession.getInstance();
        // The session is a shared singleton, so it is cleared before this screen fills or reads
        // it, keeping values from an earlier screen out of this one.
        session.clearData();
        isPurchaseCreate = getIntent().getBooleanExtra("purchase_create", false);
        // Registers for RxBus events; sticky ones such as the customer-modify event arrive through
        // onReceiveStickyEvent below.
        receiveEvent();
        initToolBar();
        initView();
    }

    private void initView() {
        fragments = new ArrayList<>();
        fragments.add(new CustomerFragment());
        fragments.add(new CustomerAddressFragment());
        // The same listener object is registered on both the radio group and the pager, so a tab
        // change and a page swipe both report to it.
        NavAndPagerListener navAndPagerListener =
                new NavAndPagerListener(sgNav, vpCustomer);
        sgNav.setOnCheckedChangeListener(navAndPagerListener);
        vpCustomer.addOnPageChangeListener(navAndPagerListener);
        vpCustomer.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, null));
        // Checking the basics button selects the first tab on entry.
        sgNav.check(R.id.rb_basics_info);
    }

    public void initToolBar() {
        // Only edit status changes the right text and the title; in other states the layout's own
        // toolbar text stays.
        if (session.isEditStatus()) {//编辑状态
            toolbar.setRightText(getString(R.string.save));
            toolbar.setTitle("编辑客户");
        }
        // The right button is wired in every state; the choice between create and modify is made
        // later, in submit().
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComplete();
            }
        });
    }

    /**
     * On success, images are queued before finish(), and the detail screen is asked to refresh.
     * The callback's disposable joins the activity's disposables so it is tracked with the rest.
     */
    private void modify() {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(this) {
            @Override
            public void onResponse(BaseResponse response) {
                upLoadImageOnBackground();
                finish();
                RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_REFRESH_CLIENT_DETAIL_INFO));
            }
        };
        session.modify()
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    /**
     * session.submit() returns a status code rather than sending anything. SUCCESS starts the
     * request, NAME_EMPTY shows a prompt for a name, and any other code does nothing.
     */
    protected void onComplete() {
        switch (session.submit()) {
            case CustomerSession.SUCCESS:
                submit();
                break;
            case CustomerSession.NAME_EMPTY:
                ToastUtils.showShort(getApplicationContext(), "请输入姓名");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onReceiveStickyEvent(int tag, BaseEvent event) {
        super.onReceiveStickyEvent(tag, event);
        // In create status the event is ignored, so the form stays empty for a new customer.
        if (tag == Event.EVENT_CUSTOMER_MODIFY) {
            if (session.getCurrentOperation().intValue() != CustomerSession.CREATE_STATUS) {
                CustomerInfo customerInfo = (CustomerInfo) event.getData();
                setupSession(customerInfo);
            }
        }
    }

    /**
     * 1.设置主界面的编辑信息
     * 2.设置地址界面的编辑地址
     */
    private void setupSession(CustomerInfo customerInfo) {
        // Copies each editable field of the server's CustomerInfo into the session, converting
        // types on the way: attachment paths to Uris, group beans to CustomerGroup, and string ids
        // to Long.
        session.setId(customerInfo.getId());
        session.setName(customerInfo.getName());
        session.setPhone(customerInfo.getPhone());
        session.setRemark(customerInfo.getRemark1());
        session.setWechat(customerInfo.getWechat());

        List<String> attachments = customerInfo.getAttachments();
        session.setAttachments(attachments);
        // With null attachments the session gets null for them and the enclosure Uris are left as
        // they were.
        if (attachments != null) {
            List<Uri> uriList = new ArrayList<>();
            for (String path : attachments) {
                // Each stored relative path becomes an absolute remote URI, so "a/b.jpg" turns
                // into the fixed host plus "a/b.jpg". Because their scheme is http,
                // upLoadImageOnBackground() skips them.
                uriList.add(Uri.parse("http://image-bucket.example/" + path));
            }
            session.setEnclosureUris(uriList);
        }
        // Each group's parent_id goes through nullCheck with "0" as the fallback before parsing,
        // so a missing parent becomes 0L. A non-numeric id would throw NumberFormatException.
        if (customerInfo.getCustomergroups() != null) {
            List<CustomerGroup> groups = new ArrayList<>();
            for (CustomerInfo.CustomergroupsBean.DataBeanX dataBeanX : customerInfo.getCustomergroups().getData()) {
                groups.add(new CustomerGroup(
                        dataBeanX.getId(),
                        dataBeanX.getName(),
                        Long.valueOf(Preconditions.nullCheck(dataBeanX.getParent_id(), "0")).longValue()));
            }
            session.setChildGroup(groups);
        }

        session.setOpening_balance(customerInfo.getOpening_balance());
        session.setIntergral(customerInfo.getIntegral());

        // Null or empty seller and vip ids are skipped, leaving the session's value unchanged;
        // "42" becomes 42L, while a non-numeric string would throw NumberFormatException.
        if (!TextUtils.isEmpty(customerInfo.getSeller_id())) {
            session.setSeller_id(Long.valueOf(customerInfo.getSeller_id()));
        }
        if (!TextUtils.isEmpty(customerInfo.getVip_id())) {
            session.setVip_id(Long.valueOf(customerInfo.getVip_id()));
        }
        //编辑地址
        session.setAddress(getAddresses(customerInfo));
    }

    /**
     * Maps each address bean to a ClientAddress in the same order. Country, province and city ids
     * arrive as strings and are set only when non-empty; otherwise ClientAddress keeps its own
     * default for that id.
     */
    private List<ClientAddress> getAddresses(CustomerInfo customerInfo) {
        List<ClientAddress> addresses = new ArrayList<>();
        for (CustomerInfo.AddressesBean.DataBean dataBean : customerInfo.getAddresses().getData()) {
            ClientAddress address = new ClientAddress();
            address.setName(dataBean.getName());
            address.setPhone(dataBean.getPhone());
            address.setId(dataBean.getId());
            if (!TextUtils.isEmpty(dataBean.getCountry_id()))
                address.setCountryId(Long.valueOf(dataBean.getCountry_id()));
            if (!TextUtils.isEmpty(dataBean.getProvince_id()))
                address.setProvinceId(Long.valueOf(dataBean.getProvince_id()));
            if (!TextUtils.isEmpty(dataBean.getCity_id()))
                address.setCityId(Long.valueOf(dataBean.getCity_id()));
            address.setAddress(dataBean.getAddress());
            address.set_default(dataBean.getDefaultX());
            addresses.add(address);
        }
        return addresses;
    }

    /**
     * Create status posts a new customer; any other status updates the existing one through
     * modify().
     */
    public void submit() {
        if (session.isCreateStatus()) {
            create();
        } else {
            modify();
        }
    }

    private void create() {
        // This callback hides the progress itself in onResponse, before the upload and finish().
        OnProgressRequestCallback callback = new OnProgressRequestCallback<BaseResponse<Customer>>(this, false) {
            @Override
            public void onResponse(BaseResponse<Customer> response) {
                CustomerActivity.this.hideProgress();
                upLoadImageOnBackground();
                finish();
                //区分是哪个页面跳转过来的，刷新对应的页面
                if (isPurchaseCreate)
                    RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_LIST_CLIENT_CREATE_BACK, response.getResult()));
                else
                    RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_LIST_FILTER_REFRESH, 1));
            }
        };
        session.submitImpl()
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    /**
     * 添加图片上传任务
     */
    private void upLoadImageOnBackground() {
        // Pairs each enclosure Uri with the object key at the same index in the unique-name list,
        // so the two lists line up by position: Uri 0 uploads under name 0. Nothing happens when
        // either list is null or empty.
        List<String> uniqueEnclosureNames = session.getUniqueEnclosureNames();
        List<Uri> enclosureUris = session.getEnclosureUris();
        if (uniqueEnclosureNames != null) {
            if (uniqueEnclosureNames.size() != 0 && enclosureUris != null && enclosureUris.size() != 0) {
                UploadManager manager = UploadManager.getInstance();
                for (int i = 0; i < enclosureUris.size(); i++) {
                    Uri uri = enclosureUris.get(i);
                    // A Uri is resolved to a real file path first; if that gives an empty result,
                    // getMatisseCaptureFilePath is tried as the second resolver.
                    String path = FileUtils.getRealPathFromUri(mContext, uri);
                    String objectKey = uniqueEnclosureNames.get(i);
                    if (TextUtils.isEmpty(path))
                        path = FileUtils.getMatisseCaptureFilePath(mContext, uri);
                    // Remote URIs (an http or https scheme), which are existing attachments, are
                    // not uploaded again.
                    if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())) {
                        manager.addUploadTaskByPath("image/*", path, objectKey);
                    }
                }
                // The upload service is started once, after every task in the loop has been
                // queued.
                manager.startService();
            }
        }
    }
}
