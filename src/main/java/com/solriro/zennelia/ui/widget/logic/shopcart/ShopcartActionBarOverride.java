/*
 * Draws a three-state action bar (search, shopcart, setting) with a cash button, where a
 * background highlight and one expanded title follow the selected icon. Clicking an icon calls
 * setStatus, which picks a transition code into animationFrag and runs a 200 ms animator; each
 * frame, updateWhenAnimation resizes and fades two titles and moves the highlight insets.
 * updateWhenAnimationViewPage drives the same title and inset changes from an outside position and
 * offset, with no animator. The first global layout measures the widths and creates
 * actionBgDrawable, so setChangePadding and the transitions need that layout to have happened.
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;
import com.solriro.zennelia.ui.widget.base.StateButton;

/**
 * 进销存Shopcart 作为层叠层 在最上方 显示Shopcart  Order Setting ActionTitle <br>
 * 在right的时候添加padding {@link #mPadding} 等于外Layout的padding
 */

public class ShopcartActionBarOverride extends RelativeLayout implements IActionBar {

    /**
     * These six codes name the ordered pairs of distinct states. setStatus stores one in
     * animationFrag, and updateWhenAnimation and updateWhenAnimationEnd branch on it.
     */
    private static int SEARCH_TO_SHOPCART = 1;
    private static int SHOPCART_TO_SEARCH = 2;
    private static int SHOPCART_TO_SETTING = 3;
    private static int SETTING_TO_SHOPCART = 4;
    private static int SETTING_TO_SEARCH = 5;
    private static int SEARCH_TO_SETTING = 6;


    AlphaStateImageView actionSearch;
    TextView actionSearchTitle;
    AlphaStateImageView actionShopcart;

    TextView tvBadge;

    TextView actionShopcartTitle;
    AlphaStateImageView actionSetting;
    TextView actionSettingTitle;
    RelativeLayout rlRoot;
    StateButton actionCash;
    LinearLayout llSubRoot;


    private ShopcartActionBgDrawable actionBgDrawable;


    /**
     * Gap in pixels from the left edge of rlRoot to the highlight, before mPadding is added: the
     * summed widths of the icons (and shrinking titles) to the left of the selected one.
     */
    private int mLeftPadding;

    /**
     * Gap in pixels from the right edge of rlRoot to the highlight, before mPadding is added: the
     * summed widths of the buttons to the right of the selected icon.
     */
    private int mRightPadding;

    /**
     * Extra inset added on every side of the highlight. A field initializer runs after the super
     * constructor, so getContext() is already available here.
     */
    private int mPadding = DensityUtil.dip2px(getContext(), 6);

    private int rootWidth;
    /**
     * Width given to the one expanded title: llSubRoot width minus the three icons and the cash
     * button. For example, 360 - 48 - 48 - 48 - 96 = 120.
     */
    private int fixContentWidth;
    private int animationFrag;

    ValueAnimator valueAnimator;

    /**
     * Public and written by setStatus and setActionStatus; the transitions read it as the
     * previously selected state.
     */
    public int mActionStatus = STATUS_SEARCH;
    private View.OnClickListener mSearchListener;
    private View.OnClickListener mShopcartListener;
    private View.OnClickListener mSettingListener;


    public ShopcartActionBarOverride(Context context) {
        this(context, null);
    }

