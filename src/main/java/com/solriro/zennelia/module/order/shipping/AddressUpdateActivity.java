/*
 * Creates or edits one address for a client. When the CLIENT_ADDRESS_ID extra is missing it builds
 * a new Address from the form. Otherwise the presenter fetches the address, addressObtain fills
 * the form, and saving edits that same object. Province and city are picked in CityChoiceActivity
 * through an RxBus exchange: a sticky EVENT_COMPANY_CITY event goes out and an
 * EVENT_COMPANY_CITY_BACK event comes back. A successful save posts
 * EVENT_CUSTOMR_ADDRESS_LIST_FRESH, so an open address list reloads, and then closes the screen.
 */
package com.solriro.zennelia.module.order.shipping;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.CustomerSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.Address;
import com.solriro.zennelia.domain.bean.City;
import com.solriro.zennelia.domain.bean.Province;
import com.solriro.zennelia.helper.AlertDialogHelper;
import com.solriro.zennelia.module.account.company.CityChoiceActivity;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddressUpdateActivity extends MvpBaseActivity<ShippingOrderAddressPresenter> implements ShippingOrderAddressView {

  @BindView(R.id.toolbar) ToolbarCompat toolbar;

  @BindView(R.id.et_consignee) EditText etConsignee;
  @BindView(R.id.et_phone) EditText etPhone;
  @BindView(R.id.tv_area) TextView tvArea;
  @BindView(R.id.et_detail_address) EditText etDetailAddress;
  @BindView(R.id.rl_address) RelativeLayout rlAddress;

  /**
   * Current province and city; set from the city picker's reply or resolved from the fetched
   * address's ids, and null when neither has happened.
   */
  private Province mProvince;
  private City mCity;
  /**
   * Shared session that holds the province list used for the picker and for resolving ids in
   * setupView.
   */
  private CustomerSession session;
  private long addressId; // 地址id
  private long customerId; // 客户id
  private String clientType;
  /**
   * Null in create mode and until the fetch returns; saving an edit is skipped while it is null.
   */
  private Address address; // 用于当前地址的编辑使用

  @Override protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    receiveEvent();

    session = CustomerSession.getInstance();
    initData();
    initToolBar();
    // Province data is fetched asynchronously and stored in the session; setupView's lookups use
    // whatever the session holds when the address arrives.
    initCityList();
    if (!isCreateAddress()) {
      mPresenter.addressById(addressId);
    }
    SystemUtils.showKeyBoardWidthDelay(etConsignee);
  }

  private void initData() {
    customerId = getIntent().getLongExtra("CLIENT_ID", -1);
    addressId = getIntent().getLongExtra("CLIENT_ADDRESS_ID", -1);
    clientType = getIntent().getStringExtra("CLIENT_TYPE");
  }

  private boolean isCreateAddress() {
    // -1 is the default from initData when the caller passed no address id, which means a new
    // address.
    return addressId == -1;
  }

  private void initToolBar() {
    toolbar.setRightImageVisibility(View.GONE);
    toolbar.setRightButtonVisibility(View.VISIBLE);
    toolbar.setRightText(getText(R.string.cancel));
    // The second setRightText wins, so the right button shows the finish label.
    toolbar.setRightText(getText(R.string.finish));
    toolbar.setRightButtonVisibility(View.VISIBLE);

    if (isCreateAddress()) {
      toolbar.setTitle(getString(R.string.create_address));
    } else {
      toolbar.setTitle(getString(R.string.edit_address));
    }
    toolbar.setOnLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    toolbar.setOnRightClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Only the consignee name is required; empty phone or area still saves.
        if (!checkAddressLegal()) {
          return;
        }
        if (isCreateAddress()) {
          mPresenter.createAddress(getCustomerAddress());
        } else if (address != null) {
          // The fetched object is changed in place with the form values and then sent whole, so
          // fields the form lacks keep their fetched values.
          localAddressUpdate();
          mPresenter.upDateAddress(addressId, address);
        }
      }
    });
    // throttleFirst drops further taps for 300 ms after one is handled, so a double tap opens the
    // picker only once.
    RxView.clicks(rlAddress).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
      @Override public void accept(Object o) throws Exception {
        toChoiceCity();
      }
    });
  }

  private void localAddressUpdate() {
    String consignee = etConsignee.getText().toString();
    String phone = etPhone.getText().toString().trim();
    String detailAddress = etDetailAddress.getText().toString();
    address.setName(consignee);
    address.setPhone(phone);
    address.setAddress(detailAddress);
    // Province and city names are overwritten only when one is picked or resolved. Their ids are
    // written together with the names.
    if (mProvince != null) {
      address.setProvince(mProvince.getName());
      address.setProvinceId(String.valueOf(mProvince.getId()));
    }
    if (mCity != null) {
      address.setCity(mCity.getName());
      address.setCityId(String.valueOf(mCity.getId()));
    }
  }

  private void toChoiceCity() {
    startActivity(new Intent(mContext, CityChoiceActivity.class));
    // The event is sticky, so the picker can still receive the current province, city and province
    // list if it subscribes after this post.
    RxBus.getInstance().postSticky(new BaseEvent<Tuple3>(Event.EVENT_COMPANY_CITY, Tuple3.create(mProvince, mCity, session.getProvinces())));
  }

  private void showTip() {
    AlertDialogHelper.showDefaultAlertDialog(mContext, "温馨提示", "退出编辑所填写的信息将不会保存",
      new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          finish();
        }
      });
  }

  private void initCityList() {
    session.provinces().compose(RxUtils.<List<Province>>applySchedulers()).subscribe(new Consumer<List<Province>>() {
      @Override public void accept(@NonNull List<Province> provinces) throws Exception {
        session.setProvinces(provinces);
      }
    });
  }

  @Override protected void onReceiveEvent(int what, BaseEvent event) {
    super.onReceiveEvent(what, event);
    if (what == Event.EVENT_COMPANY_CITY_BACK) {
      refreshAddress(event);
    }
  }

  private void refreshAddress(BaseEvent event) {
    // The reply carries province then city; either may be null, and only non-null names are joined
    // into the area text.
    Tuple2 tuple2 = (Tuple2) event.getData();
    mProvince = (Province) tuple2._1;
    mCity = (City) tuple2._2;

    StringBuilder sb = new StringBuilder(15);
    if (mProvince != null) {
      sb.append(mProvince.getName());
    }
    if (mCity != null) {
      sb.append(mCity.getName());
    }
    tvArea.setText(sb.toString());
  }

  private void setupView(){
    if(address == null) {
      return;
    }
// 设置姓名的查看
    String consignee = address.getName();
    if (!TextUtils.isEmpty(consignee)) {
      etConsignee.setText(consignee);
      // Moves the cursor after the prefilled name so typing continues at the end.
      etConsignee.setSelection(consignee.length());
    }
    //phone
    String phone = address.getPhone();
    etPhone.setText(phone);
    // 设置详细地址
    String detailAddress = address.getAddress();
    etDetailAddress.setText(detailAddress);
    // 设置地址
    StringBuilder sb = new StringBuilder();
    long provinceId = stringToLong(address.getProvinceId());
    long cityId = stringToLong(address.getCityId());
    // A zero id means none: the city is looked up only once its province resolves, and when a
    // lookup finds nothing the area text stays empty.
    if (provinceId != 0) {
      mProvince = session.provinceById(provinceId);
      if (mProvince != null) {
        sb.append(mProvince.getName());
        if (cityId != 0) {
          mCity = session.cityById(mProvince, cityId);
          if (mCity != null) {
            sb.append(mCity.getName());
          }
        }
      }
    }
    tvArea.setText(sb.toString());
  }

  /**
   * Empty or unparsable text gives 0, which setupView reads as no id; "12" gives 12.
   */
  private long stringToLong(String value) {
    try {
      if (TextUtils.isEmpty(value)) {
        return 0;
      }
      return Long.valueOf(value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_new_address;
  }

  private boolean checkAddressLegal() {
    if (TextUtils.isEmpty(etConsignee.getText().toString())) {
      ToastUtils.showShort(mContext, "请输入收货人");
      return false;
    }
    return true;
  }

  @Override public void addressObtain(Address address) {
    this.address = address;
    setupView();
  }

  @Override public void onFinish() {
    // Tells the address list to reload before this screen closes.
    RxBus.getInstance().post(new BaseEvent(Event.EVENT_CUSTOMR_ADDRESS_LIST_FRESH));
    finish();
  }

  /**
   * Builds a new address for the create path from the form and the client extras; province and
   * city are set only when picked.
   */
  public Address getCustomerAddress() {
    Address address = new Address();
    address.setAddressableId(customerId);
    address.setAddressType(clientType);
    address.setName(etConsignee.getText().toString());
    address.setPhone(etPhone.getText().toString());
    address.setAddress(etDetailAddress.getText().toString());
    if (mCity != null) {
      address.setCity(mCity.getName());
      address.setCityId(String.valueOf(mCity.getId()));
    }
    address.setCountryId("1");
    if (mProvince != null) {
      address.setProvince(mProvince.getName());
      address.setProvinceId(String.valueOf(mProvince.getId()));
    }
    return address;
  }
}
