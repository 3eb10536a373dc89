/*
 * Edits one supplier address without contacting the server. In create-address status it builds a
 * new address; in edit status it works on the ClientAddress delivered by a sticky
 * EVENT_CUSTOMER_MODIFY_ADDRESS event. The area row opens CityChoiceActivity with the current
 * province, city and province list as a sticky event, and the choice returns through
 * EVENT_COMPANY_CITY_BACK. Leaving the screen posts EVENT_CUSTOMER_ADDRESS with a new address,
 * EVENT_DELETE_ADDRESS with the edited one, or EVENT_REFRESH_ADDRESS after changing the edited
 * object in place.
 */
package com.solriro.zennelia.module.client.supplier;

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
import com.solriro.zennelia.application.session.customer.SupplierSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.City;
import com.solriro.zennelia.domain.bean.Province;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.module.account.company.CityChoiceActivity;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SupplierAddressActivity extends BaseActivity {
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
    private SupplierSession session;
    /**
     * In edit status this is the object carried by the sticky event, and doModify changes it in
     * place. complete() replaces it with a new instance.
     */
    private ClientAddress clientAddress;
    @BindView(R.id.tv_area)
    TextView tvArea;
    /**
     * Current area selection, set by the picker event or from stored ids in setupView. While null,
     * the matching id on the address is left unchanged.
     */
    private Province province;
    private City city;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = SupplierSession.getInstance();
        receiveEvent();
        initToolBar();
        SystemUtils.showKeyBoardWidthDelay(etConsignee);
    }

    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        super.onReceiveEvent(code, event);
        if(code == Event.EVENT_COMPANY_CITY_BACK){
            refreshAddress(event);
        }
    }

    private void refreshAddress(BaseEvent event) {
        // Unchecked cast: the event data must be a Tuple2 of Province and City, and either may be
        // null. The area text is the province name followed directly by the city name, with no
        // separator.
        Tuple2<Province,City> tuple2 = (Tuple2<Province, City>) event.getData();
        province = tuple2._1;
        city = tuple2._2;
        StringBuilder sb = new StringBuilder(15);
        if(province !=null){
            sb.append(province.getName());
        }
        if(city !=null){
            sb.append(city.getName());
        }
        tvArea.setText(sb.toString());

    }

    @Override
    protected void onReceiveStickyEvent(int code, BaseEvent event) {
        super.onReceiveStickyEvent(code, event);
        // Only edit status loads the delivered address; in create status the form starts empty.
        if(code == Event.EVENT_CUSTOMER_MODIFY_ADDRESS &&
                session.isEditAddressStatus()){
            clientAddress = (ClientAddress) event.getData();
            setupView();
        }
    }

    private void setupView() {
        // With no address, the fields stay empty and province and city stay unset.
        if(clientAddress == null){
            return;
        }
        String name = clientAddress.getName();
        if (!TextUtils.isEmpty(name)) {
            etConsignee.setText(name);
            //光标移动到末尾
            etConsignee.setSelection(name.length());
        }
        etPhone.setText(clientAddress.getPhone());
        etDetailAddress.setText(clientAddress.getAddress());
        StringBuilder sb = new StringBuilder();
        // An id of 0 counts as unset. The city is looked up only inside a province that was found.
        if(clientAddress.getProvinceId() != 0L){
            province = session.provinceById(clientAddress.getProvinceId());
            if(province !=null){
                sb.append(province.getName());
            }
            if(province !=null && clientAddress.getCityId()!=0L){
                city = session.cityById(province,clientAddress.getCityId());
                if(city !=null){
                    sb.append(city.getName());
                }
            }
        }

        tvArea.setText(sb.toString());

    }

    private void initToolBar() {
        // In create status, right saves a new address and left simply finishes, dropping the
        // input. In edit status, right deletes the address and left saves the changes through
        // doModify.
        if (session.isCreateAddressStatus()){
            toolbar.setRightText(getString(R.string.complete));
        }else {
            toolbar.setRightText(getString(R.string.delete));
            toolbar.setTitle(getString(R.string.edit_address));
        }
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.isCreateAddressStatus()) {
                    complete();
                }else {
                    delete();
                }
            }
        });
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(session.isCreateAddressStatus()){
                    finish();
                }else{
                    doModify();
                }
            }
        });

    }

    /**
     * Requires a non-empty consignee name. The new values are written into the existing object,
     * and province and city ids are replaced only when a new selection exists; the country id is
     * never touched.
     */
    private void doModify() {
        String name = etConsignee.getText().toString();
        if(StringUtils.isEmpty(name)){
            ToastUtils.showShort(App.getContext(), "请输入收货人");
            return;
        }
        clientAddress.setName(name);
        clientAddress.setPhone(etPhone.getText().toString());
        clientAddress.setAddress(etDetailAddress.getText().toString());
        if(city !=null){
            clientAddress.setCityId(city.getId());
        }
        if(province !=null){
            clientAddress.setProvinceId(province.getId());
        }
        finish();
        RxBus.getInstance().post(new BaseEvent(Event.EVENT_REFRESH_ADDRESS));
    }

    private void delete() {
        finish();
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_DELETE_ADDRESS,clientAddress));

    }

    private void complete() {
        if(!checkAddressLegal()){
            return;
        }
        clientAddress = new ClientAddress();
        // New addresses always start as non-default, and the country id is set to 1.
        clientAddress.set_default(SupplierAddressAdapter.UN_DEFAULT);
        clientAddress.setAddress(etDetailAddress.getText().toString());
        if(city !=null){
            clientAddress.setCityId(city.getId());
        }
        if(province !=null){
            clientAddress.setProvinceId(province.getId());
        }
        clientAddress.setCountryId(1L);
        clientAddress.setName(etConsignee.getText().toString());
        clientAddress.setPhone(etPhone.getText().toString());
        // The activity finishes before posting, so whoever listens for EVENT_CUSTOMER_ADDRESS
        // receives the finished address object.
        finish();
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_CUSTOMER_ADDRESS, clientAddress));

    }

    /**
     * 校验是否填写收货人
     */
    private boolean checkAddressLegal() {
        if (TextUtils.isEmpty(etConsignee.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入收货人");
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @OnClick(R.id.rl_address)
    public void onClick() {
        // Provinces are fetched once and cached in the session. In the fetch path, the current
        // selection is looked up again by id in the fetched list, so a province with id 5 becomes
        // the list's own object. In the cached path, the objects are passed on as they are. A
        // failed fetch shows a toast and opens nothing.
        if(session.getProvinces()==null){
            session.provinces().compose(RxUtils.<List<Province>>applySchedulers()).subscribe(new Consumer<List<Province>>() {
                @Override
                public void accept(@NonNull List<Province> provinces) throws Exception {
                    startActivity(new Intent(mContext, CityChoiceActivity.class));
                    session.setProvinces(provinces);
                    Province selectedProvince = province == null ? null : session.provinceById(province.getId());
                    City selectedCity = (selectedProvince == null || city == null) ? null : session.cityById(selectedProvince, city.getId());
                    RxBus.getInstance().postSticky(new BaseEvent(Event.EVENT_COMPANY_CITY, Tuple3.create(selectedProvince,selectedCity,provinces)));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    ToastUtils.showShort(mContext, "获取地区失败");
                }
            });
        }else{
            startActivity(new Intent(mContext,CityChoiceActivity.class));
            // Posted as sticky, so CityChoiceActivity still receives the data even though it
            // subscribes after this call.
            RxBus.getInstance().postSticky(new BaseEvent(Event.EVENT_COMPANY_CITY,Tuple3.create(province,city,session.getProvinces())));
        }

    }
}
