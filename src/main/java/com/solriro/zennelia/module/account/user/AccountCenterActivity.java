/*
 * Shows the signed-in person's account screen: a header with name and masked phone, the WeChat
 * binding state, and a list of the companies they belong to or have applied to. A pull-down
 * refresh asks the presenter for account details, and loaded() passes the response to
 * setupUserInfo. setupUserInfo rebuilds companyInfoList, stores flags in UserConfigInfoHelper and
 * replaces the adapter. Tapping a company entry logs into it through the presenter, and
 * onGetWorkTime then opens MainActivity or WorkRetryActivity. userInfo, users and the list are
 * filled only by a load, so handlers that read them rely on one having run.
 */
package com.solriro.zennelia.module.account.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.AppInitHelper;
import com.solriro.zennelia.application.session.user.CompanySession;
import com.solriro.zennelia.common.utils.DeviceUtils;
import com.solriro.zennelia.common.utils.NetUtils;
import com.solriro.zennelia.domain.bean.AccountDetailInfo;
import com.solriro.zennelia.domain.bean.ApplyInfo;
import com.solriro.zennelia.domain.bean.Company;
import com.solriro.zennelia.domain.model.part1.staff.User;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.helper.ClearManager;
import com.solriro.zennelia.module.account.company.CompanyActivity;
import com.solriro.zennelia.module.account.company.CompanyItemInfo;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.web.WebViewActivity;
import com.solriro.zennelia.ui.widget.base.BottomDialog;
import com.solriro.zennelia.ui.widget.base.MultipleButton;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class AccountCenterActivity
        extends MvpBaseActivity<AccountCenterPresenter>
        implements AdapterView.OnItemClickListener, AccountCenterView {

    /**
     * Process-wide session object. The create-company and open-application paths set its page type
     * and clear its related data before starting CompanyActivity.
     */
    private CompanySession companySession = CompanySession.INSTANCE;

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;

    @BindView(R.id.lv_account)
    WithoutScrollListView accountList;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_wechat_binding)
    TextView tvWechatBinding;

    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;

    @BindView(R.id.btnDemoExperience)
    StateButton btnDemoExperience;

    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.multipleButton)
    MultipleButton multipleButton;

    /**
     * Replaced on every load. It holds a reference to companyInfoList rather than a copy, so
     * clearing the list also empties the adapter's data.
     */
    private AccountAdapter adapter;

    /**
     * Row models for the list. An index into this list equals the ListView position that
     * onItemClick receives.
     */
    private List<CompanyItemInfo> companyInfoList = new ArrayList<>();

    private static final String MINI_URL = "https://static.example/join-company/join-shop.html";
    private static final String PRO_URL = "https://static.example/join-company/join-company.html";

    private AccountDetailInfo userInfo;
    private IWXAPI iwxapi;
    /**
     * Set to true when a load finds the admin entry for company id 2. Once set, it stays true for
     * the life of the activity, including later refreshes.
     */
    private Boolean isDemoExperience = false;
    private BottomDialog bottomDialog;
    /**
     * Users from the last load. Each non-application row stores its index into this list.
     */
    private List<User> users;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        iwxapi = AppInitHelper.getIwxapi();
        initView();
        // Starts the screen at the top once the views are set up.
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An activity re-launched with a new intent reloads the account data instead of keeping
        // the old rows.
        refreshContainer.startRefresh();
    }

    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        super.onReceiveEvent(code, event);

        // Other screens can request a reload by posting EVENT_ACCOUNT_CENTER_REFRESH. The normal
        // and sticky paths start the same refresh.
        if (code == Event.EVENT_ACCOUNT_CENTER_REFRESH) {
            refreshContainer.startRefresh();
        }
    }

    @Override
    protected void onReceiveStickyEvent(int code, BaseEvent event) {
        if (code == Event.EVENT_ACCOUNT_CENTER_REFRESH) {
            refreshContainer.startRefresh();
        }
    }

    private void initView() {
        toolbar.setRightText("退出");
        toolbar.setRightTextColor(ContextCompat.getColor(mContext, R.color.white));
        // The dialog's callback logs the account out through ClearManager. The dialog is kept in a
        // field so onDestroy can cancel it if it is still showing.
        toolbar.setOnRightClickListener(v -> {
            bottomDialog = new BottomDialog(
                    mContext,
                    () -> ClearManager.getInstance()
                            .logoutAccount());

            bottomDialog.show();
        });

        multipleButton.getLeftText().setText("加入一家店铺");
        multipleButton.getRightText().setText("创建一家店铺");

        multipleButton.setOnTextClick(new MultipleButton.TextClickListener() {
            @Override
            public void onLeftClick() {
                WebViewActivity.newIntentWithToolbar(mContext, MINI_URL, "如何加入一家店铺");
            }

            @Override
            public void onRightClick() {
                // Page type 101 and cleared session data prepare CompanyActivity for a new
                // company. The -1 takes the place of the application id that onItemClick passes.
                // userInfo must already be loaded here for getPhone.
                companySession.setCurrentPageType(101);
                companySession.clearRelatedData();
                CompanyActivity.Companion.startActivity(mContext, userInfo.getPhone(), -1, false);
            }
        });

        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);

        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh goes through this call, whether pulled by hand or started by
                // startRefresh.
                mPresenter.getAccountDetailInfo();
            }
        });

        // Starts the first load as soon as the views are ready.
        refreshContainer.startRefresh();
    }

    private void setupUserInfo(AccountDetailInfo accountDetailInfo) {
        userInfo = accountDetailInfo;

        boolean isWechat = userInfo.isWechatBound();
        if (isWechat) {
            tvWechatBinding.setText("已绑定");
        } else {
            tvWechatBinding.setText(getString(R.string.easy_login));
        }

        // Stays true when no company has is_legal set, including when the companies list is empty.
        boolean isZeroCompanyLegal = true;
        for (Company company : userInfo.getCompanies()) {
            if (company.isIs_legal()) {
                isZeroCompanyLegal = false;
                break;
            }
        }

        UserConfigInfoHelper.Companion.getInstance(App.getContext())
            .setUserBindWechat(isWechat);
        // Written as false on every load, whatever the account data holds.
        UserConfigInfoHelper.Companion.getInstance(App.getContext())
            .setOnlyCompany(false);
        UserConfigInfoHelper.Companion.getInstance(App.getContext())
            .setZeroCompanyLegal(isZeroCompanyLegal);

        users = userInfo.getUsers();

        // Item kinds: 1 = boss, 2 and 3 = staff, 4 = pending application
        companyInfoList.clear();
        // The last argument of each row is its index in users, which onItemClick uses to find the
        // User to log in with. A null users list leaves only application rows.
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                User user = users.get(i);

                // An admin entry becomes kind 1 unless its company id is 2. That entry is not
                // listed; instead it makes btnDemoExperience visible.
                if (User.getUserType(String.valueOf(user.getRole_id())) == User.UserType.Admin) {

                    if (user.getCompany_id() != 2) {
                        companyInfoList.add(new CompanyItemInfo(
                                1,
                                user.getCompany_name(),
                                user.getName(),
                                user.getRole().getData().getName(), i)
                        );
                    } else {
                        isDemoExperience = true;
                    }
                } else if (User.getUserType(String.valueOf(user.getRole_id())) != User.UserType.Leader) {
                    companyInfoList.add(new CompanyItemInfo(
                            2,
                            user.getCompany_name(),
                            user.getName(),
                            user.getRole().getData().getName(), i)
                    );
                } else if (User.getUserType(String.valueOf(user.getRole_id())) != User.UserType.Seller) {
                    companyInfoList.add(new CompanyItemInfo(
                            3,
                            user.getCompany_name(),
                            user.getName(),
                            user.getRole().getData().getName(), i)
                    );
                }
            }
        }

        List<ApplyInfo> applyInfos = userInfo.getApplyInfos();
        // The join/create buttons show only when there are no pending applications. When any are
        // pending, the buttons hide and each application is appended as a kind 4 row after the
        // user rows.
        if (applyInfos == null || applyInfos.isEmpty()) {
            multipleButton.setVisibility(View.VISIBLE);
        } else {
            multipleButton.setVisibility(View.GONE);
            for (int i = 0; i < applyInfos.size(); i++) {
                ApplyInfo applyInfo = applyInfos.get(i);

                // For kind 4 the last argument is the index in applyInfos, not in users. The id
                // set below is what onItemClick passes to CompanyActivity.
                CompanyItemInfo companyItemInfo = new CompanyItemInfo(
                        4,
                        applyInfo.getCompany_name(),
                        applyInfo.getName(),
                        "", i);

                companyItemInfo.setId(applyInfo.getId());
                companyItemInfo.setType(String.valueOf(applyInfo.getType()));
                companyInfoList.add(companyItemInfo);
            }
        }

        btnDemoExperience.setVisibility(isDemoExperience ? View.VISIBLE : View.GONE);
        // Looks in users for the admin entry of company id 2 and logs into it. If no such entry is
        // found, the click does nothing.
        btnDemoExperience.setOnClickListener(v -> {
            for (User user : users) {
                if (user.getCompany_id() == 2
                        && User.getUserType(String.valueOf(user.getRole_id())) == User.UserType.Admin) {
                    mPresenter.onLoginCompany(
                            user,
                            DeviceUtils.getDeviceID(this)
                    );
                    return;
                }
            }
        });

        setupHeaderItem(
                userInfo.getHeadimg(),
                userInfo.getNickname(),
                userInfo.getPhone()
        );

        setupStaffItem();
    }

    private void setupStaffItem() {
        // An empty list hides the ListView. The adapter is still replaced so that it reflects the
        // cleared list.
        if (companyInfoList.isEmpty()) {
            accountList.setVisibility(View.GONE);
        } else {
            accountList.setVisibility(View.VISIBLE);
        }

        adapter = new AccountAdapter(companyInfoList, this);
        accountList.setAdapter(adapter);
        accountList.setOnItemClickListener(this);
    }

    private void setupHeaderItem(String headimg, String userName, String phoneNum) {
        String name;
        // TextUtils.isEmpty treats both null and "" as empty, so either one gets the fixed default
        // name.
        if (TextUtils.isEmpty(userName)) {
            name = "多客用户";
        } else {
            name = userName;
        }
        tvName.setText(name);

        // phoneNum must be non-null. The first 11 digits of each digit run are masked in the
        // middle, so "13812345678" becomes "138****5678". Text with no such run is shown
        // unchanged.
        String phone = phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tvPhone.setText(phone);
    }

    @OnClick({R.id.rl_zennelia_account, R.id.ll_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_zennelia_account:
                Intent intent = new Intent(this, UserDetailsActivity.class);
                // Without a loaded userInfo, the detail screen opens with no USER_SIMPLE_INFO
                // extra.
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("avatar", userInfo.getHeadimg());
                    bundle.putString("nickName", tvName.getText()
                            .toString());
                    bundle.putString("sex", userInfo.getSex());
                    intent.putExtra("USER_SIMPLE_INFO", bundle);
                }
                // Request code 0 is not checked in onActivityResult, which reacts only to
                // resultCode.
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_wechat:
                if (userInfo == null) {
                    showMessage("数据异常!");
                    return;
                }

                if (iwxapi.isWXAppInstalled()) {
                    // If WeChat is already bound, the user confirms and the presenter unbinds it.
                    // Otherwise this starts WeChat authorization, and the SDK returns state
                    // unchanged in its response so the reply can be matched to this binding
                    // request.
                    if (userInfo.isWechatBound()) {
                        new AlertDialog.Builder(mContext).setMessage("解绑微信？")
                                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                                    mPresenter.unBindWeChat();
                                })
                                .show();
                    } else {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";//这里固定写法
                        req.state = "we_chat_bound";
                        iwxapi.sendReq(req);
                    }
                } else {
                    showMessage("该设备没有安装微信");
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes companyInfoList, the same list the adapter shows.
        CompanyItemInfo selectInfo = companyInfoList.get(position);
        // A kind 4 row opens the pending application in CompanyActivity. This happens only when
        // the network is available and isCorrectId holds; when isCorrectId is false, nothing
        // happens apart from setting the page type.
        if (selectInfo.getCompanyApplySchedule() == 4) {
            if(NetUtils.isNetworkAvailable(mContext)){
                companySession.setCurrentPageType(100);
                if (selectInfo.isCorrectId()) {
                    companySession.clearRelatedData();
                    CompanyActivity.Companion.startActivity(mContext,"", selectInfo.getId(),false);
                }
            }else{
                showMessage("您的网络不可用!");
            }
        } else {
            // Other kinds map back to users through the stored index and log into that company.
            User user = users.get(selectInfo.getPosition());
            mPresenter.onLoginCompany(user, DeviceUtils.getDeviceID(this));
        }
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onRefresh() {
        // Lets the presenter restart the same load that a pull-down triggers.
        refreshContainer.startRefresh();
    }

    @Override
    public void onFinished() {
        // Stops the pull-down animation that startRefresh began.
        refreshContainer.finishRefreshing();
    }

    @Override
    public void loaded(BaseResponse<AccountDetailInfo> response) {

        // 将网络数据结构转化成本地数据
        setupUserInfo(response.getResult());
        // Returns to the top after the header and list have been rebuilt.
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onLoginSuccess() {
        // After a company login succeeds, the work-time check decides which screen comes next.
        mPresenter.getWorkTime();
    }

    @Override
    public void onGetWorkTime(boolean hasWorkTime) {
        // With work time, the status becomes CompanyAccountLogin and this screen finishes. Without
        // it, the status becomes ZenneliaAccountLogin and this screen stays beneath
        // WorkRetryActivity.
        if (hasWorkTime) {
            UserConfigInfoHelper.Companion.getInstance(App.getContext())
                .setUserLoginStatus(UserInfoService.UserLoginStatus.CompanyAccountLogin);
            startActivity(new Intent(AccountCenterActivity.this, MainActivity.class));
            finish();
        } else {
            UserConfigInfoHelper.Companion.getInstance(App.getContext())
                .setUserLoginStatus(UserInfoService.UserLoginStatus.ZenneliaAccountLogin);
            startActivity(new Intent(mContext, WorkRetryActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK expects data to carry the USER_SIMPLE_INFO bundle with avatar, sex and
        // nickName. The header name updates at once, and the values go to the presenter even when
        // userInfo is still null.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("USER_SIMPLE_INFO");
            String avatar = bundle.getString("avatar");
            String sex = bundle.getString("sex");
            String userName = bundle.getString("nickName");

            if(userInfo!=null){
                userInfo.setHeadimg(avatar);
                userInfo.setNickname(userName);
                userInfo.setSex(sex);
                String name;
                if (TextUtils.isEmpty(userName)) {
                    name = "多客用户";
                } else {
                    name = userName;
                }
                tvName.setText(name);
            }

            mPresenter.upLoadAccountInfo(userName, avatar, sex);
        } else if (resultCode == 1) {
            refreshContainer.startRefresh();
        }
    }

    @Override
    protected void onDestroy() {

        // Unregisters the WeChat API handle obtained in onActivityCreate.
        if (iwxapi != null) {
            iwxapi.unregisterApp();
        }

        // Cancelling a dialog that is still showing avoids leaking its window once the activity is
        // gone.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.cancel();
        }

        super.onDestroy();
    }


    /**
     * Renders CompanyItemInfo rows from the list it is given. It reads that list live, so the list
     * must not change between layout passes without a new adapter or a notify.
     */
    static class AccountAdapter extends BaseAdapter {
        private final List<CompanyItemInfo> companies;
        private LayoutInflater layoutInflater;

        AccountAdapter(List<CompanyItemInfo> companies, Context context) {
            this.companies = companies;
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return companies.size();
        }

        @Override
        public CompanyItemInfo getItem(int position) {
            return companies.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids do not stay stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // A recycled row reuses the ViewHolder stored in its tag, so each row view is inflated
            // and bound only once.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_account_list, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            CompanyItemInfo item = companies.get(position);

            viewHolder.tvStaffName.setText(item.getRoleName());
            // Kind 4 shows the apply icon and a status suffix chosen by isWaitForPay. Kind 1 shows
            // the boss icon, and every other kind shows the staff icon.
            if (item.getCompanyApplySchedule() == 4) {
                viewHolder.image.setImageResource(R.mipmap.apply);

                String name;
                if (item.isWaitForPay()) {
                    name = item.getCompanyName() + "  (等待付款中)";
                } else {
                    name = item.getCompanyName() + "  (申请中)";
                }

                viewHolder.tvCompanyName.setText(name);
            } else {
                if (item.getCompanyApplySchedule() == 1) {
                    viewHolder.image.setImageResource(R.mipmap.ic_boss);
                    viewHolder.tvCompanyName.setText(item.getCompanyName());
                } else {
                    viewHolder.image.setImageResource(R.mipmap.ic_staff);
                    viewHolder.tvCompanyName.setText(item.getCompanyName());
                }
            }

            return convertView;
        }

        /**
         * Its fields are filled by the generated ViewHolder binding when the constructor calls
         * ButterKnife.bind.
         */
        static class ViewHolder {
            @BindView(R.id.image)
            FrescoImageView image;
            @BindView(R.id.tv_company_name)
            TextView tvCompanyName;
            @BindView(R.id.tv_staff_name)
            TextView tvStaffName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Provides the layout the base activity inflates; its ids must match the @BindView fields.
        return R.layout.activity_account_center;
    }
}
