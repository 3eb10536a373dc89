/*
 * Edits a single customer address, creating a new one or changing an existing one according to the
 * session's address status. In edit status a sticky event hands in the ClientAddress. Its fields
 * fill the form, with province and city resolved by id against the session's province list.
 * Tapping the area row opens the city picker, and its choice comes back as an event that sets
 * province and city. Results leave through RxBus as a new address, a delete request, or a refresh
 * after the incoming object was changed in place. The activity finishes before it posts.
 */
package com.solriro.zennelia.module.client.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.customer.CustomerSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.City;
import com.solriro.zennelia.domain.bean.Province;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.helper.AlertDialogHelper;
import com.solriro.zennelia.module.account.company.CityChoiceActivity;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class CustomerAddressActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_area)
    TextView tvArea;
    /**
     * The current area choice, set either by the picker's result or by resolving the edited
     * address's ids; each may be null when nothing is chosen.
     */
    private Province province;
    private City city;
    /**
     * Built fresh by complete() in create status; in edit status it is the object from the sticky
     * event, which modify() changes in place.
     */
    private ClientAddress clientAddress;
    private CustomerSession session;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = CustomerSession.getInstance();
        receiveEvent();
        initToolBar();
        SystemUtils.showKeyBoardWidthDelay(etConsignee);
    }

    @Override
    protected void onReceiveEvent(int tag, BaseEvent event) {
        super.onReceiveEvent(tag, event);
        if (tag == Event.EVENT_COMPANY_CITY_BACK) {
            refreshAddress(event);
        }
    }

    /**
     * 根据选中的省市刷新地区显示
     */
    private void refreshAddress(BaseEvent event) {
        // The picker's event carries a Tuple2 of province and city. Either part may be null and is
        // then left out of the label; a province alone shows just its name.
        Tuple2<Province, City> addressLabel = (Tuple2<Province, City>) event.getData();
        this.province = addressLabel._1;
        this.city = addressLabel._2;
        StringBuilder area = new StringBuilder(15);
        if (province != null) {
            area.append(province.getName());
        }
        if (city != null) {
            area.append(city.getName());
        }
        tvArea.setText(area.toString());
    }

    @Override
    protected void onReceiveStickyEvent(int tag, BaseEvent event) {
        super.onReceiveStickyEvent(tag, event);
        // Only applied in edit-address status, so in create status the form stays empty.
        if (tag == Event.EVENT_CUSTOMER_MODIFY_ADDRESS && session.isEditAddressStatus()) {
            clientAddress = (ClientAddress) event.getData();
            setupView();
        }
    }

    private void setupView() {
        if (clientAddress == null) return;
        String name = clientAddress.getName();
        if (!TextUtils.isEmpty(name)) {
            etConsignee.setText(name);
            // Puts the cursor after the prefilled name.
            etConsignee.setSelection(name.length());
        }
        etPhone.setText(clientAddress.getPhone());
        etDetailAddress.setText(clientAddress.getAddress());
        StringBuilder stringBuilder = new StringBuilder();
        // A zero id means none is set. The city is looked up only inside the resolved province: an
        // unknown province leaves the label empty and this.city unchanged, and a province with an
        // unknown city shows the province alone.
        if (clientAddress.getProvinceId() != 0) {
            Province province = session.provinceById(clientAddress.getProvinceId());
            this.province = province;
            if (province != null) {
                stringBuilder.append(province.getName());
            }
            if (province != null && clientAddress.getCityId() != 0) {
                City city = session.cityById(province, clientAddress.getCityId());
                if (city != null) {
                    stringBuilder.append(city.getName());
                }
                this.city = city;
            }
        }
        tvArea.setText(stringBuilder.toString());
    }

    private void initToolBar() {
        // The same status check is repeated inside both listeners, so the action taken follows the
        // status at click time.
        if (session.isCreateAddressStatus()) {
            toolbar.setRightText(getString(R.string.complete));
        } else {
            toolbar.setRightText(getString(R.string.delete));
            toolbar.setTitle(getString(R.string.edit_address));
        }
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.isCreateAddressStatus()) {
                    complete();
                } else {
                    delete();
                }
            }
        });
        // In edit status the left button saves the form through modify(); in create status it only
        // closes the screen.
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.isCreateAddressStatus()) {
                    finish();
                } else {
                    modify();
                }
            }
        });
    }

    /**
     * Writes the form back into the ClientAddress from the sticky event, so anyone holding that
     * object sees the change; the refresh event itself carries no data. An empty consignee stops
     * here with a prompt and the screen stays open. Province and city are overwritten only when a
     * choice exists.
     */
    private void modify() {
        String consignee = etConsignee.getText().toString();
        if (StringUtils.isEmpty(consignee)) {
            ToastUtils.showShort(App.getContext(), "请输入收货人");
            return;
        }
        clientAddress.setName(consignee);
        clientAddress.setPhone(etPhone.getText().toString());
        clientAddress.setAddress(etDetailAddress.getText().toString());
        if (city != null) {
            clientAddress.setCityId(city.getId());
        }
        if (province != null) {
            clientAddress.setProvinceId(province.getId());
        }
        finish();
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_REFRESH_ADDRESS));

    }

    /**
     * Nothing is removed here: after the user confirms, the screen closes and the address object
     * is posted for the receiver to delete.
     */
    private void delete() {
        //弹窗确认
        AlertDialogHelper.showDefaultAlertDialog(mContext, "将删除该地址", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_DELETE_ADDRESS, clientAddress));
            }
        });
    }

    /**
     * Builds a new non-default address from the form, with country id set to 1L and province and
     * city only when chosen, then closes and posts it.
     */
    private void complete() {
        if (!checkAddressLegal()) return;
        clientAddress = new ClientAddress();
        clientAddress.set_default(CustomerAddressAdapter.UN_DEFAULT);
        clientAddress.setAddress(etDetailAddress.getText().toString());
        if (city != null) {
            clientAddress.setCityId(city.getId());
        }
        if (province != null) {
            clientAddress.setProvinceId(province.getId());
        }
        clientAddress.setCountryId(1L);
        clientAddress.setName(etConsignee.getText().toString());
        clientAddress.setPhone(etPhone.getText().toString());
        finish();
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_CUSTOMER_ADDRESS, clientAddress));
    }

    /**
     * @return true通过检验
     */
    private boolean checkAddressLegal() {
        // Only the consignee is required; phone and detail address may be empty.
        if (TextUtils.isEmpty(etConsignee.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入收货人");
            return false;
        }
        return true;
    }

    @OnClick(R.id.rl_address)
    public void onClick() {
        // Without a cached province list, the list is fetched first. On success the picker opens,
        // the list is stored in the session, and the current choice is resolved again against the
        // fresh list so the sticky event carries objects from it. On failure only a toast shows
        // and the picker does not open.
        if (session.getProvinces() == null) {
            Disposable disposable = session.provinces()
                    .compose(RxUtils.<List<Province>>applySchedulers())
                    .subscribe(new Consumer<List<Province>>() {
                        @Override
                        public void accept(@NonNull List<Province> provinces) throws Exception {
                            startActivity(new Intent(mContext, CityChoiceActivity.class));
                            session.setProvinces(provinces);
                            Province selectedProvince = province == null ? null : session.provinceById(province.getId());
                            City selectedCity = selectedProvince == null || city == null ? null : session.cityById(selectedProvince, city.getId());
                            RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_COMPANY_CITY,
                                    Tuple3.create(selectedProvince, selectedCity, provinces)));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            ToastUtils.showShort(mContext, "获取地区失败");
                        }
                    });
            // The request's disposable joins the activity's disposables.
            getDisposables().add(disposable);
        } else {
            startActivity(new Intent(mContext, CityChoiceActivity.class));
            // With a cached list, the current province and city objects are sent as they are.
            RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_COMPANY_CITY, Tuple3.create(province, city, session.getProvinces())));
        }
    }
}
