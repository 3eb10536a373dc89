/*
 * Shows a client's addresses in a pull-to-refresh list so one can be picked, in one of two modes
 * chosen by the "function" intent extra. AddressPresenter loads the list. AddressAdapter draws
 * each CommonWrap row and reports which one is checked, and the activity keeps exactly one row
 * checked as the user taps. In shipping-order mode the toolbar's right button binds the checked
 * address to the order through the presenter. In shop-cart mode the checked address is published
 * on RxBus when the activity is destroyed. Any other mode value stops creation with an exception.
 */
package com.solriro.zennelia.module.order.shipping;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.CommonWrap;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.bean.Address;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;

import java.util.List;

/**
 * 用于收货地址的
 */
public class AddressActivity extends MvpBaseActivity<AddressPresenter> implements AddressView {
  @BindView(R.id.toolbar) ToolbarCompat toolbar;
  @BindView(R.id.listView) ListView listView;
  /**
   * Bound with an id from com.solriro.duokexiao.R rather than com.solriro.zennelia.R, and the binding
   * class looks it up the same way.
   */
  @BindView(com.solriro.duokexiao.R.id.refreshContainer) RefreshContainer refreshContainer;

  /**
   * Values of the "function" intent extra; initData rejects any other value, including the -1
   * default used when the extra is missing.
   */
  public static final int FUNCTION_SHIPPING_ORDER = 1;// 功能为配送单中使用
  public static final int FUNCTION_SHOP_CART = 2; // 参与购物车功能
  /**
   * Read once in initData; onDestroy switches on it again to decide whether the selection is
   * published.
   */
  private int currentFunction; // 功能type
  private long clientId;
  private String clientType; // 参数customer/supplier。。。
  /**
   * Starts from the CLIENT_ADDRESS_ID extra (-1 when absent), follows row taps, and is matched in
   * addressLoaded to pre-check a row.
   */
  private long addressId;
  private long shippingOrderId; // 用于配送单的使用
  /**
   * Null until the first non-empty load; the adapter is built with this null, and getChecked copes
   * with a null list.
   */
  private List<CommonWrap<Address>> addresses; // 地址列表
  private AddressAdapter adapter;

