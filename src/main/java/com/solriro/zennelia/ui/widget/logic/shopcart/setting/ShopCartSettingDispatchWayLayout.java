/*
 * Delivery-method panel for the shop cart: a warehouse title row, four mutually exclusive delivery
 * options and the address rows that go with them. Clicking an option first calls refresh to move
 * the check mark and show or hide address rows, then notifies the optional listener. The stored
 * later-transport address is shared by setTransportLaterAddress, refresh and the later-transport
 * click, and it decides whether that address row shows. setShippingAddress fills the logistics
 * address rows, checking a permission before it looks at the address.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;

public class ShopCartSettingDispatchWayLayout extends LinearLayout {

    private CommonSettingView titleView;
    private ShopCartSettingDeliverItemView takeNowItemView;
    private ShopCartSettingDeliverItemView takeLaterItemView;
    private ShopCartSettingDeliverItemView transportNowItemView;
    private ShopCartSettingDeliverItemView transportLaterItemView;
    private TextView transportTitleTextView;
    private RelativeLayout addressLayout;
    private TextView receiveName;
    private TextView receivePhone;
    private TextView receiveAddress;
    private TextView addAddressTextView;
    private CommonSettingView transportLaterCommonView;
    /**
     * Optional; when null, clicks still update the check marks but nothing outside is notified.
     */
    private ShopCartSettingDispatchWayLayout.OnClickListener listener;
    /**
     * Null until setTransportLaterAddress is called. While null, the later-transport address row
     * stays hidden and the click reports noAddress as true.
     */
    private String transportLaterAddress;

    public ShopCartSettingDispatchWayLayout(Context context) {
        this(context, null);
    }

    public ShopCartSettingDispatchWayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartSettingDispatchWayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View root = inflate(getContext(), R.layout.layout_shop_cart_setting_dispatch, this);
        titleView = root.findViewById(R.id.view_common_dispatch);
        takeNowItemView = root.findViewById(R.id.item_take_now);
        takeLaterItemView = root.findViewById(R.id.item_take_later);
        transportNowItemView = root.findViewById(R.id.item_transport_now);
        transportLaterItemView = root.findViewById(R.id.item_transport_later);
        transportTitleTextView = root.findViewById(R.id.goods_receipt_address_title);
        addressLayout = root.findViewById(R.id.goods_receipt_address_layout);
        receiveName = root.findViewById(R.id.consignee_name);
        receivePhone = root.findViewById(R.id.consignee_phone);
        receiveAddress = root.findViewById(R.id.consignee_address);
        addAddressTextView = root.findViewById(R.id.tv_address_add);
        transportLaterCommonView =  root.findViewById(R.id.view_common_transport_later);

        // Title clicks change no local state; they only forward to the listener.
        titleView.setOnClickListener(v -> {
            if (null != listener) {
                listener.onWarehouseChooseClick();
            }
        });
        takeNowItemView.setOnClickListener(v -> {
            // refresh runs before the callback, so the listener sees the new selection already
            // drawn and can override it by calling refresh itself.
            refresh(DeliveryWay.PickUpNow);
            if (null != listener) {
                listener.onTakeNowClick();
            }
        });
        takeLaterItemView.setOnClickListener(v -> {
            refresh(DeliveryWay.PickUpLater);
            if (null != listener) {
                listener.onTakeLaterClick();
            }
        });
        transportNowItemView.setOnClickListener(v -> {
            refresh(DeliveryWay.Logistics);
            if (null != listener) {
                listener.onTransportNowClick();
            }
        });
        transportLaterItemView.setOnClickListener(v -> {
            refresh(DeliveryWay.PackageLater);
            if (null != listener) {
                // True only while no address has been stored; an empty string counts as stored, so
                // the flag is false for it.
                listener.onTransportLaterClick(transportLaterAddress == null);
            }
        });
        addressLayout.setOnClickListener(v -> {
            if (null != listener) {
                listener.onAddressClick();
            }
        });
        transportLaterCommonView.setOnClickListener(v -> {
            if (null != listener) {
                listener.onTransportLaterAddressClick();
            }
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Hides every check mark and all address-related views first, then reveals only those for the
     * given way. So exactly one mark shows for the four handled values, and repeated calls give
     * the same result. Any other value leaves everything hidden, and a null argument throws
     * NullPointerException at the switch.
     */
    public void refresh(DeliveryWay deliveryWay) {
        takeNowItemView.setCheckImageViewVisible(false);
        takeLaterItemView.setCheckImageViewVisible(false);
        transportNowItemView.setCheckImageViewVisible(false);
        transportLaterItemView.setCheckImageViewVisible(false);
        transportTitleTextView.setVisibility(GONE);
        addressLayout.setVisibility(GONE);
        transportLaterCommonView.setVisibility(GONE);
        switch (deliveryWay) {
            case PickUpNow:
                takeNowItemView.setCheckImageViewVisible(true);
                break;
            case PickUpLater:
                takeLaterItemView.setCheckImageViewVisible(true);
                break;
            case Logistics:
                transportNowItemView.setCheckImageViewVisible(true);
                // Only immediate logistics shows the shipping-address title and the rows filled by
                // setShippingAddress.
                transportTitleTextView.setVisibility(VISIBLE);
                addressLayout.setVisibility(VISIBLE);
                break;
            case PackageLater:
                transportLaterItemView.setCheckImageViewVisible(true);
                // The later-transport row shows only once some address string, even an empty one,
                // has been stored.
                transportLaterCommonView.setVisibility(transportLaterAddress == null ? GONE : VISIBLE);
                break;
        }
    }

    public void setTitleViewTitle(String title) {
        titleView.setTitle(title);
    }

    public void setTitleViewContent(String content) {
        titleView.setContent(content);
    }

    public void setShippingAddress(ClientAddress address) {
        // The permission check comes first. Without the permission the address argument is
        // ignored, fixed placeholder text replaces the name and address, and the phone line is
        // hidden.
        if (AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_RELATION_CUSTOMER_DETAIL) == false) {
            addAddressTextView.setVisibility(GONE);
            receiveName.setVisibility(VISIBLE);
            receiveName.setText("默认地址");

            receiveAddress.setVisibility(VISIBLE);
            receiveAddress.setText("您无地址查看权限，已自动选择客户默认地址");

            receivePhone.setVisibility(GONE);
        } else if (address == null) {
            addAddressTextView.setVisibility(VISIBLE);

            receiveName.setVisibility(GONE);
            receiveAddress.setVisibility(GONE);
            receivePhone.setVisibility(GONE);
        } else {
            addAddressTextView.setVisibility(GONE);

            receiveName.setVisibility(VISIBLE);
            receiveAddress.setVisibility(VISIBLE);
            receivePhone.setVisibility(VISIBLE);

            // TextUtils.isEmpty is true for both null and empty strings, so each missing field
            // gets its own fixed fallback text.
            receiveName.setText(TextUtils.isEmpty(address.getName()) ? "无收货人信息" : address.getName());
            receiveAddress.setText(TextUtils.isEmpty(address.getAddressDesc()) ? "无地址信息" : address.getAddressDesc());
            receivePhone.setText(TextUtils.isEmpty(address.getPhone()) ? "无联系电话" : address.getPhone());
        }
    }

    public void setTransportLaterAddress(String address) {
        // Stored even when null or empty. The row's content changes only for non-empty text and
        // its visibility only on the next refresh, so clearing the address leaves the old text
        // until the row is hidden.
        transportLaterAddress = address;
        if (!TextUtils.isEmpty(transportLaterAddress)) {
            transportLaterCommonView.setContent(address);
        }
    }

    /**
     * The option callbacks fire after refresh has updated the view; onTransportLaterClick receives
     * true when no later-transport address has been stored.
     */
    public interface OnClickListener {
        void onWarehouseChooseClick(); //选择仓库

        void onTakeNowClick(); //立即自提

        void onTakeLaterClick(); //后续自提

        void onTransportNowClick(); //立即物流

        void onTransportLaterClick(boolean noAddress);

        void onTransportLaterAddressClick(); //后续物流地址

        void onAddressClick();//地址
    }

}