    public ShopcartActionBarOverride(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartActionBarOverride(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }


    private void setup() {

        // Passing this as the parent attaches the inflated layout to this view, so root is this
        // view and the lookups below search its children.
        View root = View.inflate(getContext(), R.layout.widget_shopcart_action_bar_override, this);

        rlRoot = (RelativeLayout) root.findViewById(R.id.rl_root);


        llSubRoot = (LinearLayout) root.findViewById(R.id.ll_sub_root);

        actionSearch = (AlphaStateImageView) root.findViewById(R.id.action_search);
        actionSearchTitle = (TextView) root.findViewById(R.id.action_search_title);
        actionShopcart = (AlphaStateImageView) root.findViewById(R.id.action_shopcart);
        tvBadge = (TextView) root.findViewById(R.id.tv_badge);
        actionShopcartTitle = (TextView) root.findViewById(R.id.action_shopcart_title);
        actionSetting = (AlphaStateImageView) root.findViewById(R.id.action_setting);
        actionSettingTitle = (TextView) root.findViewById(R.id.action_setting_title);
        actionCash = (StateButton) root.findViewById(R.id.action_cash);


        // Each icon updates the state (and starts the animation) before the outside listener runs,
        // so a listener calling getStatus sees the new state.
        actionSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus(STATUS_SEARCH);
                if(mSearchListener!=null){
                    mSearchListener.onClick(v);
                }
            }
        });

        actionShopcart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus(STATUS_SHOPCART);
                if(mShopcartListener!=null){
                    mShopcartListener.onClick(v);
                }
            }
        });

        actionSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus(STATUS_SETTING);
                if(mSettingListener!=null){
                    mSettingListener.onClick(v);
                }
            }
        });


        // Widths are zero until layout, so measuring waits for the first global layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootWidth = llSubRoot.getWidth();
                fixContentWidth = rootWidth - actionSearch.getWidth() - actionShopcart.getWidth() - actionSetting.getWidth() - actionCash.getWidth();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself, so the widths are measured only once; a later
                    // change in size does not update fixContentWidth or the insets.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {

                    //noinspection deprecation
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // The starting state is search, so the search title takes the whole free width.
                // The other titles are left as the layout sets them until a transition changes
                // them.
                ViewGroup.LayoutParams layoutParams = actionSearchTitle.getLayoutParams();
                layoutParams.width = fixContentWidth;
                actionSearchTitle.setLayoutParams(layoutParams);

                mLeftPadding = 0;
                // The highlight starts over the search icon and its title. Nothing is to its left,
                // and the shopcart, setting and cash widths are to its right.
                mRightPadding = actionShopcart.getWidth() + actionSetting.getWidth() + actionCash.getWidth();
                // The drawable is created here with a 4 dp value, the two insets and mPadding.
                // Until this runs, actionBgDrawable is null.
                actionBgDrawable = new ShopcartActionBgDrawable(DensityUtil.dip2px(getContext(), 4), mLeftPadding, mPadding, mRightPadding, mPadding);
                ViewCompat.setBackground(rlRoot,actionBgDrawable);
            }
        });


    }


    /**
     * Setting the current state again is a no-op and starts no animation. Otherwise the old and
     * new states choose the transition code, and the animation always restarts from value 0.
     */
    public void setStatus(int status) {
        if (mActionStatus == status) {
            return;
        }
        //保存上一个状态
        int lastStatus = mActionStatus;
        mActionStatus = status;

        if (lastStatus == STATUS_SEARCH && mActionStatus == STATUS_SHOPCART) {
            animationFrag = SEARCH_TO_SHOPCART;
        } else if (lastStatus == STATUS_SHOPCART && mActionStatus == STATUS_SEARCH) {
            animationFrag = SHOPCART_TO_SEARCH;
        } else if (lastStatus == STATUS_SHOPCART && mActionStatus == STATUS_SETTING) {
            animationFrag = SHOPCART_TO_SETTING;
        } else if (lastStatus == STATUS_SETTING && mActionStatus == STATUS_SHOPCART) {
            animationFrag = SETTING_TO_SHOPCART;
        } else if (lastStatus == STATUS_SETTING && mActionStatus == STATUS_SEARCH) {
            animationFrag = SETTING_TO_SEARCH;
        } else if (lastStatus == STATUS_SEARCH && mActionStatus == STATUS_SETTING) {
            animationFrag = SEARCH_TO_SETTING;
        }

        startAnimation();
    }

    @Override
    public void setActionShopcartVisibility(int visibility) {
    }

    /**
     * Changes only the stored state: no titles, insets or animation are updated. The next
     * setStatus computes its transition from this value.
     */
    public void setActionStatus(int status) {
        mActionStatus = status;

    }


    private boolean isAnimation;

    /**
     * Each frame sets absolute widths, alphas and insets from the animated value, so a transition
     * that interrupts another jumps to its own start values instead of continuing from where the
     * old one stopped.
     */
    private void startAnimation() {
        isAnimation = true;
        if (valueAnimator != null) {
            // Cancelling a running animator fires its onAnimationEnd. By then setStatus has
            // already stored the new animationFrag, so that end handler zeroes the title left out
            // of the new transition.
            valueAnimator.cancel();
            valueAnimator = null;
        }
        // A linear 0 to 1 over 200 ms gives updateWhenAnimation a fraction. For example, value 0.5
        // arrives about 100 ms in.
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateWhenAnimation((Float) animation.getAnimatedValue());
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

    /**
     * Zeroes the title that takes no part in the finished transition. Transitions between shopcart
     * and setting clear the search title, transitions between search and setting clear the
     * shopcart title, and the remaining two clear the setting title. This cleans up a title left
     * expanded by an interrupted transition.
     */
    private void updateWhenAnimationEnd() {
        isAnimation = false;
        // 把不参与当前切换的标题宽度和透明度归零（被打断的动画结束时也会走这里）
        TextView idleTitle;
        if (animationFrag == SHOPCART_TO_SETTING || animationFrag == SETTING_TO_SHOPCART) {
            idleTitle = actionSearchTitle;
        } else if (animationFrag == SEARCH_TO_SETTING || animationFrag == SETTING_TO_SEARCH) {
            idleTitle = actionShopcartTitle;
        } else {
            idleTitle = actionSettingTitle;
        }
        idleTitle.setAlpha(0);
        ViewGroup.LayoutParams idleParams = idleTitle.getLayoutParams();
        idleParams.width = 0;
        idleTitle.setLayoutParams(idleParams);
    }


    private void updateWhenAnimationStart() {

    }

    /**
     * In every branch the outgoing title fades and shrinks by 1 - value while the incoming one
     * grows by value, so their widths sum to about fixContentWidth and the row keeps its width.
     */
    private void updateWhenAnimation(float value) {
        if (animationFrag == SEARCH_TO_SHOPCART) {//search 到 shopcart
            actionSearchTitle.setAlpha(1 - value);
            ViewGroup.LayoutParams layoutParams = actionSearchTitle.getLayoutParams();
            layoutParams.width = (int) (fixContentWidth * (1 - value));
            actionSearchTitle.setLayoutParams(layoutParams);

            actionShopcartTitle.setAlpha(value);
            ViewGroup.LayoutParams layoutParams2 = actionShopcartTitle.getLayoutParams();
            layoutParams2.width = (int) (fixContentWidth * value);
            actionShopcartTitle.setLayoutParams(layoutParams2);


            // Worked example with icons of 48 px and cash of 96 px, at value 0.5: left = 24 and
            // right = 48 + 48 + 96 - 24 = 168. At value 1 the highlight sits on shopcart, with
            // left 48 and right 144.
            mLeftPadding = (int) (value * actionSearch.getWidth());
            mRightPadding = (int) (actionShopcart.getWidth() + actionSetting.getWidth() + actionCash.getWidth() - value * actionShopcart.getWidth());
            setChangePadding(mLeftPadding, mRightPadding);

        } else if (animationFrag == SHOPCART_TO_SEARCH) {//shopcart 到 search
            actionShopcartTitle.setAlpha(1 - value);
            ViewGroup.LayoutParams layoutParams2 = actionShopcartTitle.getLayoutParams();
            layoutParams2.width = (int) (fixContentWidth * (1 - value));
            actionShopcartTitle.setLayoutParams(layoutParams2);

            actionSearchTitle.setAlpha(value);
            ViewGroup.LayoutParams layoutParams3 = actionSearchTitle.getLayoutParams();
            layoutParams3.width = (int) (fixContentWidth * (value));
            actionSearchTitle.setLayoutParams(layoutParams3);

            // Matches the frame where value reaches 1 and zeroes the setting title, in case a
            // transition that reached setting was interrupted.
            if (value == 1) {//动画结束时才把setting标题的宽度和透明度归零
                actionSettingTitle.setAlpha(1 - value);
                ViewGroup.LayoutParams layoutParams4 = actionSettingTitle.getLayoutParams();
                layoutParams4.width = (int) (fixContentWidth * (1 - value));
                actionSettingTitle.setLayoutParams(layoutParams4);
            }


            // The left inset shrinks from the search width to 0. The right inset grows from
            // setting plus cash until it also covers shopcart.
            mLeftPadding = (int) (actionSearch.getWidth() - value * actionSearch.getWidth());
            mRightPadding = (int) (actionSetting.getWidth() + actionCash.getWidth() + value * actionShopcart.getWidth());
            setChangePadding(mLeftPadding, mRightPadding);

        } else if (animationFrag == SHOPCART_TO_SETTING) {//shopcart 到 setting
            actionShopcartTitle.setAlpha(1 - value);
            ViewGroup.LayoutParams layoutParams2 = actionShopcartTitle.getLayoutParams();
            layoutParams2.width = (int) (fixContentWidth * (1 - value));
            actionShopcartTitle.setLayoutParams(layoutParams2);


            actionSettingTitle.setAlpha(value);
            ViewGroup.LayoutParams layoutParams3 = actionSettingTitle.getLayoutParams();
            layoutParams3.width = (int) (fixContentWidth * (value));
            actionSettingTitle.setLayoutParams(layoutParams3);

            // On the last frame this zeroes the search title, which shrinks to nothing in this
            // transition.
            if (value == 1) {//动画结束时才把search标题的宽度和透明度归零
                actionSearchTitle.setAlpha(1 - value);
                ViewGroup.LayoutParams layoutParams4 = actionSearchTitle.getLayoutParams();
                layoutParams4.width = (int) (fixContentWidth * (1 - value));
                actionSearchTitle.setLayoutParams(layoutParams4);
            }


            // The highlight slides from shopcart to setting. The left inset gains the shopcart
            // width and the right inset loses the setting width, ending at the cash width alone.
            mLeftPadding = (int) (actionSearch.getWidth() + actionShopcart.getWidth() * value);
            mRightPadding = (int) (actionSetting.getWidth() + actionCash.getWidth() - actionSetting.getWidth() * value);
            setChangePadding(mLeftPadding, mRightPadding);

        } else if (animationFrag == SETTING_TO_SHOPCART) {//setting 到 shopcart
            actionSettingTitle.setAlpha(1 - value);
            ViewGroup.LayoutParams layoutParams2 = actionSettingTitle.getLayoutParams();
            layoutParams2.width = (int) (fixContentWidth * (1 - value));
            actionSettingTitle.setLayoutParams(layoutParams2);


            actionShopcartTitle.setAlpha(value);
            ViewGroup.LayoutParams layoutParams3 = actionShopcartTitle.getLayoutParams();
            layoutParams3.width = (int) (fixContentWidth * (value));
            actionShopcartTitle.setLayoutParams(layoutParams3);


            // The reverse of the shopcart-to-setting movement: the left inset returns to the
            // search width and the right inset regains the setting width.
            mLeftPadding = (int) (actionSearch.getWidth() + actionShopcart.getWidth() - actionShopcart.getWidth() * value);
            mRightPadding = (int) (actionCash.getWidth() + actionSetting.getWidth() * value);
            setChangePadding(mLeftPadding, mRightPadding);

        } else if (animationFrag == SETTING_TO_SEARCH) {//setting 到 search
            actionSettingTitle.setAlpha(1 - value);
            ViewGroup.LayoutParams layoutParams2 = actionSettingTitle.getLayoutParams();
            layoutParams2.width = (int) (fixContentWidth * (1 - value));
            actionSettingTitle.setLayoutParams(layoutParams2);


            actionSearchTitle.setAlpha(value);
            ViewGroup.LayoutParams layoutParams3 = actionSearchTitle.getLayoutParams();
            layoutParams3.width = (int) (fixContentWidth * (value));
            actionSearchTitle.setLayoutParams(layoutParams3);


            // The highlight moves across two icons. The left inset falls from search plus shopcart
            // to 0, and the right inset grows from cash to cash plus shopcart plus setting.
            mLeftPadding = (int) (actionSearch.getWidth() + actionShopcart.getWidth() - (actionSearch.getWidth() + actionShopcart.getWidth()) * value);
            mRightPadding = (int) (actionCash.getWidth() + (actionShopcart.getWidth() + actionSetting.getWidth()) * value);
            setChangePadding(mLeftPadding, mRightPadding);


        } else if (animationFrag == SEARCH_TO_SETTING) {//search 到 setting
            actionSearchTitle.setAlpha(1 - value);
            ViewGroup.LayoutParams layoutParams2 = actionSearchTitle.getLayoutParams();
            layoutParams2.width = (int) (fixContentWidth * (1 - value));
            actionSearchTitle.setLayoutParams(layoutParams2);


            actionSettingTitle.setAlpha(value);
            ViewGroup.LayoutParams layoutParams3 = actionSettingTitle.getLayoutParams();
            layoutParams3.width = (int) (fixContentWidth * (value));
            actionSettingTitle.setLayoutParams(layoutParams3);


            // The left inset grows from 0 to search plus shopcart. The right inset shrinks from
            // all three right-hand widths to the cash width alone.
            mLeftPadding = (int) ((actionSearch.getWidth() + actionShopcart.getWidth()) * value);
            mRightPadding = (int) (actionCash.getWidth() + actionShopcart.getWidth() + actionSetting.getWidth() - (actionShopcart.getWidth() + actionSetting.getWidth()) * value);
            setChangePadding(mLeftPadding, mRightPadding);
        }
    }

    /**
     * Sets titles and insets directly from position and a fraction in positionOffset, with no
     * animator and no change to mActionStatus. Position 1 moves from search to shopcart, 2 from
     * shopcart to setting, and 3 only settles the setting state; any other position does nothing.
     */
    public void updateWhenAnimationViewPage(int position, float positionOffset) {

        switch (position) {
            // Uses the same formulas as the SEARCH_TO_SHOPCART animation, with positionOffset in
            // place of the animated value.
            case 1: {//search 到 shopcart
                actionSearchTitle.setAlpha(1 - positionOffset);
                ViewGroup.LayoutParams layoutParams2 = actionSearchTitle.getLayoutParams();
                layoutParams2.width = (int) (fixContentWidth * (1 - positionOffset));
                actionSearchTitle.setLayoutParams(layoutParams2);


                actionShopcartTitle.setAlpha(positionOffset);
                ViewGroup.LayoutParams layoutParams3 = actionShopcartTitle.getLayoutParams();
                layoutParams3.width = (int) (fixContentWidth * (positionOffset));
                actionShopcartTitle.setLayoutParams(layoutParams3);


                mLeftPadding = (int) (positionOffset * actionSearch.getWidth());
                mRightPadding = (int) (actionShopcart.getWidth() + actionSetting.getWidth() + actionCash.getWidth() - positionOffset * actionShopcart.getWidth());
                setChangePadding(mLeftPadding, mRightPadding);
                break;
            }
            case 2: {//shopcart 到 setting

                // At offset 0 this snaps to the full shopcart state. It clears the search title,
                // expands the shopcart title, and sets left to the search width and right to
                // setting plus cash. The general update below then runs too and gives the same
                // insets.
                if (positionOffset == 0) {
                    actionSearchTitle.setAlpha(positionOffset);
                    ViewGroup.LayoutParams layoutParams = actionSearchTitle.getLayoutParams();
                    layoutParams.width = (int) (fixContentWidth * (positionOffset));
                    actionSearchTitle.setLayoutParams(layoutParams);

                    actionShopcartTitle.setAlpha(1 - positionOffset);
                    ViewGroup.LayoutParams layoutParams3 = actionShopcartTitle.getLayoutParams();
                    layoutParams3.width = (int) (fixContentWidth * (1 - positionOffset));
                    actionShopcartTitle.setLayoutParams(layoutParams3);


                    mLeftPadding = (int) (actionSearch.getWidth() + actionShopcart.getWidth() - actionShopcart.getWidth() * (1 - positionOffset));
                    mRightPadding = (int) (actionCash.getWidth() + actionSetting.getWidth() * (1 - positionOffset));
                    setChangePadding(mLeftPadding, mRightPadding);
                }

                actionShopcartTitle.setAlpha(1 - positionOffset);
                ViewGroup.LayoutParams layoutParams2 = actionShopcartTitle.getLayoutParams();
                layoutParams2.width = (int) (fixContentWidth * (1 - positionOffset));
                actionShopcartTitle.setLayoutParams(layoutParams2);


                actionSettingTitle.setAlpha(positionOffset);
                ViewGroup.LayoutParams layoutParams3 = actionSettingTitle.getLayoutParams();
                layoutParams3.width = (int) (fixContentWidth * (positionOffset));
                actionSettingTitle.setLayoutParams(layoutParams3);


                // For example, at offset 0.5 with icons of 48 px and cash of 96 px: left = 48 + 24
                // = 72 and right = 48 + 96 - 24 = 120.
                mLeftPadding = (int) (actionSearch.getWidth() + actionShopcart.getWidth() * positionOffset);
                mRightPadding = (int) (actionSetting.getWidth() + actionCash.getWidth() - actionSetting.getWidth() * positionOffset);
                setChangePadding(mLeftPadding, mRightPadding);

                break;
            }
            case 3://当到达Setting页面的时候  重制Shopcart 和 search
                L.e("zennelia--->","Pager_Setting --> current-->"+positionOffset);
                // Only offset 0 changes anything here. It clears the search and shopcart titles,
                // expands the setting title, and places the highlight with left = search plus
                // shopcart and right = cash.
                if (positionOffset == 0) {
                    actionSearchTitle.setAlpha(positionOffset);
                    ViewGroup.LayoutParams layoutParams = actionSearchTitle.getLayoutParams();
                    layoutParams.width = (int) (fixContentWidth * (positionOffset));
                    actionSearchTitle.setLayoutParams(layoutParams);

                    actionShopcartTitle.setAlpha(positionOffset);
                    ViewGroup.LayoutParams layoutParams2 = actionShopcartTitle.getLayoutParams();
                    layoutParams2.width = (int) (fixContentWidth * (positionOffset));
                    actionShopcartTitle.setLayoutParams(layoutParams2);


                    actionSettingTitle.setAlpha(1 - positionOffset);
                    ViewGroup.LayoutParams layoutParams3 = actionSettingTitle.getLayoutParams();
                    layoutParams3.width = (int) (fixContentWidth * (1 - positionOffset));
                    actionSettingTitle.setLayoutParams(layoutParams3);


                    mLeftPadding = (int) (actionSearch.getWidth() + actionShopcart.getWidth() * (1 - positionOffset));
                    mRightPadding = (int) (actionSetting.getWidth() + actionCash.getWidth() - actionSetting.getWidth() * (1 - positionOffset));
                    setChangePadding(mLeftPadding, mRightPadding);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Adds mPadding to both sides so the highlight keeps its outer gap. This uses
     * actionBgDrawable, so it must run after the first global layout has created it.
     */
    public void setChangePadding(int left, int right) {
        actionBgDrawable.setChangePadding(left + mPadding, right + mPadding);
    }
    /**
     * Shows the badge every time text is set; only hideTvBadge hides it again.
     */
    public void setBadgeNum(String num) {
        tvBadge.setVisibility(View.VISIBLE);
        tvBadge.setText(num);
    }

    /**
     * Returns the badge text even while the badge is hidden.
     */
    public String getBadgeNum() {
        return tvBadge.getText().toString();
    }

    public void hideTvBadge() {
        tvBadge.setVisibility(View.GONE);
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops frame updates once the view is detached. If the animator was running, cancel still
        // fires onAnimationEnd once before the listeners are removed.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllListeners();
            valueAnimator = null;
        }
    }

    @Override
    public void setItemRef(String ref) {
        // Delegates with no extra suffix.
        setItemRef(ref, "");
    }

    @Override
    public void setItemRef(String ref, String extra) {
        // The search title shows ref followed by extra, styled by SpanUtils.
        CharSequence style = SpanUtils.setStyle(ref + extra, ref + extra, 1);
        actionSearchTitle.setText(style);
    }

    @Override
    public void setShopcartTitle(String shopcartTitle) {
        actionShopcartTitle.setText(shopcartTitle);
    }


    @Override
    public void setSettingTitle(String settingTitle) {
        actionSettingTitle.setText(settingTitle);
    }

    @Override
    public void setConfirmTitle(String orderTitle) {
        actionCash.setText(orderTitle);
    }


    @Override
    public void setOnSearchClickListener(OnClickListener listener) {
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
        // Unlike the three icons, the cash button gets the listener directly and does not change
        // the state.
        actionCash.setOnClickListener(listener);
    }

    @Override
    public void setOnItemRefClickListener(OnClickListener listener) {
        // The click goes on the search title text, not on the search icon, so it does not change
        // the state.
        actionSearchTitle.setOnClickListener(listener);
    }


    @Override
    public void setOnShopcartLongClickListener(OnLongClickListener listener) {
        actionShopcart.setOnLongClickListener(listener);
    }

    @Override
    public void setOnSearchLongClickListener(OnLongClickListener listener) {
        actionSearch.setOnLongClickListener(listener);
    }

    @Override
    public int getStatus() {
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

    /**
     * Returns the cash button.
     */
    public StateButton getPlaceOrder() {
        return actionCash;
    }


}
