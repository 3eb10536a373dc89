// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner): a ViewPager banner with page dots, looping and auto turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page is made by a Holder from the CBViewHolderCreator and filled with its item of the data
 * list. Positions given to listeners and getCurrentItem are positions in the data list.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** Pages of a looping banner repeat this many times in each direction. */
    private static final int LOOP_REPEAT = 500;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> dots = new ArrayList<>();
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime;
    private OnItemClickListener onItemClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning || mDatas.size() < 2) return;
            int next = viewPager.getCurrentItem() + 1;
            if (next >= viewPager.getAdapter().getCount()) next = 0;
            viewPager.setCurrentItem(next, true);
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        int margin = dp(10);
        params.setMargins(margin, margin, margin, margin);
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null && !mDatas.isEmpty()) {
                    onPageChangeListener.onPageScrolled(position % mDatas.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mDatas.isEmpty()) return;
                int real = position % mDatas.size();
                updateDots(real);
                if (onPageChangeListener != null) onPageChangeListener.onPageSelected(real);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(firstItem(), false);
        if (indicatorIds != null) setPageIndicator(indicatorIds);
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) return this;
        int current = getCurrentItem();
        this.canLoop = canLoop;
        if (viewPager.getAdapter() != null) {
            viewPager.setAdapter(new BannerAdapter());
            viewPager.setCurrentItem(firstItem() + current, false);
        }
        return this;
    }

    /** page_indicatorId[0] is the dot of the other pages, page_indicatorId[1] that of the shown one. */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        indicatorIds = page_indicatorId;
        indicatorLayout.removeAllViews();
        dots.clear();
        if (page_indicatorId == null || page_indicatorId.length < 2) return this;
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(5), 0, dp(5), 0);
            indicatorLayout.addView(dot);
            dots.add(dot);
        }
        updateDots(getCurrentItem());
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        indicatorLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicatorLayout.setLayoutParams(params);
        return this;
    }

    /** Turns to the next page every autoTurningTime ms. */
    public ConvenientBanner startTurning(long autoTurningTime) {
        removeCallbacks(turnTask);
        // Once set, turning never goes back to false in this stub, which has no stopTurning(),
        // unlike ConvenientBanner, whose stopTurning() ends auto turning; here turning only pauses
        // on touch or detach and resumes on release or attach.
        turning = true;
        turningTime = autoTurningTime;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    /** The shown page's position in the data list. */
    public int getCurrentItem() {
        if (mDatas.isEmpty()) return 0;
        return viewPager.getCurrentItem() % mDatas.size();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private boolean looping() {
        return canLoop && mDatas.size() > 1;
    }

    private int firstItem() {
        return looping() ? mDatas.size() * LOOP_REPEAT : 0;
    }

    private void updateDots(int real) {
        if (indicatorIds == null || indicatorIds.length < 2) return;
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == real ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return looping() ? mDatas.size() * LOOP_REPEAT * 2 : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = position % mDatas.size();
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, mDatas.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(real);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
