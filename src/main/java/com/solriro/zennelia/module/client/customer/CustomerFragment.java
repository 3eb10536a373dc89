/*
 * Edits a customer record held in the CustomerSession: fields typed or picked here are written
 * straight into the session, and choices made on other screens come back as RxBus events handled
 * in onReceiveEvent. When the hosting activity is created, the fragment starts listening for
 * events, loads VIP levels, staff and customer groups in sequence, and only then fills the views
 * from the session and attaches its text watchers. Customer groups are shown as parent and
 * chosen-child pairs; tapping a pair opens a picker that receives the pair through a sticky event,
 * and the picked child comes back to update that pair and the session's child id list. Deletion
 * asks for confirmation, sends the session's delete request and opens the main screen on success.
 */
package com.solriro.zennelia.module.client.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solriro.common.DigitalKeyBoardConfigBuilder;
import com.solriro.common.DigitalKeyBoardViewHelper;
import com.solriro.common.KeyBoardNumberType;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.aop.annotation.aspect.SwitchPluginAnnotation;
import com.solriro.zennelia.application.session.customer.CustomerSession;
import com.solriro.zennelia.common.tuple.MutableTuple2;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.ClientVip;
import com.solriro.zennelia.domain.model.part1.client.CustomerGroup;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.helper.AlertDialogHelper;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.client.EnclosureActivity;
import com.solriro.zennelia.module.common.TextActivity;
import com.solriro.zennelia.module.common.TextConfig;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CustomerFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView    tvName;

    @BindView(R.id.tv_level)
    TextView    tvLevel;

    @BindView(R.id.tv_money_type)
    TextView    tvMoneyType;

    @BindView(R.id.tv_seller)
    TextView    tvSeller;
    @BindView(R.id.tv_phone)
    TextView    tvPhone;
    @BindView(R.id.tv_we_chat)
    TextView    tvWeChat;
    @BindView(R.id.tv_money)
    TextView    tvMoney;
    @BindView(R.id.tv_remark)
    TextView    tvRemark;
    @BindView(R.id.tv_enclosure_amount)
    TextView    tvEnclosureAmount;

    @BindView(R.id.customer_group_list)
    WithoutScrollListView customerGroupList;

    @BindView(R.id.et_name)
    EditText    etName;
    @BindView(R.id.et_phone)
    EditText    etPhone;
    @BindView(R.id.et_we_chat)
    EditText    etWeChat;
    @BindView(R.id.fl_keyboard)
    FrameLayout keyBoardFrameLayout;

    @BindView(R.id.rl_customer_name)
    RelativeLayout rlCustomerName;
    @BindView(R.id.rl_customer_level)
    RelativeLayout rlCustomerLevel;
    @BindView(R.id.rl_customer_phone)
    RelativeLayout rlCustomerPhone;
    @BindView(R.id.rl_customer_we_chat)
    RelativeLayout rlCustomerWeChat;
    @BindView(R.id.rl_customer_money)
    RelativeLayout rlCustomerMoney;
    @BindView(R.id.rl_customer_seller)
    RelativeLayout rlCustomerSeller;
    @BindView(R.id.rl_customer_remark)
    RelativeLayout rlCustomerRemark;
    @BindView(R.id.rl_customer_enclosure)
    RelativeLayout rlCustomerEnclosure;
    @BindView(R.id.layout_initial_balance)
    RelativeLayout initialBalanceLayout;
    @BindView(R.id.layout_initial_point)
    RelativeLayout initialPointLayout;

    @BindView(R.id.et_initial_balance)
    EditText initialBalanceEditText;
    @BindView(R.id.et_initial_point)
    EditText initialPointEditText;

    private CustomerGroupAdapter adapter;
    /**
     * One entry per parent group that has children in the customer group service; the first value
     * is the parent, the second the chosen child or an empty placeholder. It stays null until
     * initGroupData runs after loading, which reSetupGroup checks for.
     */
    private ArrayList<MutableTuple2<CustomerGroup, CustomerGroup>> groupPairs;

    Unbinder                    unbinder;

    /**
     * All customer state lives in this session rather than in the fragment; the views are only a
     * mirror of it, and every edit below writes into it.
     */
    private CustomerSession     session = CustomerSession.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Event handling is set up before loading, so results posted by the picker and editor
        // screens reach onReceiveEvent.
        receiveEvent();
        loadingData();
        initPointView();   
    }
    
    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        super.onReceiveEvent(code, event);
        if (code == Event.EVENT_TEXT_BACK) {
            String remark = (String) event.getData();
            tvRemark.setText(remark);
            session.setRemark(remark);
        } else if (code == Event.EVENT_CUSTOMER_VIP) {
            ClientVip vip = (ClientVip) event.getData();
            session.setVip_id(vip.getId());
            tvLevel.setText(vip.getName());
        } else if (code == Event.EVENT_CUSTOMER_SELLER) {
            Staff staff = (Staff) event.getData();
            session.setSeller_id(staff.getId());
            tvSeller.setText(staff.getName());
        } else if (code == Event.EVENT_CUSTOMER_CHILD_GROUP) {
            // The payload pairs a parent group id with the child picked for it.
            reSetupGroup((Tuple2<Long, CustomerGroup>) event.getData());
        } else if (code == Event.EVENT_CLIENT_ENCLOSURE) {
            List<Uri> uris = (List<Uri>) event.getData();
            // A null list leaves the count and the stored URIs unchanged; an empty list sets the
            // count to 0 and stores the empty list.
            if (uris != null) {
                Log.e("CustomerImageUrl", uris.toString());
                tvEnclosureAmount.setText(String.valueOf(uris.size()));
                session.setEnclosureUris(uris);  
            }
        }
    }

    private void loadingData() {
        // Loads VIP levels, then staff, then groups, storing each list in the session before the
        // next request. initView runs only after all three have arrived, because getVipName and
        // getStaffName read the stored lists. On error the trace is printed and a dialog offers
        // to load again.
        Disposable subscribe = session.allClientVips()
                .flatMap(new Function<List<ClientVip>, ObservableSource<List<Staff>>>() {
                    @Override
                    public ObservableSource<List<Staff>> apply(@NonNull List<ClientVip> clientVips) throws Exception {
                        session.setClientVips(clientVips);
                        return session.allStaffs();
                    }
                })
                .flatMap(new Function<List<Staff>, ObservableSource<List<CustomerGroup>>>() {
                    @Override
                    public ObservableSource<List<CustomerGroup>> apply(@NonNull List<Staff> staffs) throws Exception {
                        session.setStaffs(staffs);
                        return session.allGroups();
                    }
                })
                .subscribe(new Consumer<List<CustomerGroup>>() {
                    @Override
                    public void accept(@NonNull List<CustomerGroup> customerGroups) throws Exception {
                        session.setParentGroup(customerGroups);
                        initView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        e.printStackTrace();
                        new AlertDialog.Builder(mContext)
                                .setMessage("加载失败")
                                .setPositiveButton("重试", (dialog, which) -> loadingData())
                                .show();
                    }
                });
        // Registered with the fragment's disposables so the chain does not outlive the fragment's
        // subscriptions.
        getDisposables().add(subscribe);
    }

    private void initView() {
        initCustomerGroup();
        // Only in edit status are the fields prefilled; a new customer starts blank, though the
        // attachment count below is shown in both cases.
        if (session.isEditStatus()) {
            if (!TextUtils.isEmpty(session.getName())) {
                etName.setText(session.getName());
                // Moves the cursor to the end of the prefilled name.
                etName.setSelection(session.getName().length());
            }
            etPhone.setText(session.getPhone());
            etWeChat.setText(session.getWechat());
            // Both lookups return null when nothing matches, and setText(null) leaves the row
            // empty.
            tvLevel.setText(getVipName(session.getClientVips()));
            tvSeller.setText(getStaffName(session.getStaffs()));
            tvRemark.setText(session.getRemark());
            // An empty stored value leaves the field as it is, so its hint stays visible.
            if (!TextUtils.isEmpty(session.getOpening_balance())) {
                initialBalanceEditText.setText(session.getOpening_balance());
            }
            if (!TextUtils.isEmpty(session.getIntergral())) { 
                initialPointEditText.setText(session.getIntergral());
            }
        }
        List<Uri> enclosureUris = session.getEnclosureUris();
        if (enclosureUris != null && enclosureUris.size() > 0) {
            tvEnclosureAmount.setText(String.valueOf(enclosureUris.size()));
        }
        // The money-type row is hidden and the initial balance field shown, so this screen takes
        // the opening balance from initialBalanceEditText.
        rlCustomerMoney.setVisibility(View.GONE);
        initialBalanceLayout.setVisibility(View.VISIBLE);
        // Each watcher copies the whole text into the session on every change. RxBinding's
        // after-text-change stream also emits the current text on subscribe, so subscribing after
        // the prefill first writes the prefilled values back unchanged.
        RxTextView.afterTextChangeEvents(etName)
                .subscribe(textViewTextChangeEvent -> {
                    // Only the name watcher guards against a null editable.
                    if (textViewTextChangeEvent.editable() != null)
                        session.setName(textViewTextChangeEvent.editable().toString());
                });
        RxTextView.afterTextChangeEvents(etPhone)
                .subscribe(textViewTextChangeEvent -> {
                    session.setPhone(textViewTextChangeEvent.editable().toString());
                });
        RxTextView.afterTextChangeEvents(etWeChat)
                .subscribe(textViewTextChangeEvent -> {
                    session.setWechat(textViewTextChangeEvent.editable().toString());
                });
        //初始余额和初始点数键盘输入
        DigitalKeyBoardViewHelper.EditWithConfig balanceEditWithConfig = new DigitalKeyBoardViewHelper.EditWithConfig
                (initialBalanceEditText, DigitalKeyBoardConfigBuilder.builder().setNumberType(KeyBoardNumberType.DECIMAL).build());
        DigitalKeyBoardViewHelper.EditWithConfig pointEditWithConfig = new DigitalKeyBoardViewHelper.EditWithConfig
                (initialPointEditText, DigitalKeyBoardConfigBuilder.builder().setNumberType(KeyBoardNumberType.POSITIVE).build());
        List<DigitalKeyBoardViewHelper.EditWithConfig> editWithConfigList = new ArrayList<>();
        editWithConfigList.add(balanceEditWithConfig);
        editWithConfigList.add(pointEditWithConfig);
        DigitalKeyBoardViewHelper.getInstance().loadKeyBoardView(keyBoardFrameLayout, false,editWithConfigList);
        RxTextView.afterTextChangeEvents(initialBalanceEditText)
                .subscribe(textViewTextChangeEvent -> {
                   // Stored as the raw typed text, for example "12.5", with no precision rounding,
                   // unlike the amounts set in inputMoney.
                   session.setOpening_balance(textViewTextChangeEvent.editable().toString());   
                });
        RxTextView.afterTextChangeEvents(initialPointEditText)
                .subscribe(textViewTextChangeEvent -> {
                    session.setIntergral(textViewTextChangeEvent.editable().toString());
                });
    }

    @SwitchPluginAnnotation(pluginKey = "customer_integral")
    private void initPointView() {
        initialPointLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only the confirm button acts; dismissing the dialog any other way leaves the customer
     * untouched.
     */
    public void showDeleteDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage("确定删除客户吗？")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete();
                    }
                }).show();
    }

    /**
     * initGroupData must run first, since the adapter is built over groupPairs. reSetupGroup later
     * changes the same pair objects and only calls notifyDataSetChanged.
     */
    private void initCustomerGroup() {
        initGroupData();
        adapter = new CustomerGroupAdapter(groupPairs, getContext());
        customerGroupList.setAdapter(adapter);
        customerGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped parent and child pair is sent as a sticky event after the picker is
                // started, so the picker can still read it when it subscribes later.
                MutableTuple2<CustomerGroup, CustomerGroup> item = (MutableTuple2<CustomerGroup, CustomerGroup>) parent.getAdapter().getItem(position);
                mContext.startActivity(new Intent(mContext, GroupChoiceActivity.class));
                RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_CUSTOMER_PARENT_GROUP, item));
            }
        });
    }

    /**
     * For each parent, the chosen child is searched among the session's child groups by parent id;
     * if several match, the last one wins. Parents without children in the group service are
     * dropped. Example: parents 1 and 2, only parent 1 has children, and the session holds child 7
     * with parent 1, giving one pair (1, 7).
     */
    private void initGroupData() {
        List<CustomerGroup> parentGroup = session.getParentGroup();
        List<CustomerGroup> childGroup = session.getChildGroup();
        groupPairs = new ArrayList<>(parentGroup.size());
        for (CustomerGroup p : parentGroup) {
            // The placeholder keeps the second value non-null, since setGroupIds and the adapter
            // read it for every pair.
            CustomerGroup chosenChild = new CustomerGroup();
            if (childGroup != null && childGroup.size() > 0) {
                for (CustomerGroup child : childGroup) {
                    if (child.getParentId() == p.getId()) {
                        chosenChild = child;
                    }
                }
            }
            // Looked up per parent from the group service, not from the session lists.
            List<CustomerGroup> childs = AppServiceManager.getCustomerGroupService().customerGroupsOfParentId(p.getId());
            if (childs != null && childs.size() > 0) {
                groupPairs.add(MutableTuple2.create(p, chosenChild));
            }
        }

    }

    /**
     * Scans the whole list, so if several levels match vip_id the last one's name is returned;
     * null when the list or vip_id is null or nothing matches.
     */
    public String getVipName(List<ClientVip> clientVips) {
        String vipName = null;
        if (clientVips != null && session.getVip_id() != null) {
            for (ClientVip c: clientVips) {
                if (c.getId() == session.getVip_id()) {
                    vipName = c.getName(); 
                }
            }
        }
        return vipName;
    }

    /**
     * Unlike getVipName, returns the first staff member whose id matches seller_id, or null.
     */
    public String getStaffName(List<Staff> staffs) {
        if (staffs != null && session.getSeller_id() != null) {
            for (Staff staff : staffs) {
                if (staff.getId() == session.getSeller_id()) {
                    return staff.getName();
                }
            }
        }
        return null;
    }


    /**
     * The callback hides the progress indicator and opens MainActivity once the delete request
     * responds; the request runs on the schedulers set by RxUtils.applySchedulers.
     */
    protected void delete() {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(CustomerFragment.this) {
            @Override
            public void onResponse(BaseResponse response) {
                CustomerFragment.this.hideProgress();
                startActivity(new Intent(mContext, MainActivity.class));
            }
        };
        session.deleteClient()
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        // The callback's disposable is added so the request is tied to the fragment's disposables.
        getDisposables()
                .add(callback.getDisposable());
    }
    
    /**
     * The name, phone and WeChat rows are bound here but have no case below, so tapping them does
     * nothing in this method.
     */
    @OnClick({R.id.rl_customer_name
            , R.id.rl_customer_level
            , R.id.rl_customer_phone
            , R.id.rl_customer_we_chat
            , R.id.rl_customer_money
            , R.id.rl_customer_remark
            , R.id.rl_customer_enclosure
            , R.id.rl_customer_seller})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_customer_money: {
                choiceMoneyType();
                break;
            }
            case R.id.rl_customer_seller: {
                // The seller and level rows are then updated by the matching events in
                // onReceiveEvent.
                this.startActivity(new Intent(mContext, StaffChoiceActivity.class));
                break;
            }
            case R.id.rl_customer_level: {
                this.startActivity(new Intent(mContext, VipChoiceActivity.class));
                break;
            }
            case R.id.rl_customer_remark: {
                // The editor opens with the current remark and a 100-character limit; the edited
                // text returns through the text-back event, which sets both the row and the
                // session remark.
                this.startActivity(TextActivity.getTextIntent(new TextConfig.Builder()
                        .context(mContext)
                        .content(tvRemark.getText().toString())
                        .hint("创建客户备注")
                        .toolbarStyle(ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH)
                        .maxSize(100)
                        .build()));
                break;
            }
            case R.id.rl_customer_enclosure: {
                // The current attachments are passed as strings; the count row is updated from the
                // enclosure event in onReceiveEvent.
                this.startActivity(EnclosureActivity
                        .newIntent(
                                getContext()
                                , EnclosureActivity.CREATE_EDIT
                                , uriToStringList(session.getEnclosureUris())
                        ));
                break;
            }
        }
    }
    
    /**
     * A null list yields an empty list, so the attachment screen always receives a list.
     */
    private ArrayList<String> uriToStringList(List<Uri> list) {
        ArrayList<String> strings = new ArrayList<>();
        if (list != null) {
            for (Uri uri : list) {
                strings.add(uri.toString());
            }   
        }
        return strings;
    }

    /**
     * The event's first value is a parent id. The pair with that parent takes the new child, then
     * the session ids and the list are refreshed. The event is ignored if it arrives before the
     * groups have loaded and groupPairs is still null.
     */
    private void reSetupGroup(Tuple2<Long, CustomerGroup> customerGroupTuple2) {
        if (groupPairs != null) {
            for (MutableTuple2<CustomerGroup, CustomerGroup> tup : groupPairs) {
                // Every pair whose parent id equals the event's id takes the new child. Example:
                // event (2, child 9) sets child 9 on the pair whose parent id is 2.
                if (tup._1.getId() == customerGroupTuple2._1) {
                    tup._2 = customerGroupTuple2._2;
                } 
            }
            // Session ids are rebuilt before the list redraws, so the stored ids match what the
            // list shows.
            setGroupIds();
            adapter.notifyDataSetChanged();
        }
        
    }

    /**
     * Rebuilds the chosen child ids from groupPairs. An existing session list is cleared and refilled
     * in place rather than replaced. Example: pairs with child ids 7, 0 and 9 give [7, 9].
     */
    private void setGroupIds() {
        List<Long> ids = session.getChildGroupIds();
        if (ids == null) {
            ids = new ArrayList<>();
        } else {
            ids.clear();
        }
        for (MutableTuple2<CustomerGroup, CustomerGroup> tup : groupPairs) {
            if (tup._2.getId() != 0) {
                ids.add(tup._2.getId());
            }
        }
        Log.e("id%s", ids.size() + "");
        session.setChildGroupIds(ids);
    }

    /**
     * The third entry is cancel and is ignored; the first two pass their own label to inputMoney,
     * which compares that label text to choose the sign, so the strings here and there must match.
     */
    private void choiceMoneyType() {
        final String[] names = new String[3];
        names[0] = "初始欠款";
        names[1] = "初始余额";
        names[2] = getResources().getString(R.string.cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != 2) {
                    inputMoney(names[which]);
                }
            }
        }).show();
    }

    private void inputMoney(String type) {
        NumberView numberView = new NumberView(mContext);
        // Amounts are formatted with the company's payment price precision, both for display and
        // for the session.
        PrecisionAndStrategy paymentPrecision = AppServiceManager.getCompanyConfigInfo().getPaymentPricePrecision();
        numberView.setPrecision(paymentPrecision.getPrecision());
        numberView.setInputType(NumberView.TYPE_DECIMAL_NUMBER);
        AlertDialogHelper.showAlertDialogWithInputType(mContext, numberView, "输入" + type + "金额", type, new AlertDialogHelper.OnClickListener() {
            @Override
            public void onClick(AlertDialog alertDialog, NumberView editText) {
                tvMoneyType.setText(type);
                tvMoney.setText("¥ " + BigDecimalUtil.bigDecimalToString(editText.getPrice(), paymentPrecision));
                // A debt is stored as a negative opening balance: if the entered amount formats as
                // 50.00, the session gets -50.00, while a balance is stored as 50.00.
                if (type.equals("初始欠款")) {
                    session.setOpening_balance("-" + BigDecimalUtil.bigDecimalToString(editText.getPrice(), paymentPrecision));
                } else {
                    session.setOpening_balance(BigDecimalUtil.bigDecimalToString(editText.getPrice(), paymentPrecision));
                }
                // The dialog is closed only after the row and the session have been updated.
                alertDialog.dismiss();
            }
        });
    }
    
}
