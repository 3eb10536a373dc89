/*
 * Builds the "more" tab: a vertical menu of function rows, an optional card of today's statistics
 * in a three-column grid, and an auto-turning image banner. Rows come from parallel arrays that
 * share one index. lazyLoad fills the red-dot and permission lists, then initData filters the rows
 * and asks MorePresenter for statistics. The presenter answers through the MoreView callbacks. Bus
 * events can start the customer service chat, trigger a sync, store print templates, or rebuild
 * the rows after a WeChat binding change; a binding change or a permission change rebuilds the
 * rows only once lazyLoad has run.
 */
package com.solriro.zennelia.module.main.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.domain.bean.BannerItem;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.statistics.StatisticsChunk;
import com.solriro.zennelia.domainImpl.http.ParamsBuilder;
import com.solriro.zennelia.domainImpl.service.UiConfigHelper;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.helper.SwitchPermissionsHelper;
import com.solriro.zennelia.module.base.OnSimpleRequestCallback;
import com.solriro.zennelia.module.common.WebFragmentLoadActivity;
import com.solriro.zennelia.module.main.BaseNavChildFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.fresco.drawable.CircleProgressDrawable;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"ValidFragment"})
public class MoreFragment extends BaseNavChildFragment implements MoreView {

    public static final String BUSINESS_CARD = "BUSINESS_CARD"; //名片

    public static final String FINANCE_FLOW = "FINANCE_FLOW"; //流水

    public static final String FINANCE_PURCHASE = "FINANCE_PURCHASE"; //进货结算单

    public static final String MANAGER_CENTER = "MANAGER_CENTER"; //管理中心

    public static final String FUNCTION_PRINT = "FUNCTION_PRINT"; //打印

    public static final String SON_NUMBER_COUNT = "SON_NUMBER_COUNT"; //子账号

    public static final String FUNCTION_SCAN = "FUNCTION_SCAN"; //扫一扫

    public static final String MY_ACCOUNT = "MY_ACCOUNT"; //我的账号

    public static final String FUNCTION_SHOPPING = "FUNCTION_SHOPPING"; //商城

    public static final String SYNC = "SYNC"; //同步

    public static final String FUNCTION_SETTING = "FUNCTION_SETTING"; //设置

    public static final String FUNCTION_MASK = "FUNCTION_MASK"; //我的上下游

    public static final String FUNCTION_CUSTOMER_SERVICE = "FUNCTION_CUSTOMER_SERVICE"; //客服

    public static final String ZENNELIA_CMS = "ZENNELIA_CMS"; //多客汇

    // Row keys. Index i of ids, texts, icons, HasTopGaps, HasRightArrows, hasPermissions and
    // hasRightIconMessage together describe one row, so all seven must stay the same length (14)
    // and in the same order. initData loops up to ids.length, so a shorter array throws on its
    // missing index.
    public final String[] ids = {FUNCTION_SCAN, FINANCE_FLOW, FINANCE_PURCHASE,
            BUSINESS_CARD, MY_ACCOUNT, MANAGER_CENTER,
            FUNCTION_PRINT, SON_NUMBER_COUNT,
            FUNCTION_SHOPPING, ZENNELIA_CMS, SYNC,
            FUNCTION_CUSTOMER_SERVICE,
            FUNCTION_SETTING, FUNCTION_MASK};
    public final String[] texts = new String[]{"扫一扫", "流水", "进货结算单",
            "名片", "我的账号", "管理中心",
            "打印机", "子账号",
            "商城", "多客汇", "同步",
            "客服", "设置", "我的上下游"};

    public final int[] icons = new int[]{R.mipmap.main_more_scan,
            R.mipmap.main_more_finance,
            R.mipmap.main_more_finance_purchase,
            R.mipmap.main_more_business_card,
            R.mipmap.main_more_business_card,
            R.mipmap.main_more_managercenter,
            R.mipmap.main_more_print,
            R.mipmap.main_more_sunnumber,
            R.mipmap.main_more_shopping,
            R.mipmap.main_more_star,
            R.mipmap.main_more_sync,
            R.mipmap.main_more_service,
            R.mipmap.main_more_setting,
            R.mipmap.main_more_mask};
    //    是否需要topgap
    public boolean[] HasTopGaps = new boolean[]{true, true, false,
            true, true, false,
            false, false,
            true, false, true,
            false,
            false, true};

    // Only SYNC, at index 10, is shown without a right arrow.
    public boolean[] HasRightArrows = new boolean[]{true, true, true,
            true, true, true,
            true, true,
            true, true, false,
            true,
            true, true};


