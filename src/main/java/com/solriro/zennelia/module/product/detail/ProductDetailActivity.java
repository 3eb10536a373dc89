/*
 * Shows one product, read from the PRODUCT_ID extra, across five pager tabs: info, sales,
 * purchase, customer and stock. A right-side filter drawer stays locked on the info tab; on the
 * other tabs it is unlocked and reloaded with a tab-specific FilterConfig. The loaded
 * ProductDetail is passed in through setProductDetail, and the toolbar menu, the off-sale hint and
 * the inventory-warning launch all depend on it. The presenter carries out delete and sale
 * toggling and reports back through saleOrNotSuccess and onDisableSuccess. The calling screen is
 * told to refresh or delete its entry through BaseReturnRefreshUtils, depending on which flags
 * were set.
 */
package com.solriro.zennelia.module.product.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.product.ProductDetail;
import com.solriro.zennelia.domain.model.part1.product.StockWarningBean;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.module.base.BaseFragmentPagerAdapter;
import com.solriro.zennelia.module.base.BasePositionAndID;
import com.solriro.zennelia.module.base.BaseReturnRefreshUtils;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.module.filter.ui.FilterParentFragment;
import com.solriro.zennelia.module.product.detail.fragments.BaseProductDetailFragment;
import com.solriro.zennelia.module.product.detail.fragments.ProductDetailCustomerFragment;
import com.solriro.zennelia.module.product.detail.fragments.ProductDetailFragment;
import com.solriro.zennelia.module.product.detail.fragments.ProductDetailPurchaseFragment;
import com.solriro.zennelia.module.product.detail.fragments.ProductDetailSaleFragment;
import com.solriro.zennelia.module.product.detail.fragments.ProductDetailStockFragment;
import com.solriro.zennelia.module.product.detail.intentoryWarning.InventoryWarningActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends MvpBaseActivity<ProductDetailPresenter> implements ProductDetailView
        , ViewPager.OnPageChangeListener {

    /**
     * Request code for the inventory-warning screen; a result of REPONSE_CODE for this request
     * reloads the info tab.
     */
    public static final int REQUEST_CODE = 1;
    public static final int REPONSE_CODE = 2;

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.drawmenu)
    DrawMenuLayout drawMenuLayout;

    /**
     * Bound from com.solriro.duokexiao.R, unlike the other fields here.
     */
    @BindView(com.solriro.duokexiao.R.id.hint)
    TextView tvHint;

    private FilterParentFragment filterFragment;
    private FilterConfig filterConfig;
    /**
     * -1 when the extra is absent, in which case the activity finishes during creation.
     */
    private long productId;
    private ProductDetailFragment detailFragment;
    /**
     * Null until setProductDetail supplies it; while null, the toolbar menu does not open and the
     * hint stays hidden.
     */
    private ProductDetail productDetail;
    /**
     * Set by the EVENT_PRODUCT_UPDATE_SUCCESS event and checked in onDestroy to ask the caller to
     * refresh.
     */
    private boolean hasProductUpdated;
    /**
     * Set only when a sale toggle succeeds while the detail is loaded, and checked when leaving
     * through the toolbar back button.
     */
    private boolean hasSaleOrNotSuccess;
    /**
     * May be null if the caller did not pass it; it is handed to BaseReturnRefreshUtils unchanged.
     */
    private BasePositionAndID positionAndID;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Runs before the id check, so it happens even when the activity finishes straight away.
        receiveEvent();
        positionAndID = getIntent().getParcelableExtra("BASE_POSITION_ID");
        productId = getIntent().getLongExtra("PRODUCT_ID", -1);
        // A missing id shows a "product info does not exist" toast and returns before any view is
        // set up.
        if (productId == -1) {
            ToastUtils.showShort(App.getContext(), "该商品信息不存在!");
            finish();
            return;
        }
        initToolBar();
        List fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        detailFragment = new ProductDetailFragment(productId);
        ProductDetailSaleFragment saleFragment = new ProductDetailSaleFragment(productId);
        ProductDetailCustomerFragment customerFragment = new ProductDetailCustomerFragment(productId);
        ProductDetailPurchaseFragment purchaseFragment = new ProductDetailPurchaseFragment(productId);
        ProductDetailStockFragment stockFragment = new ProductDetailStockFragment(productId);
        // This add order fixes the pager positions (0 info, 1 sale, 2 purchase, 3 customer, 4
        // stock); the titles, getFilterConfig and getPosition all assume the same index order.
        fragments.add(detailFragment);
        fragments.add(saleFragment);
        fragments.add(purchaseFragment);
        fragments.add(customerFragment);
        fragments.add(stockFragment);
        titles.add("信息");
        titles.add("销售");
        titles.add("进货");
        titles.add("客户");
        titles.add("库存");

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The limit equals the page count, so all five fragments stay alive once they are created.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(mViewPager);
        // Page 0 is shown first without a page-selected callback, so the info fragment is told
        // here that it is visible.
        detailFragment.onVisible();

        drawMenuLayout.setDrawerLayout(drawerLayout);
        filterFragment = new FilterParentFragment(null);
        getSupportFragmentManager().beginTransaction().replace(com.instabug.all.R.id.container,
                filterFragment, FilterParentFragment.class.getSimpleName())
                .commit();
        // Starts locked closed to match the info tab, which is the page shown first.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                filterFragment.updateWhenDrawerClosed();
            }
        });

        // productDetail is still null here, so the hint is hidden and the 45dp offset is used.
        updateHintView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 is the info tab, which has no filter.
        if (position == 0) {
            // 这是主页，隐藏 filter 功能
            drawerLayout.closeDrawers();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            // Positions 1 to 4 each get their own config, and the shared filter fragment is
            // rebuilt from it.
            filterConfig = getFilterConfig(position);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            filterFragment.updateFragmentByConfig(filterConfig);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Maps a tab position to its filter setup and attaches productId as the config's data;
     * position 0 and any unknown position yield null.
     */
    private FilterConfig getFilterConfig(int position) {
        FilterConfig config;
        switch (position) {
            case 1:
                // 销售
                config = new FilterConfig(ConfigRefreshHelper.Config_Product_Detail_Sale,
                        true, true,
                        IFilter.PRODUCT_DETAIL_SALE_FILTER, new ViewModel(1)
                        .setFilterId(IFilter.PRODUCT_DETAIL_SALE_VIEW_MODEL)
                );
                break;
            case 2:
                // 进货
                config = new FilterConfig(ConfigRefreshHelper.Config_Product_Detail_Purchase,
                        true, true,
                        IFilter.PRODUCT_DETAIL_PURCHASE_FILTER, new ViewModel(1)
                        .setFilterId(IFilter.PRODUCT_DETAIL_PURCHASE_VIEW_MODEL)
                );
                break;
            case 3:
                // 客户
                config = new FilterConfig(ConfigRefreshHelper.Config_Product_Detail_Customer,
                        true, true,
                        IFilter.PRODUCT_DETAIL_CUSTOMER_FILTER, new ViewModel(1)
                        .setFilterId(IFilter.PRODUCT_DETAIL_CUSTOMER_VIEW_MODEL)
                );
                break;
            case 4:
                // 库存
                config = new FilterConfig(ConfigRefreshHelper.Config_Product_Detail_Stock,
                        true, true,
                        IFilter.PRODUCT_DETAIL_STOCK_FILTER, new ViewModel(1)
                        .setFilterId(IFilter.PRODUCT_DETAIL_STOCK_VIEW_MODEL)
                );
                break;
            default:
                config = null;

        }
        if (config != null)
            config.setData(productId);
        return config;
    }

    @Override
    protected void onReceiveEvent(int type, BaseEvent event) {
        // A filter change closes the drawer; a product update only sets a flag, which triggers a
        // refresh request when the activity is destroyed.
        if (type == Event.EVENT_FILTER_VIEW_MODEL_CHANGED) {
            drawerLayout.closeDrawers();
        } else if (type == Event.EVENT_PRODUCT_UPDATE_SUCCESS) {
            setHasProductUpdated(true);
        }
    }

    public void showFilter() {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    public void setHasProductUpdated(boolean hasProductUpdated) {
        this.hasProductUpdated = hasProductUpdated;
    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
        updateHintView();
        // With a loaded detail the title becomes its item ref followed by " 详情" ("details"); with
        // null the title becomes empty.
        toolbar.setTitle(productDetail == null ? "" : productDetail.getItemRef() + " 详情");
    }

    private void initToolBar() {
        toolbar.setTitle("商品详情");
        // The right menu icon is shown if the user holds either the not-sale permission or the
        // disable permission.
        if (AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_ITEM_NOTSALE)
                || AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_ITEM_DISABLE)) {
            toolbar.setRightImageVisibility(View.VISIBLE);
        } else {
            toolbar.setRightImageVisibility(View.GONE);
        }
        toolbar.setOnRightClickListener(v -> {
            if (productDetail == null) return;
            showMenu(productDetail.isOnSale());
        });
        toolbar.setOnLeftClickListener(v -> {
            // If a sale toggle succeeded, the caller is told to refresh before the activity
            // finishes.
            if (hasSaleOrNotSuccess)
                BaseReturnRefreshUtils.returnRefresh(positionAndID);
            finish();
        });
    }

    private void updateHintView() {
        // The hint counts as off-sale only when a detail is loaded and is not on sale; a null
        // detail is treated as on sale.
        boolean isOffSale = productDetail != null && !productDetail.isOnSale();
        tvHint.setVisibility(isOffSale ? View.VISIBLE : View.GONE);

        // The drawer's top gap is the toolbar height plus 75dp when the hint shows, or plus 45dp
        // without it, leaving 30dp extra for the hint.
        drawMenuLayout.setTopSpaceHeight(StatusBarUtils.getToolbarHeight(mContext) + DensityUtil.dip2px(mContext,
                isOffSale ? 75 : 45));
    }

    private void showMenu(boolean isSale) {
        // The menu resource is chosen by the current sale state, so it offers the opposite action.
        PopupMenu rightPopMenu = PopUpMenuHelper.getRightPopMenu(toolbar, isSale ? R.menu.menu_product_detail_action_disable_sell : R.menu.menu_product_detail_action_enable_sell);
        // Without the not-sale permission, the toggle item is removed: stop_sell when the product
        // is on sale, sell otherwise (the else belongs to the inner if).
        if (!AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_ITEM_NOTSALE))
            if (isSale)
                rightPopMenu.getMenu().removeItem(R.id.stop_sell);
            else
                rightPopMenu.getMenu().removeItem(R.id.sell);
        rightPopMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.delete:
                    // 删除商品
                    new AlertDialog.Builder(mContext)
                            .setTitle(R.string.dialog_tips)
                            .setMessage("删除商品将无法恢复, 是否确定删除？")
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                // Deletion is requested only after the user confirms the dialog.
                                mPresenter.deleteProduct(productId);
                            })
                            .show();
                    break;
                case R.id.stop_sell:
                    // 停售
                    mPresenter.enableSaleProduct(false, productId);
                    break;
                case R.id.sell:
                    // 启售
                    mPresenter.enableSaleProduct(true, productId);
                    break;
                case R.id.inventor_warning:

                    Intent intent = new Intent(mContext, InventoryWarningActivity.class);
                    intent.putExtra("PRODUCT_ID", productId);
                    // Relies on productDetail and its stock-warning bean being non-null; it passes
                    // the item and SKU thresholds, the warning flag and the default packing unit.
                    intent.putExtra("STOCK_PARAMETER", new StockWarningBean(productDetail.getStockWarningBean().getItem_stock_quantity(), productDetail.getStockWarningBean().getSku_stock_quantity(), productDetail.isStockWarning(), productDetail.getDefaultPackingUnit()));
                    startActivityForResult(intent, REQUEST_CODE);
                    break;
            }
            // Returns false for every item, including handled ones.
            return false;
        });
        rightPopMenu.show();
    }

    @Override
    public void onDisableSuccess() {
        // Tells the caller to delete its entry for this position and id, then closes the activity.
        BaseReturnRefreshUtils.returnDelete(positionAndID);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (hasProductUpdated)
            BaseReturnRefreshUtils.returnRefresh(positionAndID);
        super.onDestroy();
    }

    @Override
    public void saleOrNotSuccess(boolean isSale) {
        if (productDetail != null) {
            // Updates the local sale state and the back-navigation refresh flag only when a detail
            // is loaded; the hint is recomputed either way.
            productDetail.setOnSale(isSale);
            hasSaleOrNotSuccess = true;
        }
        updateHintView();
    }


    /**
     * Inverts the fragment add order; the info fragment and any other fragment give -1, which
     * matches the case where getFilterConfig returns null.
     */
    public int getPosition(BaseProductDetailFragment fragment) {
        if (fragment instanceof ProductDetailSaleFragment) {
            return 1;
        } else if (fragment instanceof ProductDetailPurchaseFragment) {
            return 2;
        } else if (fragment instanceof ProductDetailCustomerFragment) {
            return 3;
        } else if (fragment instanceof ProductDetailStockFragment) {
            return 4;
        }
        return -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for this request and result pair, and only if the info fragment exists,
        // since it stays null when creation ended early.
        if (REQUEST_CODE == requestCode && REPONSE_CODE == resultCode && detailFragment != null) {
            detailFragment.refresh();
        }
    }
}
