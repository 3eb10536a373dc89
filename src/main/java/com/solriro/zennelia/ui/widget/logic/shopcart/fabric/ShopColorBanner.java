/*
 * Shows a shop cart's color choices as a non-looping paged banner, with one ShopColorRanksView
 * grid page per inner list, and tracks which color cell is selected. setData sizes the banner,
 * creates pages through setPages and sends every page's cell clicks into one handler. That handler
 * restores the look of the previously selected cell, checks the new one and reports the choice to
 * a RanksViewClickListener. In single mode, lastItemPosition, lastPosition and lastRanksView
 * together mark the one checked cell; in multi mode, selectCountViews holds every checked cell,
 * with currentCountView as the primary one. A default cell is checked shortly after the first page
 * is created, and clicks are ignored while no cell position has been recorded.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.fabric;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.IShopColorStyle;
import com.solriro.zennelia.domain.bean.ShopColorCount;

import java.util.ArrayList;
import java.util.List;

public class ShopColorBanner extends ConvenientBanner<List<ShopColorCount>> implements IShopColorStyle {

    private RanksViewClickListener mListener;
    /**
     * Page index and cell index of the checked cell. Both start at -1, and the click handler does
     * nothing while either is still -1.
     */
    private int lastItemPosition = -1, lastPosition = -1;
    private ShopColorRanksView lastRanksView;
    private List<ShopColorRanksView> ranksViewList;
    private boolean multiMode = false;
    private List<ShopColorCountView> selectCountViews;
    private ShopColorCountView currentCountView;
    /**
     * Color and product from the last setData call, compared with the next call's arguments to
     * decide whether the earlier color should be selected again.
     */
    private Integer currentColorId;
    private Long currentProductId;
    /**
     * Set once a page has scheduled the default selection, so only one page per setData call does
     * so.
     */
    private boolean locked = false;
    /**
     * Height of one grid row in pixels, e.g. 96 at a density of 2. Field initializers run after
     * the superclass constructor, so getContext is already usable here.
     */
    private int itemHeight = DensityUtil.dip2px(getContext(), 48f);
    private ShopColorRanksView mRanksView;

    public ShopColorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Paging stops at the first and last page instead of wrapping around.
        setCanLoop(false);
    }


    public ShopColorBanner(Context context) {
        this(context, null);
    }

    public ShopColorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopColorCountView getCurrentCountView() {
        return currentCountView;
    }

    public List<ShopColorCountView> getSelectCountViews() {
        return selectCountViews;
    }

    /**
     * Shows or hides the selection mark on every cell of every created page, then rebuilds
     * selectCountViews. Leaving multi mode unchecks each selected cell other than
     * currentCountView, and entering it seeds the list with currentCountView alone.
     */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        if (ranksViewList == null || ranksViewList.isEmpty()){
            return;
        }

        for (int i = 0; i < ranksViewList.size(); i++) {
            for (int j = 0; j < ranksViewList.get(i).getChildCount(); j++) {
                ((ShopColorCountView) ranksViewList.get(i).getChildAt(j)).setMultiModeEnable(multiMode);
            }
        }

        if (!multiMode && selectCountViews != null) {
            for (ShopColorCountView selectCountView : selectCountViews) {
                // updateStyle on a checked cell turns it back to CHANGE or NORMAL, depending on
                // whether dataChanged reports an edit.
                if (currentCountView != null && selectCountView.getShopColorCount().getColorId() != currentCountView.getShopColorCount().getColorId()) {
                    selectCountView.setMultiModeEnable(false);
                    selectCountView.updateStyle(selectCountView.getShopColorCount().dataChanged());
                }
            }
        }

        if (selectCountViews == null) {
            selectCountViews = new ArrayList<>();
        }
        // The list is cleared in both directions, so after leaving multi mode it is empty, and
        // after entering it holds at most the current cell.
        selectCountViews.clear();

        if (multiMode && currentCountView != null) {
            selectCountViews.add(currentCountView);
        }
    }

    /**
     * list holds one inner list per page, and colorRanksSize is the column count. A null or empty
     * list, or a non-positive column count, leaves the banner untouched.
     */
    public void setData(List<List<ShopColorCount>> list, int colorRanksSize, Long productId, Integer colorId, RanksViewClickListener listener) {
        if (list == null || list.isEmpty() || colorRanksSize <= 0) {
            return;
        }
        int rows = 2;
        // A single row is used only when there is one page that fits in one row, e.g. 4 colors
        // with 5 columns. Otherwise two rows are used, e.g. 7 colors on one page with 5 columns.
        if (list.size() == 1 && list.get(0).size() <= colorRanksSize){
            rows = 1;
        }
        mListener = listener;

        // 设置底部 point 显示状态
        // 设置 ConvenientBanner 高度
        int bannerHeight = rows * itemHeight + 1;
        // The extra 20dp leaves room for the page indicator, which is shown only when there is
        // more than one page. With two rows at density 2 this gives 2 * 96 + 1 + 40 = 233 pixels.
        getLayoutParams().height = bannerHeight + (list.size() > 1 ? DensityUtil.dip2px(getContext(), 20f) : 0);
        if (list.size() == 1) {
            setPointViewVisible(false);
        } else {
            setPointViewVisible(true).setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageIndicator(new int[]{R.drawable.shop_color_banner_indicator_normal, R.drawable.shop_color_banner_indicator_select});
        }

        // True when the product changed, no color was remembered, or a different color is asked
        // for; in that case the default selection is the page's first cell. Otherwise the cell
        // with the remembered color is searched for, e.g. calling again with the same product and
        // color re-selects that color.
        final boolean firstEnable = currentProductId == null || !currentProductId.equals(productId) || currentColorId == null || currentColorId == -1 || !currentColorId.equals(colorId);
        currentColorId = colorId;
        currentProductId = productId;
        if (ranksViewList == null) {
            ranksViewList = new ArrayList<>();
        } else {
            // Pages from the previous call are dropped; the factory below adds each new page as it
            // is created.
            ranksViewList.clear();
        }
        // Clearing the current cell and the lock lets the next created page schedule a fresh
        // default selection.
        currentCountView = null;

        locked = false;
        final int finalRows = rows;
        // The banner calls this factory for each page. The view model built here carries no color
        // list, so a page's cells are only added once UpdateUI hands it the page's data.
        setPages(() -> {
            // 生成 page
            ShopColorRanksView view = new ShopColorRanksView(getContext());
            // 设置 page
            view.setViewModel(new ShopColorRanksView.ShopColorViewModel.Builder().setRowCount(finalRows).setColumnCount(colorRanksSize).Build(), multiMode);
            view.setShopColorViewClickListener(new ShopColorRanksView.ShopColorCountViewClickListener() {
                @Override
                public void onClick(int position, ShopColorRanksView ranksView, ShopColorCountView countView) {
                    // Index of the page on screen, which is the page holding the clicked cell.
                    int itemPosition = getCurrentItem();
                    // In single mode, clicking the already checked cell again does nothing; in
                    // multi mode the click goes on and may uncheck it.
                    if (lastItemPosition == itemPosition && lastPosition == position && !multiMode) {
                        return;
                    }
                    // No cell position has been recorded yet, e.g. before the delayed default
                    // selection has run.
                    if (lastItemPosition == -1 || lastPosition == -1) {
                        return;
                    }
                    // 还原上一次条目选中样式
                    ShopColorCount shopColorCount = list.get(lastItemPosition).get(lastPosition);
                    // 上一次 ranksView 与 当前 ranksView 是否为同一个
                    ShopColorRanksView realRanksView = itemPosition == lastItemPosition ? ranksView : lastRanksView;
                    // Single mode: restore the old cell's look on its own page, check the clicked
                    // cell, report it and record its position.
                    if (!multiMode) {
                        changeViewStyle(realRanksView, lastPosition, shopColorCount.dataChanged());
                        // 设置当前条目选中样式
                        countView.setViewClick();
                        currentCountView = countView;
                        if (listener != null) {
                            listener.onClick(countView);
                        }
                        // 填充最新选中的颜色 ID
                        currentColorId = countView.getShopColorCount().getColorId();

                        // These three values together locate the checked cell for the restore step
                        // of the next click.
                        lastItemPosition = itemPosition;
                        lastPosition = position;
                        lastRanksView = ranksView;
                    } else {
                        if (selectCountViews == null) {
                            selectCountViews = new ArrayList<>();
                        }
                        // The first multi-mode click counts the current cell as already selected.
                        if (selectCountViews.isEmpty() && currentCountView != null) {
                            selectCountViews.add(currentCountView);
                        }
                        // 样式 3 为选中
                        boolean clickSelected = countView.getShopColorCount().getStyle() == IShopColorStyle.CHECKED;
                        // An unchecked cell is added to the selection and checked.
                        if (!clickSelected) {
                            selectCountViews.add(countView);
                            countView.setViewClick();
                        } else {
                            // A checked cell is unchecked only while another cell stays selected,
                            // so the last selected cell cannot be removed.
                            if (selectCountViews.size() > 1) {
                                // Removing the primary cell promotes the earliest remaining
                                // selection. Its parent page and child index become the recorded
                                // position, its page index is found by searching each page's list
                                // for its data, and the listener is told about the new primary
                                // color.
                                if (currentCountView.getShopColorCount().getColorId() == countView.getShopColorCount().getColorId()) {
                                    currentCountView.updateStyle(currentCountView.getShopColorCount().dataChanged());
                                    selectCountViews.remove(countView);
                                    currentCountView = selectCountViews.get(0);
                                    lastRanksView = (ShopColorRanksView) currentCountView.getParent();
                                    lastPosition = lastRanksView.indexOfChild(currentCountView);
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).contains(currentCountView.getShopColorCount())) {
                                            lastItemPosition = i;
                                            break;
                                        }
                                    }
                                    if (listener != null) {
                                        currentColorId = currentCountView.getShopColorCount().getColorId();
                                        listener.onClick(currentCountView);
                                    }
                                } else {
                                    // Unchecking a secondary cell leaves the primary cell and the
                                    // recorded position unchanged.
                                    countView.updateStyle(countView.getShopColorCount().dataChanged());
                                    selectCountViews.remove(countView);
                                }
                            }
                        }
                    }
                }
            });
            mRanksView = view;
            // Only the first page created after setData schedules the default selection, and only
            // while no cell is current.
            if (currentCountView == null && !locked) {
                locked = true;
                // Waits 300 ms so the page has a chance to receive its cells; if it still has
                // none, no default is chosen.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view.getChildCount() == 0) {
                            return;
                        }
                        ShopColorCountView defaultView = null;
                        // Same product and color as before: check the cell whose color id matches,
                        // or fall back to the first cell when this page has no such color.
                        if (!firstEnable){
                            for (int i = 0; i < view.getChildCount(); i++) {
                                if (((ShopColorCountView) view.getChildAt(i)).getShopColorCount().getColorId() == currentColorId) {
                                    defaultView = (ShopColorCountView) view.getChildAt(i);
                                    break;
                                }
                            }
                            if (defaultView != null) {
                                defaultView.initStyle(IShopColorStyle.CHECKED);
                                // The default cell is recorded as being on page 0.
                                lastItemPosition = 0;
                                lastPosition = view.indexOfChild(defaultView);
                                currentCountView = defaultView;
                            } else {
                                defaultView = (ShopColorCountView) view.getChildAt(0);
                                if (defaultView != null) {
                                    defaultView.initStyle(IShopColorStyle.CHECKED);
                                    lastItemPosition = 0;
                                    lastPosition = 0;
                                    currentCountView = defaultView;
                                }
                            }
                            lastRanksView = view;
                        }else {
                            defaultView = (ShopColorCountView) view.getChildAt(0);
                            if (defaultView != null) {
                                defaultView.initStyle(IShopColorStyle.CHECKED);
                                lastItemPosition = 0;
                                lastPosition = 0;
                                currentCountView = defaultView;
                                lastRanksView = view;
                            }
                        }
                    }
                }, 300);
            }
            ranksViewList.add(view);
            return view;
        }, list);

        // This listener reacts to no page event.
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void updateRealItemView(int position) {
        if (mRanksView != null && mRanksView.getChildCount() >= lastPosition) {
            ShopColorCountView viewAt = (ShopColorCountView) mRanksView.getChildAt(lastPosition);
            mListener.onClick(viewAt);
        }
    }

    /**
     * 颜色切换
     *
     * @param ranksView 页面视图
     * @param position  条目位置
     */
    private void changeViewStyle(ShopColorRanksView ranksView, int position, boolean hasChanged) {
        // A null page leaves every style unchanged.
        if (ranksView == null || ranksView.getChildCount() < position) {
            return;
        }
        ShopColorCountView countView = (ShopColorCountView) ranksView.getChildAt(position);
        if (countView != null) {
            // The old cell shows the CHANGE look if its data was edited and NORMAL otherwise;
            // initStyle also writes this style into the cell's data.
            int colorType = hasChanged ? IShopColorStyle.CHANGE : IShopColorStyle.NORMAL;
            countView.initStyle(colorType);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the banner is disabled, touches are not passed on, so neither swipes nor cell
        // clicks take effect.
        if (isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    /**
     * Receives the cell that became the primary selection.
     */
    public interface RanksViewClickListener{
        void onClick(ShopColorCountView countView);
    }
}
