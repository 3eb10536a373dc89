/*
 * Shows the screen after a cash sale is paid. It reads the current order summary from CashSession
 * and picks an IPaySuccessStrategy for this activity. That strategy decides whether the share icon
 * shows, which order details appear, which follow-up actions fill the grid and how the buttons
 * behave. Layout work sizes either a static image or a rotating banner of order banners, and a
 * card holding a scroll view whose up and down arrows swap when the user reaches either end.
 * Tapping share fetches the full sale order, then shares it directly or after asking the order
 * service for a share payload when it carries a picture URL.
 */
package com.solriro.zennelia.module.cash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.saleorder.SaleOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.bean.BannerItem;
import com.solriro.zennelia.domain.bean.OrderSummary;
import com.solriro.zennelia.domain.model.part3.order.ShareResponse;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.helper.ShareUtils;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnSimpleRequestCallback;
import com.solriro.zennelia.module.cash.paySuccess.IPaySuccessStrategy;
import com.solriro.zennelia.module.cash.paySuccess.PaySuccessStrategyFactory;
import com.solriro.zennelia.module.common.WebFragmentLoadActivity;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.main.more.BannerHelper;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.NoScrollGridView;
import com.solriro.zennelia.ui.widget.base.ObserveStateScrollView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.fresco.drawable.CircleProgressDrawable;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.pay_success_banner)
    ImageView imageShow;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.btn_print)
    public StateButton btnPrint;
    @BindView(R.id.btn_next_bill)
    public StateButton btnNextBill;
    @BindView(R.id.order_basic)
    OrderBasicView orderBasicView;

    @BindView(R.id.sv_card)
    ObserveStateScrollView svCard;

    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.iv_up_arrow)
    ImageView ivUpArrow;

    /**
     * Session, summary and strategy are set in onActivityCreate. orderSummary may be null, and
     * setBasicInfo and getOrderDetail check for that.
     */
    CashSession cashSession;
    OrderSummary orderSummary;
    IPaySuccessStrategy strategy;

    /**
     * Read once, when the activity object is built. It must be non-null because setupBanner calls
     * isEmpty on it, and positions of the rotating banner index straight into this list.
     */
    private List<BannerItem> banners = BannerHelper.INSTANCE.getOrderBanners();
    /**
     * Set from banners.size() in loadBannerPhoto and only read there, to decide on indicators and
     * looping.
     */
    private int bannerSize;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        cashSession = SessionContainer.getInstance().getSession(CashSession.class);
        orderSummary = cashSession.getOrderSummary();
        // The strategy must exist before initToolBar and initView run, since both call into it for
        // share visibility, order info, grid actions and button handling.
        strategy = PaySuccessStrategyFactory.generateStrategy(this);
        initToolBar();
        initView();
    }

    private void initView() {
        setupBanner();
        setupCardView();
        setBasicInfo();
        setupGridView();
        // The up arrow scrolls the card content to the top and gives the visible slot back to the
        // down arrow; the down arrow does the reverse, so only one arrow shows after a tap.
        RxUtils.clicks(ivUpArrow).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                svCard.fullScroll(View.FOCUS_UP);
                ivDownArrow.setVisibility(View.VISIBLE);
                ivUpArrow.setVisibility(View.GONE);
            }
        });
        RxUtils.clicks(ivDownArrow).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                svCard.fullScroll(View.FOCUS_DOWN);
                ivDownArrow.setVisibility(View.GONE);
                ivUpArrow.setVisibility(View.VISIBLE);
            }
        });

        svCard.setScrollViewListener(new ObserveStateScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObserveStateScrollView scrollView, int x, int y, int oldx, int oldy) {
                // At the very top only the down arrow is shown.
                if (scrollView.getScrollY() == 0) {
                    ivDownArrow.setVisibility(View.VISIBLE);
                    ivUpArrow.setVisibility(View.GONE);
                }

                // Bottom means the scroll offset plus the inner visible height equals the child's
                // height. For a 600px view with no padding and a 1000px child, that holds at
                // scrollY 400. Between the two ends neither branch runs, so the arrows keep their
                // last state.
                if (scrollView.getScrollY() + scrollView.getHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom() == scrollView.getChildAt(0).getHeight()) {
                    //这里表示滑动到底部了
                    ivDownArrow.setVisibility(View.GONE);
                    ivUpArrow.setVisibility(View.VISIBLE);
                }
            }
        });

        strategy.handleButtonAction();

    }

    private void setupBanner() {
        // With no order banners a single static image is shown, its height taken from the screen
        // width. A width of 1080 from DensityUtil.getScreenW gives (int) 331.2 = 331. The cast
        // requires imageShow's parent to use LinearLayout params.
        if (banners.isEmpty()) {
            imageShow.setVisibility(View.VISIBLE);
            mConvenientBanner.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageShow.getLayoutParams();
            layoutParams.height = (int) (0.30666666666666664 * DensityUtil.getScreenW(mContext));
            imageShow.setLayoutParams(layoutParams);
        } else {
            imageShow.setVisibility(View.GONE);
            mConvenientBanner.setVisibility(View.VISIBLE);
            loadBannerPhoto();
        }
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started before the normal back handling, so Back opens the main screen
        // rather than only closing this one.
        startActivity(new Intent(mContext, MainActivity.class));
        super.onBackPressed();
    }

    private void setBasicInfo() {
        // Without an order summary the basic view is left untouched. With one, empty fields are
        // filtered out before the strategy's config is applied.
        if (orderSummary == null) return;
        orderBasicView.setFilterEmptyContentConfig(true);
        orderBasicView.setOrderBasicConfig(strategy.loadBasicInfo());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    public void setupGridView() {
        List<PaySuccessGridViewItem> data = strategy.getSupportAction();
        // At most three columns, fewer when there are fewer actions: 2 actions give 2 columns, 5
        // give 3 columns over two rows, and a null list gives 0.
        int column = data == null ? 0 : data.size() < 3 ? data.size() : 3;

        gridView.setNumColumns(column);
        PaySuccessAdapter adapter = new PaySuccessAdapter(data, this, R.layout.item_grid_pay_success);
        gridView.setAdapter(adapter);
    }

    private void setupCardView() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        // Card height is one third of the display height, e.g. 640 for a 1920-pixel display. It
        // has 15dp margins on the left, top and right and none below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height / 3);
        layoutParams.setMargins(DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 15), 0);
        cardView.setLayoutParams(layoutParams);

        // FrameLayout params, so the scroll view's parent must be a FrameLayout. The scroll view
        // fills that parent apart from 15dp top and bottom margins.
        FrameLayout.LayoutParams scrollViewParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                .MATCH_PARENT);
        scrollViewParams.setMargins(0, DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 15));
        svCard.setLayoutParams(scrollViewParams);
    }

    private void initToolBar() {
        // The share icon shows only when the strategy allows sharing; a click on it starts the
        // fetch in getOrderDetail.
        toolbar.setRightImageVisibility(strategy.isShareEnable() ? View.VISIBLE : View.GONE);
        toolbar.setRightDrawable(getResources().getDrawable(R.mipmap.icon_share));
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderDetail();
            }
        });
    }

    private void getOrderDetail() {
        // Sharing needs the order id, so with no summary a click does nothing.
        if (orderSummary == null) return;
        OnSimpleRequestCallback<BaseResponse<SaleOrder>> callback = new OnSimpleRequestCallback<BaseResponse<SaleOrder>>() {

            @Override
            public void onResponse(BaseResponse<SaleOrder> response) {
                SaleOrder result = response.getResult();
                ShareResponse shareResponse = result.getShareResponse();
                shareOrder(shareResponse);
            }

        };
        // Loads the full sale order by id on the schedulers from RxUtils.applySchedulers, then
        // passes its ShareResponse to shareOrder. The callback's disposable is added to the
        // activity's collection.
        SessionContainer.getInstance().getSession(SaleOrderDetailSession.class)
                .startup(orderSummary.getId())
                .compose(RxUtils.<BaseResponse<SaleOrder>>applySchedulers())
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    private void shareOrder(ShareResponse shareResponse) {
        // With no picture URL the order's own share data is shared at once. Otherwise the order
        // service is called first and the share uses the ShareResponse it returns.
        if (TextUtils.isEmpty(shareResponse.getShare_pic_url())) {
            ShareUtils.shareOrder(PaySuccessActivity.this, shareResponse);
            return;
        }
        OnSimpleRequestCallback<BaseResponse<ShareResponse>> callback = new OnSimpleRequestCallback<BaseResponse<ShareResponse>>() {
            @Override
            public void onResponse(BaseResponse<ShareResponse> response) {
                ShareUtils.shareOrder(PaySuccessActivity.this, response.getResult());
            }
        };

        AppServiceManager.getOrderService().shareOrder(shareResponse)
                .compose(RxUtils.<BaseResponse<ShareResponse>>applySchedulers())
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    public Context getContext() {
        return mContext;
    }

    private void loadBannerPhoto() {
        List<String> imgList = new ArrayList<>();
        // Also returns early on an empty list, though setupBanner calls this only when banners is
        // non-empty.
        if (banners.isEmpty()) return;
        // Image URLs keep the order of banners, so a clicked page position maps to the matching
        // BannerItem.
        for (BannerItem item : banners) {
            imgList.add(item.getBannerImg());
        }
        //设置图片加载器
        mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, imgList);
        bannerSize = banners.size();
        // Indicators and looping are turned on only for two or more banners; the 3000 ms auto-turn
        // starts either way.
        if (bannerSize > 1) {
            //设置指示器的图片（选中和未选中的图片）
            mConvenientBanner.setPageIndicator(new int[]{R.drawable.viewpager_dot_unselected, R.drawable.viewpager_dot_selected});
            mConvenientBanner.setCanLoop(true);
        }
        mConvenientBanner.startTurning(3000);
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the clicked banner's URL, with its title, in WebFragmentLoadActivity.
                BannerItem bannerItem = banners.get(position);
                WebFragmentLoadActivity.Companion.startWebFragmentActivity(mContext, bannerItem.getTitle(), bannerItem.getUrl(), false);
            }
        });
    }

    /**
     * One holder per page, made by the creator passed to setPages. createView must run before
     * UpdateUI, which loads the URL into the image view that createView built.
     */
    private class LocalImageHolderView implements Holder<String> {
        private FrescoImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new FrescoImageView(context);
            // A CircleProgressDrawable shows while the image loads.
            imageView.getHierarchy()
                    .setProgressBarImage(new CircleProgressDrawable(mContext, 20));
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            imageView.loadView(data);
        }
    }
}
