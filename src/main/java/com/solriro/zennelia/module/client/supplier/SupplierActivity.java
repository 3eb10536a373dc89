/*
 * Runs the screen for creating or editing a supplier. Two pager pages, basic info and addresses,
 * share the SupplierSession singleton; this activity clears the session on start and, in edit
 * status, fills it from a sticky EVENT_SUPPLIER_MODIFY event. The toolbar's right button calls
 * onComplete, which runs the info fragment's check, then the session's validation, then create()
 * or modify() depending on the session's create status. On a successful response the activity
 * queues locally picked attachment images for background upload, finishes, and posts an RxBus
 * event so list or detail screens reload.
 */
package com.solriro.zennelia.module.client.supplier;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.SupplierSession;
import com.solriro.zennelia.common.utils.FileUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.SupplierInfo;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SupplierActivity extends BaseActivity{
    /**
     * Process-wide session shared with both pager fragments; the form data lives here, not in this
     * activity.
     */
    private SupplierSession session;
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
    private SupplierFragment supplierFragment;
    /**
     * Read from the "purchase_create" intent extra, which defaults to false; it only decides which
     * event create() posts after success.
     */
    private boolean isPurchaseCreate;


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = SupplierSession.getInstance();
        // Runs before receiveEvent(), so values left by an earlier supplier screen are dropped
        // before this screen's events can set new ones.
        session.clearData();
        isPurchaseCreate = getIntent().getBooleanExtra("purchase_create", false);
        receiveEvent();
        initToolBar();
        initView();
    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        supplierFragment = new SupplierFragment();
        fragments.add(supplierFragment);
        fragments.add(new SupplierAddressFragment());
        // One listener handles both directions: checking a segment moves the pager, and swiping
        // the pager checks the matching segment.
        NavAndPagerListener navAndPagerListener = new NavAndPagerListener(sgNav, vpCustomer);
        sgNav.setOnCheckedChangeListener(navAndPagerListener);
        vpCustomer.addOnPageChangeListener(navAndPagerListener);
        vpCustomer.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, null));
        // Checking the first segment explicitly selects the basic-info page at start.
        sgNav.check(R.id.rb_basics_info);
    }

    public void initToolBar() {
        // In create status the title and right text stay as the layout sets them. The click
        // listener below is attached in both statuses.
        if(!session.isCreateStatus()){
            toolbar.setTitle(getString(R.string.edit_supplier));
            toolbar.setRightText(getString(R.string.save));
        }
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComplete();
            }
        });
    }

    /**
     * 修改供应商操作
     */
    private void modify() {
        OnProgressRequestCallback subscriber = new OnProgressRequestCallback(this) {
            @Override
            public void onResponse(BaseResponse response) {
                //上传图片
                upLoadImageOnBackground();
                finish();
                RxBus.getInstance().post(new BaseEvent(Event.EVENT_REFRESH_CLIENT_DETAIL_INFO));
            }
        };
        // Progress handling and error reporting come from OnProgressRequestCallback. The
        // disposable goes into the activity's collection, so the request is tied to this screen.
        session.modify().compose(RxUtils.<BaseResponse>applySchedulers()).subscribe(subscriber);
        getDisposables().add(subscriber.getDisposable());
    }

    protected void onComplete() {
        // The fragment's own check runs first; if it fails, nothing else happens here.
        if (supplierFragment == null || !supplierFragment.check()){
            return;
        }
        // submit() returns a status code. NAME_EMPTY shows a toast, SUCCESS sends the request, and
        // any other code is ignored without feedback.
        switch (session.submit()){
            case SupplierSession.NAME_EMPTY:
                ToastUtils.showShort(getApplicationContext(), "请输入姓名");
                break;
            case SupplierSession.SUCCESS:
                submit();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onReceiveStickyEvent(int code, BaseEvent event) {
        super.onReceiveStickyEvent(code, event);
        // Only edit status uses the event; its data must be a SupplierInfo, or the cast throws
        // ClassCastException.
        if(code == Event.EVENT_SUPPLIER_MODIFY && !session.isCreateStatus()){
            SupplierInfo supplierInfo = (SupplierInfo) event.getData();
            toolbar.setTitle("编辑供应商");
            initToolBar();
            setupSession(supplierInfo);
        }
    }

    private void setupSession(SupplierInfo supplierInfo) {
        session.setId(supplierInfo.getId());
        session.setName(supplierInfo.getName());
        session.setPhone(supplierInfo.getPhone());
        session.setRemark(supplierInfo.getRemark1());
        session.setWechat(supplierInfo.getWechat());
        session.setDebt(supplierInfo.getDebt());
        session.setAddress(getAddresses(supplierInfo));
        session.setReturnWarningStatus(supplierInfo.getReturnWarningStatus());
        session.setReturnWarningDay(supplierInfo.getReturnWarningDay());
        session.setReturnWarningType(supplierInfo.getReturnWarningType());

        // Attachment names become remote URIs by prefixing the attachment host, so every such URI
        // has the http scheme and is skipped by the upload loop. If the list is null, the enclosure
        // URIs stay as the cleared session left them.
        List<String> attachments = supplierInfo.getAttachments();
        session.setAttachments(attachments);
        if(attachments !=null){
            List<Uri> uris = new ArrayList<>();
            for (String attachment : attachments) {
                uris.add(Uri.parse("http://attachments.example/" + attachment));
            }
            session.setEnclosureUris(uris);
        }

    }

    /**
     * Returns an empty list when the supplier has no address block. Each numeric id string is
     * converted only when non-empty, so "32" becomes 32L and "" leaves the ClientAddress default.
     * A non-numeric string makes Long.valueOf throw NumberFormatException.
     */
    private List<ClientAddress> getAddresses(SupplierInfo supplierInfo) {
        List<ClientAddress> clientAddresses = new ArrayList<>();
        if (supplierInfo.getAddresses()!=null){
            for (SupplierInfo.AddressesBean.DataBean item: supplierInfo.getAddresses().getData()) {
                ClientAddress address = new ClientAddress();
                address.setName(item.getName());
                address.setPhone(item.getPhone());
                address.setId(item.getId());
                address.setAddress(item.getAddress());
                address.set_default(item.getDefaultX());
                if (!TextUtils.isEmpty(item.getProvince_id())){
                    address.setProvinceId(Long.valueOf(item.getProvince_id()));
                }
                if (!TextUtils.isEmpty(item.getCity_id())){
                    address.setCityId(Long.valueOf(item.getCity_id()));
                }
                if (!TextUtils.isEmpty(item.getCountry_id())){
                    address.setCountryId(Long.valueOf(item.getCountry_id()));
                }
                clientAddresses.add(address);
            }
        }

        return clientAddresses;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier;
    }

    /**
     * The session's create status selects the request: create() posts a new supplier, and modify()
     * updates the loaded one.
     */
    public void submit()  {
        if(session.isCreateStatus()){
            create();
        } else {
            modify();
        }

    }

    private void create() {
        OnProgressRequestCallback<BaseResponse<Supplier>> subscriber = new OnProgressRequestCallback<BaseResponse<Supplier>>(this,false) {
            @Override
            public void onResponse(BaseResponse<Supplier> response) {
                // Progress is hidden by hand here, before finishing, because of how this callback
                // was constructed.
                hideProgress();
                //上传图片
                upLoadImageOnBackground();
                finish();
                // In the purchase flow the created Supplier from the response is handed back to
                // the caller. Otherwise the list is asked to refresh, with the integer 2 as event
                // data.
                if (isPurchaseCreate){
                    RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_LIST_CLIENT_CREATE_BACK,response.getResult()));
                } else {
                    RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_LIST_FILTER_REFRESH,Integer.valueOf(2)));
                }
            }
        };

        // Schedulers are set explicitly, io for the request and main for the result, so finish()
        // and the RxBus posts run on the UI thread.
        session.submitImpl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        getDisposables().add(subscriber.getDisposable());
    }


    private void upLoadImageOnBackground() {

        List<String> enclosureName = session.getUniqueEnclosureNames();
        List<Uri> enclosureUri = session.getEnclosureUris();
        if (enclosureName==null||enclosureName.size()==0||enclosureUri ==null||enclosureUri.size()==0){
            return;
        }
        UploadManager uploadManager = UploadManager.getInstance();
        // The loop runs over the URI count and reads the name at the same index, so the names list
        // must be at least as long as the URI list.
        for (int i = 0; i < enclosureUri.size() ; i++) {
            Uri uri = enclosureUri.get(i);
            // When the content resolver gives no path, the camera-capture path lookup is tried
            // instead.
            String realPathFromUri = FileUtils.getRealPathFromUri(mContext,uri);
            if (TextUtils.isEmpty(realPathFromUri)){
                realPathFromUri = FileUtils.getMatisseCaptureFilePath(mContext,uri);
            }
            String objectKey = enclosureName.get(i);
            // 远程地址的附件已上传过，只上传本地文件
            if(!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())){
                uploadManager.addUploadTaskByPath("image/*",realPathFromUri,objectKey);
            }

        }
        uploadManager.startService();
    }
}
