/*
 * Draws an action bar with three states: search, shopcart and settings. Moving between them slides
 * the cart panel in from the right, widens the settings panel and shifts the left and right insets
 * of a rounded background drawable. On the first global layout the code measures the bar, sets how
 * far the cart panel is pushed aside and installs the background. setStatus turns a status change
 * into one of six transition codes and runs a 200 ms animator whose value drives
 * updateWhenAnimation. updateWhenAnimationViewPage applies the same formulas from an outside
 * scroll offset and leaves the stored status unchanged, while the start and end hooks switch title
 * visibility at the edges of each animation.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class ShopcartActionBar extends RelativeLayout implements IActionBar {

    /**
     * The search title fades with the value of codes 1, 2, 5 and 6 and is set GONE at the end of
     * codes 1, 4 and 6. It also holds the item-reference text and the item-reference click
     * listener.
     */
    TextView actionSearchTitle;
    TextView actionShopcartTitle;
    /**
     * Badge: setBadgeNum shows it and hideTvBadge hides it; nothing else in this class changes its
     * visibility.
     */
    TextView tvBadge;
    TextView actionSettingTitle;
    /**
     * Place-order button, returned by getPlaceOrder; setOnCashClickListener puts its click
     * listener straight on it.
     */
    StateButton actionCash;

    /** 外层根布局 */
    RelativeLayout rlRoot;
    /**
     * The width of the search icon serves as the slot width (pendingWidth) in every geometry
     * formula below.
     */
    AlphaStateImageView actionSearch;
    AlphaStateImageView actionShopcart;
    AlphaStateImageView actionSetting;
    /** 显示设置页面的那部分布局 */
    RelativeLayout settingLayout;
    /** 下单文本所在那部分的布局 */
    RelativeLayout shopcartLayout;


    /**
     * 搜索图标点击事件
     */
    private OnClickListener mSearchListener;

    /**
     * 购物车图标点击事件
     */
    private OnClickListener mShopcartListener;

    /**
     * 设置图标点击事件
     */
    private OnClickListener mSettingListener;

    /** 待定的长度 */
    private int pendingWidth = 0;
    /** 右边距置为负数 */
    private int rightMargin = 0;
    /** 设置展开的时候的宽度 */
    private int settingExpandWidth = 0;
    /** 设置隐藏的时候的宽度 */
    private int settingHideWidth = 0;
    /** 背景的左边距 */
    private int mLeftPadding = 0;
    /** 背景的右边距 */
    private int mRightPadding = 0;
    /** 固定的边距 */
    private int padding = 0;
    /** 动画过程标记 */
    private int animationFrag;
    /** 当前的状态 */
    public int mActionStatus = STATUS_SEARCH;// 0 搜索状态 1购物车状态 2 设置状态
    /** 属性动画 */
    ValueAnimator valueAnimator;
    /** 正在动画 */
    private boolean isAnimation;
    /** 指定view的背景 */
    private ShopcartActionBgDrawable actionBgDrawable;

    public ShopcartActionBar(Context context) {
        this(context, null);
    }

    public ShopcartActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so setup runs exactly once per instance, whatever attributes
     * are given.
     */
    public ShopcartActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // find the inflated children.
        View rootView = View.inflate(getContext(), R.layout.widget_shopcart_action_bar, this);
        // 6 dp is turned into pixels once and serves as the fixed inset of the background and as
        // the base of the left inset.
        padding = DensityUtil.dip2px(getContext(), 6);
        rlRoot = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        actionSearch = (AlphaStateImageView) rootView.findViewById(R.id.action_search);
        actionSearchTitle = (TextView) rootView.findViewById(R.id.action_search_title);
        actionShopcart = (AlphaStateImageView) rootView.findViewById(R.id.action_shopcart);
        tvBadge = (TextView) rootView.findViewById(R.id.tv_badge);
        actionShopcartTitle = (TextView) rootView.findViewById(R.id.action_shopcart_title);
        actionSetting = (AlphaStateImageView) rootView.findViewById(R.id.action_setting);
        actionSettingTitle = (TextView) rootView.findViewById(R.id.action_setting_title);
        settingLayout = (RelativeLayout) rootView.findViewById(R.id.setting_layout);
        actionCash = (StateButton) rootView.findViewById(R.id.action_cash);
        shopcartLayout = (RelativeLayout) rootView.findViewById(R.id.shopcart_layout);

        // Each icon click updates the status first, which starts any animation, and then forwards
        // the click to the caller's listener if one is set. A tap on the icon of the current state
        // still reaches the listener but animates nothing.
        actionSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus(STATUS_SEARCH);
                if (mSearchListener != null) {
                    mSearchListener.onClick(v);
                }
            }
        });
        actionShopcart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus(STATUS_SHOPCART);
                if (mShopcartListener != null) {
                    mShopcartListener.onClick(v);
                }
            }
        });
        actionSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus(STATUS_SETTING);
                if (mSettingListener != null) {
                    mSettingListener.onClick(v);
                }
            }
        });

        // Widths are zero before layout, so the geometry is read in the first global layout
        // callback. The listener then removes itself so that later layouts do not overwrite the
        // animated layout params.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        pendingWidth = actionSearch.getWidth();
                        settingHideWidth = settingLayout.getWidth();
                        RelativeLayout.LayoutParams params = (LayoutParams) shopcartLayout.getLayoutParams();
                        // Example: bar 400 px, icon 50 px. The cart panel becomes 350 px wide with
                        // a right margin of -300, and rightMargin and settingExpandWidth both
                        // become 300.
                        params.width = getMeasuredWidth() - pendingWidth;
                        params.rightMargin = -(params.width - pendingWidth);
                        // rightMargin keeps the magnitude, which equals the bar width minus two
                        // slot widths (400 - 100 = 300). Because of this, the margin formulas of
                        // codes 1 and 2 give the same value at each point.
                        rightMargin = Math.abs(params.rightMargin);
                        settingExpandWidth = rightMargin;
                        shopcartLayout.setLayoutParams(params);

                        // removeOnGlobalLayoutListener exists only from API 16; older platforms
                        // use the deprecated method name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // These starting insets (left = padding, right = one slot) are the values
                        // updateWhenAnimation computes at value 0 for codes 1, 2, 5 and 6, so the
                        // first animation starts without a jump.
                        mLeftPadding = padding;
                        mRightPadding = pendingWidth;
                        actionBgDrawable = new ShopcartActionBgDrawable(DensityUtil.dip2px(getContext(), 4),
                                mLeftPadding, padding, mRightPadding, padding);
                        // actionBgDrawable exists only after this first layout.
                        // updateWhenAnimation and updateWhenAnimationViewPage call it without a
                        // check, so they rely on that layout having happened.
                        ViewCompat.setBackground(rlRoot, actionBgDrawable);
                    }
                });
    }

    /**
     * Does nothing if the status is unchanged. Icon widths are re-read on every call.
     * animationFrag records the pair of states: 1 is 0→1, 2 is 1→0, 3 is 1→2, 4 is 2→1, 5 is 2→0,
     * 6 is 0→2.
     * updateWhenAnimation and the start/end hooks branch on this code. Reverse moves run the
     * animator from 1 down to 0, so one formula serves both directions.
     */
    public void setStatus(int status) {
        if (mActionStatus == status) {
            return;
        }

        int oldStatus = mActionStatus;
        mActionStatus = status;

        pendingWidth = actionSearch.getWidth();

        // The previous animator is cancelled before animationFrag changes, so its end callback
        // still reads its own code.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        // A status outside the three constants matches no branch. The stored status still changes,
        // but no animation runs and animationFrag keeps its old code.
        if (oldStatus == STATUS_SEARCH && mActionStatus == STATUS_SHOPCART) {
            animationFrag = 1;
            startAnimation(0, 1);
        } else if (oldStatus == STATUS_SHOPCART && mActionStatus == STATUS_SEARCH) {
            animationFrag = 2;
            startAnimation(1, 0);
        } else if (oldStatus == STATUS_SHOPCART && mActionStatus == STATUS_SETTING) {
            animationFrag = 3;
            startAnimation(0, 1);
        } else if (oldStatus == STATUS_SETTING && mActionStatus == STATUS_SHOPCART) {
            animationFrag = 4;
            startAnimation(1, 0);
        } else if (oldStatus == STATUS_SETTING && mActionStatus == STATUS_SEARCH) {
            animationFrag = 5;
            startAnimation(1, 0);
        } else if (oldStatus == STATUS_SEARCH && mActionStatus == STATUS_SETTING) {
            animationFrag = 6;
            startAnimation(0, 1);
        }
    }

    /**
     * Stores the status without animating or touching any layout param. A later setStatus animates
     * from this stored value, so the layout must already match it, for example after
     * updateWhenAnimationViewPage has moved it.
     */
    public void setActionStatus(int status) {
        this.mActionStatus = status;
    }

    /**
     * When called from setStatus the animator is already null here. isAnimation stays true until
     * the end hook clears it.
     */
    private void startAnimation(float startValue, float endValue) {
        isAnimation = true;

        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }

        valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With a linear interpolator the value moves in step with time from startValue to
                // endValue. For reverse codes it falls from 1 to 0, which reverses the same
                // formulas.
                float animatedFraction = (float) animation.getAnimatedValue();
                updateWhenAnimation(animatedFraction);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                updateWhenAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                updateWhenAnimationEnd();
            }
        });
        valueAnimator.start();
    }

    private void updateWhenAnimationStart() {
        // Only titles that fade in are made visible here: the search title for codes 2 and 5, the
        // cart title for code 4. Titles that go away are hidden in the end hook.
        if (animationFrag == 2 || animationFrag == 5) {
            actionSearchTitle.setVisibility(VISIBLE);
        } else if (animationFrag == 4) {
            actionShopcartTitle.setVisibility(View.VISIBLE);
        }
    }

    private void updateWhenAnimationEnd() {
        isAnimation = false;
        // Codes 1 and 4 land on the cart state. Alpha is reset to 1 because an earlier code 3
        // leaves the cart title at alpha 0, and code 1 never changes that alpha.
        if (animationFrag == 1 || animationFrag == 4) {
            actionSearchTitle.setVisibility(GONE);
            actionShopcartTitle.setVisibility(View.VISIBLE);
            actionShopcartTitle.setAlpha(1);
        } else if (animationFrag == 3) {
            actionShopcartTitle.setVisibility(View.GONE);
        } else if (animationFrag == 6) {
            actionSearchTitle.setVisibility(GONE);
            actionShopcartTitle.setVisibility(View.GONE);
        }
    }

    private void updateWhenAnimation(float value) {
        // With the layout example (W 400, slot 50) the margin is -300 + 300·value: -300 at 0, -150
        // at 0.5 and 0 at 1.
        if (animationFrag == 1) {
            float scaleX = 1.0f - value;
            actionSearchTitle.setAlpha(scaleX);
            RelativeLayout.LayoutParams params = (LayoutParams) shopcartLayout.getLayoutParams();
            params.rightMargin = -rightMargin + (int) ((getMeasuredWidth() - pendingWidth * 2) * value);
            shopcartLayout.setLayoutParams(params);

            // With padding 18, slot 50 and a hidden settings width of 100, the left inset goes
            // from 18 to 68 and the right inset from 50 to 100.
            mLeftPadding = (int) (padding + pendingWidth * value);
            mRightPadding = (int) (pendingWidth + (settingHideWidth - pendingWidth) * value);
            actionBgDrawable.setChangePadding(mLeftPadding, mRightPadding);
        } else if (animationFrag == 2) {
            float scaleX = 1.0f - value;
            actionSearchTitle.setAlpha(scaleX);
            RelativeLayout.LayoutParams params = (LayoutParams) shopcartLayout.getLayoutParams();
            // This gives the same margin as code 1, because rightMargin equals W minus two slots.
            // Here the value falls from 1 to 0, so the margin goes from 0 to -300 and the search
            // title fades in.
            params.rightMargin = -(int) ((getMeasuredWidth() - pendingWidth * 2) * (scaleX));
            shopcartLayout.setLayoutParams(params);
            mLeftPadding = (int) (padding + pendingWidth * value);
            mRightPadding = (int) (pendingWidth + (settingHideWidth - pendingWidth) * value);
            actionBgDrawable.setChangePadding(mLeftPadding, mRightPadding);
        } else if (animationFrag == 3) {
            // Example: the settings width goes from 100 to 300 (hidden to expanded), the left
            // inset from 68 to 118 and the right inset from 100 to 68. At value 0 these match code
            // 1 at value 1.
            float scaleX = 1.0f - value;
            actionShopcartTitle.setAlpha(scaleX);
            RelativeLayout.LayoutParams params = (LayoutParams) settingLayout.getLayoutParams();
            params.width = settingHideWidth + (int) ((settingExpandWidth - settingHideWidth) * value);
            settingLayout.setLayoutParams(params);

            mLeftPadding = (int) (padding + pendingWidth + pendingWidth * value);
            mRightPadding = (int) (pendingWidth + (settingHideWidth - pendingWidth) - (pendingWidth - padding) * value);
            actionBgDrawable.setChangePadding(mLeftPadding, mRightPadding);
        } else if (animationFrag == 4) {
            float scaleX = 1.0f - value;
            actionShopcartTitle.setAlpha(scaleX);
            RelativeLayout.LayoutParams params = (LayoutParams) settingLayout.getLayoutParams();
            // Expanded minus the span times (1 - value) equals hidden plus the span times value,
            // so this matches code 3. It runs in reverse because the value falls.
            params.width = settingExpandWidth - (int) ((settingExpandWidth - settingHideWidth) * (scaleX));
            settingLayout.setLayoutParams(params);

            mLeftPadding = (int) (padding + pendingWidth + pendingWidth * value);
            mRightPadding = (int) (pendingWidth + (settingHideWidth - pendingWidth) - (pendingWidth - padding) * value);
            actionBgDrawable.setChangePadding(mLeftPadding, mRightPadding);
        } else if (animationFrag == 5 || animationFrag == 6) {
            float scaleX = 1.0f - value;
            actionSearchTitle.setAlpha(scaleX);
            // Both the cart margin and the settings width change in one pass, so the bar jumps
            // straight between settings and search.
            RelativeLayout.LayoutParams params = (LayoutParams) shopcartLayout.getLayoutParams();
            params.rightMargin = -(int) ((getMeasuredWidth() - pendingWidth * 2) * (scaleX));
            shopcartLayout.setLayoutParams(params);
            RelativeLayout.LayoutParams paramSetting = (LayoutParams) settingLayout.getLayoutParams();
            paramSetting.width = settingExpandWidth - (int) ((settingExpandWidth - settingHideWidth) * (scaleX));
            settingLayout.setLayoutParams(paramSetting);

            mLeftPadding = (int) (padding + (pendingWidth + pendingWidth) * value);
            mRightPadding = (int) (pendingWidth + (settingHideWidth - pendingWidth - (pendingWidth - padding)) * value);
            actionBgDrawable.setChangePadding(mLeftPadding, mRightPadding);
        }
    }

    /**
     * Applies the transition formulas from an outside offset, meant to lie between 0 and 1. It
     * never changes mActionStatus or animationFrag, and a moveStatus other than 1, 2 or 3 does
     * nothing. The titles it touches are made VISIBLE on each call, since no end hook runs to set
     * visibility here.
     */
    public void updateWhenAnimationViewPage(int moveStatus, float offset) {
        switch (moveStatus) {
            case 1:
                // 从搜索页0滑动到购物车1
                actionSearchTitle.setVisibility(VISIBLE);
                float alpha = 1.0f - offset;
                actionSearchTitle.setAlpha(alpha);
                RelativeLayout.LayoutParams params = (LayoutParams) shopcartLayout.getLayoutParams();
                params.rightMargin = -rightMargin + (int) ((getMeasuredWidth() - pendingWidth * 2) * offset);
                shopcartLayout.setLayoutParams(params);

                mLeftPadding = (int) (padding + pendingWidth * offset);
                mRightPadding = (int) (pendingWidth + (settingHideWidth - pendingWidth) * offset);
                actionBgDrawable.setChangePadding(mLeftPadding, mRightPadding);
                break;
            case 2:
                // 从购物车1滑动到设置页2
                if (offset == 0) {
                    actionSearchTitle.setVisibility(VISIBLE);
                    actionSearchTitle.setAlpha(0);
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) shopcartLayout.getLayoutParams();
                    layoutParams.rightMargin = -rightMargin + 1 * (getMeasuredWidth() - pendingWidth * 2);
                    shopcartLayout.setLayoutParams(layoutParams);
                }
                actionSettingTitle.setVisibility(VISIBLE);
                float moveAlpha = 1.0f - offset;
                actionShopcartTitle.setAlpha(moveAlpha);
                actionShopcartTitle.setVisibility(VISIBLE);
                RelativeLayout.LayoutParams paramSetting = (LayoutParams) settingLayout.getLayoutParams();
                paramSetting.width = settingHideWidth + (int) ((settingExpandWidth - settingHideWidth) * offset);
                settingLayout.setLayoutParams(paramSetting);

                mLeftPadding = (int) (padding + pendingWidth + pendingWidth * offset);
                mRightPadding = (int) (pendingWidth + (settingHideWidth - pendingWidth) - (pendingWidth - padding) * offset);
                actionBgDrawable.setChangePadding(mLeftPadding, mRightPadding);
                break;
            case 3:
                // 从搜索页0滑动到设置页2
                if (offset == 0) {
                    actionSearchTitle.setVisibility(VISIBLE);
                    actionSearchTitle.setAlpha(0);
                    RelativeLayout.LayoutParams param = (LayoutParams) shopcartLayout.getLayoutParams();
                    param.rightMargin = -rightMargin + (getMeasuredWidth() - pendingWidth * 2) * 1;
                    shopcartLayout.setLayoutParams(param);

                    actionSettingTitle.setVisibility(VISIBLE);
                    actionShopcartTitle.setAlpha(0);
                    actionShopcartTitle.setVisibility(VISIBLE);
                    RelativeLayout.LayoutParams settingParams = (LayoutParams) settingLayout.getLayoutParams();
                    settingParams.width = settingHideWidth + 1 * (settingExpandWidth - settingHideWidth);
                    settingLayout.setLayoutParams(settingParams);

                    mLeftPadding = padding + pendingWidth + pendingWidth * 1;
                    mRightPadding = pendingWidth + (settingHideWidth - pendingWidth) - (pendingWidth - padding) * 1;
                    actionBgDrawable.setChangePadding(mLeftPadding, mRightPadding);
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancel runs while the listeners are still attached, so the end hook can still apply
        // final title visibility. The listeners are removed and the field is cleared afterwards,
        // so the next setStatus builds a new animator.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllListeners();
            valueAnimator = null;
        }
    }

    @Override
    public void setActionShopcartVisibility(int visibilityFlag) {
        // Changes only the cart panel's visibility; the stored margins and the background insets
        // are left untouched.
        shopcartLayout.setVisibility(visibilityFlag);
    }

    @Override
    public void setItemRef(String itemRef) {
        // Passes an empty name, so only itemRef goes into the concatenated text.
        setItemRef(itemRef, "");
    }

    @Override
    public void setItemRef(String itemRef, String itemName) {
        // The shown text is itemRef followed by itemName. itemRef is passed as the part to style,
        // with the style argument 1 passed as it is.
        actionSearchTitle.setText(SpanUtils.setStyle(
                itemRef + itemName, itemRef, 1));
    }

    @Override
    public void setShopcartTitle(String title) {
        actionShopcartTitle.setText(title);
    }

    @Override
    public void setSettingTitle(String title) {
        actionSettingTitle.setText(title);
    }

    @Override
    public void setConfirmTitle(String title) {
        actionCash.setText(title);
    }

    @Override
    public void setOnSearchClickListener(OnClickListener listener) {
        // Stored and called after the status change in the icon handler; passing null leaves the
        // tap with only the status change.
        mSearchListener = listener;
    }

    @Override
    public void setOnShopcartClickListener(OnClickListener listener) {
        mShopcartListener = listener;
    }

    @Override
    public void setOnSettingClickListener(OnClickListener listener) {
        mSettingListener = listener;
    }

    @Override
    public void setOnCashClickListener(OnClickListener listener) {
        // Goes straight onto the button and replaces its previous listener. A click here never
        // changes the status.
        actionCash.setOnClickListener(listener);
    }

    @Override
    public void setOnItemRefClickListener(OnClickListener listener) {
        actionSearchTitle.setOnClickListener(listener);
    }

    @Override
    public void setOnShopcartLongClickListener(OnLongClickListener listener) {
        // Long clicks bypass setStatus entirely; only the plain click handlers set in setup
        // animate.
        actionShopcart.setOnLongClickListener(listener);
    }

    @Override
    public void setOnSearchLongClickListener(OnLongClickListener listener) {
        actionSearch.setOnLongClickListener(listener);
    }

    @Override
    public int getStatus() {
        // setStatus stores the target before its animation finishes, so during an animation this
        // already reports the new status.
        return mActionStatus;
    }

    public AlphaStateImageView getActionSearch() {
        return actionSearch;
    }

    public AlphaStateImageView getActionShopcart() {
        return actionShopcart;
    }

    public AlphaStateImageView getActionSetting() {
        return actionSetting;
    }

    public StateButton getPlaceOrder() {
        return actionCash;
    }

    public void setBadgeNum(String num) {
        // Every call makes the badge visible, even one that was hidden before.
        tvBadge.setVisibility(View.VISIBLE);
        tvBadge.setText(num);
    }

    public String getBadgeNum() {
        // Returns the last text set, even while the badge is hidden.
        return tvBadge.getText().toString();
    }

    public void hideTvBadge() {
        tvBadge.setVisibility(View.GONE);
    }
}