  @Override protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // initData runs before initView because the header and refresh listeners read clientId and
    // clientType. The refresh starts last, after its listener exists.
    receiveEvent();
    initData();
    initView();
    // Starting the refresh fires the listener set in initView, so the first load takes the same
    // path as a pull-down.
    refreshContainer.startRefresh();
  }

  private void initData() {
    currentFunction = getIntent().getIntExtra("function", -1);
    switch (currentFunction) {
      case FUNCTION_SHIPPING_ORDER:
        shippingOrderFunction();
        break;
      case FUNCTION_SHOP_CART:
        shopCartFunction();
        break;
      default:
        // Creation fails here when the caller did not pass a supported mode.
        throw new IllegalArgumentException("unSupport function type please put legal intent data of Extra.FUNCTION");
    }
  }

  // 下单的时候需要address
  private void shopCartFunction() {
    clientId = getIntent().getLongExtra("CLIENT_ID", -1);
    addressId = getIntent().getLongExtra("CLIENT_ADDRESS_ID", -1);
    clientType = getIntent().getStringExtra("CLIENT_TYPE");

    // No right button in this mode; the chosen address is handed back from onDestroy, so leaving
    // by the back arrow is how a selection is confirmed.
    toolbar.setRightButtonVisibility(View.GONE);
    toolbar.setLeftImageVisibility(View.VISIBLE);
    toolbar.setLeftDrawable(ContextCompat.getDrawable(mContext, R.mipmap.toolbar_ic_back));
    toolbar.setOnLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  // 配送单底部way1,选择其他的地址
  private void shippingOrderFunction() {
    clientId = getIntent().getLongExtra("CLIENT_ID", -1);
    clientType = getIntent().getStringExtra("CLIENT_TYPE");
    shippingOrderId = getIntent().getLongExtra("shipping_order_id", -1);
    addressId = getIntent().getLongExtra("CLIENT_ADDRESS_ID", -1);
    toolbar.setLeftButtonVisibility(View.VISIBLE);
    toolbar.setLeftText(getString(R.string.cancel));
    toolbar.setOnLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    toolbar.setOnRightClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Ignores the tap when the order id extra was missing or no row is checked; on success the
        // presenter calls onFinish.
        if (shippingOrderId == -1 || adapter.getChecked() == null) {
          return;
        }
        mPresenter.bindAddress(shippingOrderId, adapter.getChecked().getId());
      }
    });
  }

  @Override protected void onReceiveEvent(int action, BaseEvent event) {
    super.onReceiveEvent(action, event);
    // AddressUpdateActivity posts this event after creating or updating an address, so the list
    // reloads with the new data.
    if (action == Event.EVENT_CUSTOMR_ADDRESS_LIST_FRESH) {
      refreshContainer.startRefresh();
    }
  }

  private void initView() {
    adapter = new AddressAdapter(addresses, mContext);
    // The header is inflated with the list as parent but not attached, so its layout params apply;
    // addHeaderView then places it at position 0.
    View header = getLayoutInflater().inflate(R.layout.item_shipping_header2, listView, false);
    DrawableTextView tv = (DrawableTextView) header.findViewById(R.id.create_consignee);
    Drawable createAddressDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_primary_add);
    tv.setDrawable(0, createAddressDrawable, createAddressDrawable.getIntrinsicWidth(), createAddressDrawable.getIntrinsicHeight());
    tv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(mContext, AddressUpdateActivity.class);
        intent.putExtra("CLIENT_ID", clientId);
        intent.putExtra("CLIENT_TYPE", clientType);
        startActivity(intent);
      }
    });
    listView.addHeaderView(header);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header is at position 0, so rows are offset by one: tapping position 3 selects
        // addresses.get(2).
        if (position != 0) {
          CommonWrap<Address> commonWrap = addresses.get(position - 1);
          Address address = commonWrap.getData();
          // Clearing every row before checking the tapped one keeps at most one checked, which
          // getChecked depends on.
          CommonWrap.allUnChecked(addresses);
          commonWrap.setChecked(true);
          // Keeping the id means a later reload re-checks this row in addressLoaded.
          addressId = address.getId();
          adapter.notifyDataSetChanged();
        }
      }
    });

    refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);
    refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.addressList(refreshContainer, clientId, clientType);
      }
    });
  }

  @Override protected void onDestroy() {
    // Only shop-cart mode reports the selection, and it does so however the activity is left.
    switch (currentFunction) {
      case FUNCTION_SHOP_CART:
        castAddress();
        break;
      case FUNCTION_SHIPPING_ORDER:
        break;
    }
    super.onDestroy();
  }

  private void castAddress() {
    Address checked = adapter.getChecked();
    if (checked != null) {
      // Serialising the Address and reading it back as ClientAddress copies the fields the two
      // types share.
      ClientAddress clientAddress = JsonUtils.fromJson(JsonUtils.toJson(checked), ClientAddress.class);
      // 拼接地址描述
      String province = checked.getProvince();
      String city = checked.getCity();
      String area = checked.getAddress();
      // Empty or null parts become "" so the joined text never holds "null": province "A", city
      // null, address "B" give "AB".
      province = TextUtils.isEmpty(province) ? "" : province;
      city = TextUtils.isEmpty(city) ? "" : city;
      area = TextUtils.isEmpty(area) ? "" : area;
      clientAddress.setAddressDesc(province + city + area);
      RxBus.getInstance().post(new BaseEvent<ClientAddress>(Event.EVENT_SHOPCART_ACTION_CONSIGNEE_INFO, clientAddress));
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_update_receiver_address;
  }

  /**
   * Called by the presenter after the shipping order's address is updated; it opens
   * ShippingOrderActivity.
   */
  @Override public void onFinish() {
    startActivity(new Intent(this, ShippingOrderActivity.class));
  }

  @Override public void addressLoaded(List<Address> addressList) {
    // An empty or null result returns early, so the list already on screen stays unchanged.
    if (addressList == null || addressList.size() <= 0) {
      return;
    }
    List<CommonWrap<Address>> list = CommonWrap.convert(addressList);
    for (CommonWrap<Address> commonWrap : list) {
      Address address = commonWrap.getData();
      // With addressId 7 and loaded ids 3 and 7, only the second wrap is checked; if nothing
      // matches, no row starts checked.
      if (address.getId() == addressId) {
        commonWrap.setChecked(true);
      }
    }
    addresses = list;
    adapter.setList(addresses);
    adapter.notifyDataSetChanged();
  }
}