    // Rebuilt by updatePermission. A false entry drops that row from the menu entirely.
    public List<Boolean> hasPermissions;
    // Rebuilt by updateIconMessage. A true entry shows a message dot on that row.
    public List<Boolean> hasRightIconMessage;
    @BindView(R.id.toolbar)
    ToolbarCompat mToolbar;

    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    RecyclerView mRecyclerView;
    private FunctionItemAdapter adapter;
    private StatisticsItemAdapter statisticsItemAdapter;
    private MorePresenter mPresenter;
    private FunctionItem itemInfo = null;
    private List<FunctionItem> itemInfoList = new ArrayList<>();
    private List<StatisticsChunk> statisticsChunkList = new ArrayList<>();
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.recyclerStatistics)
    RecyclerView recyclerStatistics;
    @BindView(R.id.cardViewStatistics)
    CardView cardViewStatistics;
    private int bannerSize;
    private List<BannerItem> banners;

    // Creates and attaches the presenter before any view is bound. Event subscription also starts
    // here, so onReceiveEvent can run before lazyLoad; that is why some event branches check
    // isLazyLoaded.
    @SuppressLint("ValidFragment")
    public MoreFragment(boolean isLazyLoad) {
        mPresenter = new MorePresenter();
        mPresenter.attach(this);
        setUseLazyLoad(isLazyLoad);
        receiveEvent();
    }

    // Detaches and drops the presenter so its callbacks no longer reach this fragment. Later calls
    // to mPresenter would fail on null.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }


    // Puts a dot on BUSINESS_CARD and MY_ACCOUNT, indexes 3 and 4, while the user has not bound
    // WeChat. All other rows never get one.
    private void updateIconMessage() {

        L.e("zennelia--->", "" + UserConfigInfoHelper.Companion.getInstance(mContext).getUserBindWechat());

        hasRightIconMessage = Arrays.asList(new Boolean[]{
                false, false, false,
                !UserConfigInfoHelper.Companion.getInstance(mContext).getUserBindWechat(), !UserConfigInfoHelper.Companion.getInstance(mContext).getUserBindWechat(), false,
                false, false,
                false, false, false,
                false, false, false,
        });
    }

    //要处理有权限的项
    private void updatePermission() {
        // Role permissions for the management center, user entrance and finance payment. The flow
        // row is gated only by the payment permission.
        boolean isCompanyManagePermissionEnable = SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.ENTRANCE_MORE_MANAGECENTER);
        boolean isUserManagePermissionEnable = SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.ENTRANCE_MORE_USER);
        boolean isIntoGoodPaymentPermissionEnable = SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.ENTRANCE_FINANCE_PAYMENT);

        // Each entry lines up with ids by index. The mall entry comes out true only when the mall
        // is enabled and the user is not a demo store. If the mall is disabled, or the user is a
        // demo store, it evaluates to "enabled && false", which is false. The child account and
        // business card entries are false whatever the configuration.
        hasPermissions = Arrays.asList(new Boolean[]{
                UiConfigHelper.getMainMoreScanEnable(), /*扫一扫*/
                isIntoGoodPaymentPermissionEnable, /*流水*/
                true, /*进货结算单，默认有权限*/
                false, /*名片*/
                UiConfigHelper.getMainMorePostcardEnable(), /*我的账号*/
                UiConfigHelper.getMainMoreManagementEnable() && isCompanyManagePermissionEnable, /*管理中心，需有管理中心配置和权限*/
                true, /*打印*/
                UiConfigHelper.getMainMoreChildAccountEnable() && false, /*子账号*/
                (!UiConfigHelper.getMainMoreMallEnable() || AppServiceManager.getUserInfoService().getUser().isDemoStore()) ? UiConfigHelper.getMainMoreMallEnable() && false : true, //商城,体验账号不显示商城
                false, //多客汇
                UiConfigHelper.getMainMoreSyncEnable(), /*同步*/
                UiConfigHelper.getMainMoreServiceEnable(), /*客服*/
                UiConfigHelper.getMainMoreSettingEnable(), /*设置*/
                UiConfigHelper.getMainMoreMaskEnable(), /*我的上下游*/
        });
    }

    // Runs once the views are bound. The red-dot and permission lists must be filled before
    // initData, because initData reads both of them by index.
    @Override
    public void lazyLoad() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Statistics chunks are laid out three per row.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        recyclerStatistics.setLayoutManager(staggeredGridLayoutManager);

        updateIconMessage();
        updatePermission();
        initData();
        loadBannerPhoto();
    }

    // Refills the same list object the adapter was given, so notifyDataSetChanged sees the new
    // rows. Only rows whose permission is true are kept, so list positions do not match array
    // indexes.
    private void initData() {
        itemInfoList.clear();

        for (int i = 0, size = ids.length; i < size; i++) {
            itemInfo = new FunctionItem(ids[i], icons[i], texts[i], HasTopGaps[i], hasRightIconMessage.get(i), HasRightArrows[i], hasPermissions.get(i));
            if (itemInfo.isHasPermission()) {
                itemInfoList.add(itemInfo);
            }
        }
        if (adapter == null) {
            adapter = new FunctionItemAdapter(getContext(), itemInfoList, mPresenter);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Without the statistics permission the card is hidden and no request is sent. With it,
        // today's figures are requested on every rebuild.
        if(SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.ENTRANCE_STATISTICS)){
          cardViewStatistics.setVisibility(View.VISIBLE);
            mPresenter.getStatistics(
                    new ParamsBuilder().put("date_type","today").build()
            );
            // Created after the request is sent. getStatisticsChunk notifies this adapter, so it
            // must exist before the response is handled.
            if(statisticsItemAdapter==null){
                statisticsItemAdapter = new StatisticsItemAdapter(getContext(),statisticsChunkList,mPresenter);
                recyclerStatistics.setAdapter(statisticsItemAdapter);
            }else {
                statisticsItemAdapter.notifyDataSetChanged();
            }

        }else {
            cardViewStatistics.setVisibility(View.GONE);
        }

    }


    // Routes bus event codes. The red-dot refresh is skipped before lazyLoad, because the adapter
    // and recycler are not ready yet.
    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        if (code == Event.EVENT_NOTIFICATION_CHAT) {//客服
            mPresenter.initUdeskService(mContext);
        } else if (code == Event.EVENT_FLUTTER_UPDATE_SYNC) {//同步
            mPresenter.sync();
        } else if (code == Event.EVENT_UPDATE_PRINT_TEMPLATE) {//打印模板
            OnSimpleRequestCallback<BaseResponse<JsonObject>> subscriber = new OnSimpleRequestCallback<BaseResponse<JsonObject>>() {
                @Override
                public void onResponse(@NotNull BaseResponse<JsonObject> response) {
                    // A null result leaves the stored templates unchanged.
                    if (response.getResult() == null)
                        return;

                    L.e("zennelia--->printer templates", response.getResult().toString());
                    UserConfigInfoHelper.Companion.getInstance(mContext).setPrintTemplates(response.getResult().toString());
                }
            };
            AppServiceManager.getCommonService().savePrintTemplates()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(subscriber);
            // Held in the fragment's disposables so the request is tied to the fragment's
            // lifetime.
            getDisposables().add(subscriber.getDisposable());

        } else if (code == Event.EVENT_BIND_WECHAT_STATE) {//主页上对应图标红点处理
            if (isLazyLoaded()) {
                updateIconMessage();
                initData();
            }
        }
    }

    // Copies into the list the statistics adapter holds instead of replacing the field, which
    // would detach the adapter from its data.
    @Override
    public void getStatisticsChunk(List<StatisticsChunk> statisticsChunkList) {
        this.statisticsChunkList.clear();
        this.statisticsChunkList.addAll(statisticsChunkList);
        statisticsItemAdapter.notifyDataSetChanged();
    }

    // Recomputes which rows are allowed and rebuilds the menu, but only after lazyLoad has created
    // the adapter.
    @Override
    public void onPermissionChanged() {
        super.onPermissionChanged();
        if (isLazyLoaded()) {
            updatePermission();
            initData();
        }
    }

    /**
     * 获取Banner网络图
     */
    private void loadBannerPhoto() {
        // An empty list hides the banner. Otherwise the banner fills the screen width with an 8:25
        // height. For example, width 1080 gives 1080 * 8 / 25 = 345 after integer division.
        banners = BannerHelper.INSTANCE.getMoreBanners();
        if (banners.isEmpty()) {
            mConvenientBanner.setVisibility(View.GONE);
        } else {
            mConvenientBanner.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mConvenientBanner.getLayoutParams();
            params.width = DensityUtil.getScreenW(mContext);
            params.height = params.width * 8 / 25;
            mConvenientBanner.setLayoutParams(params);
            List<String> urls = new ArrayList<>();
            // urls keeps the order of banners, so a page position can index banners directly in
            // the click listener.
            for (BannerItem bean : banners) {
                urls.add(bean.getBannerImg());
            }
            //设置图片
            mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, urls);
            bannerSize = banners.size();
            // The dot indicator is set only when there are two or more pages.
            if (bannerSize > 1) {
                mConvenientBanner
                        .setPageIndicator(new int[]{R.drawable.viewpager_dot_unselected
                                , R.drawable.viewpager_dot_selected});
            }
            // Pages turn automatically every 3000 ms.
            mConvenientBanner.startTurning(3000);
            mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    BannerItem item = banners.get(position);
                    WebFragmentLoadActivity.Companion.startWebFragmentActivity(mContext, item.getTitle(), item.getUrl(), false);
                }
            });
        }
    }

    /**
     * 自定义广告View
     */
    private class LocalImageHolderView implements Holder<String> {

        /**
         * Set in createView and reused by UpdateUI, so createView must run first for each holder.
         */
        private FrescoImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new FrescoImageView(context);
            imageView.getHierarchy().setProgressBarImage(new CircleProgressDrawable(mContext, 20));
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String url) {
            imageView.loadView(url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    // Nothing is refreshed after a successful sync.
    @Override
    public void onSyncSuccess() {
        //同步成功
    }

}
