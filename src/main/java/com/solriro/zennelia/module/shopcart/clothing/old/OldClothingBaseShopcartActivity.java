/*
 * Hosts a four-page shopping-cart flow for the old clothing order types (choose product way,
 * product, order preview, settings) inside a swipe-to-close window, with a search panel that
 * slides up over the pages. Creation reads the order type from the intent, builds the presenter,
 * builds the page fragments from a factory chosen by that order type, and hands the presenter to
 * three of the pages. After that, the activity reacts to bus events in onReceiveEvent and to pager
 * callbacks, keeping the bottom action bar, the search type, the pager's scroll limits and the
 * swipe-back mode in step with the current page. The presenter calls back through the ShopcartView
 * and ShopcartActivityListener methods, and it is detached in onDestroy.
 */
package com.solriro.zennelia.module.shopcart.clothing.old;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.BaseFragmentPagerAdapter;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.product.create.CreateProductActivity;
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.base.ShopcartView;
import com.solriro.zennelia.module.shopcart.clothing.old.cart.ShopcartOrderPreviewView;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.ShopcartProductView;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartActivityListener;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.old.setting.ShopcartSettingView;
import com.solriro.zennelia.module.shopcart.other.ChooseProductWayView;
import com.solriro.zennelia.module.shopcart.other.pending.PendingOrderActivity;
import com.solriro.zennelia.module.shopcart.search.BaseProductSearchFragment;
import com.solriro.zennelia.module.shopcart.viewfactory.BaseOldClothingShopcartViewFactory;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartViewFactoryFactory;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.ForbidSlidingViewpager;
import com.solriro.zennelia.ui.widget.base.shortcut.ShortcutItem;
import com.solriro.zennelia.ui.widget.base.shortcut.ShortcutViewGroup;
import com.solriro.zennelia.ui.widget.logic.shopcart.IActionBar;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartActionBarOverride;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartMessageBar;
import com.solriro.zennelia.ui.widget.logic.viewDrag.SwipeBackLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the message bar and action bar setup and the place-order check; P and S are
 * the presenter and cart-state types, filled by unchecked casts from what the presenter holder
 * returns.
 */
