/*
 * A horizontally scrolling drawer whose single LinearLayout child holds a left menu, a content
 * panel as wide as the screen, and an optional right menu. On the first measure the child widths
 * are set, and every changed layout scrolls back to the closed position, where the content fills
 * the view. The intercept hook takes over drags that start at the left edge and taps on the
 * content while the left menu is open. On release, onTouchEvent snaps to open or closed depending
 * on how far the view is scrolled. The open and close methods smooth-scroll to fixed offsets and
 * update the isLeftOpen and isRightOpen flags at once.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;

public class SlidingMenu extends HorizontalScrollView {
    /**
     * 屏幕宽度
     */
    private int mScreenWidth = DensityUtil.getScreenW(getContext());
    /**
     * Menu的宽度
     */
    private int mLeftMenuWidth;
    private int mRightMenuWidth;

    /**
     * When true, both touch hooks return false, so gestures are ignored. The open and close
     * methods still work.
     */
    private boolean isForbid = false;
    /**
     * 菜单是否打开
     */
    private boolean isLeftOpen;
    private boolean isRightOpen;

    private int mHalfLeftMenuWidth, mHalfRightMenuWidth;
    /**
     * Lets onMeasure set the child widths until the first changed layout. setRightMenuWidth clears
     * it so a new width is applied.
     */
    private boolean once;
    /**
     * The left menu's horizontal margins. Added to its width, they give the scroll offset of the
     * closed position.
     */
    private int mLeftMenuMargin;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, used by the move checks and by canCloseLeft.
     */
    private int mLastMotionX;
    private int mLastMotionY;
    /**
     * When set, down and move events are not intercepted, and onTouchEvent returns false for every
     * event.
     */
    private boolean notIntercept = false;
    private static final String TAG = "SlidingMenu";

    public void setNotIntercept(boolean notIntercept) {
        this.notIntercept = notIntercept;
    }

    public void setForbid(boolean isForbid) {
        this.isForbid = isForbid;
    }

    public void setRightMenuWidth(int rightMenuWidth) {
        mRightMenuWidth = rightMenuWidth;
        once = false;
        requestLayout();
    }

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

          /* 获取我们所定义的属性 */
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SlidingMenu,
                defStyle, 0);
                typedArray.getIndexCount();

        // Both widths default to 0px when the attribute is missing, since 0 dip converts to 0.
        mLeftMenuWidth = typedArray.getDimensionPixelSize(R.styleable.SlidingMenu_leftMenuWidth,  (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, getResources()
                        .getDisplayMetrics()));
        mRightMenuWidth = typedArray.getDimensionPixelSize(R.styleable.SlidingMenu_rightMenuWidth ,(int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, getResources()
                        .getDisplayMetrics()));
        typedArray.recycle();
    }

    /**
     * 测量所有的子View，在这个方法中将设置内容视图和菜单视图的宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!once) {
            // Child 0 must be a LinearLayout holding the left menu at index 0, the content at
            // index 1 and an optional right menu at index 2. Any other structure fails these
            // casts.
            LinearLayout wrapper = (LinearLayout) getChildAt(0);
            ViewGroup content = (ViewGroup) wrapper.getChildAt(1);
            ViewGroup menu = (ViewGroup) wrapper.getChildAt(0);
            content.getLayoutParams().width = mScreenWidth;
            mHalfLeftMenuWidth = mLeftMenuWidth / 2;
            menu.getLayoutParams().width = mLeftMenuWidth;
            if(wrapper.getChildCount() > 2){
                mHalfRightMenuWidth = mRightMenuWidth / 2;
                ViewGroup rightMenu = (ViewGroup) wrapper.getChildAt(2);
                rightMenu.getLayoutParams().width  = mRightMenuWidth;
            }

            ViewGroup.LayoutParams params = menu.getLayoutParams();
            // The margin is read only from MarginLayoutParams; with any other params it stays 0.
            if (params instanceof MarginLayoutParams) {
                mLeftMenuMargin = ((MarginLayoutParams) params).leftMargin + ((MarginLayoutParams) params).rightMargin;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 通知自己的子View进行布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Every changed layout, including the first, snaps back to the closed position. Setting
        // once here keeps later measures from resetting the widths.
        if (changed) {
            /* 将菜单隐藏 */
            closeLeftMenu();
            once = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        if (isForbid) return false;
        if (notIntercept && (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE)) {
            return false;
        }
        int y = (int) ev.getRawY();
        int x = (int) ev.getRawX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                mLastMotionX = x;
                // A down on the content while the left menu is open is taken, so the following up
                // closes the menu instead of reaching the content.
                if (canCloseLeft() || canCloseRight()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int xDiff = Math.abs(x - mLastMotionX);
                int yDiff = y - mLastMotionY;

                // A mostly horizontal drag is taken only if it began in the left fifth of the
                // screen while the left menu is closed. For example, a 1080px screen gives a 216px
                // edge zone.
                if (xDiff > Math.abs(yDiff)) {
                    if (mLastMotionX < mScreenWidth / 5 && !isLeftOpen) {
                        return true;
                    }
                } else {
                    if (canCloseLeft() || canCloseRight()) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isForbid) return false;
        if (notIntercept) return false;
        if (canCloseLeft() || canCloseRight()) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                closeLeftMenu();
                return true;
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            int scrollX = computeHorizontalScrollOffset();
            // leftDiff is how much of the left menu still shows. With a 300px menu and no margin,
            // a scroll of 120 leaves 180, which reaches 100 (a third of the width), so the menu
            // opens; below 100 it closes.
            int leftDiff = mLeftMenuWidth + mLeftMenuMargin - scrollX;
            int rightDiff = Math.abs(leftDiff);
            if (leftDiff >= 0) {
                if (leftDiff >= mLeftMenuWidth / 3) {
                    openLeftMenu();
                } else if (leftDiff >= mLeftMenuWidth / 3 * 2) {
                    closeLeftMenu();
                } else if (leftDiff >= mHalfLeftMenuWidth) { //>mHalfLeftMenuWidth
                    openLeftMenu();
                } else { //<mHalfLeftMenuWidth
                    closeLeftMenu();
                }
            } else {
                // A negative leftDiff means the view is scrolled past the closed position toward
                // the right menu. With a 200px right menu, 10px or more opens it and anything less
                // closes it.
                if (rightDiff >= mRightMenuWidth / 20) {
                    openRightMenu();
                } else if (rightDiff <= (mRightMenuWidth / 20) * 19) {
                    closeRightMenu();
                } else if (rightDiff >= mHalfRightMenuWidth) { //>mHalfRightMenuWidth
                    openRightMenu();
                } else { //<mHalfRightMenuWidth
                    closeRightMenu();
                }
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * True only while the left menu is open, the last down landed right of the menu's width, and
     * the scroll is at or before that width.
     */
    private boolean canCloseLeft() {
        if (isLeftOpen) {
            if (mLastMotionX > mLeftMenuWidth && getScrollX() <= mLeftMenuWidth) {
                return true;
            }
        }
        return false;
    }

    private boolean canCloseRight() {

        return false;
    }


    public void openRightMenu() {
        // The target is the closed position plus the screen width. HorizontalScrollView clamps it
        // to the end of its scroll range.
        this.smoothScrollTo(mLeftMenuWidth + mLeftMenuMargin + mScreenWidth, 0);
        isLeftOpen = false;
        isRightOpen = true;
    }

    public void closeRightMenu() {
        this.smoothScrollTo(mLeftMenuWidth + mLeftMenuMargin, 0);
        isLeftOpen = false;
        isRightOpen = false;
    }

    public void toggleRightMenu(){
        if (isRightOpen) {
            closeRightMenu();
        } else {
            openRightMenu();
        }
    }

    public void openLeftMenu() {
        // Offset 0 shows the left menu at the view's left edge. The flags change at once, while
        // the scroll is still animating.
        this.smoothScrollTo(0, 0);
        isLeftOpen = true;
        isRightOpen = false;
    }

    public void closeLeftMenu() {
        this.smoothScrollTo(mLeftMenuWidth + mLeftMenuMargin, 0);
        isLeftOpen = false;
        isRightOpen = false;
    }

    public void toggleLeftMenu() {
        if (isLeftOpen) {
            closeLeftMenu();
        } else {
            openLeftMenu();
        }
    }


    /**
     * Checks only the left menu, so it returns true even while the right menu is open.
     */
    public boolean isMenuClose() {
        return !isLeftOpen;
    }

}