public abstract class OldClothingBaseShopcartActivity<P extends IOldClothingShopcartPresenter, S extends IShoppingCartState>
    extends BaseActivity
    implements ShopcartView, ViewPager.OnPageChangeListener, ShopcartActivityListener {

  @BindView(R.id.toolbar) protected ShopcartMessageBar mMessageBar;
  @BindView(R.id.viewpager) protected ForbidSlidingViewpager mViewpager;
  @BindView(R.id.shopcart_bar) protected ShopcartActionBarOverride mActionBar;
  @BindView(R.id.search_container) protected FrameLayout searchLayout;
  /**
   * Taken from OldClothingPresenterHolder in initPresenter, and set to null in onDestroy.
   */
  protected P mPresenter;
  /**
   * Cart state read from the presenter; re-read by clear() through resetState.
   */
  protected S state;
  /**
   * Chosen by order type; builds the four page fragments and, on demand, the search fragment.
   */
  protected BaseOldClothingShopcartViewFactory viewFactory;
  protected BaseFragmentPagerAdapter mAdapter;
  protected ChooseProductWayView chooseWayFragment;
  protected ShopcartProductView productFragment;
  protected ShopcartOrderPreviewView orderPreviewFragment;
  protected ShopcartSettingView settingFragment;
  /**
   * Created lazily on the first show-search event and replaced only when the search type changes;
   * doSearchAnimation calls it, so it must be set before that animation runs.
   */
  protected BaseProductSearchFragment searchFragment;

  /**
   * Read from the intent extra "ORDER_TYPE" before anything else, because the presenter, the view
   * factory and the Purchase-only shortcut all depend on it.
   */
  protected OrderType orderType;
  /**
   * True while the search panel is open; onPageSelected uses it to keep page 0 in the second swipe
   * mode while searching.
   */
  private Boolean isSearchFragment = false;
  /**
   * Current search type: 0 shows the barcode icon and label, 1 the item-ref search, 2 the image
   * search (see resetActionBarSearch); it starts at 1.
   */
  protected int mSearchType;
  private SwipeBackLayout mSwipeBackLayout;
  /**
   * True from the start of a user drag until the pager is idle again, so it stays true while the
   * page settles and onPageSelected fires.
   */
  private boolean isSlide = false;

  @Override protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // Must come first: initPresenter and initViewFactoryAndView both use orderType.
    this.orderType = (OrderType) getIntent().getSerializableExtra("ORDER_TYPE");
    // Also published in a static field on ShopcartUtils, so code outside this activity can read
    // the order type being worked on.
    ShopcartUtils.currentOperateOrderType = orderType;
    mSearchType = 1;
    // Runs before initView because initView passes mPresenter to the page fragments.
    initPresenter();
    receiveEvent();
    initView();
    // Comes last because it wraps the already inflated content and reads the action bar's bounds.
    swipeBackLayout();
  }

  private void initView() {
    initViewFactoryAndView();
    initMessageBar();
    initViewPager();
    initActionBar();
    initSearchLayout();

    // Only three pages get the presenter; chooseWayFragment is not given one here.
    productFragment.setPresenter(this.mPresenter);
    orderPreviewFragment.setPresenter(this.mPresenter);
    settingFragment.setPresenter(this.mPresenter);
  }

  private void swipeBackLayout() {
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mSwipeBackLayout = new SwipeBackLayout(this);
    mSwipeBackLayout.attachToActivity(this);
    mSwipeBackLayout.setDirectionMode(4);
    mSwipeBackLayout.setSwipeFromEdge(true);
    // The bounds are read after 300 ms rather than at once, because during creation the bar is not
    // laid out yet and its edges would still be 0.
    mSwipeBackLayout.postDelayed(new Runnable() {
      @Override public void run() {
        Rect rect =
            new Rect(mActionBar.getLeft(), mActionBar.getTop(), mActionBar.getRight(),
                mActionBar.getBottom());
        mSwipeBackLayout.setRect(rect);
      }
    }, 300);
    mSwipeBackLayout.setSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
      @Override public void onViewPositionChanged(View mView, float swipeBackFraction,
          float swipeBackFactor) {
        // On the first movement of a swipe, the window is converted to translucent and redrawn
        // only if that succeeds; later movements just redraw.
        if (!mSwipeBackLayout.isTranslucentComplete) {
          mSwipeBackLayout.convertToTranslucent(OldClothingBaseShopcartActivity.this,
              new SwipeBackLayout.ConvertToTranslucentListener() {
                @Override public void translucentSuccess(boolean isTrans) {
                  if (isTrans) {
                   mSwipeBackLayout.invalidate();
                 }
                }
              });
        } else {
          mSwipeBackLayout.invalidate();
        }
      }

      @Override public void onViewSwipeFinished(View mView, boolean isEnd) {
        // Only a swipe that runs to its end closes the activity; a released partial swipe does
        // nothing here.
        if (isEnd) {
          finish();
        }
      }
    });
  }

  protected void initPresenter() {
    // The holder builds the presenter for this order type, and getPresenter returns that instance.
    OldClothingPresenterHolder.generateByOrderType(orderType);
    mPresenter = (P) OldClothingPresenterHolder.getPresenter();
    state = (S) mPresenter.getState();
    // Registering this activity lets the presenter drive the ShopcartActivityListener callbacks;
    // onDestroy removes it again.
    mPresenter.setActivityListener(this);
    resetProduct();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_shopcart;
  }

  /**
   * The factory's concrete class depends on orderType; each page it creates is cast to the view
   * interface and later to Fragment, so the factory has to return fragments that implement those
   * interfaces.
   */
  private void initViewFactoryAndView() {
    viewFactory = (BaseOldClothingShopcartViewFactory)
        ShopcartViewFactoryFactory.create(orderType, this);
    chooseWayFragment = (ChooseProductWayView) this.viewFactory.createChooseProductWayView();
    productFragment = (ShopcartProductView) this.viewFactory.createShopcartProductView();
    orderPreviewFragment =
        (ShopcartOrderPreviewView) this.viewFactory.createShopcartOrderPreviewView();
    settingFragment = (ShopcartSettingView) this.viewFactory.createShopcartSettingView();
  }

  abstract protected void initMessageBar();

  private void initViewPager() {
    // The list order fixes the page indexes used everywhere else: 0 choose way, 1 product, 2 order
    // preview, 3 settings.
    List<Fragment> fragmentList = new ArrayList<>(4);
    fragmentList.add((Fragment) chooseWayFragment);
    fragmentList.add((Fragment) productFragment);
    fragmentList.add((Fragment) orderPreviewFragment);
    fragmentList.add((Fragment) settingFragment);
    mAdapter = new BaseFragmentPagerAdapter(this.getSupportFragmentManager(), fragmentList, null);
    // A limit equal to the page count keeps all four fragments alive, so switching pages never
    // recreates them.
    mViewpager.setOffscreenPageLimit(fragmentList.size());
    mViewpager.setAdapter(mAdapter);
    mViewpager.addOnPageChangeListener(this);
    restoreViewPagerAnimatorDuration();
  }

  private void restoreViewPagerAnimatorDuration() {
    try {
      // sInterpolator is static in ViewPager, so the instance passed to get is ignored; the new
      // Scroller keeps the pager's own curve.
      Field esInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
      esInterpolator.setAccessible(true);
      //通过反射替换ViewPager的Scroller，翻页滚动时长固定为500ms
      Scroller scroller =
          new Scroller(mContext, (Interpolator) esInterpolator.get(mViewpager)) {
            // Every scroll ignores the duration ViewPager asks for and uses 500 ms, including
            // short programmatic page jumps.
            @Override public void startScroll(int startX, int startY, int dx, int dy, int duration) {
              super.startScroll(startX, startY, dx, dy, 500);
            }
          };
      Field mScroller = ViewPager.class.getDeclaredField("mScroller");
      mScroller.setAccessible(true);
      mScroller.set(mViewpager, scroller);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initSearchLayout() {
    RelativeLayout.LayoutParams params =
        (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
    // Example: screen 1920, status bar 72, bar height 144 gives a top margin of 1704, which puts
    // the panel's top right at the action bar; doSearchAnimation slides this margin to 0 to open
    // the panel.
    params.topMargin = DensityUtil.getScreenH(mContext)
        - DensityUtil.getStatusBarH(mContext)
        - getResources().getDimensionPixelSize(R.dimen.shopcart_bar_height);
    searchLayout.setLayoutParams(params);
    searchLayout.setVisibility(View.GONE);
  }

  abstract protected void initActionBar();

  //当订单类型被点击的监听
  public void dealWhenOrderTypeClick() {
    // Tapping the order type closes the cart with the same slide-out animation as onBackPressed.
    mMessageBar.setOrderTypeClickListener(view -> {
      finish();
      overridePendingTransition(0, R.anim.bottom_slide_out);
    });
  }

  //显示搜索类型的改变
  public void dealSearchTypeChange() {
    mActionBar.setItemRef("搜索货号");
    mActionBar.setOnSearchClickListener(view -> {
      // On pages 2 and 3, the search button only returns to the product page; the type chooser
      // opens only on pages 0 and 1.
      if (mViewpager.getCurrentItem() != 0 && mViewpager.getCurrentItem() != 1) {
        mViewpager.setCurrentItem(1);
        return;
      }
      if (mViewpager.getCurrentItem() == 0 || mViewpager.getCurrentItem() == 1) {
        showChooseSearchTypeShortcut();
      }
    });
    mActionBar.setOnItemRefClickListener(view -> {
      // On page 0 the label always opens the type-1 search; on page 1 it reopens the current type,
      // except in barcode mode (0), where tapping does nothing.
      if (mViewpager.getCurrentItem() == 0) {
        ShopcartActionManager.showSearch(1);
      }
      if (mViewpager.getCurrentItem() == 1 && mSearchType != 0) {
        ShopcartActionManager.showSearch(mSearchType);
      }
    });
    mActionBar.setOnShopcartClickListener(view -> {
      // The first tap on the cart button moves to the order preview page, and a second tap there
      // opens the cart menu; both paths refresh whether the place-order button is enabled.
      if (mViewpager.getCurrentItem() != 2) {
        mViewpager.setCurrentItem(2);
      } else {
        showShopcartActionShortcut();
      }
      dealPlaceOrder();
    });
    mActionBar.setOnSettingClickListener(view -> {
      if (mViewpager.getCurrentItem() != 3) {
        mViewpager.setCurrentItem(3);
      }
    });
  }

  abstract protected boolean checkPlaceOrderState();

  //根据当前状态更新结算按钮是否可用
  public void dealPlaceOrder() {
    // The result of the subclass's checkPlaceOrderState decides whether the place-order button is
    // enabled.
    mActionBar.getPlaceOrder().setEnabled(checkPlaceOrderState());
  }

  //显示搜索类型选项工具栏
  public void showChooseSearchTypeShortcut() {
    // Does nothing unless the action bar is in search status.
    if (mActionBar.getStatus() != IActionBar.STATUS_SEARCH) return;
    List<ShortcutItem> items = new ArrayList<>();
    ShortcutItem item = new ShortcutItem();
    item.icon = R.mipmap.shopcart_ic_search_24;
    item.text = "搜索货号";
    item.type = 1;
    items.add(item);

    ShortcutItem imageSearchItem = new ShortcutItem();
    imageSearchItem.icon = R.mipmap.shopcart_ic_image_24;
    imageSearchItem.text = "搜索图片";
    imageSearchItem.type = 2;
    items.add(imageSearchItem);

    ShortcutItem barcodeItem = new ShortcutItem();
    barcodeItem.icon = R.mipmap.shopcart_ic_barcode_24;
    barcodeItem.text = "扫描条码";
    barcodeItem.type = 0;
    items.add(barcodeItem);

    // The create-product entry is added only for Purchase orders, so the menu has three or four
    // entries.
    if (orderType == OrderType.Purchase) {
      ShortcutItem createProductItem = new ShortcutItem();
      createProductItem.icon = R.mipmap.shopcart_menu_add;
      createProductItem.text = "新建商品";
      createProductItem.type = 3;
      items.add(createProductItem);
    }
    ShortcutViewGroup group = new ShortcutViewGroup(mContext);
    group.setShortcutItems(items);
    PopupWindow window = showShortcut(group, mActionBar.getActionSearch());
    group.setTouchListener(new ShortcutViewGroup.OnItemClickListener() {
      @Override public void onClick(int position) {
        // The value passed to onClick picks the action: 0 barcode scan, 1 and 2 the search of that
        // type, 3 the create-product screen with the two extras below; the window is dismissed
        // after any choice.
        switch (position) {
          case 0:
            ShopcartActionManager.showBarcodeSearch();
            break;
          case 1:
            ShopcartActionManager.showSearch(1);
            break;
          case 2:
            ShopcartActionManager.showSearch(2);
            break;
          case 3:
            Intent intent = new Intent(mContext, CreateProductActivity.class);
            intent.putExtra("ENABLED_EVENT", true);
            intent.putExtra("DISABLE_ENTER_STOCK", true);
            startActivity(intent);
            break;
          default:
            break;
        }
        if (window != null) {
          window.dismiss();
        }
      }
    });
  }

  //显示购物车的右边的工具栏选项
  public void showShopcartActionShortcut() {
    // The cart menu opens only on the order preview page.
    if (mViewpager.getCurrentItem() != 2) {
      return;
    }
    List<ShortcutItem> items = new ArrayList<>();
    ShortcutItem item = new ShortcutItem();
    item.icon = R.mipmap.shopcart_menu_list;
    item.text = "挂单列表";
    item.type = 0;
    items.add(item);

    ShortcutItem clearShopcartItem = new ShortcutItem();
    clearShopcartItem.icon = R.mipmap.shopcart_menu_clear;
    clearShopcartItem.text = "清空购物车";
    clearShopcartItem.type = 1;
    items.add(clearShopcartItem);
    ShortcutViewGroup group = new ShortcutViewGroup(mContext);
    group.setShortcutItems(items);
    PopupWindow window = showShortcut(group, mActionBar.getActionShopcart());
    group.setTouchListener(new ShortcutViewGroup.OnItemClickListener() {
      @Override public void onClick(int position) {
        switch (position) {
          case 0:
            startActivity(new Intent(mContext, PendingOrderActivity.class));
            break;
          case 1:
            // Clearing asks for confirmation first; on confirm the presenter clears the cart and
            // MainActivity is started.
            new AlertDialog.Builder(mContext).setTitle(R.string.dialog_title)
                .setMessage("确认清空购物车吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                  mPresenter.clearShopcartAction();
                  startActivity(new Intent(mContext, MainActivity.class));
                })
                .show();
            break;
          default:
            break;
        }
        if (window != null) {
          window.dismiss();
        }
      }
    });
  }

  /**
   * Returns the window so the item click listeners can dismiss it after a choice.
   */
  public PopupWindow showShortcut(ShortcutViewGroup group, View v) {
    PopupWindow window = new PopupWindow(mContext);
    //需要设置一下此参数，点击外边可消失
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setFocusable(true);
    window.setOutsideTouchable(true);
    window.setContentView(group);
    int[] point = new int[2];
    v.getLocationInWindow(point);
    // Measuring with zero specs (unspecified, no limit) gives the popup's natural height before it
    // is shown, which the y position needs.
    group.measure(0, 0);
    window.setAnimationStyle(R.style.popupwindow_anim_style);
    // The popup sits above the anchor with a 10 px gap: anchor top at 1700 and popup height 300
    // give y = 1390.
    window.showAtLocation(v, Gravity.NO_GRAVITY, point[0],
        point[1] - group.getMeasuredHeight() - 10);
    return window;
  }

  @Override public void updateCustomer() {

  }

  /**
   * Called by the presenter when the cart changes, so the place-order button follows the current
   * state.
   */
  @Override public void updatePlaceOrderState() {
    dealPlaceOrder();
  }

  @Override public void updateTotalPrice() {

  }

  @Override public void updateActionBarSearchText() {
    resetActionBarSearch();
  }

  /**
   * Re-reads the state so that state refers to the object the presenter now holds.
   */
  @Override public void clear() {
    resetProduct();
    resetState();
  }

  private void resetProduct() {

  }

  @Override protected void onReceiveEvent(int eventType, BaseEvent event) {
    switch (eventType) {
      // 跳转Fragment
      case Event.EVENT_SHOPCART_ACTION_CHANGE_PAGER:
        // The event data is the target page index.
        mViewpager.setCurrentItem((int) event.getData());
        resetActionBarSearch();
        break;
      // 跳转搜索Fragment
      case Event.EVENT_SHOPCART_ACTION_SHOW_SEARCH:
        // Opening a text or image search first hides the barcode scanner.
        ShopcartActionManager.hideBarcodeSearch();
        int old = mSearchType;
        mSearchType = (int) event.getData();
        // The fragment is rebuilt only when none exists yet or the type changed, so reopening the
        // same type reuses it and keeps what it holds; a type other than 1 or 2 leaves it as it
        // was.
        if (searchFragment == null || mSearchType != old) {
          switch (mSearchType) {
            case 1:
              searchFragment =
                  (BaseProductSearchFragment) this.viewFactory.createProductSearchView(1);
              break;
            case 2:
              searchFragment =
                  (BaseProductSearchFragment) this.viewFactory.createProductSearchView(2);
              break;
          }
          getSupportFragmentManager().beginTransaction()
              .replace(R.id.search_container, searchFragment, "SearchFragment")
              .commit();
        }
        isSearchFragment = true;
        // While search is open, the swipe mode is switched and the window is made opaque again.
        mSwipeBackLayout.setDirectionMode(16);
        mSwipeBackLayout.convertFromTranslucent(this);
        doSearchAnimation(true);
        break;
      // 跳转到商品列表页，切换为条码搜索
      case Event.EVENT_SHOPCART_ACTION_SHOW_BARCODE_SCAN:
        mViewpager.setCurrentItem(1);
        // Barcode mode is set after the page change, and the bar is refreshed to show the scan
        // icon.
        mSearchType = 0;
        resetActionBarSearch();
        break;
      // 跳转到选择商品方式页，切换为货号搜索
      case Event.EVENT_SHOPCART_ACTION_CHOOSE_PRODUCT_WAY:
        mViewpager.setCurrentItem(0);
        mSearchType = 1;
        resetActionBarSearch();
        break;
      // 跳转到商品页
      case Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT:
        mViewpager.setCurrentItem(1);
        resetActionBarSearch();
        break;
      //当商品在搜索界面被选择了
      case Event.EVENT_SHOPCART_ACTION_HIDE_SEARCH:
        // The data says whether to hide the panel at once (true) or slide it down.
        Boolean hideBarcode = (Boolean) event.getData();
        // The pager moves to the product page only if a product was picked in search.
        if (mPresenter.getSelectedProduct() != null) {
          mViewpager.setCurrentItem(1);
        }
        mSwipeBackLayout.setDirectionMode(4);
        isSearchFragment = false;
        // An immediate hide skips the animation, so searchFragment gets no animation callbacks in
        // that case.
        if (hideBarcode) {
          searchLayout.setVisibility(View.GONE);
        } else {
          doSearchAnimation(false);
        }
        SystemUtils.hideKeyBoard(mActionBar);
        resetActionBarSearch();
        break;
      //改变客户
      case Event.EVENT_SHOPCART_ACTION_CHANGE_CUSTOMER:
        Customer customer = (Customer) event.getData();
        mPresenter.changeCustomerAction(customer);
        break;

      case Event.EVENT_SHOPCART_ACTION_FINISH:
        finish();
        break;
    }
  }

  public void resetActionBarSearch() {
    // Once a product is selected, types 1 and 2 show its item ref instead of the default label;
    // barcode mode always shows the fixed label, and other values leave the bar unchanged.
    Product product = mPresenter.getSelectedProduct();
    switch (mSearchType) {
      case 0:
        mActionBar.getActionSearch().setImageResource(R.mipmap.shopcart_menu_scan_44);
        mActionBar.setItemRef("条码搜索");
        break;
      case 1:
        mActionBar.getActionSearch().setImageResource(R.mipmap.shopcart_menu_search_44);
        mActionBar.setItemRef(product == null ? "货号搜索" : "货号:" + product.getItemRef());
        break;
      case 2:
        mActionBar.getActionSearch().setImageResource(R.mipmap.shopcart_menu_pic_44);
        mActionBar.setItemRef(product == null ? "图片搜索" : "货号:" + product.getItemRef());
        break;
    }
  }

  private void resetState() {
    state = (S) mPresenter.getState();
  }

  private void doSearchAnimation(boolean isShowAnimation) {
    int statusHeight = DensityUtil.getStatusBarH(mContext);
    int screenHeight = DensityUtil.getScreenH(mContext);
    int barHeight = getResources().getDimensionPixelSize(R.dimen.shopcart_bar_height);
    // Same offset as initSearchLayout: showing animates the top margin from offset to 0, hiding
    // from 0 back to offset.
    int offset = screenHeight - statusHeight - barHeight;
    RelativeLayout.LayoutParams params =
        (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
    int from = isShowAnimation ? offset : 0;
    int to = isShowAnimation ? 0 : offset;
    ValueAnimator animator = ValueAnimator.ofInt(from, to);
    animator.setDuration(ShopcartUtils.SHOPCART_SEARCH_ANIMATION_DURATION);
    animator.setInterpolator(new AccelerateInterpolator());
    animator.addUpdateListener(animation -> {
      // The same params object is changed on every frame and set again so that the layout is
      // redone.
      params.topMargin = (int) animation.getAnimatedValue();
      searchLayout.setLayoutParams(params);
    });
    animator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        // When hiding, the panel is set to GONE only after the slide finishes, so it stays visible
        // while it moves.
        if (!isShowAnimation) {
          searchLayout.setVisibility(View.GONE);
        }
        searchFragment.onAnimationEnd(isShowAnimation);
      }

      @Override public void onAnimationStart(Animator animation) {
        // When showing, the panel becomes visible before the first frame, while it is still at the
        // offscreen margin.
        if (isShowAnimation) {
          searchLayout.setVisibility(View.VISIBLE);
        }
        searchFragment.onAnimationStart(isShowAnimation);
      }
    });
    animator.start();
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // The action bar follows the finger only during a user drag; programmatic page jumps do not
    // call this update.
    if (isSlide) {
      mActionBar.updateWhenAnimationViewPage(position, positionOffset);
    }
  }

  @Override public void onPageSelected(int position) {
    // Page 0 always sets search status through setActionStatus, whether or not the change came
    // from a drag.
    if (position == 0) {
      mActionBar.setActionStatus(IActionBar.STATUS_SEARCH);
    }
    // Drag-driven selections use setActionStatus, and programmatic jumps use setStatus.
    if (isSlide) {
      switch (position) {
        case 1:
          mActionBar.setActionStatus(IActionBar.STATUS_SEARCH);
          break;
        case 2:
          mActionBar.setActionStatus(IActionBar.STATUS_SHOPCART);
          break;
        case 3:
          mActionBar.setActionStatus(IActionBar.STATUS_SETTING);
          break;
      }
    } else {
      switch (position) {
        case 1:
          mActionBar.setStatus(IActionBar.STATUS_SEARCH);
          break;
        case 2:
          mActionBar.setStatus(IActionBar.STATUS_SHOPCART);
          break;
        case 3:
          mActionBar.setStatus(IActionBar.STATUS_SETTING);
          break;
      }
    }
    // Page 0 cannot be swiped either way, page 1 only to the left, and pages 2 and 3 both ways.
    if (position == 0) {
      mViewpager.setLeftCanScroll(false);
      mViewpager.setRightCanScroll(false);
    } else if (position == 1) {
      mViewpager.setLeftCanScroll(true);
      mViewpager.setRightCanScroll(false);
    } else {
      mViewpager.setLeftCanScroll(true);
      mViewpager.setRightCanScroll(true);
    }
    if (position == 2) {
      // The order preview is reloaded each time it becomes the current page, so it shows the
      // latest cart.
      orderPreviewFragment.reload();
    }
    // The first swipe mode is used on page 1, and on page 0 unless search is open; every other
    // case uses the second mode and makes the window opaque again.
    if ((position == 0 && isSearchFragment != true) || position == 1) {
      mSwipeBackLayout.setDirectionMode(4);
    } else {
      mSwipeBackLayout.setDirectionMode(16);
      mSwipeBackLayout.convertFromTranslucent(this);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {
    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
      isSlide = true;
    } else if (state == ViewPager.SCROLL_STATE_IDLE) {
      isSlide = false;
    }
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override public void onBackPressed() {
    // With the search panel visible, back closes the search instead of the activity.
    if (searchLayout.getVisibility() == View.VISIBLE) {
      ShopcartActionManager.hideSearch();
    } else {
      super.onBackPressed();
      overridePendingTransition(0, R.anim.bottom_slide_out);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Detaching the listener stops the presenter from calling back into this destroyed activity;
    // the current product is also cleared.
    if (mPresenter != null) {
      mPresenter.setActivityListener(null);
      mPresenter.unRegisterCallback();
      mPresenter.clearCurrentProduct();
      mPresenter = null;
    }
  }
}
